/*
 * Full-screen activity that shows a notice page in a WebView over the notice_bg background, and
 * below it either an AdView banner or a web ad page, picked once in onCreate from the digit string
 * suttaGame.ad_type. Links tapped in the notice stay inside the same WebView through MyWebClient,
 * and the back key closes the screen.
 */
package com.jalvito.choice.sutta;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.sktelecom.tad.AdView;

public class NoticeView extends Activity {
	private ImageView img0=null;
	WebView mWebNotice;
	private AdView mAdView = null;
	private WebView mWebAd = null;
	static final String appid = "YOUR_AD_APP_ID";				//글로벌 광고 APP ID
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	    // Both window features must be requested before setContentView, which comes after them, or
	    // the platform throws.
	    requestWindowFeature(Window.FEATURE_NO_TITLE);   //화면타이틀제거
	    requestWindowFeature(Window.FEATURE_PROGRESS);
	    Window win  = getWindow()  ;
	    win.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   //상태바 제거
	    					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.notice);
		
	    img0 = (ImageView)findViewById(R.id.NoticeTitle);

	    mWebNotice = (WebView)findViewById(R.id.NoticeView);
	    mWebNotice.setFocusable(true);
	    mWebNotice.setFocusableInTouchMode(true);
	    mWebNotice.getSettings().setJavaScriptEnabled(true);
	    mWebNotice.setWebViewClient(new MyWebClient());
	    mWebNotice.setBackgroundColor(0x00000000);
	    mWebNotice.setBackgroundResource(R.drawable.notice_bg);
	    mWebNotice.loadUrl("http://game-server.example/choice/notice/main.jsp?gameidx=9");
	   
	    int tmp_adtype;
	    // Picks an ad type digit. An empty string gives 0 and one character is parsed as it is. A
	    // longer string gives one character chosen by sutta.rand, with digits 2 to 8 turned into
	    // 0. A non-digit character makes Integer.valueOf throw.
	    if (suttaGame.ad_type.length() == 0) {
	    	tmp_adtype = 0;
	    }
	    else if (suttaGame.ad_type.length() == 1) {
			tmp_adtype = Integer.valueOf(suttaGame.ad_type).intValue();
	    }
	    else {
	    	int type_idx = sutta.rand(suttaGame.ad_type.length());
	    	String tmp_type= suttaGame.ad_type.substring(type_idx, type_idx + 1);
	    	tmp_adtype = Integer.valueOf(tmp_type).intValue();
			
	    	if (tmp_adtype > 1 && tmp_adtype < 9) tmp_adtype = 0;
	    }

		// 9 means choose again: sutta.rand(9) supplies a new value, and 2 to 8 again become 0.
		// Example: for ad_type "19", picking '9' and then drawing 1 shows the banner.
		if (tmp_adtype == 9) {
			tmp_adtype = sutta.rand(9);

			if (tmp_adtype > 1 && tmp_adtype < 9) tmp_adtype = 0;
		}

		// Only type 1 shows the AdView banner; any other value hides it and loads the web ad page
		// with the udid, the URL-encoded nickname and a fixed gidx.
		if ( tmp_adtype == 1 ) {
			AdView adView = (AdView) findViewById(R.id.ad_bottom);
			adView.setVisibility(View.VISIBLE);
		}
		else {
  		  	((AdView) findViewById(R.id.ad_bottom)).setVisibility(View.GONE);
		    mWebAd = (WebView)findViewById(R.id.urlAd);
		    mWebAd.setVisibility(View.VISIBLE);
			mWebAd.setHorizontalScrollBarEnabled( false );
			mWebAd.setVerticalScrollBarEnabled( false );
			mWebAd.loadUrl(suttaGame.ad_url + "?imei=" + sutta.udid + "&nickname=" + Uri.encode(sutta.UserNickName) + "&gidx=911" );
		}

	}
	
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
		return super.dispatchTouchEvent(event);
    }
	
	public void onClick(View v) {
	}
	
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent msg) {
    	// Back closes the activity and counts as handled; every other key gets the default
    	// handling.
    	boolean ret = true;
    	    	    	
    	switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				finish();
		        break;
			default:
				ret = super.onKeyDown(keyCode, msg);
    	}
    	
    	return ret;
    }
	
	class MyWebClient extends WebViewClient {
        @Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
        }
	}
}
