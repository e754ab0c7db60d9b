package com.caldazo;

/**
 * The screen that GameListFragment reports its taps to.
 */
public interface Updatable {

    void onViewGameDetails(int position);
}
