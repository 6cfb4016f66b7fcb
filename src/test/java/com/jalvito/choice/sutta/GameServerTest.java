/*
 * Robolectric tests of the start sequence, nickname registration, ranking pages and gallery
 * against a GameServer started once on port 80 before the class runs. Each test gets a fresh
 * device id, so every run looks like a new player, and the view gets a 480x800 surface. startUntil
 * steps the game one frame at a time under the holder lock and drains posted work. It answers each
 * started screen with RESULT_CANCELED until the wanted screen opens.
 */
package com.jalvito.choice.sutta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.EditText;
import gameserver.GameServer;
import java.net.URL;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/** The start and the ranking against the game server stand-in, reached by the code's own host names. */
@RunWith(RobolectricTestRunner.class)
public class GameServerTest {
    private sutta app;
    private suttaGame game;
    private String udid;

    @BeforeClass
    public static void server() throws Exception {
        GameServer.startUnlessRunning(80);
    }

    @Before
    public void start() {
        Application context = RuntimeEnvironment.getApplication();
        shadowOf(context).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // nanoTime keeps the id unique per test.
        udid = "test-" + System.nanoTime();
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(udid);
        app = Robolectric.buildActivity(sutta.class).setup().get();
        game = ReflectionHelpers.getField(sutta.mGameView, "game");
        // The touch and pixel coordinates used below assume this 480x800 size.
        sutta.mGameView.surfaceChanged(sutta.mGameView.getHolder(), 0, 480, 800);
    }

    /** Plays frames through the logos and the consent screen until the start opens screen. */
    private Intent startUntil(Class<?> screen) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
        ShadowActivity shadow = shadowOf(app);
        // Up to 400 frames. Each unwanted screen is answered at once so the start can move on.
        for (int i = 0; i < 400; i++) {
            synchronized (sutta.mGameView.getHolder()) {
                game.update(canvas);
            }
            ShadowLooper.idleMainLooper();
            Intent next = shadow.getNextStartedActivity();
            if (next == null) continue;
            if (next.getComponent().getClassName().equals(screen.getName())) return next;
            // receiveResult reaches sutta.onActivityResult, which also clears screenOpen so the
            // next screen can open.
            shadow.receiveResult(next, Activity.RESULT_CANCELED, null);
        }
        throw new AssertionError(screen + " never opened");
    }

    private NameView typeName(String name) {
        NameView view = Robolectric.buildActivity(NameView.class, startUntil(NameView.class)).setup().get();
        ((EditText) view.findViewById(R.id.EditText01)).setText(name);
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 230, 440, 0));
        return view;
    }

    @Test
    public void aNewPlayerRegistersAFreeNicknameAndTheStartGoesOn() {
        // The nanoTime suffix gives a nickname not registered before, and the Korean text sends
        // non-ASCII through encodeUrl.
        String name = "새손님" + System.nanoTime() % 100000;
        NameView view = typeName(name);
        assertTrue(view.isFinishing());
        // A result of 1, with the name stored in UserNickName, is what the test takes as a
        // registration that went through.
        assertEquals(1, sutta.nameCreateResult);
        assertEquals(name, sutta.UserNickName);
        Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
        // Up to 400 more frames for the start to reach the title screen after registration.
        for (int i = 0; i < 400 && game.main_phase != suttaGame.MAIN_PHASE_TITLE; i++) {
            synchronized (sutta.mGameView.getHolder()) {
                game.update(canvas);
            }
            ShadowLooper.idleMainLooper();
        }
        assertEquals(suttaGame.MAIN_PHASE_TITLE, game.main_phase);
    }

    @Test
    public void aTakenNicknameShowsTheDuplicateAlert() {
        String name = "선점" + System.nanoTime() % 100000;
        // Registers the same nickname under another udid directly through connect, so the NameView
        // attempt meets a taken name.
        assertEquals(1, sutta.connect("http://api.example/choice/cms/__api/request.jsp?mode=REQUEST_ACCOUNT_REGISTER&gameidx=9&udid=other"
                + name + "&nickname=" + name));
        NameView view = typeName(name);
        assertFalse(view.isFinishing());
        assertEquals("중복된  닉네임입니다.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void anEmptyNicknameShowsItsAlert() {
        NameView view = typeName("  ");
        assertFalse(view.isFinishing());
        assertEquals("닉네임을  입력해주세요.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void rankingUploadsTheMoneyAndLoadsBothPages() throws Exception {
        sutta.UserNickName = "100%랭커" + System.nanoTime() % 100000; // a % that starts no escape
        // The ranking screen reads user_money when it opens, and the page is then searched for
        // 4321000.
        suttaGame.user_money = 4321;
        RankView view = Robolectric.buildActivity(RankView.class).setup().get();
        String mine = shadowOf((WebView) view.findViewById(R.id.myRank)).getLastLoadedUrl();
        assertTrue(mine, mine.endsWith("myRank.php?gameidx=9&udid=" + udid));
        assertTrue(shadowOf((WebView) view.findViewById(R.id.rankTop)).getLastLoadedUrl().endsWith("rankTopFive.php?gameidx=9"));
        // Fetches the my-rank page itself, so the check covers what the server stored, not only
        // the URL loaded.
        String page = sutta.convertStreamToString(new URL(mine).openStream());
        assertTrue(page, page.contains(sutta.UserNickName) && page.contains("4321000"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theGalleryListsTheServersPicturesAndDrawsTheirDownloadedThumbnails() {
        Bitmap screen = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screen);
        game.change_phase(suttaGame.MAIN_PHASE_GALLERY);
        game.update(canvas);
        game.pointer_press(240, 660); // the gallery's list button
        game.pointer_release(240, 660);
        // Three frames let the list request finish, which the test sees as gallery_state 3.
        for (int i = 0; i < 3; i++) game.update(canvas);
        assertEquals(3, game.gallery_state);
        assertTrue(game.user_gallery_count >= 2);
        int pixel = screen.getPixel(27 + 50, 290 + 50); // the second row: the server's first picture, grey while not bought
        // Blue and red within 8 of 0x80 count as mid grey, and green is not checked. For example,
        // 0xFF7E827F passes with red 0x7E and blue 0x7F.
        assertTrue(Integer.toHexString(pixel), Math.abs((pixel & 0xff) - 0x80) < 8 && Math.abs((pixel >> 16 & 0xff) - 0x80) < 8);
    }
}
