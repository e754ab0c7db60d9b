/*
 * Shares one instance across the process that caches each day's game list, keyed by the State's
 * date, and owns the Favorite, Standing and State objects. getGames serves a cached list younger
 * than 20 minutes and pushes it into State, or returns null so the caller can load games and call
 * store. pause and checkPause together reset the calendar, state and caches when more than 30
 * minutes passed between them.
 */
package com.caldazo.model;

import com.caldazo.model.favorite.Favorite;
import com.caldazo.model.standing.Standing;

import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

public class GameMapper {

    private static GameMapper instance;
    /**
     * Both maps use the same year-month-day keys; storedCache holds the epoch milliseconds at
     * which each list was stored.
     */
    private Map<String,List<Game>> gamesCache = new ConcurrentHashMap<String,List<Game>>();
    private Map<String,Long> storedCache = new ConcurrentHashMap<String,Long>();
    private Favorite favorite;
    private Standing standing;
    private State state;

    private long pauseTime;

    private static final long EXPIRE_TIME_MINUTES = 20L;
    private static final long RESUME_TIME_MINUTES = 30L;

    private static final int MAX_CACHE = 12;

    private GameMapper()
    {
        favorite = new Favorite();
        standing = new Standing();
        state = new State(favorite);
    }

    public static GameMapper getInstance()
    {
        // init checks null again under the class lock, so concurrent first calls create the
        // instance only once.
        if (instance == null) {
            init();
        }
        return instance;
    }

    private synchronized static void init()
    {
        if (instance == null)
        {
            instance = new GameMapper();
        }
    }

    public void clearCache()
    {
        clear();
        state.resetGames();
    }

    private void clear()
    {
        gamesCache.clear();
        storedCache.clear();
    }

    public List<Game> getGames() {

        String key = buildKey(state.getDate());

        if (storedCache.containsKey(key)) {
            long diff = System.currentTimeMillis() - storedCache.get(key);
            // toMinutes truncates, so an entry aged 19 minutes 59 seconds is still served and one
            // aged 20 minutes is removed.
            long diffMinutes = TimeUnit.MILLISECONDS.toMinutes(diff);
            if (diffMinutes < EXPIRE_TIME_MINUTES) {
                List<Game> games = gamesCache.get(key);
                state.resetState(false);
                state.setGames(games);
                return games;
            } else {
                gamesCache.remove(key);
                storedCache.remove(key);
            }
        }
        return null;
    }

    public void store(List<Game> games, boolean keepState)
    {
        String key = buildKey(state.getDate());
        if(!keepState)
            state.resetState(false);
        // Eviction runs only when more than 12 days are cached and removes one, so the cache stays
        // at 13 entries at most after the put.
        if(gamesCache.size() > MAX_CACHE)
        {
            // evict the cached day farthest from the current one
            int max = 0;
            String rem = null;
            // Keys compare as plain integers, so across a month boundary the numeric gap is larger
            // than the gap in days.
            int current = Integer.parseInt(key);
            for (String cachedKey : gamesCache.keySet()) {
                int val = Integer.parseInt(cachedKey);
                int dif = Math.abs(current - val);
                if(dif > max)
                {
                    max = dif;
                    rem = cachedKey;
                }
            }
            gamesCache.remove(rem);
            storedCache.remove(rem);
        }
        gamesCache.put(key, games);
        storedCache.put(key, System.currentTimeMillis());
        state.setGames(games);
    }

    public Favorite getFavorite() {
        return favorite;
    }

    public Standing getStanding() {
        return standing;
    }

    public State getState() {
        return state;
    }

    public void pause()
    {
        pauseTime = System.currentTimeMillis();
    }

    public boolean checkPause()
    {
        boolean resumed = false;
        if(pauseTime > 0)
        {
            long diff = System.currentTimeMillis() - pauseTime;
            long diffMinutes = TimeUnit.MILLISECONDS.toMinutes(diff);
            // Cleared on every check, so one pause can trigger at most one reset.
            pauseTime = 0;
            // Only a pause longer than 30 whole minutes resets the calendar, state and games, then
            // empties both caches.
            if(diffMinutes > RESUME_TIME_MINUTES)
            {
                state.resetCalendar();
                state.resetState(true);
                state.resetGames();
                clear();
                resumed = true;
            }
        }
        return resumed;
    }

    private static String buildKey(Date date)
    {
        // Uses the ROOT locale so the key is always eight ASCII digits, which store parses with
        // Integer.parseInt.
        return String.format(Locale.ROOT, "%1$tY%1$tm%1$td",date);
    }
}
