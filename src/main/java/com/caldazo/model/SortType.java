/*
 * Chooses which chain of keys GameComparator applies when ordering games.
 */
package com.caldazo.model;

public enum SortType {
    START_HOUR,
    COUNTRY_LEAGUE
}
