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
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowLooper;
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
        game = ReflectionHelpers.getField(sutta.mGameView, "game");
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Opens a room and lets one guest in; returns the host's end of the guest's link. */
    private BluetoothSocket guestJoins() throws Exception {
        sutta.listenBluetooth();
        await(() -> sutta.getState(0) == BluetoothService.STATE_LISTEN);
        BluetoothDevice guest = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        BluetoothServerSocket server = ReflectionHelpers.getField(sutta.mBluetooth, "server");
        BluetoothSocket socket = shadowOf(server).deviceConnected(guest);
        await(() -> sutta.getState(0) == BluetoothService.STATE_CONNECTED);
        return socket;
    }

    private static String readFrame(InputStream in) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (int b = in.read(); b != '\n'; b = in.read()) sb.append((char) b);
        return sb.toString();
    }

    @Test
    public void backToBackMessagesArriveOneByOne() throws Exception {
        BluetoothSocket socket = guestJoins();
        OutputStream toHost = shadowOf(socket).getInputStreamFeeder();
        toHost.write("31:4\n22:\n".getBytes(StandardCharsets.UTF_8));
        toHost.flush();
        await(() -> game.room_msg_idx == 1);
        assertEquals(4, game.bluetooth_mission);
        assertEquals("9:0,1", readFrame(shadowOf(socket).getOutputStreamSink()));
    }
}
