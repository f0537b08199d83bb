/*
 * Renders the scene as a singleton loop built on ThreadFather. Each pass locks the surface canvas
 * in actionBeforeFor, clears it to the default ARGB colour and scales it from the 480 by 320
 * virtual space. It then paints every live object in action and posts the canvas in
 * actionAfterFor. setSurfaceSize computes the static scale factors and the frame interval. The
 * static scaled flag and factors are read outside this class too, as Animation does for bitmap
 * filtering.
 */
package com.gm.android.kidsSongMachine.concurrence;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.Log;
import android.view.SurfaceHolder;

import com.gm.android.kidsSongMachine.objects.Objeto;

public class ThreadGraphics extends ThreadFather {
	private static String tag = "ThreadGame";
	private Context context;
	static final float canvasVirtualWidth = 480, canvasVirtualHeight = 320;
	private static float canvasRealWidth, canvasRealHeight;
	public static int canvasTMPHeight, canvasTMPWidth;
	public static int offSetX, offSetY;
	public static ThreadGraphics threadGraphic;
	Canvas canvas;
	public static float scaleX, scaleY;
	private Handler mHandler;
	private SurfaceHolder mSurfaceHolder;
	public int defaultA = 255;
	public int defaultR = 0;
	public int defaultG = 0;
	public int defaultB = 0;
	static boolean scaled = false;
	static float media = 0;
	long veces = 0;
	long nanosegundos = 0;
	boolean first = true;
	private Paint paint = new Paint();
	long time;

	/**
	 * El thread es singleton, unico. Con este metodo lo recuperas despues de
	 * haber sido creado
	 */
	public static ThreadGraphics getInstance() {
		// Returns null until the three-argument getInstance has created the thread.
		return threadGraphic;
	}

	/**
	 * Metodo que crea el thread. Inicializa sus campos
	 */
	public static ThreadGraphics getInstance(SurfaceHolder mSurfaceHolder, Context context,
			Handler mHandler) {
		if (threadGraphic == null) {
			threadGraphic = new ThreadGraphics(mSurfaceHolder, context, mHandler);
		}
		return threadGraphic;
	}

	private ThreadGraphics(SurfaceHolder mSurfaceHolder, Context context, Handler mHandler) {
		paint.setARGB(defaultA, defaultR, defaultG, defaultB);
		setmHandler(mHandler);
		this.mSurfaceHolder = mSurfaceHolder;
		setContext(context);
	}

	public void setSurfaceSize(int width, int height) {
		int tmp;
		// The surface is treated as landscape, so the longer side always becomes the width.
		if (width < height) {
			tmp = width;
			width = height;
			height = tmp;
		}
		canvasRealWidth = width;
		canvasRealHeight = height;
		if (canvasRealHeight != canvasVirtualHeight || canvasRealWidth != canvasVirtualWidth) {

			// For example, an 800 by 480 surface gives scaleX 1.67 and scaleY 1.5, while a surface
			// of exactly 480 by 320 leaves scaled unchanged.
			scaleX = (canvasRealWidth / canvasVirtualWidth);
			scaleY = (canvasRealHeight / canvasVirtualHeight);
			Log.d(tag, "scaleX = " + scaleX + ", scaleY = " + scaleY);
			scaled = true;
		}
		// Recomputes the frame interval from fps (25 gives 40 ms) so that fpsController paces the
		// loop; before this call the interval is 0 and passes are not held back.
		setFps(fps);
	}

	public static int getCanvasHeight() {
		return (int) canvasVirtualHeight;
	}

	public static int getCanvasWidth() {
		return (int) canvasVirtualWidth;
	}

	@Override
	public void actionBeforeFor() {
		// lockCanvas can return null, for example when the surface is not ready; then the whole
		// pass draws nothing and nothing is posted.
		canvas = mSurfaceHolder.lockCanvas();
		if (canvas != null) {
			canvas.drawARGB(defaultA, defaultR, defaultG, defaultB);
			if (isScaled()) {
				canvas.scale(scaleX, scaleY, 0, 0);
				canvas.translate(offSetX, offSetY);
			}
		}
	}

	@Override
	protected void action(Objeto objeto) {
		if (canvas != null) {
			objeto.paint(canvas);
		}

	}

	@Override
	protected void actionAfterFor() {
		if (canvas != null) {
			mSurfaceHolder.unlockCanvasAndPost(canvas);
		}
	}

	private boolean insideWindow(Objeto objeto) {
		int x = Math.abs((int) objeto.getX());
		int y = Math.abs((int) objeto.getY());

		return x < getCanvasWidth() || y < getCanvasHeight()
				|| objeto.getWidth() > getCanvasWidth()
				|| objeto.getHeight() > getCanvasHeight();
	}

	public void setmHandler(Handler mHandler) {
		this.mHandler = mHandler;
	}

	public Handler getmHandler() {
		return mHandler;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public Context getContext() {
		return context;
	}

	public static boolean isScaled() {
		return scaled;
	}

}
