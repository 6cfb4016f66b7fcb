/*
 * Base node of a UI tree in which each node keeps a position and size relative to its parent. A
 * non-null parent given to the constructor adds the node to that parent's child list. update
 * visits children depth-first in the order they were added. The pointer methods pass a point to
 * each child whose screen rectangle contains it, and stop at the first child that returns false,
 * meaning consumed. Screen rectangles are found by adding each ancestor's x,y in turn.
 */
package com.melrivio.ui;

import android.graphics.Rect;

import java.util.Vector;

public class uiBase {
	int id;
	String name;
	/**
	 * x,y are offsets inside the parent, which are screen coordinates only for a node with no
	 * parent.
	 */
	int x, y, w, h;
	Vector<uiBase> childList = new Vector<uiBase>();
	uiBase parent;
	
	public uiBase(String name,int nID,uiBase parent) {
		id = nID;
		this.name = name;
		this.parent = parent;
		if(this.parent != null){
			this.parent.addChild(this);
		}
		
	}
	
	public void addChild(uiBase ui){
		childList.add(ui);
	}
	protected String getName(){
		return name;
	}
	public void setConfigure(int x, int y, int w, int h){
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
	}
	protected void update(){
		for(int i=0;i<childList.size();i++){
			uiBase ui=childList.get(i);
			ui.update();
		}
	}
	
	// Pointer Events ============================
	protected boolean pointer_press(int x,int y){
		// true means not consumed, which is also the result when no child contains the point.
		boolean ret = true;
		for(int i=0;i<childList.size();i++){
			uiBase ui=childList.get(i);
			Rect rc=ui.getScreenRect();
			if(rc.contains(x, y)){
				ret = ui.pointer_press(x,y);
				if(ret == false){
					break;
				}
			}			
		}
		return ret;
	}
	protected boolean pointer_move(int x,int y){
		boolean ret = true;
		for(int i=0;i<childList.size();i++){
			uiBase ui=childList.get(i);
			Rect rc=ui.getScreenRect();
			if(rc.contains(x, y)){
				ret = ui.pointer_move(x,y);
				if(ret == false){
					break;
				}
			}			
		}
		return ret;
	}
	protected boolean pointer_release(int x,int y){
		boolean ret = true;
		for(int i=0;i<childList.size();i++){
			uiBase ui=childList.get(i);
			Rect rc=ui.getScreenRect();
			if(rc.contains(x, y)){
				ret = ui.pointer_release(x,y);
				if(ret == false){
					break;
				}
			}			
		}
		return ret;
	}
	
	// Screen Rect ===============================
	protected Rect fromClient(Rect rc){
		// client 기준의 Rect 를 screen 기준으로 변환한다. 
		rc.offset(x, y);
		if(parent != null){
			// Recurses up the ancestors, adding each one's offset to the same Rect, which is
			// changed in place.
			rc = parent.fromClient(rc);
		}		
		return rc;
	}
	protected Rect getScreenRect(){
		// Example: a child at (10,5) sized 20x10 inside a root at (100,50) gives
		// (110,55)-(130,65).
		Rect rcBound = new Rect(x,y,x+w,y+h); 
		if(parent != null){
			rcBound = parent.fromClient(rcBound);
		}
		return rcBound;
	}
	
}
