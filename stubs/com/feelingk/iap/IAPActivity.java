/*
 * Stand-in for the billing SDK's IAPActivity: no store can be reached here, so the purchase
 * dialog only says so and answers unpaid through the listener's purchase-cancel callback.
 */
package com.feelingk.iap;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class IAPActivity extends Activity {
	IAPLibSetting setting;

	public void IAPLibInit(IAPLibSetting setting) {
		this.setting = setting;
	}

	public void popPurchaseDlg(String pid, String tid) {
		new AlertDialog.Builder(this).setTitle(pid)
			.setMessage("Billing stand-in: no payment can be made here.")
			.setCancelable(false)
			.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					setting.ClientListener.onDlgPurchaseCancel();
				}
			}).show();
	}
}
