/*
 * Full-screen ranking screen. onCreate first sends the player's udid, nickname, money, win/loss
 * record and bankruptcy count to the rank server with a blocking HTTP GET. Only when the server
 * answers with the success code does it fill two WebViews with the player's rank and the top-five
 * list. Any other answer shows a toast, and a network failure only prints a stack trace. The ad
 * area is then picked with the same digit rules as NoticeView, and a tap in a fixed square near
 * the top right or the back key closes the screen.
 */
package com.jalvito.choice.sutta;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.sktelecom.tad.AdView;

import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class RankView extends Activity {
	WebView mWebRank;
	WebView mWebTop;
	int nMoney;
	int viewType = 0;
	String szMdn = "01000000000";
	private WebView mWebAd = null;
	private AdView mAdView = null;
	static final String appid = "YOUR_AD_APP_ID";				//글로벌 광고 APP ID
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		TelephonyManager tMgr =(TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
		szMdn = tMgr.getLine1Number();
		
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   WindowManager.LayoutParams.FLAG_FULLSCREEN);     
        
		// requestWindowFeature must come before setContentView; setting the fullscreen flag before
		// it is allowed.
		requestWindowFeature(Window.FEATURE_NO_TITLE);   //화면타이틀제거
 	    
		setContentView(R.layout.ranking);
					
		//디비 캐쉬처리
	    HttpClient httpclient = new DefaultHttpClient();
	    // The literal 000 is appended after user_money, so a money value of 25 is sent as 25000;
	    // of the text fields, only the nickname is URL-encoded.
	    HttpGet httpget = new HttpGet("http://game-server.example/choice/cms/rank/userMoneyProc.php?gameidx=9&udid=" + sutta.udid + "&nickname=" + Uri.encode(sutta.UserNickName) + "&money=" + suttaGame.user_money + "000&record=" + suttaGame.get_winlose() + "&bankrupt=" + Integer.toString(suttaGame.user_nomoney) + "회");
	    try {
	        // Runs synchronously, so onCreate waits for the server before the rank and ad views
	        // are set up.
	        HttpResponse response = httpclient.execute(httpget);
	        Log.i("Praeda", response.getStatusLine().toString());

	        HttpEntity entity = response.getEntity();

	        if (entity != null) {

	            InputStream instream = entity.getContent();
	            String result= sutta.convertStreamToString(instream);
	 
	            System.out.println("@@result = " + result);
	            // A reply must equal the code plus a trailing newline exactly; anything else, for
	            // example "000" without the newline, ends in the generic error toast.
	            if ( result.equals("000\n") ) {		//정상처리
			        mWebRank = (WebView)findViewById(R.id.myRank);
			        // The rank pages load only here, so after any error reply or failure both rank
			        // WebViews stay empty.
			        mWebRank.loadUrl("http://game-server.example/choice/cms/rank/myRank.php?gameidx=9&udid=" + sutta.udid);
			        mWebTop = (WebView)findViewById(R.id.rankTop);
			        mWebTop.loadUrl("http://game-server.example/choice/cms/rank/rankTopFive.php?gameidx=9");
	            }
	            else if ( result.equals("001\n") ) {		//게임인덱스 정보 없음
	            	Toast.makeText(this, "게임인덱스 정보 없음", Toast.LENGTH_LONG).show();
	            }
	            else if ( result.equals("002\n") ) {		//UDID정보 없음
	            	Toast.makeText(this, "UDID정보 없음", Toast.LENGTH_LONG).show();
	            }
	            else if ( result.equals("003\n") ) {		//보유금액 정보 없음
	            	Toast.makeText(this, "보유금액 정보 없음", Toast.LENGTH_LONG).show();
	            }
	            else if ( result.equals("004\n") ) {		//전적 정보 없음
	            	Toast.makeText(this, "전적 정보 없음", Toast.LENGTH_LONG).show();
	            }
	            else if ( result.equals("005\n") ) {		//파산횟수 정보 없음
	            	Toast.makeText(this, "파산횟수 정보 없음", Toast.LENGTH_LONG).show();
	            }
	            else {		//기타 오류
	            	Toast.makeText(this, "기타 오류", Toast.LENGTH_LONG).show();
	            }

	        }

	    } catch (ClientProtocolException e) {  
	        // Errors are only printed; the ad setup below still runs.
	        e.printStackTrace();
	    } catch (IOException e) {
	        e.printStackTrace();
	    }

		System.out.println("-10");
		int tmp_adtype;
	    // Empty gives 0 and one character is parsed as it is. A longer string gives a character
	    // chosen by sutta.rand, with 2 to 8 mapped to 0.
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

		// 9 is replaced by sutta.rand(9), with 2 to 8 again mapped to 0.
		if (tmp_adtype == 9) {
			tmp_adtype = sutta.rand(9);

			if (tmp_adtype > 1 && tmp_adtype < 9) tmp_adtype = 0;
		}

		// Type 1 shows the AdView banner; any other value hides it and loads the web ad with the
		// udid, the encoded nickname and gidx.
		if ( tmp_adtype == 1 ) {
			((AdView) findViewById(R.id.ad_bottom)).setVisibility(View.VISIBLE);
		}
		else {
		    ((AdView) findViewById(R.id.ad_bottom)).setVisibility(View.GONE);
		    mWebAd = (WebView)findViewById(R.id.urlAd);
		    mWebAd.setVisibility(View.VISIBLE);
		    mWebAd.setHorizontalScrollBarEnabled( false );
			mWebAd.setVerticalScrollBarEnabled( false );
		    mWebAd.loadUrl(suttaGame.ad_url + "?imei=" + sutta.udid + "&nickname=" + Uri.encode(sutta.UserNickName) + "&gidx=911" );
		}
		System.out.println("-11");
		viewType = 0;
	}

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
   	 // Coordinates are raw view pixels, so the close box sits at the same pixel spot on every
   	 // screen size.
   	 int x = (int)event.getX();
		int y = (int)event.getY();

		// Rect.contains includes the left and top edges but not the right and bottom, so (413,13)
		// closes the screen and (460,30) does not. Any action inside it closes the screen: down,
		// move or up.
		Rect decideBtn= new Rect(413,13,460,60);
			
		if ( decideBtn.contains(x,y ) ) {
			finish();
		}
		
		// The event is still dispatched after finish, so child views receive it.
		return super.dispatchTouchEvent(event);
    }
	
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent msg) {
    	// Back closes the screen and counts as handled; other keys get the default handling.
    	boolean ret = true;
    	   //KEYCODE_BACK ==> 4
    	    	
    	switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				finish();
		        break;
			default:
				ret = super.onKeyDown(keyCode, msg);
    	}
    	return ret;
    }
    
	class MyWebClient extends WebViewClient
    {
        @Override
		public boolean shouldOverrideUrlLoading(WebView view, String url)
        {
			
			// Keeps navigation inside the WebView this client is attached to.
			view.loadUrl(url);
	
			return true;
        }
}
}
