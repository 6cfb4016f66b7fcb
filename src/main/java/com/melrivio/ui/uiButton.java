/*
 * Clickable widget that, on each update, draws either a coloured rectangle labelled with its name
 * or, after setImage, bitmaps centred in its bounds. A press sets the down state, starts a short
 * overlay animation, takes the manager's pointer capture and fires TAB. While active, moves switch
 * between the down and normal states depending on whether the point is inside the button. A
 * release inside fires CLICK, and any release drops the capture and resets the state. While the
 * manager is disabled the button draws in its disabled look whatever its state.
 */
package com.melrivio.ui;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.jalvito.choice.sutta.gameGraphics;

public class uiButton extends uiBase{
	/**
	 * Event codes passed to the listener together with the button's id.
	 */
	public static final int UI_BUTTON_EVENT_CLICK = 0;
	public static final int UI_BUTTON_EVENT_TAB = 1;
	final int UI_BUTTON_STATE_NORMAL = 0;
	final int UI_BUTTON_STATE_DOWN = 1;
	final int UI_BUTTON_STATE_DISABLE = 2;
	int buttonState = UI_BUTTON_STATE_NORMAL;
	final int UI_BUTTON_TYPE_DEFAULT = 0;
	final int UI_BUTTON_TYPE_IMAGE = 1;
	int buttonType = UI_BUTTON_TYPE_DEFAULT;
	/**
	 * Counts updates since the last press and drives the overlay animation.
	 */
	int aniFrame;
	/**
	 * True from an accepted press until its release, and move and release are handled only while
	 * it is set.
	 */
	boolean active = false;
	/**
	 * Slot 0 is the disabled image, 1 the base image, and 2 to 4 the press overlay frames.
	 */
	Bitmap[] imgButton={null,null,null,null,null};
	
	uiEventListener onEventListener = null;
	public uiButton(String name,int nID,uiBase parent) {
		super(name,nID,parent);
	}
	public boolean setEventListener(uiEventListener listener){
		onEventListener = listener;
		return true;
	}
	public void setImage(Bitmap[] bmButton){
		// bmButton must hold at least five entries.
		for(int i=0;i<5;i++){
			imgButton[i] = bmButton[i];
		}
		// Size comes from image 0 and replaces any w,h set earlier through setConfigure.
		w = imgButton[0].getWidth();
		h = imgButton[0].getHeight();
		buttonType = UI_BUTTON_TYPE_IMAGE;
	}
	
	public void update(){
		int drawState = buttonState;
		if(uiManager.getManager().enable == false){
			drawState = UI_BUTTON_STATE_DISABLE;
		}
		switch(buttonType){
		case UI_BUTTON_TYPE_IMAGE:
			switch(drawState){
			case UI_BUTTON_STATE_NORMAL:
				// 기본이미지를 그대로 표시
				int iwd = imgButton[1].getWidth();	// get width;
				int iht = imgButton[1].getHeight();	// get height;
				// Centres the image: w=100 and iwd=80 give px = x+10.
				int px = x+(w-iwd)/2;	// x position
				int py = y+(h-iht)/2;	// y position
				gameGraphics.drawImage(imgButton[1], px, py);	
				break;
			case UI_BUTTON_STATE_DOWN:
				int wd = imgButton[1].getWidth();	// get width;
				int ht = imgButton[1].getHeight();	// get height;
				px = x+(w-wd)/2;	// x position
				py = y+(h-ht)/2;	// y position
				gameGraphics.drawImage(imgButton[1], px, py);				
				// Each overlay frame shows for two updates: aniFrame 0-1 shows image 2, 2-3 image
				// 3 and 4-5 image 4.
				if(aniFrame/2 < 3){
					wd = imgButton[2+aniFrame/2].getWidth();	// get width;
					ht = imgButton[2+aniFrame/2].getHeight();	// get height;
					px = x+(w-wd)/2;	// x position
					py = y+(h-ht)/2;	// y position
					gameGraphics.drawImage(imgButton[2+aniFrame/2], px, py);
				}
				aniFrame++;
				// After the sixth update aniFrame is 6, and the button falls back to normal even
				// if the pointer is still held.
				if(aniFrame/2 == 3){
					buttonState = UI_BUTTON_STATE_NORMAL;
				}
				break;
			case UI_BUTTON_STATE_DISABLE:
				wd = imgButton[0].getWidth();	// get width;
				ht = imgButton[0].getHeight();	// get height;
				px = x+(w-wd)/2;	// x position
				py = y+(h-ht)/2;	// y position
				gameGraphics.drawImage(imgButton[0], px, py);
				break;
			}
			break;
		case UI_BUTTON_TYPE_DEFAULT:
			
			switch(drawState){
			case UI_BUTTON_STATE_NORMAL:
				gameGraphics.setColor(0, 0, 255);
				gameGraphics.fillRect(x, y, w, h);
				gameGraphics.setColor(255, 255, 255);
				gameGraphics.drawText(name, x+w/2, y+h/2, 5);
				break;
			case UI_BUTTON_STATE_DOWN:
				gameGraphics.setColor(255, 0, 0);
				gameGraphics.fillRect(x, y, w, h);
				gameGraphics.setColor(255, 255, 255);
				gameGraphics.drawText(name, x+w/2, y+h/2, 5);
				break;
			case UI_BUTTON_STATE_DISABLE:
				gameGraphics.setColor(128,128,128);
				gameGraphics.fillRect(x, y, w, h);
				gameGraphics.setColor(64,64,64);
				gameGraphics.drawText(name, x+w/2, y+h/2, 5);
				break;
			}
			break;
		}
	}
	/**
	 * A press restarts the animation, takes the capture, fires TAB and consumes the event. A
	 * disabled button lets the event pass.
	 */
	protected boolean pointer_press(int x,int y){
		if(buttonState != UI_BUTTON_STATE_DISABLE){
			buttonState = UI_BUTTON_STATE_DOWN;
			aniFrame = 0;
			active = true;
			uiManager.setCapture(this);
			if(onEventListener != null){
				onEventListener.onEvent(UI_BUTTON_EVENT_TAB,id);
			}
			
		}
		else{
			return true;
		}
		return false;
	}
	protected boolean pointer_move(int x,int y){
		if(active == true){
			// Hit test uses this button's own x,y and size, so leaving the rect draws it normal
			// and coming back draws it down.
			Rect rc = new Rect(this.x,this.y,this.x+w, this.y+h);
			if(rc.contains(x, y)){
				buttonState = UI_BUTTON_STATE_DOWN;	
			}
			else{
				buttonState = UI_BUTTON_STATE_NORMAL;
			}
		}
		else{
			return true;
		}
		
		return false;
	}
	protected boolean pointer_release(int x,int y){
		if(active == true){
			Rect rc = new Rect(this.x,this.y,this.x+this.w, this.y+this.h);
			// CLICK fires only if the release is inside, so dragging out before release cancels
			// the click.
			if(rc.contains(x, y)){
				if(onEventListener != null){
					onEventListener.onEvent(UI_BUTTON_EVENT_CLICK,id);
				}
			}
			uiManager.resetCapture();
			active = false;
			buttonState = UI_BUTTON_STATE_NORMAL;
		}
		else{
			return true;
		}
		
		// false consumes the release, so the manager does not pass it on to the containers.
		return false;
	}
	
}
