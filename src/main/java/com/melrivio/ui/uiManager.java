/*
 * Process-wide singleton holding the current root container, the widget that has pointer capture,
 * and a global enable flag. Static update draws the container tree. The static pointer methods
 * first offer each event to the captured widget, then to the containers, and stop at the first
 * false, meaning consumed. While disabled, the manager ignores pointer input and returns true, and
 * buttons draw in their disabled look.
 */
package com.melrivio.ui;

import java.util.Vector;

public class uiManager {
	Vector<uiContainer> containerList = new Vector<uiContainer>();
	uiBase uiCaptured = null;
	/**
	 * Created on the first call to getManager, and all static methods act on this one instance.
	 */
	static uiManager instance = null;
	boolean enable = true;
	
	public uiManager(){
	}
	
	public static uiManager getManager(){
		if(instance == null){
			instance = new uiManager();
		}
		return instance;
	}
	
	public uiContainer setContainer(String name,int nID,int x,int y,int width,int height){
		uiContainer container = new uiContainer(name,nID);
		container.setConfigure(x, y, width, height);
		// Only one root container exists at a time, and the previous tree is dropped from updates
		// and pointer routing.
		containerList.clear();
		containerList.add(container);
		return container;
	}
	
	public static void setEnable(boolean ena){
		uiManager manager = uiManager.getManager();
		manager.enable = ena;
	}
	
	public static void update(){
		for(int i=0;i<uiManager.getManager().containerList.size();i++){
			uiContainer container = uiManager.getManager().containerList.get(i);
			container.update();
		}
	}
	
	public static boolean pointer_press(int x,int y){
		boolean ret=true;
		if(uiManager.getManager().enable == false){
			// Input is ignored while disabled and reported as not consumed.
			return ret;
		}
		if(uiManager.getManager().uiCaptured != null){
			// The captured widget gets the event first, so a pressed button still sees moves and
			// the release outside its rect.
			ret = uiManager.getManager().uiCaptured.pointer_press(x, y);
			if(ret == false){
				return ret;
			}
		}
		// Reached only if the captured widget left the event unconsumed or nothing is captured.
		for(int i=0;i<uiManager.getManager().containerList.size();i++){
			uiContainer container = uiManager.getManager().containerList.get(i);
			ret = container.pointer_press(x, y);
			if(ret == false){
				return ret;
			}
		}
		return ret;
	}
	public static boolean pointer_move(int x,int y){
		boolean ret=true;
		if(uiManager.getManager().enable == false){
			return ret;
		}
		if(uiManager.getManager().uiCaptured != null){
			ret = uiManager.getManager().uiCaptured.pointer_move(x, y);
			if(ret == false){
				return ret;
			}
		}
		for(int i=0;i<uiManager.getManager().containerList.size();i++){
			uiContainer container = uiManager.getManager().containerList.get(i);
			ret = container.pointer_move(x, y);
			if(ret == false){
				return ret;
			}
		}
		return ret;
	}
	public static boolean pointer_release(int x,int y){
		boolean ret=true;
		if(uiManager.getManager().enable == false){
			return ret;
		}
		if(uiManager.getManager().uiCaptured != null){
			ret = uiManager.getManager().uiCaptured.pointer_release(x, y);
			if(ret == false){
				return ret;
			}
		}
		for(int i=0;i<uiManager.getManager().containerList.size();i++){
			uiContainer container = uiManager.getManager().containerList.get(i);
			ret = container.pointer_release(x, y);
			if(ret == false){
				return ret;
			}
		}
		return ret;
	}
	
	/**
	 * There is a single capture slot, and the widget that held it before is returned.
	 */
	public static uiBase setCapture(uiBase ui){
		uiBase ui_org = uiManager.getManager().uiCaptured;
		uiManager.getManager().uiCaptured = ui;
		return ui_org;
	}
	
	public static uiBase resetCapture()	{
		uiBase ui_org = uiManager.getManager().uiCaptured;
		// Clears the capture so the next events go only through the container tree.
		uiManager.getManager().uiCaptured = null;
		return ui_org;
	}
}
