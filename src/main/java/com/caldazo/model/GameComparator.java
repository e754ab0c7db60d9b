/*
 * Orders games by one of two sort modes, using locale-aware collation for strings with a
 * case-insensitive fallback. START_HOUR compares date, then cns text, then lts, lid and tid.
 * COUNTRY_LEAGUE puts sol games last and higher so first, then country games before international
 * ones, each group with its own keys, and breaks ties by date. Both modes end on the home name.
 */
package com.caldazo.model;

import java.text.Collator;
import java.util.Comparator;

public class GameComparator implements Comparator<Game> {

    private SortType sort;

    private Collator collator;

    public GameComparator(SortType sort)
    {
        this.sort = sort;
        try
        {
            // Uses the default-locale collator; if getting it fails, the field stays null and
            // compareStrings falls back to compareToIgnoreCase.
            collator = Collator.getInstance();
        }
        catch(Exception ignore) {}
    }

    @Override
    public int compare(Game g1, Game g2) {

        int diff;

        if(sort == SortType.START_HOUR)
        {
            diff = g1.getDate().compareTo(g2.getDate());
            if (diff != 0) {
                return diff;
            }

            diff = compareStrings(g1.getCns(), g2.getCns());
            if (diff != 0) {
                return diff;
            }

            diff = g1.getLts() - g2.getLts();
            if (diff != 0) {
                return diff;
            }

            diff = g1.getLid() - g2.getLid();
            if (diff != 0) {
                return diff;
            }

            diff = g1.getTid() - g2.getTid();
            if (diff != 0) {
                return diff;
            }

        }

        if(sort == SortType.COUNTRY_LEAGUE)
        {
            // A game with sol set sorts after one without it, before any other key is checked.
            if(g1.isSol() && !g2.isSol())
                return 1;
            else if(!g1.isSol() && g2.isSol())
                return -1;
            // The operands are reversed so larger so values come first; for example, so 5 sorts
            // before so 2.
            diff = g2.getSo() - g1.getSo();
            if (diff != 0) {
                return diff;
            }
            if(!g1.isInternational() && g2.isInternational())
                return -1;
            else if(g1.isInternational() && !g2.isInternational())
                return 1;
            else if(!g1.isInternational() && !g2.isInternational()) {
                diff = g1.getCp() - g2.getCp();
                if (diff != 0) {
                    return diff;
                }
                diff = compareStrings(g1.getCountry(), g2.getCountry());
                if (diff != 0) {
                    return diff;
                }

                diff = g1.getLts() - g2.getLts();
                if (diff != 0) {
                    return diff;
                }

                diff = g1.getLid() - g2.getLid();
                if (diff != 0) {
                    return diff;
                }

                diff = g1.getTid() - g2.getTid();
                if (diff != 0) {
                    return diff;
                }

            }
            else
            {
                // Two international games are compared only by league text before falling through
                // to date.
                diff = compareStrings(g1.getLeague(), g2.getLeague());
                if (diff != 0) {
                    return diff;
                }

            }


            diff = g1.getDate().compareTo(g2.getDate());
            if (diff != 0) {
                return diff;
            }

        }

        // This is the final tie-break for both modes, and the only key when sort is null.
        return compareStrings(g1.getHome(), g2.getHome());
    }

    private int compareStrings(String s1, String s2)
    {
        // The fallback ignores case but not locale rules, so accented names may order differently
        // than with the collator.
        if(collator == null)
            return s1.compareToIgnoreCase(s2);
        return collator.compare(s1, s2);
    }

}
