/*
 * Holds one match's fixture data, final score, live score and odds, and derives outcome checks
 * from them. The score and live strings are parsed lazily: hasResult and hasLive each run a
 * one-shot parse that fills the goal and live fields, and later calls reuse those cached values.
 * updateLive merges a LiveScore into the same live fields, so it runs the live parse first. The
 * outcome predicates read homeGoals and awayGoals directly, so they see zeros until hasResult or
 * getResult has triggered the score parse.
 */
package com.caldazo.model;

import com.caldazo.Constants;

import java.util.Date;

public class Game {

    private int id;
    /**
     * Filled from the third pipe-separated field of the live string or from the st of the last
     * LiveScore; a leading digit marks the game as in progress.
     */
    private String statusLive;

    private int homeLive;
    private int awayLive;

    private int lid;
    private int tid;
    private int cp;

    private String home;
    private String away;

    private int homeGoals;
    private int awayGoals;

    /**
     * Parsed as "home-away", for example "2-1" gives 2 and 1; "P" in any case marks the game as
     * postponed.
     */
    private String score;
    /**
     * Parsed as "home|away|status", for example "1|0|45" gives homeLive 1, awayLive 0 and an
     * in-progress status "45".
     */
    private String live;

    private String cc;
    private String cn;
    private String cns;
    private int lts;
    private int so;

    private float odd1;
    private float oddX;
    private float odd2;

    private Date date;
    private boolean postponed;
    private int ftd;

    private boolean hasResult;
    private boolean hasLive;
    /**
     * These flags let each stored string be parsed at most once; setScore leaves scoreParsed
     * untouched, so a score set after the first parse is not re-read.
     */
    private boolean scoreParsed;
    private boolean liveParsed;
    private boolean tournamentOnly;

    private int cid;
    private String country;
    private String league;
    private boolean sol;

    private GameOdds odds;

    /**
     * Recomputed only in parseLive and updateLive, from the first character of the status.
     */
    boolean inProgress;

    public boolean hasResult() {
        parseScore();
        return hasResult;
    }

    public boolean hasLive()
    {
        parseLive();
        return hasLive;
    }

    public boolean updateLive(LiveScore live)
    {
        // Parsing first matters here: without it, a later hasLive call would run the deferred
        // parse and overwrite the values merged below with the older stored string.
        parseLive();
        boolean changed = false;
        if(this.homeLive != live.getHs())
        {
            this.homeLive = live.getHs();
            changed = true;
        }

        if(this.awayLive != live.getAs())
        {
            this.awayLive = live.getAs();
            changed = true;
        }

        // A null stored status always counts as a change, even when the incoming status is also
        // null.
        if(statusLive == null || !statusLive.equals(live.getSt()))
        {
            this.statusLive = live.getSt();
            inProgress = statusLive != null && !statusLive.isEmpty() && Character.isDigit(statusLive.charAt(0));
            changed = true;
        }

        // hasLive is raised only when some value differed; an identical update leaves it as the
        // parse set it.
        if(changed)
        {
            this.hasLive = true;
        }

        return changed;
    }

    public boolean isInProgress()
    {
        return inProgress;
    }

    private void parseLive() {
        if(liveParsed)
            return;
        // The flag is set before parsing, so a null or malformed string is not retried; the catch
        // keeps fields already assigned, for example "2|x|HT" sets homeLive to 2 and leaves
        // hasLive false.
        liveParsed = true;
        try
        {
            String[] splits = live.split("\\|");
            homeLive = Integer.parseInt(splits[0]);
            awayLive = Integer.parseInt(splits[1]);
            statusLive = splits[2];
            hasLive = true;
            inProgress = !statusLive.isEmpty() && Character.isDigit(statusLive.charAt(0));
        }
        catch(Exception ignore) {}
    }

    private void parseScore() {
        if(scoreParsed)
            return;
        scoreParsed = true;
        // This assignment replaces any value passed to setPostponed earlier, on the first parse
        // only.
        postponed = score != null && score.equalsIgnoreCase("P");
        try
        {
            // For "P" both getters return "-", so parsing fails and hasResult stays false; a score
            // without a dash throws in getAwayScore and is swallowed the same way.
            homeGoals = Integer.parseInt(getHomeScore());
            awayGoals = Integer.parseInt(getAwayScore());
            hasResult = true;
        }
        catch(Exception ignore) {}
    }

    public String getTournament()
    {
        // Gives "country - league" when both are present, otherwise whichever is non-empty, or ""
        // when both are null or empty.
        return country != null && !country.isEmpty() ? country + (league != null && !league.isEmpty() ? " - " + league : "") : (league != null && !league.isEmpty() ? league : "");
    }

    /**
     * These totals use the parsed goals, so hasResult or getResult must run first; for example, 1
     * and 1 gives a total of 2, which passes over 1.5 only.
     */
    public boolean isOver15() {
        return (homeGoals + awayGoals) > 1;
    }

    public boolean isOver25() {
        return (homeGoals + awayGoals) > 2;
    }

    public boolean isOver35() {
        return (homeGoals + awayGoals) > 3;
    }

    public boolean isBtsYes() {
        return (homeGoals > 0 && awayGoals > 0);
    }

    public boolean isDC1X() {
        return homeGoals >= awayGoals;
    }

    public boolean isDC12() {
        return homeGoals != awayGoals;
    }

    public boolean isDCX2() {
        return homeGoals <= awayGoals;
    }

    public boolean isHomeWin() {
        return homeGoals > awayGoals;
    }

    public boolean isDraw() {
        return homeGoals == awayGoals;
    }

    public boolean isAwayWin() {
        return homeGoals < awayGoals;
    }

    public boolean isPostponed() {
        return postponed;
    }

    public boolean hasOdds()
    {
        return odd1 > 0 && oddX > 0 && odd2 > 0;
    }

    public String getResult()
    {
        // Appends two spaces when only home has ten or more goals and prepends them when only away
        // has; for example, 10 and 2 give "10 - 2  ".
        if(hasResult())
            return homeGoals > 9 && awayGoals < 10 ? homeGoals + " - " + awayGoals + "  " : awayGoals > 9 && homeGoals < 10 ? "  " + homeGoals + " - " + awayGoals : homeGoals + " - " + awayGoals;
        // Without a numeric result, a postponed game shows "-  -  -" and any other game shows "-".
        return isPostponed() ? "-  -  -" : "-";
    }

    public String getResultLive()
    {
        // Applies the same padding rule as getResult to the live goals.
        if(hasLive())
            return homeLive > 9 && awayLive < 10 ? homeLive + " - " + awayLive + "  " : awayLive > 9 && homeLive < 10 ? "  " + homeLive + " - " + awayLive : homeLive + " - " + awayLive;
        return "-";
    }

    public String getHomeScore() {
        if(isPostponed())
            return "-";
        // Takes the trimmed text before the first dash; a null or empty score gives "", which then
        // fails to parse.
        return score != null && !score.isEmpty() ? score.split("-")[0].trim() : "";
    }

    public String getAwayScore() {
        if(isPostponed())
            return "-";
        return score != null && !score.isEmpty() ? score.split("-")[1].trim() : "";
    }

    public String getHome() {
        return home;
    }

    public void setHome(String home) {
        this.home = home;
    }

    public String getAway() {
        return away;
    }

    public void setAway(String away) {
        this.away = away;
    }

    public String getCc() {
        return cc;
    }

    public void setCc(String cc) {
        this.cc = cc;
    }

    public String getCn() {
        return cn;
    }

    public void setCn(String cn) {
        this.cn = cn;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public float getOdd1() {
        return odd1;
    }

    public void setOdd1(float odd1) {
        this.odd1 = odd1;
    }

    public float getOddX() {
        return oddX;
    }

    public void setOddX(float oddX) {
        this.oddX = oddX;
    }

    public float getOdd2() {
        return odd2;
    }

    public void setOdd2(float odd2) {
        this.odd2 = odd2;
    }

    public void setPostponed(boolean postponed) { this.postponed = postponed; }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public int getTid() {
        return tid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public int getLid() {
        return lid;
    }

    public void setLid(int lid) {
        this.lid = lid;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCns() {
        if(cns == null)
        {
            // Computed once from cn with every digit removed, for example "A1B2" gives "AB"; a
            // non-null value passed to setCns is returned unchanged.
            cns = cn != null ? cn.replaceAll("\\d","") : "";
        }
        return cns;
    }

    public void setCns(String cns) {
        this.cns = cns;
    }

    public int getLts() {
        return lts;
    }

    public void setLts(int lts) {
        this.lts = lts;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getLeague() {
        return league;
    }

    public void setLeague(String league) {
        this.league = league;
    }

    public int getCp()
    {
        return cp;
    }

    public void setCp(int cp)
    {
        this.cp = cp;
    }

    public int getSo() {
        return so;
    }

    public void setSo(int so) {
        this.so = so;
    }

    public boolean isSol() {
        return sol;
    }

    public void setSol(boolean sol) {
        this.sol = sol;
    }

    public boolean isInternational() {
        // A cid of zero is the only test for international games; isInternationalGame and
        // isCountryGame repeat it.
        return cid == 0;
    }

    public boolean isTournamentOnly() {
        return tournamentOnly;
    }

    public void setTournamentOnly(boolean tournamentOnly) {
        this.tournamentOnly = tournamentOnly;
    }

    public int getHomeLive() {
        return homeLive;
    }

    public int getAwayLive() {
        return awayLive;
    }

    public String getStatusLive() {
        return statusLive;
    }

    public int getFtd() {
        return ftd;
    }

    public void setFtd(int ftd)
    {
        this.ftd = ftd;
    }

    public GameOdds getOdds()
    {
        return odds;
    }

    public void setOdds(GameOdds odds)
    {
        this.odds = odds;
    }

    public boolean isCountryGame()
    {
        return cid != 0;
    }

    public boolean isInternationalGame()
    {
        return cid == 0;
    }

    public int getFilterId()
    {
        // Both branches return ftd when it is nonzero and tid otherwise; only a country game whose
        // lid equals OTHER_TOURNAMENTS_ID returns that constant instead, whatever its ftd.
        if(cid == 0)
        {
            return ftd == 0 ? tid : ftd;
        }
        else
        {
            if(lid == Constants.OTHER_TOURNAMENTS_ID)
            {
                return Constants.OTHER_TOURNAMENTS_ID;
            }
            else
            {
                return ftd == 0 ? tid : ftd;
            }
        }
    }
}
