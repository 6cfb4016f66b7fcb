/*
 * Stand-in for the ad SDK's AdView: a plain view that layouts inflate; no ads are fetched.
 */
package com.sktelecom.tad;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundColor(0xff303030);
	}
}
