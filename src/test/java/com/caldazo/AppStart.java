package com.caldazo;

import static com.caldazo.Site.await;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.caldazo.model.Game;
import com.caldazo.model.GameMapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start here: runs MainActivity under Robolectric against the site's stand-in and
 * prints the games screen, a line a row. Run with: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    private static final int[] ROW = {R.id.status_left, R.id.status_left_blink, R.id.home_team, R.id.result, R.id.away_team,
            R.id.home_odd, R.id.draw_odd, R.id.away_odd};

    @Test
    public void start() throws Exception {
        try (Site site = new Site()) {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            ListView list = Site.list(activity);
            await(() -> list.getAdapter() != null);
            System.out.println(activity.getTitle() + " (odds: " + GameMapper.getInstance().getState().getOddsFormat() + ")");
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                Game game = (Game) list.getAdapter().getItem(i);
                View row = list.getAdapter().getView(i, null, list);
                StringBuilder line = new StringBuilder(game.isTournamentOnly() ? "[" + game.getCc() + "] " + game.getTournament() : "   ");
                for (int id : game.isTournamentOnly() ? new int[0] : ROW) {
                    line.append(String.format("%-16s", ((TextView) row.findViewById(id)).getText()));
                }
                System.out.println(line);
            }
        }
    }
}
