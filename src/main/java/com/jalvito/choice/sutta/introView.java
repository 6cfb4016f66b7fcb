/*
 * Shows the start-up logos. A render thread redraws a white screen roughly every 33 ms with one of
 * two centered images fading in, holding and fading out, and after 200 frames it tells suttaIntro
 * to finish. surfaceCreated starts the thread, replacing it if it has already ended, and
 * surfaceDestroyed stops and joins it. The screen size used for centering comes from
 * surfaceChanged.
 */
package com.jalvito.choice.sutta;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class introView extends SurfaceView implements SurfaceHolder.Callback {
	class introViewThread extends Thread {
		private volatile boolean isRun = false;
		SurfaceHolder mHolder;

		public introViewThread(SurfaceHolder holder, Context context, Handler handler) {
			mHolder = holder;
			gameRes.setRes(context.getResources());
		}

		public void setRunning(boolean b) {
			isRun = b;
		}

		/**
		 * Images are loaded only on the first call, while logo_frame is reset on each call; a
		 * thread rebuilt in surfaceCreated is not initialized, so the sequence continues from the
		 * current frame.
		 */
		public void initialize() {
			if(logo_img == null) {
				logo_img = new Bitmap[2];
				
				logo_img[0] = gameRes.loadImage(R.drawable.pazez);
				logo_img[1] = gameRes.loadImage(R.drawable.melrivio);
			}
			logo_frame = 0;
		}

		public void update(Canvas c) {
			gameGraphics.setCanvas(c);
			gameGraphics.setColor(255, 255, 255);
			gameGraphics.fillRect(0, 0, nwScreen, nhScreen);

			// Frames 0 to 19 fade the first logo in, 20 to 79 hold it, 80 to 99 fade it out, and
			// 100 to 199 repeat this for the second logo. Alpha ramps linearly over 20 frames, so
			// frame 10 draws at 10*255/20 = 127 and frame 90 at 255 - 127 = 128.
			if(logo_frame < 20) {
				gameGraphics.drawImageAlpha(logo_img[0], (nwScreen - logo_img[0].getWidth()) / 2, (nhScreen - logo_img[0].getHeight()) / 2, logo_frame * 255 / 20);
			} else if(logo_frame < 80) {
				gameGraphics.drawImage(logo_img[0], (nwScreen - logo_img[0].getWidth()) / 2, (nhScreen - logo_img[0].getHeight()) / 2);
			} else if(logo_frame < 100) {
				gameGraphics.drawImageAlpha(logo_img[0], (nwScreen - logo_img[0].getWidth()) / 2, (nhScreen - logo_img[0].getHeight()) / 2, 255 - (logo_frame - 80) * 255 / 20);
			} else if(logo_frame < 120) {
				gameGraphics.drawImageAlpha(logo_img[1], (nwScreen - logo_img[1].getWidth()) / 2, (nhScreen - logo_img[1].getHeight()) / 2, (logo_frame - 100) * 255 / 20);
			} else if(logo_frame < 180) {
				gameGraphics.drawImage(logo_img[1], (nwScreen - logo_img[1].getWidth()) / 2, (nhScreen - logo_img[1].getHeight()) / 2);
			} else if(logo_frame < 200) {
				gameGraphics.drawImageAlpha(logo_img[1], (nwScreen - logo_img[1].getWidth()) / 2, (nhScreen - logo_img[1].getHeight()) / 2, 255 - (logo_frame - 180) * 255 / 20);
			}

			// Checked after the branches above, so frame 200 shows only the white background and
			// endIntro runs once; later frames stay blank.
			if(logo_frame == 200) suttaIntro.endIntro();
			logo_frame++;
		}

		@Override
		public void run() {
			Canvas c = null;
			long oldTime = System.currentTimeMillis();

			while (isRun) {
				long newTime = System.currentTimeMillis();
				if(isPause) {
					try {
						Thread.sleep(50);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					oldTime = newTime;
					continue;	
				}				

				// Each frame needs more than 33 ms, so the 200 frames take roughly seven seconds
				// or more.
				if (newTime > oldTime + 33) {
					try {
						c = mHolder.lockCanvas(null);
						synchronized (mHolder) {
							update(c);
						}
					} finally {
						if (c != null) {
							mHolder.unlockCanvasAndPost(c);
						}
					}
					oldTime = newTime;
				} else {
					try {
						Thread.sleep(10);
					} catch (InterruptedException e) {
					}
				}
			}
		}
	}

	int nwScreen;
	int nhScreen;

	Bitmap[] logo_img = null;
	int logo_frame;

	private introViewThread thread;
	private Context mContext;
	volatile boolean isPause = false;
	
	public introView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;

		SurfaceHolder holder = getHolder();
		holder.addCallback(this);
		thread = new introViewThread(holder, context, new Handler());
		thread.initialize();
		
		setFocusable(true);
	}

	public void onPause() {
		isPause = true;
	}
	
	public void onResume() {
		isPause = false;
	}	

	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		nwScreen = width;
		nhScreen = height;
	}

	public void surfaceCreated(SurfaceHolder holder) {
		if(thread.getState() == Thread.State.TERMINATED) {
			thread = new introViewThread(getHolder(), getContext(), getHandler());
			thread.setRunning(true);
			thread.start();	
		} else {
			thread.setRunning(true);
			thread.start();
		}
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
		boolean retry = true;
		thread.setRunning(false);
		while (retry) {
			try {
				thread.join();
				retry = false;
			} catch (InterruptedException e) {
			}
		}
	}

}
