package com.melrivio.ui;

/**
 * Receives an event type, such as uiButton's TAB or CLICK, and the id of the widget that raised
 * it.
 */
public abstract class uiEventListener {
	public abstract void onEvent(int eventType,int id);
}
