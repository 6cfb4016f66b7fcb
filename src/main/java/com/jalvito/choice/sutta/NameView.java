/*
 * Collects a nickname and registers it with a remote API, using hit tests of raw touches against a
 * fixed rectangle instead of a button listener. On a hit, the name with all whitespace removed is
 * first checked for availability, then registered together with the device id. Results are written
 * to static fields of sutta before the activity finishes. buttonPress blocks repeated submissions
 * while an alert is open, and the alert's button clears it. The back key is swallowed, so the
 * screen can only be left through registration.
 */
package com.jalvito.choice.sutta;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class NameView extends Activity {
	int viewType = 0;
	int nMoney = 0;
	private ImageView img0;
	private ImageView img1;
	private ImageView img2;
	private ImageView img3;
	private EditText name;
	String szMdn = "01000000000";
	boolean buttonPress;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Remove title bar
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.name);

		// Layout Img Setup
		name = (EditText) findViewById(R.id.EditText01);
		img0 = (ImageView) findViewById(R.id.image00);
		img2 = (ImageView) findViewById(R.id.image02);
		buttonPress = false;
		viewType = 0;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		int x = (int) event.getX();
		int y = (int) event.getY();
		String nameStr;
		// Pixel bounds in this window's event coordinates. Rect.contains is inclusive at the
		// top-left and exclusive at the bottom-right, so (160,408) is a hit and (303,474) is not.
		Rect pOk = new Rect(160, 408, 303, 474);
		nameStr = name.getText().toString();
		// Removes inner whitespace as well as outer, so "ab c" becomes "abc", and a name made only
		// of spaces becomes empty and gets the empty-name alert.
		nameStr = nameStr.replaceAll("\\p{Space}", "");
		System.out.println("============ x = " + x + " y = " + y);
		// Every touch event (down, move, up) reaches this test, not just taps, so buttonPress is
		// what keeps one gesture from sending more than one request.
		if (pOk.contains(x, y) && !buttonPress) {
			System.out.println("nameStr=" + nameStr);
			if (!nameStr.equals("")) {
				String url = "http://api.example/choice/cms/__api/request.jsp?mode=REQUEST_ACCOUNT_CHECK&";
				url = url
						.concat("gameidx=9" + "&search=nickname"
								+ "&id=" + encodeParam(nameStr));
				int chk = sutta.connect(url);
				// Only a return of 3 from the check leads to registration; any other value is
				// reported to the user as a duplicate nickname.
				if (chk == 3) {
					url = "http://api.example/choice/cms/__api/request.jsp?mode=REQUEST_ACCOUNT_REGISTER&";
					url = url.concat("gameidx=9" + "&udid="
							+ sutta.udid + "&nickname=" + encodeParam(nameStr));
					chk = sutta.connect(url);
					// A return of 1 stores the nickname and sets the result to 1; any other value
					// sets 0, and both paths finish so that the caller can read nameCreateResult.
					if (chk == 1) {
						// 닉네임 정상생성
						sutta.UserNickName = nameStr;
						sutta.nameCreateResult = 1;
						finish();
					} else {
						sutta.nameCreateResult = 0;
						finish();
					}
				} else {
					new AlertDialog.Builder(this).setMessage("중복된  닉네임입니다.")
							.setNegativeButton("확인",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int whichButton) {
											name.setText("");
											buttonPress = false;
										}
									}).show();
				}
				// Set after the alert is shown, so touches stay ignored until its button resets
				// the flag.
				buttonPress = true;
			} else {
				new AlertDialog.Builder(this).setMessage("닉네임을  입력해주세요.")
						.setNegativeButton("확인",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int whichButton) {
										name.setText("");
										buttonPress = false;
									}
								}).show();
				buttonPress = true;
			}

		}
		return super.dispatchTouchEvent(event);
	}

	public void onClick(View v) {
	}

	/**
	 * URL-encodes so that characters such as '&' or '=' in a name cannot add query parameters,
	 * e.g. "a&b" becomes "a%26b"; UTF-8 is always supported, so the catch only wraps the checked
	 * exception.
	 */
	private static String encodeParam(String value) {
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	// 뒤로가기 제어 함수.
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the back key, so pressing it does nothing here.
		if (keyCode == KeyEvent.KEYCODE_BACK) { // 뒤로가기버튼을 눌렀을 때
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
