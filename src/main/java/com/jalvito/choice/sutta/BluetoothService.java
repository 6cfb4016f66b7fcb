/*
 * Runs the game's Bluetooth RFCOMM links on background threads and hands each event to the game
 * view on the main thread, under the view's holder lock. A host calls listen, which opens the
 * server socket and starts accept. Each accepted socket becomes a Link on the lowest free index,
 * and accept must be called again for the next guest. A guest calls connect, which dials the host
 * on index 0. The states and links arrays are shared by these threads and guarded by this object's
 * monitor. stop empties them before closing the sockets, so a closing Link finds its slot gone and
 * reports no loss.
 */
package com.jalvito.choice.sutta;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * The Bluetooth links of sutta: one link to the host for a guest (index 0), up to four guest links
 * for a host (0..3). Each message goes out as one frame ending in '\n' and reaches gameView.onReceive
 * whole. The gameView callbacks run one at a time on the main thread, under the game's lock.
 */
class BluetoothService {
	static final int STATE_NONE = 0;
	static final int STATE_LISTEN = 1;
	static final int STATE_CONNECTING = 2;
	static final int STATE_CONNECTED = 3;
	static final int MAX_LINKS = 4;
	static final String NAME = "sutta";
	static final UUID MY_UUID = UUID.fromString("6a3c1f52-8e0b-4d7a-9c61-2f4b7d9e0a15");

	private final BluetoothAdapter adapter;
	private final gameView view;
	private final int[] states = new int[MAX_LINKS];
	private final Link[] links = new Link[MAX_LINKS];
	private BluetoothServerSocket server;
	private Thread acceptor;
	private boolean serving;

	BluetoothService(BluetoothAdapter adapter, gameView view) {
		this.adapter = adapter;
		this.view = view;
	}

	boolean isEnabled() {
		return adapter.isEnabled();
	}

	String getName() {
		return adapter.getName();
	}

	synchronized int getState(int idx) {
		return idx < 0 || idx >= MAX_LINKS ? STATE_NONE : states[idx];
	}

	/**
	 * The callback runs later on the main thread. It holds the same holder lock that the activity
	 * takes around its other calls into the view, so no two game callbacks overlap.
	 */
	private void deliver(final Runnable r) {
		sutta.post(() -> {
			synchronized (view.getHolder()) {
				r.run();
			}
		});
	}

	/** Host: opens the room, then accepts the first guest. */
	void listen(final String name) {
		// stop posts its reset before the create-room callback is posted. Both go through one
		// handler, so the view always sees the reset first.
		stop();
		deliver(() -> view.onBluetoothCreateRoom(true, name));
		synchronized (this) {
			try {
				server = adapter.listenUsingRfcommWithServiceRecord(NAME, MY_UUID);
				serving = true;
			} catch (IOException e) {
				sutta.showMessage("방을 만들지 못했습니다.");
				return;
			}
		}
		accept();
	}

	/** Host: accepts the next guest on a free index, unless accepting was stopped. */
	synchronized void accept() {
		if (!serving || acceptor != null)
			return;
		// Picks the lowest index still in NONE. For example, with 0 CONNECTED and 1 NONE it
		// listens on 1. With all four slots busy it accepts nothing.
		int k = 0;
		while (k < MAX_LINKS && states[k] != STATE_NONE)
			k++;
		if (k == MAX_LINKS)
			return;
		final int idx = k;
		// The thread keeps this local socket even if stopAccept nulls the field. Closing the
		// socket makes the blocked accept throw, which ends the thread.
		final BluetoothServerSocket socket = server;
		states[idx] = STATE_LISTEN;
		acceptor = new Thread(() -> {
			try {
				BluetoothSocket s = socket.accept();
				synchronized (BluetoothService.this) {
					acceptor = null;
				}
				connected(s, idx, true);
			} catch (IOException e) {
				synchronized (BluetoothService.this) {
					// Only a slot still in LISTEN is reset, because stop or stopAccept may already
					// have cleared or reused it.
					if (states[idx] == STATE_LISTEN)
						states[idx] = STATE_NONE;
				}
			}
		});
		acceptor.setDaemon(true);
		acceptor.start();
	}

	/** Host: stops accepting and keeps every link. */
	synchronized void stopAccept() {
		serving = false;
		acceptor = null;
		if (server != null) {
			try {
				server.close();
			} catch (IOException e) {
			}
			server = null;
		}
		for (int i = 0; i < MAX_LINKS; i++)
			if (states[i] == STATE_LISTEN)
				states[i] = STATE_NONE;
	}

	/** Guest: connects to the host at address on index 0. */
	void connect(final String address) {
		stop();
		synchronized (this) {
			states[0] = STATE_CONNECTING;
		}
		Thread t = new Thread(() -> {
			try {
				BluetoothSocket s = adapter.getRemoteDevice(address).createRfcommSocketToServiceRecord(MY_UUID);
				adapter.cancelDiscovery();
				s.connect();
				connected(s, 0, false);
			} catch (IOException e) {
				synchronized (BluetoothService.this) {
					states[0] = STATE_NONE;
				}
				sutta.showMessage("방에 연결하지 못했습니다.");
			}
		});
		t.setDaemon(true);
		t.start();
	}

	private void connected(BluetoothSocket socket, final int idx, final boolean host) throws IOException {
		Link link = new Link(socket, idx);
		synchronized (this) {
			links[idx] = link;
			states[idx] = STATE_CONNECTED;
		}
		final String name = sutta.localName();
		deliver(() -> view.onBluetoothConnected(host, name, idx));
		link.start();
	}

	/** Closes every link and the room; no loss is reported for them. */
	void stop() {
		Link[] closing;
		synchronized (this) {
			stopAccept();
			// Links are copied and the table is cleared under the lock, but the sockets are closed
			// outside it. Each closed reader then calls lost, finds its slot empty and reports
			// nothing.
			closing = links.clone();
			for (int i = 0; i < MAX_LINKS; i++) {
				links[i] = null;
				states[i] = STATE_NONE;
			}
		}
		for (Link l : closing)
			if (l != null)
				l.close();
		deliver(() -> view.onBluetoothReset());
	}

	void write(int idx, byte[] data) {
		Link l;
		synchronized (this) {
			if (getState(idx) != STATE_CONNECTED)
				return;
			l = links[idx];
		}
		l.send(data);
	}

	private void lost(Link l) {
		synchronized (this) {
			// A Link that stop has already removed reports nothing, so each slot's loss is
			// reported at most once.
			if (links[l.idx] != l)
				return;
			links[l.idx] = null;
			states[l.idx] = STATE_NONE;
		}
		final int idx = l.idx;
		deliver(() -> view.onConnectionLost(idx));
	}

	private class Link extends Thread {
		final BluetoothSocket socket;
		final int idx;
		final InputStream in;
		final OutputStream out;

		Link(BluetoothSocket socket, int idx) throws IOException {
			this.socket = socket;
			this.idx = idx;
			in = socket.getInputStream();
			out = socket.getOutputStream();
			setDaemon(true);
		}

		@Override
		public void run() {
			// Bytes collect in frame until a newline arrives. A single read may hold several
			// frames or part of one: "31:4\n22:\n" yields two messages. Decoding only whole frames
			// keeps a UTF-8 character split across reads intact.
			ByteArrayOutputStream frame = new ByteArrayOutputStream();
			byte[] buf = new byte[1024];
			try {
				int n;
				// read returns -1 when the stream ends, which leaves the loop just as an
				// IOException does. Bytes after the last newline are dropped.
				while ((n = in.read(buf)) >= 0) {
					for (int i = 0; i < n; i++) {
						if (buf[i] != '\n') {
							frame.write(buf[i]);
							continue;
						}
						final String msg = new String(frame.toByteArray(), StandardCharsets.UTF_8);
						frame.reset();
						deliver(() -> view.onReceive(msg));
					}
				}
			} catch (IOException e) {
			}
			lost(this);
		}

		/**
		 * Synchronized on the Link, so frames from two threads never interleave. A write error is
		 * ignored here; the reader's failure is what reports the loss.
		 */
		synchronized void send(byte[] data) {
			try {
				out.write(data);
				out.write('\n');
				out.flush();
			} catch (IOException e) {
			}
		}

		void close() {
			try {
				socket.close();
			} catch (IOException e) {
			}
		}
	}
}
