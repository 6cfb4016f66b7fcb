/*
 * Robolectric tests that drive BluetoothService through sutta's static helpers over shadowed
 * sockets, with the real game view and game behind it. Link threads and main-looper callbacks meet
 * through await, which idles the looper and sleeps until a condition holds. The first test checks
 * the host's greeting frame and that two frames sent in one write arrive as two messages. The
 * second swaps onConnectionLost for a counter to show that only a far-side close is reported.
 */
package com.jalvito.choice.sutta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class BluetoothServiceTest {
    private suttaGame game;
    private BluetoothAdapter adapter;

    @Before
    public void start() {
        Application context = RuntimeEnvironment.getApplication();
        shadowOf(context).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        Robolectric.buildActivity(sutta.class).setup();
        // The view's private game field is read by reflection, so the tests can inspect what the
        // received messages changed.
        game = ReflectionHelpers.getField(sutta.mGameView, "game");
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds of about 10 ms, roughly five seconds, before the assertion fails.
        // Idling the looper runs the posted callbacks the condition waits for.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Lets a guest into the room on link idx; returns the guest's end of the link. */
    private BluetoothSocket guestJoins(int idx) throws Exception {
        await(() -> sutta.getState(idx) == BluetoothService.STATE_LISTEN);
        // Each index gets its own address; index 1 gives 00:11:22:33:44:51.
        BluetoothDevice guest = ShadowBluetoothDevice.newInstance("00:11:22:33:44:5" + idx);
        BluetoothServerSocket server = ReflectionHelpers.getField(sutta.mBluetooth, "server");
        // deviceConnected completes the pending accept on the service's server socket, read by
        // reflection, and returns the guest's end.
        BluetoothSocket socket = shadowOf(server).deviceConnected(guest);
        await(() -> sutta.getState(idx) == BluetoothService.STATE_CONNECTED);
        return socket;
    }

    /** Counts the losses the service reports, in place of the game's handling of them. */
    @Implements(gameView.class)
    public static class CountingGameView extends ShadowSurfaceView {
        static final List<Integer> lost = new CopyOnWriteArrayList<>();

        @Implementation
        protected void onConnectionLost(int cid) {
            lost.add(cid);
        }
    }

    private static String readFrame(InputStream in) throws Exception {
        StringBuilder sb = new StringBuilder();
        // Reads byte by byte up to the newline that ends a frame, taking each byte as one
        // character, which suits ASCII frames.
        for (int b = in.read(); b != '\n'; b = in.read()) sb.append((char) b);
        return sb.toString();
    }

    @Test
    public void aHostLetsAGuestInTalksInWholeMessagesAndListensAgain() throws Exception {
        sutta.listenBluetooth();
        BluetoothSocket socket = guestJoins(0);
        // onBluetoothConnected(.., 0) made the game greet link 0, as one whole message, and listen again
        await(() -> sutta.getState(1) == BluetoothService.STATE_LISTEN);
        assertEquals("9:0,1", readFrame(shadowOf(socket).getOutputStreamSink()));
        OutputStream toHost = shadowOf(socket).getInputStreamFeeder();
        // Both frames go out in one write, so the host's reader must split them on each '\n'.
        toHost.write("31:4\n22:\n".getBytes(StandardCharsets.UTF_8));
        toHost.flush();
        await(() -> game.room_msg_idx == 1);
        assertEquals(4, game.bluetooth_mission);
    }

    @Test
    @Config(shadows = CountingGameView.class, instrumentedPackages = "com.jalvito.choice.sutta")
    public void aClosedFarSideIsLostOnceAndAStopLosesNothing() throws Exception {
        CountingGameView.lost.clear();
        sutta.listenBluetooth();
        BluetoothSocket first = guestJoins(0);
        // A second guest needs another accept call, because the service takes one guest per call.
        sutta.serverRestart();
        BluetoothSocket second = guestJoins(1);
        // Closing the feeder ends the host's read on link 0, and its reader reports the loss.
        shadowOf(first).getInputStreamFeeder().close();
        await(() -> !CountingGameView.lost.isEmpty());
        sutta.stopBluetooth();
        shadowOf(second).getInputStreamFeeder().close(); // the closed link's reader ends too
        // Twenty idle rounds give any late loss callback time to arrive before the list is
        // checked.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        // Only index 0 is reported. Link 1, closed by stop, reports nothing, and stop leaves every
        // state at NONE.
        assertEquals(Collections.singletonList(0), CountingGameView.lost);
        for (int i = 0; i < BluetoothService.MAX_LINKS; i++) assertEquals(0, sutta.getState(i));
    }
}
