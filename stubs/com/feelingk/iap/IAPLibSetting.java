/*
 * Stand-in for the billing SDK's IAPLibSetting: the settings tstore hands to IAPLibInit.
 */
package com.feelingk.iap;

public class IAPLibSetting {
	public String AppID;
	public String BP_IP;
	public int BP_Port;
	public IAPLib.OnClientListener ClientListener;
}
