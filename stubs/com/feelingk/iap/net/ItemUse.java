/*
 * Stand-in for the billing SDK's ItemUse: a use ticket's count.
 */
package com.feelingk.iap.net;

public class ItemUse {
	public String pId;
	public String pName;
	public int pCount;
}
