package com.caldazo;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.caldazo.model.Game;
import com.caldazo.ui.GameListFragment;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.function.BooleanSupplier;

/**
 * Runs the site's stand-in (stubs/site.py) on a free loopback port over a copy of its data file,
 * points the app at it, and reads the games screen.
 */
class Site implements AutoCloseable {

    private final Path data = Files.createTempFile("games", ".json");
    private final Process process;

    Site() throws IOException {
        Files.copy(Paths.get("stubs/games.json"), data, StandardCopyOption.REPLACE_EXISTING);
        process = new ProcessBuilder("python3", "stubs/site.py", "0", data.toString()).redirectErrorStream(true).start();
        String port = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8)).readLine();
        System.setProperty("com.caldazo.site", "http://127.0.0.1:" + port);
    }

    /** Changes the data file that the stand-in reads on each request. */
    void edit(String from, String to) throws IOException {
        String text = new String(Files.readAllBytes(data), StandardCharsets.UTF_8);
        Files.write(data, text.replace(from, to).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public void close() throws IOException {
        System.clearProperty("com.caldazo.site");
        process.destroy();
        Files.delete(data);
    }

    /** Runs the main looper until the condition holds, while the app's thread reads the site. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(25);
        }
        fail("timed out");
    }

    /** The games list of the screen's GameListFragment. */
    static ListView list(MainActivity activity) {
        return ((GameListFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(GameListFragment.GAME_LIST_FRAGMENT_TAG)).getListView();
    }

    /** The row that the list shows for the game with this home team, or null. */
    static View row(ListView list, String home) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            Game game = (Game) list.getAdapter().getItem(i);
            if (home.equals(game.getHome())) {
                return list.getAdapter().getView(i, null, list);
            }
        }
        return null;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
