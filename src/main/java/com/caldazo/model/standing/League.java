package com.caldazo.model.standing;

/**
 * A league of a CountryLeague.
 */
public class League {
}
