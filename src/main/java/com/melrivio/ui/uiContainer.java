package com.melrivio.ui;

/**
 * Root node of a UI tree, built with no parent, so its x,y are screen coordinates.
 */
public class uiContainer extends uiBase{
	
	public uiContainer(String name,int nID) {
		super(name,nID,null);
	}
	
}
