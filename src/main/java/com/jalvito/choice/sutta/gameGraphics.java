/*
 * Static drawing helpers that paint onto one shared Canvas installed with setCanvas, which must be
 * set before any method except drawTextCanvas. foreground_color is shared too: setColor,
 * drawStrokeText and solidPopup change it, and the fill and text methods read it, so later calls
 * inherit the last color. Alignment is an OR of the bit flags. Text y is the top of the line,
 * except in drawText_break.
 */
package com.jalvito.choice.sutta;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

public class gameGraphics {
    /**
     * Horizontal flags use bits 0 and 1 and vertical flags bits 2 and 3, so LEFT and TOP share the
     * zero default and one value can combine both, e.g. HCENTER|VCENTER = 5.
     */
    public final static int      LEFT             = 0;
    public final static int      HCENTER          = 1;
    public final static int      RIGHT            = 2;
    public final static int      TOP              = 0;
    public final static int      VCENTER          = 4;
    public final static int      BOTTOM           = 8;
    
	static Canvas  mCanvas = null;
	static int     foreground_color = 0;

	static public Canvas setCanvas(Canvas c) {
		// Returns the previous canvas so a caller can draw elsewhere and then restore it.
		Canvas ret = mCanvas;
		mCanvas = c;
		
		return ret;
	}
	/**
	 * Stretches the whole bitmap into the w by h box at (x,y); a null bitmap draws nothing.
	 */
	static public void drawScaledImage(Bitmap img, int x, int y, int w, int h) {
		if (img!=null) {
			mCanvas.drawBitmap(img, 
				new Rect(0, 0, img.getWidth(), img.getHeight()),
				new Rect(x, y, x + w, y + h),
				null);
		}
	}
	/**
	 * Copies the w by h region starting at (sx,sy), unscaled, to (x,y).
	 */
	static public void drawImage(Bitmap img, int x, int y, int sx, int sy, int w, int h) {
		if (img!=null) {
			mCanvas.drawBitmap(img, 
				new Rect(sx, sy, sx + w, sy + h),
				new Rect(x, y, x + w, y + h),
				null
			);
		}
	}
	static public void drawImage(Bitmap img, int x, int y) {
		if (img!=null) {
			mCanvas.drawBitmap(img, 
				new Rect(0, 0, img.getWidth(), img.getHeight()),
				new Rect(x, y, x + img.getWidth(), y + img.getHeight()),
					null);
		}
	}

	static public void drawImageAlpha(Bitmap img, int x, int y, int alpha) {
	    Paint paint = new Paint();
	    paint.setAlpha(alpha);
		if (img!=null) {
			mCanvas.drawBitmap(img, 
				new Rect(0, 0, img.getWidth(), img.getHeight()),
				new Rect(x, y, x + img.getWidth(), y + img.getHeight()),
				paint);
		}
	}
	
	static public void drawImageAlpha(Bitmap img, int x, int y, int w, int h, int alpha) {
	    Paint paint = new Paint();
	    paint.setAlpha(alpha);
		if (img!=null) {
			mCanvas.drawBitmap(img, 
				new Rect(0, 0, img.getWidth(), img.getHeight()),
				new Rect(x, y, x+w, y+h),
				paint);
		}
	}

    /**
     * Draws the text four times in scolor, each copy shifted diagonally by one pixel (two above
     * size 20), then once in tcolor on top; foreground_color is left as tcolor.
     */
    static public void drawStrokeText(int s,String str, int x, int y, int scolor, int tcolor, int f) {
    	int stroke= 1;
    	
    	if (s > 20) stroke = 2;
    	
    	foreground_color= scolor;
    	drawText(s,str, x-stroke, y-stroke, f);
    	drawText(s,str, x-stroke, y+stroke, f);
    	drawText(s,str, x+stroke, y-stroke, f);
    	drawText(s,str, x+stroke, y+stroke, f);
    	foreground_color= tcolor; 
    	drawText(s,str, x, y, f);
    }
    static public void setColor(int r,int g,int b) {
    	foreground_color = Color.rgb(r, g, b);
    }
    static public void fillRect(int x, int y, int w, int h) {
    	Paint paint = new Paint();
    	paint.setColor(foreground_color);    	
    	mCanvas.drawRect(x, y, x + w, y + h, paint);
	}
	/**
	 * The text is drawn with its baseline at y plus size. With s=20, y=100 and VCENTER, y becomes
	 * 90 and the baseline 110, which centres the line on 100. Sizes above 20 are bold, except 33.
	 */
	static public void drawText(int s,String str, int x, int y, int f) {
		Paint paint = new Paint();
		
    	paint.setAntiAlias(true);
    	paint.setTextSize(s);
    	if (s > 20 && s!= 33) paint.setTypeface(Typeface.DEFAULT_BOLD);
		paint.setColor(foreground_color);
		// HCENTER is tested before RIGHT, so a value with both set is centred; with neither set,
		// the Paint default of left alignment stays.
		if ((f & HCENTER) == HCENTER){
			paint.setTextAlign(Paint.Align.CENTER);
		} else if ((f & RIGHT) == RIGHT){
			paint.setTextAlign(Paint.Align.RIGHT);
		}
		if ((f & VCENTER) == VCENTER){
			y -= paint.getTextSize()/2;
		} else if ((f & BOTTOM) == BOTTOM) {
			y -= paint.getTextSize();
		}
		
		mCanvas.drawText(str, x, y+paint.getTextSize(), paint);
	}

	/**
	 * Same layout as drawText but on the given canvas, and every size above 20 is bold, 33
	 * included.
	 */
	static public void drawTextCanvas(Canvas c, int s,String str, int x, int y, int f) {
		Paint paint = new Paint();
		
    	paint.setAntiAlias(true);
    	paint.setTextSize(s);
    	if (s > 20) paint.setTypeface(Typeface.DEFAULT_BOLD);
		paint.setColor(foreground_color);
		if ((f & HCENTER) == HCENTER){
			paint.setTextAlign(Paint.Align.CENTER);
		} else if ((f & RIGHT) == RIGHT){
			paint.setTextAlign(Paint.Align.RIGHT);
		}
		if ((f & VCENTER) == VCENTER){
			y -= paint.getTextSize()/2;
		} else if ((f & BOTTOM) == BOTTOM) {
			y -= paint.getTextSize();
		}
		
		c.drawText(str, x, y+paint.getTextSize(), paint);
	}

    static public void drawText(String str, int x, int y, int f) {
    	drawText(20,str, x, y, f);
	}
	
    /**
     * Draws a black box with white size-20 text centred in it, and leaves the colour white.
     */
    static public void solidPopup(String string, int x, int y, int w, int h) {

    	setColor(0, 0, 0);
    	fillRect(x, y, w, h);
    	setColor(255, 255, 255);
		drawText(string, x + w/2, y + h/2, HCENTER|VCENTER);
    }
    
    /**
     * setAlpha runs after setColor, so alpha replaces the colour's own alpha channel.
     */
    static public void fillRectAlpha(int x, int y, int w, int h, int alpha) {
    	Paint paint = new Paint();
    	paint.setColor(foreground_color);    	
    	paint.setAlpha(alpha);    	
    	mCanvas.drawRect(x, y, x + w, y + h, paint);
	}    
	
	// angle : 회전각도(라디안), 이미지 중심 기준 회전
	static public void drawRotateImage(Bitmap img, int x, int y, double angle) {
		// angle is in radians; zero skips the bitmap copy.
		if (angle == 0.0) {
			drawImage(img, x, y);
		} else {
			// 이미지 회전
			Matrix mat = new Matrix();
			mat.postRotate((float)(180.0 * angle/ Math.PI));
			// The rotated bitmap is the bounding box of the turned image, and centring it on the
			// old centre keeps the pivot fixed. A 100x50 image at (0,0) turned by pi/2 becomes
			// 50x100 and is drawn at (25,-25).
			Bitmap rotateImg = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), mat, true);
			// 이동
			int tx= (x+img.getWidth()/2);
			int ty= (y+img.getHeight()/2);
			drawImage(rotateImg, tx-rotateImg.getWidth()/2, ty-rotateImg.getHeight()/2);
		}
	}

	// angle : 회전각도(도)
	static public void drawRotationImage(Bitmap img, int x, int y, int w, int h, double angle) {
		// angle is in degrees. The larger rotated bounding box is squeezed into w by h, so a
		// turned image appears smaller.
		if (angle == 0.0) {
			drawScaledImage(img, x, y, w, h);
		} else {
			// 이미지 회전
			Matrix mat = new Matrix();
			mat.postRotate((float)angle);
			Bitmap rotateImg = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), mat, true);
			drawScaledImage(rotateImg, x, y, w, h);
		}
	}
	
	
	// 문자열길이 체크해서 줄바꿈 ("<br>" 태그도 줄바꿈으로 처리)
	static public void drawText_break(int s,String str, int x, int y,int max, int f) {
		Paint paint = new Paint();
		
    	int startIndex = 0, endIndex = 0;	// 글씨 Index
    	int lcount = 1;
    	int nlen = str.length();
    	String save;
    	
    	paint.setAntiAlias(true);
    	paint.setTextSize(s);
    	if (s > 20) paint.setTypeface(Typeface.DEFAULT_BOLD);
		paint.setColor(foreground_color);
		if ((f & HCENTER) == HCENTER){
			paint.setTextAlign(Paint.Align.CENTER);
		} else if ((f & RIGHT) == RIGHT){
			paint.setTextAlign(Paint.Align.RIGHT);
		}
		if ((f & VCENTER) == VCENTER){
			y -= paint.getTextSize()/2;
		} else if ((f & BOTTOM) == BOTTOM) {
			y -= paint.getTextSize();
		}

		// 문저열길이 잴수 있는 함수
		endIndex = paint.breakText(str, true, max, null);
		
		int tmp_endIndex = str.substring( 0, endIndex ).indexOf( "<br>" );

		if ( tmp_endIndex >= 0 )
		{
			endIndex = tmp_endIndex;
			save= str.substring( startIndex, endIndex );
			endIndex += 4;
		}
		else
			save= str.substring( startIndex, endIndex );
		
		// Unlike drawText, the first line's baseline is y itself; later lines sit s+10 pixels
		// apart.
		mCanvas.drawText(save, x, y, paint);
    	while(true) {
    		str= str.substring(endIndex);
			
    		if (str.length() == 0) break;
    		
	    	endIndex = paint.breakText(str, true, max, null);
	    	
	    	tmp_endIndex = str.substring( 0, endIndex ).indexOf( "<br>" );

			// A <br> at the start of the rest draws nothing but still advances lcount, which
			// leaves a blank line. Example: "ab<br><br>cd" draws "ab" at y and "cd" at y+2*(s+10).
			if ( tmp_endIndex == 0 )
			{
				endIndex = tmp_endIndex;
				endIndex += 4;
			}
			else if ( tmp_endIndex > 0 )
			{
				endIndex = tmp_endIndex;
				save= str.substring( 0, endIndex );
				endIndex += 4;
			}
			else
				save= str.substring( 0, endIndex );
			
			if ( tmp_endIndex != 0 )
				mCanvas.drawText(save, x, y+((s+10)*lcount) , paint);

	    	lcount++;
    	}
	}
}
