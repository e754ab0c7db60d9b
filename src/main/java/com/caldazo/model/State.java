package com.caldazo.model;

import com.caldazo.model.favorite.Favorite;

import java.util.Date;
import java.util.List;

/**
 * What the games screen shows: the selected day, its games with their tournament headers, the
 * odds format and the list's first visible row.
 */
public class State {

    private final Favorite favorite;
    private Date date = new Date();
    private List<Game> games;
    private OddsFormat oddsFormat = OddsFormat.getDefault();
    private int position;

    public State(Favorite favorite)
    {
        this.favorite = favorite;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    /**
     * Selects today again.
     */
    public void resetCalendar()
    {
        date = new Date();
    }

    public List<Game> getGames() {
        return games;
    }

    public void setGames(List<Game> games) {
        this.games = games;
    }

    public void resetGames()
    {
        games = null;
    }

    /**
     * Puts the list back at its top. resumed is true only when a long pause resets the screen.
     */
    public void resetState(boolean resumed)
    {
        position = 0;
    }

    public OddsFormat getOddsFormat() {
        return oddsFormat;
    }

    public void setOddsFormat(OddsFormat oddsFormat) {
        this.oddsFormat = oddsFormat;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
