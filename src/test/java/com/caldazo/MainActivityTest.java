package com.caldazo;

import static com.caldazo.Site.await;
import static com.caldazo.Site.row;
import static com.caldazo.Site.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Looper;
import android.preference.ListPreference;
import android.widget.ListView;

import com.caldazo.model.Game;
import com.caldazo.model.GameMapper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private Site site;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private ListView list;

    @Before
    public void start() throws Exception {
        GameMapper.getInstance().clearCache();
        GameMapper.getInstance().getState().resetCalendar();
        site = new Site();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        list = Site.list(activity);
        await(() -> list.getAdapter() != null);
    }

    @After
    public void stop() throws Exception {
        controller.pause().stop().destroy();
        site.close();
    }

    private static String weekday(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, days);
        return new SimpleDateFormat(Constants.WEEKDAY_FORMAT, Locale.getDefault()).format(day.getTime());
    }

    @Test
    public void showsTodaysGamesUnderTournamentHeaders() {
        assertEquals(weekday(0), activity.getTitle().toString());
        List<String> headers = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Game game = (Game) list.getAdapter().getItem(i);
            if (game.isTournamentOnly()) {
                headers.add(game.getTournament());
            }
        }
        assertEquals(List.of("England - Premier League", "Spain - La Liga", "Champions League"), headers);
        assertTrue(((Game) list.getAdapter().getItem(0)).isTournamentOnly());

        assertEquals("2 - 1", text(row(list, "Northbridge"), R.id.result));
        assertEquals("1.80", text(row(list, "Northbridge"), R.id.home_odd));
        assertEquals("-  -  -", text(row(list, "Kingsford"), R.id.result));
        assertEquals("1 - 0", text(row(list, "Sierra Alta"), R.id.result));
        assertEquals("35", text(row(list, "Sierra Alta"), R.id.status_left));
        assertEquals("'", text(row(list, "Sierra Alta"), R.id.status_left_blink));
        assertEquals("HT", text(row(list, "Rio Claro"), R.id.status_left));
        assertEquals("", text(row(list, "Rio Claro"), R.id.status_left_blink));
        assertEquals("21:00", text(row(list, "Lakeside"), R.id.result));
    }

    @Test
    public void tappingAGameOpensItsDetailsAndAHeaderNothing() {
        list.performItemClick(null, 1, 1);
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, details.getAction());
        assertTrue(details.getDataString(), details.getDataString().contains("/api/v1/tip?"));
        assertEquals("1001", details.getData().getQueryParameter("id"));

        list.performItemClick(null, 0, 0);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void liveScoresRefreshTheList() throws Exception {
        int[] refreshes = {0};
        list.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                refreshes[0]++;
            }
        });
        site.edit("[1, 0, \"35\"]", "[2, 0, \"36\"]");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(Constants.LIVE_SCORE_FIRST_UPDATE_SECONDS));
        await(() -> refreshes[0] == 1);
        assertEquals("2 - 0", text(row(list, "Sierra Alta"), R.id.result));
        assertEquals("36", text(row(list, "Sierra Alta"), R.id.status_left));

        site.edit("[2, 0, \"36\"]", "[2, 1, \"60\"]");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(Constants.LIVE_SCORE_UPDATE_INTERVAL_SECONDS));
        await(() -> refreshes[0] == 2);
        assertEquals("2 - 1", text(row(list, "Sierra Alta"), R.id.result));
    }

    @Test
    public void menuMovesTheDayWithinItsBounds() throws Exception {
        shadowOf(activity).clickMenuItem(R.id.day_ahead);
        assertEquals(weekday(1), activity.getTitle().toString());
        await(() -> row(list, "Val Rouge") != null);

        // back to today: from GameMapper's cache, without waiting for the site
        shadowOf(activity).clickMenuItem(R.id.day_back);
        assertEquals(weekday(0), activity.getTitle().toString());
        assertNotNull(row(list, "Northbridge"));

        for (int i = 0; i <= Constants.CALENDAR_DAYS_AROUND; i++) {
            shadowOf(activity).clickMenuItem(R.id.day_back);
        }
        assertEquals(weekday(-Constants.CALENDAR_DAYS_AROUND), activity.getTitle().toString());
        await(() -> list.getAdapter().getCount() == 0);
    }

    @Test
    public void settingsChangeTheOddsFormat() throws Exception {
        shadowOf(activity).clickMenuItem(R.id.settings);
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Constants.SETTINGS_UPDATED, started.requestCode);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, started.intent).setup().get();
        ((ListPreference) settings.findPreference(Constants.ODDS_FORMAT_KEY)).setValue("2");

        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null);
        await(() -> "4/5".equals(text(row(list, "Northbridge"), R.id.home_odd)));
        assertEquals("12/5", text(row(list, "Northbridge"), R.id.draw_odd));
    }

    @Test
    public void longPauseBringsBackTodayFreshlyLoaded() throws Exception {
        shadowOf(activity).clickMenuItem(R.id.day_ahead);
        await(() -> row(list, "Val Rouge") != null);
        list.setSelection(1);
        list.layout(0, 0, 320, 20);
        controller.pause();
        assertEquals(1, GameMapper.getInstance().getState().getPosition());
        Field pauseTime = GameMapper.class.getDeclaredField("pauseTime");
        pauseTime.setAccessible(true);
        pauseTime.setLong(GameMapper.getInstance(), System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(31));
        site.edit("Northbridge", "Northbridge City");

        controller.resume();
        assertEquals(weekday(0), activity.getTitle().toString());
        await(() -> row(list, "Northbridge City") != null);
        list.layout(0, 0, 320, 20);
        assertEquals(0, list.getFirstVisiblePosition());
    }
}
