/*
 * A full-screen screen that loads a web page with the device id and nickname in its query while a
 * Handler plays a timed image sequence. The handler reposts itself every 2500 ms, moving pState
 * from 0 to 6. Steps 1 to 5 swap img0 through five drawables. Step 6 hides both images, shows and
 * enables the button and calls suttaGame.nomoney_next. The button closes the activity only once
 * pState is 7, and back is ignored, so the screen cannot be left before the sequence ends.
 */
package com.jalvito.choice.sutta;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class NomoneyView extends Activity implements View.OnClickListener{
	static final String appid = "YOUR_APP_ID";
	private ImageButton gobutt;
	private ImageView img0;
	private ImageView img1;
	WebView mWebNotice;
	Handler flash;
	int pState;
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Remove title bar
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		Window win = this.getWindow();
		win.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.nomoney);
		
		mWebNotice = (WebView)findViewById(R.id.NomoenyView);
		
		img0 = (ImageView) findViewById(R.id.imageView1);
		img1 = (ImageView) findViewById(R.id.imageView2);
		gobutt = (ImageButton) findViewById(R.id.imageButton1);
		// Kept hidden until step 6 of the handler sequence reveals it.
		gobutt.setVisibility(ImageButton.INVISIBLE);
		gobutt.setOnClickListener(this);
		// Colour 0 is fully transparent, so only the button's image content shows.
		gobutt.setBackgroundColor(0);
		mWebNotice.setFocusable(true);
		mWebNotice.setFocusableInTouchMode(true);
		mWebNotice.getSettings().setJavaScriptEnabled(true);
		mWebNotice.setWebViewClient(new MyWebClient());
		// The nickname is URL-encoded, but udid is appended as it is.
		mWebNotice.loadUrl("http://api.example/choice/ads/refill1.php?gidx=911"+"&imei="+sutta.udid+"&nickname="+encodeParam(String.valueOf(sutta.UserNickName)));
		pState = 0;
		
		
		// Created in onCreate, so it uses the main thread's looper and handleMessage can change
		// views directly.
		flash = new Handler()
		{
			public void handleMessage (Message msg)
		    {
		        super.handleMessage(msg);
		        
		        // Switches on pState, not msg.what, and every post uses what 0. Timeline: step 0
		        // at 0 s, step 1 at 2.5 s, and so on to step 6 at 15 s.
		        switch (pState)
		        {
		        case 0 :
		        	sendEmptyMessageDelayed(0, 2500);
		            pState++;
		            break;
 		        case 1 :
		        	img0.setImageResource(R.drawable.charge02);
		        	sendEmptyMessageDelayed(0, 2500);
		            pState++;
		            break;
		        case 2 :
		        	img0.setImageResource(R.drawable.charge03);
		        	sendEmptyMessageDelayed(0, 2500);
		            pState++;
		            break;
		        case 3 :
		        	img0.setImageResource(R.drawable.charge04);
		        	sendEmptyMessageDelayed(0, 2500);
		            pState++;
		            break;
		        case 4 :
		        	img0.setImageResource(R.drawable.charge05);
		        	sendEmptyMessageDelayed(0, 2500);
		            pState++;
		            break;
		        case 5 :
		        	img0.setImageResource(R.drawable.charge06);
		        	sendEmptyMessageDelayed(0, 2500);
		            pState++;
		            break;
		        case 6 :
		        	// Step 6 posts nothing, so the chain stops here and pState stays at 7 until
		        	// the button is pressed.
		        	img0.setVisibility(ImageView.INVISIBLE);
		        	img1.setVisibility(ImageView.INVISIBLE);
		        	gobutt.setVisibility(ImageButton.VISIBLE);
		        	gobutt.setEnabled(true);
		        	suttaGame.nomoney_next();
		        	pState++;
		            break;
		        }
		    }
		};
		// pState is 0 here, so this starts the chain at step 0 right away.
		flash.sendEmptyMessage(pState);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		return super.dispatchTouchEvent(event);
	}

	private static String encodeParam(String value) {
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	// 버튼 누를시 이벤트
	public void onClick(View v) {
		System.out.println("click id = " + v.getId());
		switch (v.getId()) {
		case R.id.imageButton1 :
				// Presses before the sequence reaches 7 are ignored; removeMessages drops any
				// queued what-0 message before finishing.
				if (pState == 7) {
					flash.removeMessages(0);
					pState = 8;
					finish();
				}
				break;
		}
	}

	// 뒤로가기 제어 함수.
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) { // 뒤로가기버튼을 눌렀을 때
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Loads every followed link inside this same WebView, and returning true tells the WebView
	 * that the app has handled the URL.
	 */
	class MyWebClient extends WebViewClient
	{
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url)
		{
			view.loadUrl(url);
			return true;
		}
	}
}
