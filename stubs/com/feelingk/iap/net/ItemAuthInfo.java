/*
 * Stand-in for the billing SDK's ItemAuthInfo: the authorisation of one product.
 */
package com.feelingk.iap.net;

public class ItemAuthInfo {
	public int pCount;
	public byte[] pExpireDate;
	public String pToken;
}
