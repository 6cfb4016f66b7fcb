/*
 * The single activity that hosts the game view and connects the game to Android. Its static
 * helpers let game code open result screens, show dialogs and toasts, fetch JSON from the game
 * server and drive Bluetooth. UI work is posted to the main thread through mHandler. Each call
 * into the game view runs inside synchronized(mGameView.getHolder()). onCreate sets the static
 * activity, view and BluetoothService. connect leaves its parsed reply in the static name and
 * value arrays, which the caller reads after it returns.
 */
package com.jalvito.choice.sutta;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The launcher: holds the game's view, opens the game's other screens and routes their results,
 * shows its popups, talks to the game server (connect) and owns the Bluetooth links.
 */
public class sutta extends Activity {
	/**
	 * Request codes let onActivityResult tell which screen finished.
	 */
	static final int REQ_INFORMATION = 1;
	static final int REQ_NAME = 2;
	static final int REQ_RANKING = 3;
	static final int REQ_NOTICE = 4;
	static final int REQ_NOMONEY = 5;
	static final int REQ_TSTORE = 6;
	static final int REQ_DEVICE = 7;
	static final int REQ_ENABLE_BT = 8;

	/**
	 * "NULL" marks a player with no nickname yet, and localName then falls back to the device
	 * name.
	 */
	static String UserNickName = "NULL";
	static String udid;
	static String uPhone;
	static String uCompany = "";
	static volatile int nameCreateResult;

	// connect()의 응답: 최상위 이름/값, 레코드별 이름/값
	static JSONArray nameArray = new JSONArray();
	static JSONArray valArray = new JSONArray();
	/**
	 * Empty until the first connect, so readers see zero records rather than null.
	 */
	static JSONArray[] fieldNameArray = new JSONArray[0];
	static JSONArray[] fieldValArray = new JSONArray[0];

	static sutta mSutta;
	static gameView mGameView;
	static BluetoothService mBluetooth;
	/**
	 * Bound to the main looper, so posts from game or Bluetooth threads run on the UI thread.
	 */
	static final Handler mHandler = new Handler(Looper.getMainLooper());
	private static final Random random = new Random();
	// 한 번에 한 화면만 연다; 결과가 오면 풀린다.
	private static boolean screenOpen;
	/**
	 * Stays set while the class is loaded, so the switch-on prompt appears at most once, even when
	 * it is refused.
	 */
	private static boolean enableAsked;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mSutta = this;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		setContentView(R.layout.main);
		mGameView = (gameView) findViewById(R.id.main);
		// The static flag outlives a recreated activity, and a stale true would block every later
		// open.
		screenOpen = false;
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		// Without an adapter, mBluetooth stays null and every Bluetooth helper below does nothing.
		mBluetooth = adapter == null ? null : new BluetoothService(adapter, mGameView);
	}

	@Override
	protected void onPause() {
		super.onPause();
		mGameView.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mGameView.onResume();
	}

	@Override
	protected void onDestroy() {
		stopBluetooth();
		synchronized (mGameView.getHolder()) {
			mGameView.onDestroy();
		}
		Sound.releaseSound();
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is always consumed and handed to the game, so the activity never closes on Back by
		// itself.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			synchronized (mGameView.getHolder()) {
				mGameView.onBackKey();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		synchronized (mGameView.getHolder()) {
			switch (requestCode) {
			case REQ_INFORMATION:
				mGameView.onInformationClosed();
				break;
			case REQ_RANKING:
				mGameView.onRankingClosed();
				break;
			case REQ_NOTICE:
				mGameView.onNoticeClosed();
				break;
			case REQ_TSTORE:
				// A purchase counts as done only when the store screen returns RESULT_OK with an
				// int extra "num" equal to 1. Anything else, including Back with no data, goes to
				// onTStoreCancle.
				if (resultCode == RESULT_OK && data != null && data.getIntExtra("num", 0) == 1)
					mGameView.onTStoreClosed();
				else
					mGameView.onTStoreCancle();
				break;
			case REQ_DEVICE:
				// The picked address starts a guest connection. A cancelled picker changes
				// nothing.
				if (resultCode == RESULT_OK && data != null && mBluetooth != null)
					mBluetooth.connect(data.getStringExtra(DeviceListActivity.EXTRA_DEVICE_ADDRESS));
				break;
			case REQ_ENABLE_BT:
				if (resultCode != RESULT_OK)
					mGameView.onBluetoothCancel();
				break;
			}
		}
		// Cleared for every request code, so the next open can proceed once any screen has
		// answered.
		screenOpen = false;
	}

	static void post(Runnable r) {
		mHandler.post(r);
	}

	/** Opens one screen for a result; a second call while one is open is dropped. */
	private static synchronized void open(final Class<?> screen, final int requestCode, final String pid) {
		// A call made while a screen is open is dropped, not queued. Only onActivityResult clears
		// the flag.
		if (screenOpen || mSutta == null)
			return;
		screenOpen = true;
		post(() -> {
			Intent intent = new Intent(mSutta, screen);
			// pid travels as a String extra named "num", while the store screen answers with an
			// int extra of the same name.
			if (pid != null)
				intent.putExtra("num", pid);
			mSutta.startActivityForResult(intent, requestCode);
		});
	}

	static void startInformation() { open(Information.class, REQ_INFORMATION, null); }
	static void startName() { open(NameView.class, REQ_NAME, null); }
	static void startRanking() { open(RankView.class, REQ_RANKING, null); }
	static void startNotice() { open(NoticeView.class, REQ_NOTICE, null); }
	static void startNomoney() { open(NomoneyView.class, REQ_NOMONEY, null); }
	static void startTStore(String pid) { open(tstore.class, REQ_TSTORE, pid); }

	static void startUpdate(final String url) {
		if (url == null)
			return;
		post(() -> {
			try {
				mSutta.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
			} catch (ActivityNotFoundException e) {
				// When no app can view the link, the URL is shown as a toast instead.
				showMessage(url);
			}
		});
	}

	static void showPopup(final String msg) {
		// The dialog can't be cancelled, so the game hears onOkayPopup only through the button.
		post(() -> new AlertDialog.Builder(mSutta).setMessage(msg).setCancelable(false)
			.setPositiveButton("확인", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					synchronized (mGameView.getHolder()) {
						mGameView.onOkayPopup();
					}
				}
			}).show());
	}

	static void showMessage(final String msg) {
		post(() -> Toast.makeText(mSutta, msg, Toast.LENGTH_SHORT).show());
	}

	static void showAgreePopup(final int n) {
		post(() -> new AlertDialog.Builder(mSutta).setTitle("이용 동의")
			.setMessage("게임 내 유료 아이템을 구매하면 요금이 부과됩니다. 동의하십니까?").setCancelable(false)
			.setPositiveButton("동의", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					synchronized (mGameView.getHolder()) {
						mGameView.onAgree(n);
					}
				}
			}).show());
	}

	/** Shows the main layout's ads: type 1 the SDK view, any other the ad page (9: a random type). */
	static void showAd() {
		post(() -> {
			String types = suttaGame.ad_type;
			// ad_type is read as a string of digit types, and one digit is picked at random. For
			// example, "19" gives 1 or 9 with equal chance, and 9 is then replaced by a random
			// 0..8. An empty string means type 0.
			int type = types.length() == 0 ? 0 : types.charAt(rand(types.length())) - '0';
			if (type == 9)
				type = rand(9);
			if (type == 1) {
				mSutta.findViewById(R.id.ad_bottom).setVisibility(View.VISIBLE);
			} else {
				WebView web = (WebView) mSutta.findViewById(R.id.urlAd);
				web.setVisibility(View.VISIBLE);
				// The nickname is URI-encoded for the query, while udid is appended as it is.
				web.loadUrl(suttaGame.ad_url + "?imei=" + udid + "&nickname=" + Uri.encode(UserNickName) + "&gidx=911");
			}
		});
	}

	/** A full-screen ad placeholder: a touch closes it. */
	static void showFullAD() {
		post(() -> {
			final Dialog ad = new Dialog(mSutta, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
			TextView view = new TextView(mSutta);
			view.setText("AD");
			view.setTextSize(48);
			view.setGravity(android.view.Gravity.CENTER);
			view.setOnClickListener(v -> ad.dismiss());
			ad.setContentView(view);
			ad.show();
		});
	}

	static void exitApp() {
		post(() -> {
			// The view is destroyed under its lock before the activity finishes. gExitApp only
			// finishes.
			synchronized (mGameView.getHolder()) {
				mGameView.onDestroy();
			}
			mSutta.finish();
		});
	}

	static void gExitApp() {
		post(() -> mSutta.finish());
	}

	static int rand(int n) {
		return random.nextInt(n);
	}

	/**
	 * Every line, including the last, gets a "\n", so a body without a final newline gains one.
	 * The reader is closed even when reading fails.
	 */
	static String convertStreamToString(InputStream is) throws IOException {
		StringBuilder sb = new StringBuilder();
		BufferedReader reader = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8));
		try {
			String line;
			while ((line = reader.readLine()) != null)
				sb.append(line).append("\n");
		} finally {
			reader.close();
		}
		return sb.toString();
	}

	/**
	 * GET url and read {"RESULT_CODE":n,"RESULT_COUNT":k,"RESULT_LIST":[{...},...]} into nameArray and
	 * valArray (top level) and fieldNameArray[c] and fieldValArray[c] (record c). Returns RESULT_CODE,
	 * or -1 when the request or its JSON fails.
	 */
	static synchronized int connect(String url) {
		// Resetting first means a failed call leaves empty results rather than the previous reply.
		nameArray = new JSONArray();
		valArray = new JSONArray();
		fieldNameArray = new JSONArray[0];
		fieldValArray = new JSONArray[0];
		try {
			// A connect timeout of 3 s or a read timeout of 5 s throws, and the call returns -1.
			HttpURLConnection con = (HttpURLConnection) new URL(encodeUrl(url)).openConnection();
			con.setConnectTimeout(3000);
			con.setReadTimeout(5000);
			if (con.getResponseCode() != HttpURLConnection.HTTP_OK)
				return -1;
			JSONObject top = new JSONObject(convertStreamToString(con.getInputStream()));
			int code = top.getInt("RESULT_CODE");
			JSONArray list = top.optJSONArray("RESULT_LIST");
			// At most 100 records are kept, and a larger RESULT_COUNT is lowered to the number
			// kept. For example, 120 claimed with 80 sent becomes 80, so callers looping to
			// RESULT_COUNT stay inside fieldNameArray.
			int count = list == null ? 0 : Math.min(list.length(), 100);
			if (top.has("RESULT_COUNT") && top.getInt("RESULT_COUNT") > count)
				top.put("RESULT_COUNT", count);
			// There is at least one slot, so index 0 exists even with no records.
			JSONArray[] names = new JSONArray[Math.max(count, 1)];
			JSONArray[] vals = new JSONArray[names.length];
			names[0] = new JSONArray();
			vals[0] = new JSONArray();
			for (int c = 0; c < count; c++) {
				JSONObject rec = list.getJSONObject(c);
				names[c] = orEmpty(rec.names());
				// Values are taken in the order of names[c], so the name and value arrays match
				// index by index.
				vals[c] = orEmpty(rec.toJSONArray(names[c]));
			}
			// Read after the RESULT_COUNT change, so valArray carries the lowered count.
			JSONArray topNames = orEmpty(top.names());
			// The statics are assigned only after everything has parsed. A JSON error leaves them
			// empty from the reset above.
			nameArray = topNames;
			valArray = orEmpty(top.toJSONArray(topNames));
			fieldNameArray = names;
			fieldValArray = vals;
			return code;
		} catch (Exception e) {
			return -1;
		}
	}

	/** org.json answers null for an empty object's names and values; the callers index an array. */
	private static JSONArray orEmpty(JSONArray a) {
		return a == null ? new JSONArray() : a;
	}

	/** Percent-encodes (UTF-8) only what a URI can't hold: non-ASCII, space, []"<>{}|\^ and `. */
	static String encodeUrl(String url) {
		StringBuilder sb = new StringBuilder();
		for (byte b : url.getBytes(StandardCharsets.UTF_8)) {
			int c = b & 0xff;
			// Each UTF-8 byte is tested on its own, so a non-ASCII character gives one escape per
			// byte. A space becomes %20, while '%' is kept, so escapes already in the URL survive.
			if (c > 127 || c <= ' ' || "[]\"<>{}|\\^`".indexOf(c) >= 0)
				sb.append(String.format("%%%02X", c));
			else
				sb.append((char) c);
		}
		return sb.toString();
	}

	// ////////////////////////////////////////////////////////////////////////
	// Bluetooth
	// ////////////////////////////////////////////////////////////////////////

	/** False only when the phone has no Bluetooth; asks once to switch it on when it is off. */
	static boolean startBluetooth() {
		if (mBluetooth == null)
			return false;
		// Returns true even while Bluetooth is off, because the switch-on request is only posted.
		if (!mBluetooth.isEnabled() && !enableAsked) {
			enableAsked = true;
			post(() -> mSutta.startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQ_ENABLE_BT));
		}
		return true;
	}

	static void listenBluetooth() {
		if (mBluetooth != null)
			mBluetooth.listen(localName());
	}

	static void showDeviceList_play() {
		open(DeviceListActivity.class, REQ_DEVICE, null);
	}

	static void serverRestart() {
		if (mBluetooth != null)
			mBluetooth.accept();
	}

	static void bluetoothserverStop() {
		if (mBluetooth != null)
			mBluetooth.stopAccept();
	}

	static void stopBluetooth() {
		if (mBluetooth != null)
			mBluetooth.stop();
	}

	static void write(int idx, byte[] data) {
		if (mBluetooth != null)
			mBluetooth.write(idx, data);
	}

	static int getState(int idx) {
		return mBluetooth == null ? BluetoothService.STATE_NONE : mBluetooth.getState(idx);
	}

	/** The local player's name as the room shows it: the nickname, else the phone's name. */
	static String localName() {
		// Commas, colons and newlines are stripped because they separate frames and their fields,
		// as in "9:0,1". An empty result becomes "player".
		String name = UserNickName.equals("NULL") ? mBluetooth.getName() : UserNickName;
		name = name == null ? "" : name.replaceAll("[,:\\n]", "");
		return name.length() == 0 ? "player" : name;
	}
}
