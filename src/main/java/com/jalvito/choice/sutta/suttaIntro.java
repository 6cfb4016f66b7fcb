/*
 * Displays the intro view and reports RESULT_CANCELED unless the intro runs to its end, when
 * endIntro sets RESULT_OK and finishes the activity. The view's render thread reaches the activity
 * through the static mIntro set in onCreate. Pause and resume are passed to the view so the
 * animation halts while hidden.
 */
package com.jalvito.choice.sutta;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;

public class suttaIntro extends Activity {
	private static suttaIntro mIntro = null;
	private introView mIntroView = null;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		mIntro = this;

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		requestWindowFeature(Window.FEATURE_PROGRESS);
		
		setContentView(R.layout.intro);
		mIntroView = (introView)findViewById(R.id.intro);
		setResult(RESULT_CANCELED);
	}

	public static void endIntro() {
		// Does nothing before any instance has been created.
		if(mIntro != null) {
			mIntro.setResult(RESULT_OK);
			mIntro.finish();		
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		Log.d("BT","onPause()");
		
		if(mIntroView != null) mIntroView.onPause();
	} 
	
	@Override
	protected void onResume() {
		super.onResume();
		Log.d("BT","onResume()");
		
		if(mIntroView != null) mIntroView.onResume();
	} 
	
	@Override
	protected void onStop() {
		super.onStop();
		Log.d("BT","onStop()");
		
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
        Log.e("BT", "--- ON DESTROY ---");
		return;
	}

	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back is consumed and ignored, so the intro cannot be skipped with that key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		
		return super.onKeyDown(keyCode, event);
	}

	public void onConfigurationChanged(Configuration newConfig) {
	    super.onConfigurationChanged(newConfig);
	}	
	
}
