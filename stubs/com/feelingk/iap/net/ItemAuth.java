/*
 * Stand-in for the billing SDK's ItemAuth: one product of a whole query.
 */
package com.feelingk.iap.net;

public class ItemAuth {
	public String pId;
	public String pName;
}
