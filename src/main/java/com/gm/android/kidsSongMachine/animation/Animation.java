/*
 * Plays a sequence of bitmap frames on an Android Canvas, advancing by elapsed time rather than by
 * call count. Each paint overload calls nextFrame first, so drawing is what drives the animation.
 * It then rebuilds the shared transform matrix and draws the current frame with the shared Paint.
 * repetitions counts completed cycles, finishToLoop reports and resets a finished run, and the
 * Paint alpha lets callers fade the frames.
 */
package com.gm.android.kidsSongMachine.animation;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.Log;

import com.gm.android.kidsSongMachine.concurrence.ThreadGraphics;
import com.gm.android.kidsSongMachine.objects.ObjectLoader;

import java.util.LinkedList;
import java.util.List;

public class Animation {
	int width;
	int height;
	int xOffset;
	int yOffset;
	Matrix transform;
	List<Bitmap> bitmaps;
	boolean isFirstAnimation = true;
	boolean loop = true;
	int repetitions = 0;
	int maxRepetitions = 1;
	int index = 0;
	long timeLastChange = 0;
	long timeLastChangeMax = 1000;
	Paint paint = new Paint();
	private String tag = "Animation";

	public Animation(long timeToChangeFrame, int width, int height, List<Integer> bitmaps) {
		this.setTimeLastChangeMax(timeToChangeFrame);
		transform = new Matrix();
		setWidth(width);
		setHeight(height);

		initBitmaps(bitmaps);
	}

	public Animation(List<Bitmap> bitmaps, long timeToChangeFrame, int width, int height) {
		this.bitmaps = bitmaps;
		this.setTimeLastChangeMax(timeToChangeFrame);
		transform = new Matrix();
		setWidth(width);
		setHeight(height);
	}

	private void initBitmaps(List<Integer> bitmaps) {
		this.bitmaps = new LinkedList<Bitmap>();
		Bitmap bitmap;
		for (Integer resource : bitmaps) {
			try {
				bitmap =
						BitmapFactory.decodeResource(ObjectLoader.getContext().getResources(), resource);

				// Frames are rescaled only when both width and height are nonzero; otherwise the
				// decoded size is kept.
				if (getWidth() != 0 && getHeight() != 0) {
					bitmap = Bitmap.createScaledBitmap(bitmap, getWidth(), getHeight(), true);
				}

				this.bitmaps.add(bitmap);
			} catch (OutOfMemoryError e) {
				Log.e(tag, "There isn't memory for these resources " + resource);
				e.printStackTrace();
			}
		}
	}

	public void paint(Canvas canvas, int x, int y, boolean voltea) {
		nextFrame();
		transform.reset();
		if (voltea) {
			// Mirrors horizontally: a source point (px, py) lands at (width + x - px, y + py), so
			// a 100-wide frame at x = 10 still covers 10..110, just flipped.
			float[] f =
					new float[] {-1, 0, getWidth() + (x), 0, 1, y, 0, 0, 1};
			transform.setValues(f);
		} else {
			transform.preTranslate(x, y);
		}

		paint(canvas, transform);
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public boolean isLoop() {
		return loop;
	}

	public void setLoop(boolean loop) {
		this.loop = loop;
	}

	public void paint(Canvas canvas, Matrix matrix) {
		try {
			canvas.drawBitmap(bitmaps.get(index), transform, paint);
		} catch (IndexOutOfBoundsException e) {// pasa si la lista de bitmaps
			// esta vacia
		}
	}

	public void paint(Canvas canvas, int x, int y, float degrees, float rotXcenter, float rotYcenter,
			float degreesImage, float rotXcenterImage, float rotYcenterImage) {
		boolean filterBitmap = false;
		nextFrame();
		transform.reset();
		// Both rotations are post-applied after the move, so their pivots are canvas coordinates,
		// not frame coordinates.
		transform.postTranslate(xOffset + x, yOffset + y);

		if (degrees != 0) {
			transform.postRotate(degrees, rotXcenter, rotYcenter);
			filterBitmap = true;
		}

		if (degreesImage != 0) {
			transform.postRotate(degreesImage, rotXcenterImage, rotYcenterImage);
			filterBitmap = true;
		}

		if (paint.isFilterBitmap() != filterBitmap || ThreadGraphics.isScaled()) {
			paint.setFilterBitmap(filterBitmap || ThreadGraphics.isScaled());
		}

		paint(canvas, transform);
	}

	public void nextFrame() {
		long current = System.currentTimeMillis();

		if (this.isFirstAnimation) {
			this.timeLastChange = current;
			this.isFirstAnimation = false;
			index = 0;
		}

		// Moves at most one frame per call, once more than timeLastChangeMax ms have passed; the
		// first call only starts the timer. With 3 frames the index goes 1, 2, 0, and the wrap to
		// 0 counts one repetition.
		if (current - timeLastChange > timeLastChangeMax) {
			try {
				if (!bitmaps.isEmpty()) {
					index = ++index % bitmaps.size();
					if (index == 0) {
						repetitions++;
					}
				}

				// Si se han alcanzado las repeticiones maximas y no
				// queremos hacer loop nos quedamos en el ultimo frame
				if (repetitions >= maxRepetitions && !loop) {
					// With loop off and maxRepetitions 1, three frames show 0, 1, 2, and the wrap
					// back to 0 is replaced by 2, which then holds.
					index = bitmaps.size() - 1;
					if (timeLastChangeMax == 1000) Log.d(tag, "INDEX = " + index);
				}

			} catch (ArithmeticException ae) {
			}
			timeLastChange = current;
		}
	}

	/**
	 * Returns true once maxRepetitions cycles have completed and rearms the animation: repetitions
	 * goes back to 0, and the next nextFrame restarts at frame 0 with a fresh timer.
	 */
	public boolean finishToLoop() {
		if (repetitions >= maxRepetitions) {
			repetitions = 0;
			isFirstAnimation = true;
			return true;
		}
		return false;
	}

	public long getTimeLastChangeMax() {
		return timeLastChangeMax;
	}

	public void setTimeLastChangeMax(long timeLastChangeMax) {
		this.timeLastChangeMax = timeLastChangeMax;
	}

	public int getxOffset() {
		return xOffset;
	}

	public void setxOffset(int offset) {
		this.xOffset = offset;
	}

	public int getyOffset() {
		return yOffset;
	}

	public void setyOffset(int offset) {
		this.yOffset = offset;
	}

	public int getMaxRepetitions() {
		return maxRepetitions;
	}

	public void setMaxRepetitions(int maxRepetitions) {
		this.maxRepetitions = maxRepetitions;
	}

	public void setPaintAlpha(int a) {
		this.paint.setAlpha(a);
	}

	public int getPaintAlpha() {
		return this.paint.getAlpha();
	}

	public Paint getPaint() {
		return paint;
	}

	public void setPaint(Paint paint) {
		this.paint = paint;
	}
}
