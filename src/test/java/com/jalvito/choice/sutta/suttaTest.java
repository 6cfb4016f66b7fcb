/*
 * Drives the sutta activity under Robolectric with native graphics and checks three paths: the
 * game loop reaching its network-check phase, sutta.connect parsing a JSON reply into its static
 * name and value arrays, and store results being routed back into the game's popup state. Each
 * test builds the activity afresh, takes the game object out of the static sutta.mGameView by
 * reflection, and sizes the surface to 480 by 800, so later frames and assertions see that size.
 * The connect test keeps its local HTTP server in the server field, and the teardown stops it if
 * the field is still set.
 */
package com.jalvito.choice.sutta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class suttaTest {
    private sutta app;
    private suttaGame game;
    private HttpServer server;

    @Before
    public void start() {
        Application context = RuntimeEnvironment.getApplication();
        // READ_PHONE_STATE is granted before the activity is built, so code that runs during setup
        // already finds it granted.
        shadowOf(context).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        app = Robolectric.buildActivity(sutta.class).setup().get();
        // game is read through the static mGameView, so the test holds the same object the view
        // drives.
        game = ReflectionHelpers.getField(sutta.mGameView, "game");
        // Format 0, width 480, height 800, which matches the bitmap that frames() draws on.
        sutta.mGameView.surfaceChanged(sutta.mGameView.getHolder(), 0, 480, 800);
    }

    @After
    public void stop() {
        if (server != null) server.stop(0);
    }

    /**
     * Runs n game updates by hand onto an offscreen 480 by 800 bitmap instead of a live surface.
     */
    private void frames(int n) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < n; i++) {
            // Each update holds the surface holder's monitor, so it cannot interleave with other
            // code that synchronizes on that holder.
            synchronized (sutta.mGameView.getHolder()) {
                game.update(canvas);
            }
        }
    }

    @Test
    public void startShowsTheGameAndReachesTheLogos() {
        // R.id.main must be inflated as a gameView, the view whose game field start() reads.
        assertTrue(app.findViewById(R.id.main) instanceof gameView);
        frames(3);
        assertEquals(suttaGame.MAIN_PHASE_CHECKNET, game.main_phase);
    }

    @Test
    public void connectFillsTheArraysAndFailsWhenNothingAnswers() throws Exception {
        // Port 0 lets the system pick a free port, and the URL below reads the chosen port back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            // RESULT_COUNT says 5 but RESULT_LIST holds two entries, and the second has only idx;
            // the asserts below expect values that follow the list, not the count.
            byte[] body = ("{\"RESULT_CODE\":1,\"RESULT_COUNT\":5,\"RESULT_LIST\":[{\"idx\":\"17\",\"itemname\":\"섯다\"},{\"idx\":\"18\"}]}")
                    .getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        // The nickname's brackets and Hangul are left unescaped, and connect must still reach the
        // server with this URL.
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/q?nickname=[AI]박군";
        assertEquals(1, sutta.connect(url));
        assertEquals("RESULT_CODE", sutta.nameArray.getString(0));
        // The test expects "2" here for RESULT_COUNT, the length of RESULT_LIST, not the 5 the
        // body sends.
        assertEquals("2", sutta.valArray.getString(1));
        // There is one row per list entry, with keys in the order sent, so itemname sits at index
        // 1 after idx.
        assertEquals(2, sutta.fieldNameArray.length);
        assertEquals("itemname", sutta.fieldNameArray[0].getString(1));
        assertEquals("섯다", sutta.fieldValArray[0].getString(1));
        assertEquals("18", sutta.fieldValArray[1].getString(0));
        server.stop(0);
        // Clearing the field stops the teardown from stopping this server a second time.
        server = null;
        // With nothing listening, connect returns -1 and empties fieldNameArray instead of keeping
        // the previous reply's two rows.
        assertEquals(-1, sutta.connect(url));
        assertEquals(0, sutta.fieldNameArray.length);
    }

    @Test
    public void aPaidStoreResultReachesTStoreClosedAndACancelDoesNot() {
        ShadowActivity shadow = shadowOf(app);
        // buy_item_type 2 is the purchase kind that the OK result is expected to route to popup
        // 15.
        game.buy_item_type = 2;
        sutta.startTStore("0900315624");
        // Idling the main looper runs whatever startTStore posted there, so the store's intent is
        // queued before getNextStartedActivity reads it.
        ShadowLooper.idleMainLooper();
        Intent paid = new Intent().putExtra("num", 1);
        // A cancel carrying data 1, the unpaid reply that tstoreTest checks, must leave popup_idx
        // at 0.
        shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_CANCELED, new Intent().putExtra("data", 1));
        assertEquals(0, game.popup_idx);
        sutta.startTStore("0900315624");
        ShadowLooper.idleMainLooper();
        // RESULT_OK with num 1 is the paid reply, and it moves popup_idx to 15.
        shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_OK, paid);
        assertEquals(15, game.popup_idx);
    }
}
