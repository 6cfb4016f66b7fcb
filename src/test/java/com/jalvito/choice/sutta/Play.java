/*
 * Runs the app as an interactive session on the JVM. main copies each --key value pair into a
 * play.* system property and runs Session under JUnit; Session's one test launches the app's
 * launcher activity, then takes turns advancing the main looper (pump) and running one text
 * command from standard input. Session keeps its own stack of Screen records: pump turns each
 * activity start the app asks for into a new Screen or an answer, and pops finished screens after
 * handing their results back. The shadows give each SurfaceView a bitmap surface, which shot draws
 * over the view tree, and carry Bluetooth sockets to the other runner over loopback TCP through
 * pairs of pipe threads.
 */
package com.jalvito.choice.sutta;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import gameserver.GameServer;
import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothSocket;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

/**
 * The start command: plays the phone's part for the app in Robolectric. Builds sutta as the launcher,
 * gives each SurfaceView a 480 x 800 surface, shows the activities the app starts and returns their
 * results, and reads commands from standard input (see README). Options: --udid ID (the phone's
 * device id), --bt-port P and --peer Q (this phone's and the other runner's loopback port for
 * Bluetooth), --name and --peer-name (the two phones' Bluetooth names). The app's files stay under
 * target/phones/ID between starts, as a phone keeps them.
 */
public class Play {
    public static void main(String[] args) throws Exception {
        // Arguments come in pairs with the leading dashes cut off, so "--bt-port 5001" sets
        // play.bt-port to 5001; an odd last argument has no value and is skipped.
        for (int i = 0; i + 1 < args.length; i += 2) System.setProperty("play." + args[i].substring(2), args[i + 1]);
        if (GameServer.startUnlessRunning(80)) {
            System.out.println("game server stand-in started");
        }
        // Going through JUnit lets Robolectric's runner build the Android environment for Session;
        // each failure is printed with its stack trace.
        JUnitCore.runClasses(Session.class).getFailures().forEach(f -> System.out.println("error: " + f.getTrace()));
        // The exit code is always 0, printed failures or not, and the exit also stops any thread
        // still running.
        System.exit(0);
    }

    /** A SurfaceView's surface: a 480 x 800 bitmap that the app's own thread draws into. */
    static class BitmapHolder implements SurfaceHolder {
        final List<Callback> callbacks = new ArrayList<>();
        /**
         * Every lockCanvas wraps this same bitmap, and unlockCanvasAndPost does nothing, so
         * whatever the app draws stays here for shot to read.
         */
        final Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);

        public void addCallback(Callback callback) { callbacks.add(callback); }
        public void removeCallback(Callback callback) { callbacks.remove(callback); }
        public boolean isCreating() { return false; }
        public void setType(int type) {}
        public void setFixedSize(int width, int height) {}
        public void setSizeFromLayout() {}
        public void setFormat(int format) {}
        public void setKeepScreenOn(boolean screenOn) {}
        public Canvas lockCanvas() { return new Canvas(bitmap); }
        public Canvas lockCanvas(Rect dirty) { return lockCanvas(); }
        public void unlockCanvasAndPost(Canvas canvas) {}
        public Rect getSurfaceFrame() { return new Rect(0, 0, 480, 800); }
        public Surface getSurface() { return null; }

        /**
         * Each callback gets surfaceCreated and then surfaceChanged, as a real surface would
         * report them. The loop walks a copy so that a callback can add or remove callbacks
         * without breaking the iteration.
         */
        void create(int width, int height) {
            for (Callback c : new ArrayList<>(callbacks)) {
                c.surfaceCreated(this);
                c.surfaceChanged(this, PixelFormat.RGBA_8888, width, height);
            }
        }

        void destroy() {
            for (Callback c : new ArrayList<>(callbacks)) c.surfaceDestroyed(this);
        }
    }

    @Implements(SurfaceView.class)
    public static class ShadowBitmapSurfaceView extends ShadowSurfaceView {
        final BitmapHolder holder = new BitmapHolder();

        @Implementation
        protected SurfaceHolder getHolder() { return holder; }
    }

    /** The radio: the app's RFCOMM server socket, as the TCP side of the bridge finds it. */
    @Implements(BluetoothAdapter.class)
    public static class ShadowBridgeAdapter extends ShadowBluetoothAdapter {
        /**
         * This holds the last server socket the app opened. The radio thread reads it from a
         * thread other than the app's, which is why it is volatile.
         */
        static volatile BluetoothServerSocket server;

        @Implementation
        protected BluetoothServerSocket listenUsingRfcommWithServiceRecord(String name, UUID uuid) throws IOException {
            return server = super.listenUsingRfcommWithServiceRecord(name, uuid);
        }

        /** A scan finds no device beyond the bonded one, and ends as on a phone. */
        @Implementation
        protected boolean startDiscovery() {
            super.startDiscovery();
            // Posting to the main looper makes the end of discovery and its broadcast arrive only
            // after startDiscovery has returned and pump has advanced the looper.
            new Handler(Looper.getMainLooper()).post(() -> {
                cancelDiscovery();
                RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
            });
            return true;
        }
    }

    /** An RFCOMM link carried over a loopback TCP connection to the other runner. */
    @Implements(BluetoothSocket.class)
    public static class ShadowBridgeSocket extends ShadowBluetoothSocket {
        /**
         * Set by bridge, possibly from the radio thread, and read by close on the app's side.
         */
        volatile Socket tcp;
        /**
         * True only for sockets made by ShadowBridgeDevice. Sockets handed to the app's accept
         * keep false, so their connect does not dial out.
         */
        boolean client;

        /** Guest: reaches the other runner, which lets its app accept the link ('Y') or refuses. */
        @Implementation
        protected void connect() throws IOException {
            super.connect();
            if (!client) return; // the host's end, connected by accept
            // Dials the port in play.peer; with no such property the port is 0.
            Socket s = new Socket("127.0.0.1", Integer.parseInt(System.getProperty("play.peer", "0")));
            // A read of -1 (the host closed the connection) or of any byte but 'Y' counts as a
            // refusal.
            if (s.getInputStream().read() != 'Y') {
                s.close();
                throw new IOException("no room on the other phone");
            }
            bridge(this, s);
        }

        @Implementation
        protected void close() throws IOException {
            super.close();
            // Closing the feeder ends the app's reads on this socket.
            getInputStreamFeeder().close();
            getOutputStream().close(); // ends the copy from the app to the TCP side
            if (tcp != null) tcp.close();
        }
    }

    /**
     * A socket the app makes to connect to a device is a guest's: its connect goes to the other runner.
     * Each join gets a new one (Robolectric's hands out one socket per process).
     */
    @Implements(BluetoothDevice.class)
    public static class ShadowBridgeDevice extends ShadowBluetoothDevice {
        @Implementation
        protected BluetoothSocket createRfcommSocketToServiceRecord(UUID uuid) throws IOException {
            BluetoothSocket s = Shadow.newInstanceOf(BluetoothSocket.class);
            ((ShadowBridgeSocket) Shadow.extract(s)).client = true;
            return s;
        }
    }

    /**
     * Sets tcp before starting the pipes, so a close made from then on also closes the TCP side.
     * One pipe carries TCP bytes into the stream the app reads; the other carries what the app
     * writes out to TCP.
     */
    static void bridge(ShadowBridgeSocket bt, Socket tcp) throws IOException {
        bt.tcp = tcp;
        pipe(tcp.getInputStream(), bt.getInputStreamFeeder(), tcp);
        pipe(bt.getOutputStreamSink(), tcp.getOutputStream(), tcp);
    }

    /** Copies in to out until either ends, then closes both ends of the bridge. */
    static void pipe(InputStream in, OutputStream out, Socket tcp) {
        // Because each direction closes tcp when it ends, the opposite direction's read then fails
        // and its thread ends too.
        Thread t = new Thread(() -> {
            byte[] buf = new byte[1024];
            try {
                for (int n; (n = in.read(buf)) >= 0; ) {
                    out.write(buf, 0, n);
                    out.flush();
                }
            } catch (IOException e) {
                // the link is gone
            }
            try {
                out.close();
                tcp.close();
            } catch (IOException e) {
                // already closed
            }
        });
        // As daemon threads, the pipes never keep the JVM alive.
        t.setDaemon(true);
        t.start();
    }

    /** Host: each TCP connection from the other runner becomes a link the app's server accepts. */
    static void radio(BluetoothDevice peer) throws IOException {
        // Listens on loopback only, with a backlog of 4. It is called only when play.bt-port is
        // set.
        ServerSocket listen = new ServerSocket(Integer.parseInt(System.getProperty("play.bt-port")), 4, InetAddress.getLoopbackAddress());
        Thread t = new Thread(() -> {
            while (true) {
                try {
                    Socket tcp = listen.accept();
                    boolean listening = false;
                    // The link is taken only while at least one of the MAX_LINKS slots reports
                    // STATE_LISTEN; otherwise the connection is closed, and the guest's connect
                    // reads that as a refusal.
                    for (int i = 0; i < BluetoothService.MAX_LINKS; i++) listening |= sutta.getState(i) == BluetoothService.STATE_LISTEN;
                    if (!listening) {
                        tcp.close();
                        continue;
                    }
                    // The 'Y' goes out before any app data, as the first byte the guest's connect
                    // expects.
                    tcp.getOutputStream().write('Y');
                    // deviceConnected makes a socket for peer ready for the app's pending accept
                    // on the stored server socket; that socket's shadow is then joined to this TCP
                    // connection.
                    bridge((ShadowBridgeSocket) Shadow.extract(shadowOf(ShadowBridgeAdapter.server).deviceConnected(peer)), tcp);
                } catch (IOException e) {
                    // Any IOException, from accept or from the 'Y' write, ends the thread, and
                    // after that no further connections are taken.
                    return;
                }
            }
        });
        t.setDaemon(true);
        t.start();
    }

    /** One activity on the stack, with who started it for which result. */
    static class Screen {
        final ActivityController<? extends Activity> controller;
        final Screen caller;
        final Intent intent;
        /**
         * A negative requestCode means pump sends no result back to the caller; the launcher uses
         * -1.
         */
        final int requestCode;

        Screen(ActivityController<? extends Activity> controller, Screen caller, Intent intent, int requestCode) {
            this.controller = controller;
            this.caller = caller;
            this.intent = intent;
            this.requestCode = requestCode;
        }

        Activity activity() { return controller.get(); }
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = {ShadowBitmapSurfaceView.class, ShadowBridgeAdapter.class, ShadowBridgeSocket.class,
            ShadowBridgeDevice.class})
    public static class Session {
        // The last entry is the screen shown on top.
        private final List<Screen> stack = new ArrayList<>();
        // The last URL printed for each WebView, so each new load is printed once.
        private final Map<WebView, String> urls = new HashMap<>();
        // How many entries of the shown-dialog list have already been printed.
        private int dialogs;
        private int toasts;
        private String shownTop = "";
        // Wall time up to which the main looper has been advanced; pump moves it forward.
        private long clock = System.currentTimeMillis();

        @Test
        public void play() throws Exception {
            Application app = RuntimeEnvironment.getApplication();
            shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
            // The device id and the kept-files folder at 332 both default to "runner".
            shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE))
                    .setDeviceId(System.getProperty("play.udid", "runner"));
            if (System.getProperty("play.bt-port") != null) {
                BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                shadowOf(adapter).setEnabled(true);
                adapter.setName(System.getProperty("play.name", "phone " + System.getProperty("play.bt-port")));
                // With play.bt-port set, play.peer must also be set, or parseInt fails on null.
                int port = Integer.parseInt(System.getProperty("play.peer"));
                // The peer's address is built from its port: 5001 is 0x1389, giving
                // 00:11:22:33:13:89.
                BluetoothDevice peer = ShadowBluetoothDevice.newInstance(String.format("00:11:22:33:%02X:%02X", port >> 8, port & 0xff));
                shadowOf(peer).setName(System.getProperty("play.peer-name", "phone " + port));
                shadowOf(peer).setBondState(BluetoothDevice.BOND_BONDED);
                // Marking the peer as bonded puts it in the adapter's bonded list without any
                // scan.
                shadowOf(adapter).setBondedDevices(new HashSet<>(Collections.singletonList(peer)));
                radio(peer);
            }
            Path kept = Paths.get("target", "phones", System.getProperty("play.udid", "runner"));
            // The kept files go in before the launcher is built, so the app finds them as soon as
            // it starts.
            copyFiles(kept, app.getFilesDir().toPath());
            show(Robolectric.buildActivity(sutta.class), null, null, -1);

            BlockingQueue<String> input = new LinkedBlockingQueue<>();
            // On end of input or on a read error the thread queues "quit", which stops the command
            // loop.
            Thread reader = new Thread(() -> {
                try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
                    for (String line; (line = in.readLine()) != null; ) input.add(line);
                } catch (Exception e) {
                    // end of input
                }
                input.add("quit");
            });
            reader.setDaemon(true);
            reader.start();
            while (!stack.isEmpty()) {
                // The 20 ms poll keeps pump running, so the app's posted work and screen changes
                // move on even when no command comes in.
                String line = input.poll(20, TimeUnit.MILLISECONDS);
                pump();
                if (line == null || line.trim().isEmpty()) continue;
                try {
                    // The line splits into at most three parts, the command, its first argument
                    // and the rest, so "drag 10 20 110 220" gives ["drag", "10", "20 110 220"]. A
                    // missing argument raises an exception, which is printed as an error line
                    // while the loop goes on.
                    if (!command(line.trim().split(" ", 3))) break;
                    pump();
                    System.out.println("ok: " + line.trim());
                } catch (Exception e) {
                    System.out.println("error: " + line.trim() + ": " + e);
                }
            }
            while (!stack.isEmpty()) close(top());
            copyFiles(app.getFilesDir().toPath(), kept);
        }

        // Copies only the top-level regular files, overwriting any with the same name, and skips
        // subfolders; a source folder that does not exist copies nothing.
        private static void copyFiles(Path from, Path to) throws IOException {
            if (!Files.isDirectory(from)) return;
            Files.createDirectories(to);
            try (Stream<Path> files = Files.list(from)) {
                for (Path f : (Iterable<Path>) files::iterator) {
                    if (Files.isRegularFile(f)) Files.copy(f, to.resolve(f.getFileName()), StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }

        private Screen top() { return stack.get(stack.size() - 1); }

        private boolean command(String[] c) throws Exception {
            Activity top = top().activity();
            switch (c[0]) {
                case "tap":
                    // Only the first word of the rest is used as y, so any words after it are
                    // ignored.
                    touch(top, MotionEvent.ACTION_DOWN, c[1], c[2].split(" ")[0]);
                    touch(top, MotionEvent.ACTION_UP, c[1], c[2].split(" ")[0]);
                    break;
                case "drag": {
                    String[] p = (c[1] + " " + c[2]).split(" ");
                    touch(top, MotionEvent.ACTION_DOWN, p[0], p[1]);
                    // Five MOVE events step in a straight line with integer division: dragging
                    // from 0 0 to 100 50 moves through 20,10, 40,20, and so on, to 100,50.
                    for (int i = 1; i <= 5; i++) {
                        touch(top, MotionEvent.ACTION_MOVE, "" + (Integer.parseInt(p[0]) + (Integer.parseInt(p[2]) - Integer.parseInt(p[0])) * i / 5),
                                "" + (Integer.parseInt(p[1]) + (Integer.parseInt(p[3]) - Integer.parseInt(p[1])) * i / 5));
                    }
                    touch(top, MotionEvent.ACTION_UP, p[2], p[3]);
                    break;
                }
                case "wait":
                    // The wait lasts 33 ms per unit, so "wait 30" is about 990 ms, with the looper
                    // pumped every 10 ms along the way.
                    for (long end = System.currentTimeMillis() + 33L * Integer.parseInt(c[1]); System.currentTimeMillis() < end; ) {
                        Thread.sleep(10);
                        pump();
                    }
                    break;
                case "shot":
                    shot(top, c[1]);
                    break;
                case "back":
                    top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                    top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                    break;
                case "text":
                    ((EditText) view(top, c[1])).setText(c.length > 2 ? c[2] : "");
                    break;
                case "click":
                    view(top, c[1]).performClick();
                    break;
                case "dialog": {
                    Dialog d = ShadowDialog.getLatestDialog();
                    if (d == null || !d.isShowing()) throw new IllegalStateException("no dialog open");
                    // A dialog that is not an AlertDialog is dismissed, whatever button was asked
                    // for.
                    if (!(d instanceof AlertDialog)) {
                        d.dismiss();
                        break;
                    }
                    // The argument's negation is Android's button constant: 1 gives
                    // BUTTON_POSITIVE (-1), 2 BUTTON_NEGATIVE (-2) and 3 BUTTON_NEUTRAL (-3).
                    Button button = ((AlertDialog) d).getButton(-Integer.parseInt(c[1]));
                    if (button == null || !button.isShown()) throw new IllegalStateException("the dialog has no button " + c[1]);
                    button.performClick();
                    break;
                }
                case "quit":
                    return false;
                default:
                    throw new IllegalArgumentException("unknown command");
            }
            return true;
        }

        // Resolves an id name in the app's package. A view missing from the top screen makes
        // findViewById return null, which becomes an IllegalArgumentException naming the id.
        private static View view(Activity top, String idName) {
            int id = top.getResources().getIdentifier(idName, "id", top.getPackageName());
            View v = top.findViewById(id);
            if (v == null) throw new IllegalArgumentException("no view " + idName);
            return v;
        }

        private static void touch(Activity top, int action, String x, String y) {
            long now = SystemClock.uptimeMillis();
            // Each event uses the same down time and event time, with no meta state.
            MotionEvent e = MotionEvent.obtain(now, now, action, Float.parseFloat(x), Float.parseFloat(y), 0);
            top.dispatchTouchEvent(e);
            e.recycle();
        }

        /** The top screen as it looks: its views, with each surface's picture in place. */
        private static void shot(Activity top, String file) throws Exception {
            // decor.draw does not include what the app drew into a surface's bitmap, so each
            // SurfaceView's bitmap is drawn again at its position in the window.
            Bitmap out = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(out);
            View decor = top.getWindow().getDecorView();
            decor.draw(canvas);
            for (SurfaceView s : views(decor, SurfaceView.class)) {
                int[] at = new int[2];
                s.getLocationInWindow(at);
                SurfaceHolder holder = s.getHolder();
                // The holder is locked while its bitmap is copied.
                synchronized (holder) {
                    canvas.drawBitmap(((BitmapHolder) holder).bitmap, at[0], at[1], null);
                }
            }
            // The file name is resolved against play.cwd, or the current folder if that is unset.
            try (FileOutputStream f = new FileOutputStream(Paths.get(System.getProperty("play.cwd", ".")).resolve(file).toFile())) {
                out.compress(Bitmap.CompressFormat.PNG, 100, f);
            }
        }

        // Walks the tree depth first, checking each parent before its children, and returns
        // matches in that order.
        private static <T extends View> List<T> views(View root, Class<T> type) {
            List<T> found = new ArrayList<>();
            if (type.isInstance(root)) found.add(type.cast(root));
            if (root instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) found.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
            return found;
        }

        private void show(ActivityController<? extends Activity> controller, Screen caller, Intent intent, int requestCode) {
            // The caller is paused before the new activity is set up, as on a phone.
            if (caller != null) caller.controller.pause();
            Screen screen = new Screen(controller, caller, intent, requestCode);
            stack.add(screen);
            // Surfaces are created only after setup, since the activity's views exist only once it
            // has been created.
            controller.setup();
            for (SurfaceView s : views(controller.get().getWindow().getDecorView(), SurfaceView.class)) {
                ((BitmapHolder) s.getHolder()).create(480, 800);
            }
        }

        private void close(Screen screen) {
            // Surfaces are destroyed while the activity is still alive, so the app's
            // surfaceDestroyed runs before its pause.
            for (SurfaceView s : views(screen.activity().getWindow().getDecorView(), SurfaceView.class)) {
                ((BitmapHolder) s.getHolder()).destroy();
            }
            screen.controller.pause().stop().destroy();
            stack.remove(screen);
        }

        /** Runs what the app posted, starts and ends activities, and prints what the user would see. */
        private void pump() throws Exception {
            long now = System.currentTimeMillis();
            // Advances the looper by the wall time since the last pump, so delayed posts run at
            // about their real delay.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.max(0, now - clock)));
            clock = now;
            // A copy is walked because start may push new screens onto the stack.
            for (Screen s : new ArrayList<>(stack)) {
                ShadowActivity.IntentForResult next = shadowOf(s.activity()).getNextStartedActivityForResult();
                if (next != null) start(s, next.intent, next.requestCode);
            }
            Screen top = top();
            // A finishing top screen is popped. Its result goes back only if it was started with a
            // requestCode of 0 or more; then the caller resumes. Returning right away leaves any
            // printing for the next pump.
            if (top.activity().isFinishing()) {
                ShadowActivity finished = shadowOf(top.activity());
                close(top);
                // When the launcher finishes it has no caller, and the stack is now empty, which
                // ends play's loop.
                if (top.caller == null) return;
                if (top.requestCode >= 0) {
                    shadowOf(top.caller.activity()).receiveResult(top.intent, finished.getResultCode(), finished.getResultIntent());
                }
                top.caller.controller.resume();
                return;
            }
            String name = top.activity().getClass().getSimpleName();
            if (!name.equals(shownTop)) System.out.println("top: " + (shownTop = name));
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            // Each newly shown dialog is printed once, in the order it appears in the shown list.
            for (; dialogs < shown.size(); dialogs++) {
                Dialog d = shown.get(dialogs);
                if (d instanceof AlertDialog) {
                    System.out.println("dialog: " + shadowOf((AlertDialog) d).getTitle() + " | " + shadowOf((AlertDialog) d).getMessage());
                } else {
                    System.out.println("dialog: " + d.getClass().getSimpleName());
                }
            }
            // If several toasts were shown since the last pump, only the newest one's text is
            // printed.
            if (toasts < ShadowToast.shownToastCount()) {
                toasts = ShadowToast.shownToastCount();
                System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            }
            for (WebView w : views(top.activity().getWindow().getDecorView(), WebView.class)) {
                String url = shadowOf(w).getLastLoadedUrl();
                if (url != null && !url.equals(urls.get(w))) {
                    urls.put(w, url);
                    System.out.println("url: " + url);
                }
            }
        }

        /** What the phone does with an intent: shows the app's own activities, answers the rest. */
        private void start(Screen caller, Intent intent, int requestCode) throws Exception {
            // A request to enable Bluetooth is answered at once: the adapter is turned on and the
            // caller gets RESULT_OK with no data.
            if (BluetoothAdapter.ACTION_REQUEST_ENABLE.equals(intent.getAction())) {
                shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
                shadowOf(caller.activity()).receiveResult(intent, Activity.RESULT_OK, null);
            } else if (intent.getComponent() == null) {
                System.out.println("opens: " + intent.getAction() + " " + intent.getDataString());
            } else {
                // The class is loaded by its name in the intent and built with that intent, so the
                // new activity's getIntent returns it.
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                show(Robolectric.buildActivity(type, intent), caller, intent, requestCode);
            }
        }
    }
}
