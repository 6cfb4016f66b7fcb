/*
 * Activity that reads an item id from the launching intent's "num" extra, sets up the in-app
 * purchase library, and opens the purchase dialog for that item at once. The library then reports
 * back through mClientListener, and each ending path puts keys into the shared extra Bundle,
 * attaches it to the shared intent, calls setResult and finishes. A completed purchase returns
 * RESULT_OK with "num"=1, while cancels, dialog errors and the back key return 0 with "data"=1.
 * Service errors return 1 with the error number and detail. Those two fields are created in
 * onCreate, so it must run before any callback.
 */
package com.jalvito.choice.sutta;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.feelingk.iap.IAPActivity;
import com.feelingk.iap.IAPLib;
import com.feelingk.iap.IAPLibSetting;
import com.feelingk.iap.net.ItemAuth;
import com.feelingk.iap.net.ItemAuthInfo;
import com.feelingk.iap.net.ItemUse;

public class tstore extends IAPActivity{

	/**
	 * Copied into the library settings in onCreate.
	 */
	String AppID = "YOUR_APP_ID";
	/**
	 * Passed to the library unchanged, as is BP_Port.
	 */
	String BP_IP = null;
	int BP_Port = 0;
	/**
	 * Overwritten in onCreate by the "num" string extra of the launching intent.
	 */
	String itemPID= "";
	
	/**
	 * Holds the incoming extras only long enough to read "num", then is replaced by the Bundle
	 * that the callbacks fill for the result.
	 */
	Bundle extra;
	Intent intent;
	Context mContext;
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tstore);
		mContext = this;
		Intent gint = getIntent();
		extra = gint.getExtras();
		// The activity expects its caller to send the item id as a String under "num".
		this.itemPID = extra.getString("num");
		// A fresh Bundle means the result carries only the keys the callbacks set, not the
		// incoming "num".
		extra = new Bundle();
		intent = new Intent();
		
		// 초기화
		IAPLibSetting libSetting = new IAPLibSetting();
		libSetting.AppID = AppID;						// 콘텐츠 AppID
		libSetting.BP_IP = BP_IP;
		libSetting.BP_Port = BP_Port;
		libSetting.ClientListener = mClientListener;	// 인앱 동작에 대한 결과를 전달 받을 객체
		
		// The library is initialised with these settings and the listener before the purchase
		// dialog is requested below.
		IAPLibInit(libSetting);
		
		popPurchaseDlg(itemPID,null);
		
	}

	/**
	 * Receives every result of the purchase flow, and its handlers decide what the caller gets
	 * back.
	 */
	IAPLib.OnClientListener mClientListener = new IAPLib.OnClientListener() {

		// 인증 여부 조회 결과
	    public Boolean onItemQueryComplete() { 
	    	// The query result is always reported as true.
	    	Boolean bReturn = true;
	        return bReturn;
	    }
	    
	    // 인앱 사용 결과(구매 완료, 이용권 사용 완료)
	    public void onItemPurchaseComplete() {  
	    	// RESULT_OK is -1, so the caller tells success from the 0 and 1 codes used by the
	    	// other paths.
	    	extra.putInt("num", 1);
			intent.putExtras(extra);
			setResult(RESULT_OK, intent);
			finish();
	    }

	    // 전체 상품 조회 결과
	    public void onWholeQuery(ItemAuth[] auth) {   
	    	String strOut = "";
	    	int nsize = auth.length;
	    	for(int i=0;i<nsize;i++){
	    		// Builds one "pId : pName" line per item, so an empty array shows an empty toast.
	    		strOut = strOut + auth[i].pId+ " : " + auth[i].pName +"\n";
	    	}
	    	ShowToast(getApplicationContext(), strOut);
	    }

	    // ItemUse(이용권)에 대한 인증 여부 조회 결과
	    public void onItemUseQuery(ItemUse use) { 
	    	String strOut = "";
	    	strOut = strOut + use.pId + " : "+use.pName +" : "+use.pCount;
	    	ShowToast(getApplicationContext(), strOut);
	    }

	    // 인증여부 / 인증 횟수가 필요한 상품에 대한 인증 여부 조회 결과
	    public void onItemAuthInfo(ItemAuthInfo authInfo) {   
	    	String strOut = "";
	    	// Shows this activity's item id rather than a field of authInfo, followed by the count
	    	// and the expiry value turned into a String.
	    	strOut = strOut + itemPID + " : "+authInfo.pCount+" : "+ new String(authInfo.pExpireDate);
	    	ShowToast(getApplicationContext(), strOut);
	    	// Only the presence of the token is logged, never its value.
	    	if(authInfo.pToken != null) {
	    		Log.i("Sample", "token received");
	    	}
	    }

	    // 다이얼로그 오류 시 동작
	    public void onDlgError() {
	    	// A dialog error ends the same way as a user cancel, with code 0 and "data"=1.
	    	extra.putInt("data", 1);
	    	intent.putExtras(extra);
	    	setResult(0, intent);
	    	// Each ending path prints its own marker, so console output shows which one closed the
	    	// activity.
	    	System.out.println("###-5");
	    	finish();
	    }

	    // 서비스 에러 제어 함수
	    public void onError(int errNo, int errDetail) {
	    	 // Every errNo falls into default, so any service error ends the activity.
	    	 switch (errNo) {
	    	     default:// 에러 발생 시 종료
	    	    	System.out.println("eroor = "+errNo);
	    	    	extra.putInt("value", errNo);
	    	    	extra.putInt("data", errDetail);
	    	    	intent.putExtras(extra);
	    	    	// Code 1 keeps errors apart from cancels (0) and success (-1); "value" holds
	    	    	// errNo and "data" holds errDetail.
	    	    	setResult(1, intent);
	    	    	finish();
	    	     break;
	    	 }
	    }	    

	    // 주민번호 입력 / 본인 확인에서 Cancel 했을 시 동작
	    public void onJuminNumberDlgCancel() {
	    	extra.putInt("data", 1);
	    	intent.putExtras(extra);
	    	setResult(0, intent);
	    	System.out.println("###-0");
	    	finish();
	    }
	    
	    // 자동 결제 안내 창에서 Cancel 했을 시 동작
	    public void onDlgAutoPurchaseInfoCancel() {    
			extra.putInt("data", 1);
			intent.putExtras(extra);
	    	setResult(0, intent);
	    	System.out.println("###-1");
			finish();
	    }

	    // 가입 창에서 Cancel 했을 시 동작
	    public void onJoinDialogCancel() { 
			extra.putInt("data", 1);
			intent.putExtras(extra);
	    	setResult(0, intent);
	    	System.out.println("###-2");
			finish();
	    }
	    
	 // 상품 구매하기에서 Cancel 했을시 동작
	    public void onPurchaseDismiss() {        
	    	extra.putInt("data", 1);
			intent.putExtras(extra);
	    	setResult(0, intent);
	    	System.out.println("###-3");
			finish();
	    }

	    // 인앱 구매 Cancel 시
	    public void onDlgPurchaseCancel() {
	    	// Ends like every other cancel, with code 0 and "data"=1.
	    	System.out.println("aaaa");
	    	extra.putInt("data", 1);
	    	intent.putExtras(extra);
	    	setResult(0, intent);
	    	System.out.println("###-6");
	    	finish();
	    }
	    
	};

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean keyreturn;
		// Back acts like a cancel, and returning true consumes the key so the default back
		// handling does not run as well.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			extra.putInt("data", 1);
			intent.putExtras(extra);
			setResult(0, intent);
			finish();	
			keyreturn = true;
		}
		else {
			keyreturn = super.onKeyDown(keyCode, event);
		}
				
		return keyreturn;
	}
	
	
	/**
	 * Shows str for the long toast duration.
	 */
	public void ShowToast(Context context, String str) {
	    Toast toast = Toast.makeText(context, str, Toast.LENGTH_LONG);
	    toast.show();
	}
	
}
