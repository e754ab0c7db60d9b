package com.caldazo.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.caldazo.model.standing.CountryLeague;
import com.caldazo.model.standing.League;
import com.caldazo.model.standing.Standing;
import com.google.gson.Gson;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class ModelTest {

    private static final Gson GSON = new Gson();

    private static Game game(String json) {
        return GSON.fromJson(json, Game.class);
    }

    @Test
    public void finalScoreGivesResultAndMarkets() {
        Game game = game("{\"score\":\"2 - 1\"}");
        assertTrue(game.hasResult());
        assertEquals("2 - 1", game.getResult());
        assertTrue(game.isHomeWin() && game.isDC1X() && game.isDC12() && game.isBtsYes() && game.isOver25());
        assertFalse(game.isDraw() || game.isAwayWin() || game.isDCX2() || game.isOver35() || game.isPostponed());
        assertEquals("10 - 1  ", game("{\"score\":\"10-1\"}").getResult());
        assertEquals("  1 - 10", game("{\"score\":\"1-10\"}").getResult());
    }

    @Test
    public void postponedAndMissingScores() {
        Game postponed = game("{\"score\":\"P\"}");
        assertFalse(postponed.hasResult());
        assertTrue(postponed.isPostponed());
        assertEquals("-  -  -", postponed.getResult());
        assertEquals("-", postponed.getHomeScore());
        assertEquals("-", game("{}").getResult());
        assertEquals("-", game("{}").getResultLive());
    }

    @Test
    public void liveStringAndLiveScores() {
        Game game = game("{\"id\":7,\"live\":\"1|0|35\"}");
        assertTrue(game.hasLive());
        assertTrue(game.isInProgress());
        assertEquals("1 - 0", game.getResultLive());
        assertEquals("35", game.getStatusLive());
        assertFalse(game("{\"live\":\"0|0|HT\"}").isInProgress());

        LiveScore[] scores = GSON.fromJson("[{\"id\":7,\"hs\":1,\"as\":0,\"st\":\"HT\"},{\"id\":7,\"hs\":10,\"as\":0,\"st\":\"HT\"}]", LiveScore[].class);
        assertTrue(game.updateLive(scores[0]));
        assertFalse(game.isInProgress());
        assertFalse(game.updateLive(scores[0]));
        assertTrue(game.updateLive(scores[1]));
        assertEquals("10 - 0  ", game.getResultLive());

        Game notStarted = game("{}");
        assertTrue(notStarted.updateLive(scores[0]));
        assertTrue(notStarted.hasLive());

        Game unread = game("{\"live\":\"1|0|35\"}");
        assertTrue(unread.updateLive(scores[1]));
        assertEquals("10 - 0  ", unread.getResultLive());
        assertEquals("HT", unread.getStatusLive());
    }

    @Test
    public void tournamentNameAndFilterId() {
        assertEquals("England - Premier League", game("{\"country\":\"England\",\"league\":\"Premier League\"}").getTournament());
        assertEquals("England", game("{\"country\":\"England\",\"league\":\"\"}").getTournament());
        assertEquals("Champions League", game("{\"league\":\"Champions League\"}").getTournament());
        assertEquals("", game("{}").getTournament());

        assertEquals(30, game("{\"cid\":0,\"tid\":30}").getFilterId());
        assertEquals(31, game("{\"cid\":0,\"tid\":30,\"ftd\":31}").getFilterId());
        assertEquals(100, game("{\"cid\":2,\"lid\":100,\"tid\":30}").getFilterId());
        assertEquals(30, game("{\"cid\":2,\"lid\":10,\"tid\":30}").getFilterId());
    }

    private static Game sortable(String home, long time, int cid, String country, String league) {
        Game game = game("{\"home\":\"" + home + "\",\"cid\":" + cid + "}");
        game.setDate(new Date(time));
        game.setCountry(country);
        game.setLeague(league);
        return game;
    }

    private static String homes(List<Game> games) {
        StringBuilder homes = new StringBuilder();
        for (Game game : games) {
            homes.append(game.getHome());
        }
        return homes.toString();
    }

    @Test
    public void gameComparatorSorts() {
        Game cup = sortable("A", 1, 0, null, "Cup");
        Game spain = sortable("B", 2, 2, "Spain", "Liga");
        Game englandLate = sortable("C", 5, 1, "England", "League");
        Game englandEarly = sortable("D", 3, 1, "England", "League");
        Game ordered = sortable("E", 9, 3, "Wales", "League");
        ordered.setSo(1);
        Game last = sortable("F", 0, 3, "Albania", "League");
        last.setSol(true);
        List<Game> games = new ArrayList<>(Arrays.asList(cup, spain, englandLate, englandEarly, ordered, last));

        Collections.sort(games, new GameComparator(SortType.COUNTRY_LEAGUE));
        assertEquals("EDCBAF", homes(games));

        Collections.sort(games, new GameComparator(SortType.START_HOUR));
        assertEquals("FABDCE", homes(games));
    }

    @Test
    public void standingPutsCountriesByNameBeforeTournamentsByOrder() {
        CountryLeague spain = new CountryLeague();
        spain.setName("Spain");
        spain.setLeagues(Collections.singletonList(new League()));
        CountryLeague england = new CountryLeague();
        england.setName("England");
        england.setLeagues(new ArrayList<>());
        CountryLeague cup = new CountryLeague();
        cup.setName("Cup");
        cup.setSortOrder(2);
        CountryLeague league = new CountryLeague();
        league.setName("Zone League");
        league.setSortOrder(1);
        List<CountryLeague> given = Arrays.asList(cup, spain, league, england);

        Standing standing = new Standing();
        standing.setCountryLeagues(given);
        assertEquals(Arrays.asList(england, spain, league, cup), standing.getCountryLeagues());
        assertEquals(cup, given.get(0));
        assertEquals(null, standing.getCountryLeague(4));
        assertTrue(england.isCountry() && !england.hasLeagues() && cup.isTournament());
        assertEquals(null, spain.getLeague(1));
    }

    @Test
    public void enumLookUps() {
        assertEquals(OddsFormat.FRACTIONAL, OddsFormat.getById("2"));
        assertEquals(OddsFormat.DECIMAL, OddsFormat.getById("x"));
        assertEquals(OddsFormat.DECIMAL, OddsFormat.getById(null));
        assertEquals(OddsFormat.AMERICAN, OddsFormat.getByCc("US"));
        assertEquals(OddsFormat.FRACTIONAL, OddsFormat.getByCode("FRA"));
        assertEquals(OddsFormat.DECIMAL, OddsFormat.get(9));
        assertEquals(FormType.GOALS_SCORED, FormType.get("GS"));
        assertEquals(FormType.LOSSES, FormType.get(2));
        assertEquals(FormType.WINS, FormType.get("gs"));
        assertEquals(StatType.OVER25, StatType.get("over-25"));
        assertEquals(StatType.DRAWS, StatType.get(3));
        assertEquals(StatType.LEAGUE, StatType.get(99));
    }
}
