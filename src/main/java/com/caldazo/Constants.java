/*
 * Holds shared compile-time constants: counts and intervals, a start date string, a weekday
 * pattern and string keys. Being static final primitives and strings, their values are inlined
 * into classes that read them, so changing one needs those classes recompiled.
 */
package com.caldazo;

public class Constants {
	public static final int DAYS_AHEAD = 3;
	public static final int STANDING_UPDATED = 30;
	public static final int FAVORITE_UPDATED = 20;
	public static final int SETTINGS_UPDATED = 10;
    public static final int LIVE_SCORE_FIRST_UPDATE_SECONDS = 1;
    public static final int LIVE_SCORE_UPDATE_INTERVAL_SECONDS = 30;
    public static final int ODDS_FORMAT_MAX_SCREENS = 3;
    public static final String START_DATE = "01.07.2010";
    /**
     * In java.text date patterns, four or more E letters give the full weekday name, such as
     * "Monday".
     */
    public static final String WEEKDAY_FORMAT = "EEEE";
    public static final int OTHER_TOURNAMENTS_ID = 100;
    // PREFERENCE KEYS
    public static final String KEEP_FAVORITES_KEY = "com.caldazo.KeepFavorites";
    public static final String FAVORITE_FILTER_KEY = "com.caldazo.Favorite.Filter";
    public static final String ODDS_FORMAT_KEY = "com.caldazo.OddsFormat";
    public static final String AUTO_SHOW_ALL_KEY = "com.caldazo.AutoShowAll";
    
    public static final int CALENDAR_DAYS_AROUND = 3;

}
