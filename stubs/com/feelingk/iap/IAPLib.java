/*
 * Stand-in for the billing SDK's IAPLib: only the listener interface that tstore implements.
 */
package com.feelingk.iap;

import com.feelingk.iap.net.ItemAuth;
import com.feelingk.iap.net.ItemAuthInfo;
import com.feelingk.iap.net.ItemUse;

public class IAPLib {
	public interface OnClientListener {
		Boolean onItemQueryComplete();
		void onItemPurchaseComplete();
		void onWholeQuery(ItemAuth[] auth);
		void onItemUseQuery(ItemUse use);
		void onItemAuthInfo(ItemAuthInfo authInfo);
		void onDlgError();
		void onError(int errNo, int errDetail);
		void onJuminNumberDlgCancel();
		void onDlgAutoPurchaseInfoCancel();
		void onJoinDialogCancel();
		void onPurchaseDismiss();
		void onDlgPurchaseCancel();
	}
}
