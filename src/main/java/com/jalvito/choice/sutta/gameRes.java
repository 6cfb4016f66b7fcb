/*
 * Holds a Resources reference set by setRes, which must run before loadImage(int), and decodes
 * bitmaps either from app resources or from files under sutta/down/<idx>/ on external storage.
 */
package com.jalvito.choice.sutta;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;

public class gameRes {
	static Resources mRes= null;

	public static void setRes(Resources res) {
		mRes = res;
	}

	public static Bitmap loadImage(int nID) {
		return BitmapFactory.decodeResource( mRes, nID );
	}

	public static Bitmap loadImage(String fileName,int idx) {
		File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath());
		return BitmapFactory.decodeFile( dir+"/sutta/down/" + idx+ "/" + fileName);		
	}
}
