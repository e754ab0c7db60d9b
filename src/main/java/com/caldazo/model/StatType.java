/*
 * Names statistic categories with hyphenated string codes and resolves them by ordinal or exact
 * code, falling back to LEAGUE when nothing matches.
 */
package com.caldazo.model;

public enum StatType {

    LEAGUE("league"),
    COMPLETED("completed"),
    HOME_WINS("home-wins"),
    DRAWS("draws"),
    AWAY_WINS("away-wins"),
    AVERAGE_GOALS("average-goals"),
    OVER15("over-15"),
    OVER25("over-25"),
    OVER35("over-35"),
    BTS("both-teams-scored");
    private final String code;

    StatType(String code)
    {
        this.code = code;
    }

    public static StatType get(int id)
    {
        for(StatType type : StatType.values())
        {
            if(type.ordinal() == id)
                return type;
        }
        return getDefault();
    }

    public static StatType get(String code)
    {
        for(StatType type : StatType.values())
        {
            // The match is exact and case-sensitive, so "Draws" gives LEAGUE rather than DRAWS; a
            // null code also gives LEAGUE.
            if(type.getCode().equals(code))
                return type;
        }
        return getDefault();
    }

    public static StatType getDefault()
    {
        return StatType.LEAGUE;
    }

    public String getCode()
    {
        return code;
    }

}
