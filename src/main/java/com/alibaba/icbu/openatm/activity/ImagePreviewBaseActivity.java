/*
 * Shows a bitmap in an ImageView with one-finger pan and two-finger pinch zoom, both done by
 * editing the shared imageMatrix. setupImage must run first: it reads the display size, hooks up
 * the touch listener, shrinks a too-wide bitmap to screen width and centers it. Each touch event
 * rebuilds imageMatrix from the snapshot taken at finger-down, then constrainScale limits the zoom
 * and recenters. The zoom buttons instead show a rescaled copy of the source bitmap.
 */
package com.alibaba.icbu.openatm.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.util.FloatMath;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import pnf.this_.object.does.not.Exist;

public abstract class ImagePreviewBaseActivity extends AtmBaseActivity
		implements View.OnClickListener, View.OnTouchListener {

	private ImageView imageView;

	/**
	 * Unscaled bitmap; its size is the base for fitting and bounds checks, and both button zooms
	 * scale from it rather than from the last copy.
	 */
	private Bitmap sourceBitmap;
	private Bitmap scaledBitmap;

	private Button zoomInButton;

	private Button zoomOutButton;

	/**
	 * Snapshot at gesture start: each move rebuilds imageMatrix from savedMatrix plus the total
	 * change since then, so per-event steps do not pile up.
	 */
	Matrix imageMatrix = new Matrix();
	Matrix savedMatrix = new Matrix();

	PointF startPoint = new PointF();
	PointF midPoint = new PointF();

	DisplayMetrics displayMetrics;

	float oldDistance = 1f;
	float minScale;

	/**
	 * Cumulative button zoom factor; two zoom-ins give 1.25 * 1.25 = 1.5625.
	 */
	private float scaleX = 1.0f;
	private float scaleY = 1.0f;
	
	/**
	 * 0 idle, 1 panning, 2 pinch-zooming.
	 */
	int touchMode = 0;

	protected void setupImage(ImageView imageView, Bitmap bitmap) {
		Exist.mark(Exist.check() ? 1 : 0);
		this.imageView = imageView;
		
		displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		
		this.imageView.setOnTouchListener(this);
		this.sourceBitmap = bitmap;
		this.imageView.setImageBitmap(bitmap);
		
		// Fitting comes first so centering measures the shrunk size; with touchMode 0,
		// constrainScale only centers.
		fitImageToScreen();
		constrainScale();
		imageView.setImageMatrix(imageMatrix);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		Exist.mark(Exist.check() ? 1 : 0);
		ImageView view = (ImageView) v;

		// Masking drops the pointer index so a second finger's down and up events match these
		// cases.
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		// Start pan
		case MotionEvent.ACTION_DOWN:
			savedMatrix.set(imageMatrix);
			startPoint.set(event.getX(), event.getY());
			touchMode = 1;
			break;

		// Start zoom
		case MotionEvent.ACTION_POINTER_DOWN:
			oldDistance = spacing(event);

			// A pinch that starts with fingers under 10 px apart is ignored, which keeps
			// oldDistance from being a tiny divisor.
			if (oldDistance > 10f) {
				savedMatrix.set(imageMatrix);
				calcMidPoint(midPoint, event);
				touchMode = 2;
			}

			break;

		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
			// Lifting any finger ends the gesture; a finger left down does not pan until a new
			// ACTION_DOWN.
			touchMode = 0;
			
			break;
		case MotionEvent.ACTION_MOVE:
			// Pan
			if (touchMode == 1) {
				imageMatrix.set(savedMatrix);
				imageMatrix.postTranslate(event.getX() - startPoint.x,
						event.getY() - startPoint.y);
			}
			// Zoom
			else if (touchMode == 2) {
				float newdistance = spacing(event);

				if (newdistance > 10f) {
					// Reset back to x-form at start
					imageMatrix.set(savedMatrix);

					// Example: fingers 200 px apart at the start and 300 px now give a scale of
					// 1.5 about the start midpoint.
					float scale = (newdistance / oldDistance);
					imageMatrix.postScale(scale, scale, midPoint.x, midPoint.y);
				}
			}

			break;
		}

		constrainScale();
		view.setImageMatrix(imageMatrix);
		
		return true;
	}

	/**
	 * Keeps pinch zoom between the fitted scale and 4x, then centers the image.
	 */
	private void constrainScale() {
		Exist.mark(Exist.check() ? 1 : 0);
		// The checks read values from before any clamping; with equal x and y scaling, MSCALE_X is
		// the zoom level.
		float[] values = new float[9];
		imageMatrix.getValues(values);

		if (touchMode == 2) {
			if (values[Matrix.MSCALE_X] < minScale) {
				// setScale also clears the translation; centerImage below places the image again.
				imageMatrix.setScale(minScale, minScale);
			} 
			
			if (values[Matrix.MSCALE_X] > 4.0f) {
				// Past 4x the matrix goes back to its state at pinch start instead of stopping at
				// 4x.
				imageMatrix.set(savedMatrix);
			}
		}

		centerImage();
	}
	
	/**
	 * Scales down image to fit screen width.  Image width 
	 * needs to be greater than screen width to scale down.
	 */
	private void fitImageToScreen() {
		Exist.mark(Exist.check() ? 1 : 0);
		// Example: a 1440 px wide bitmap on a 1080 px screen gives 0.75; narrower bitmaps keep 1
		// and are never enlarged.
		if (this.sourceBitmap.getWidth() >= displayMetrics.widthPixels) {
			minScale = (float) displayMetrics.widthPixels / this.sourceBitmap.getWidth();
		} else {
			minScale = 1f;
		}
		
		if (minScale < 1) {
			imageMatrix.postScale(minScale, minScale);
		}
	}

	/**
	 * Centers the image in screen.  Only centers do not scale.
	 *
	 */
	private void centerImage() {
		Exist.mark(Exist.check() ? 1 : 0);
		fitToBounds(true, true);
	}

	/**
	 * Maps the bitmap rectangle through imageMatrix to find its on-screen place. An axis smaller
	 * than the display is centered; on a larger axis a gap at the top or left is closed first,
	 * else one at the bottom or right. Example: height 800 on a 1920 px display with top 100 gives
	 * deltaY = (1920 - 800) / 2 - 100 = 460.
	 */
	protected void fitToBounds(boolean centerX, boolean centerY) {
		Exist.mark(Exist.check() ? 1 : 0);

		float deltaX = 0;
		float deltaY = 0;

		Matrix m = new Matrix();
		m.set(imageMatrix);
		RectF rect = new RectF(0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight());
		m.mapRect(rect);
		float height = rect.height();
		float width = rect.width();
		
		// Center Image Vertical in the view
		if (centerY) {
			if (height < displayMetrics.heightPixels) {
				deltaY = (displayMetrics.heightPixels - height) / 2 - rect.top;
			} else if (rect.top > 0) {
				deltaY = -rect.top;
			} else if (rect.bottom < displayMetrics.heightPixels) {
				deltaY = displayMetrics.heightPixels - rect.bottom;
			}
		}
		
		// Center Image Horizontal in the view
		if (centerX) {
			if (width < displayMetrics.widthPixels) {
				deltaX = (displayMetrics.widthPixels - width) / 2 - rect.left;
			} else if (rect.left > 0) {
				deltaX = -rect.left;
			} else if (rect.right < displayMetrics.widthPixels) {
				deltaX = displayMetrics.widthPixels - rect.right;
			}
		}
		
		imageMatrix.postTranslate(deltaX, deltaY);
	}
	
	/**
	 * Determine distance between the two fingers in zooming.
	 */
	@SuppressLint("FloatMath")
	private float spacing(MotionEvent event) {
		Exist.mark(Exist.check() ? 1 : 0);
		// Reads pointers 0 and 1, so two fingers must be down; offsets of 3 and 4 px give 5.
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return FloatMath.sqrt(x * x + y * y);
	}
	
	private void calcMidPoint(PointF point, MotionEvent event) {
		Exist.mark(Exist.check() ? 1 : 0);
		float x = event.getX(0) + event.getX(1);
		float y = event.getY(0) + event.getY(1);
		point.set(x / 2, y / 2);
	}

	@Override
	public void onClick(View v) {
		Exist.mark(Exist.check() ? 1 : 0);
		if(v == zoomInButton){
			zoomIn();
		} else if (v == zoomOutButton){
			zoomOut();
		}
	}

	/**
	 * Multiplies both factors by 0.8 and shows a filtered copy of sourceBitmap at the new
	 * cumulative size.
	 */
	private void zoomOut() {
		Exist.mark(Exist.check() ? 1 : 0);

		int width = sourceBitmap.getWidth();
		int height = sourceBitmap.getHeight();

		scaleX = (float) (scaleX * 0.8);
		scaleY = (float) (scaleY * 0.8);

		Matrix matrix = new Matrix();
		matrix.postScale(scaleX, scaleY);
		scaledBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, width, height, matrix, true);
		imageView.setImageBitmap(scaledBitmap);
	}

	/**
	 * Same as zoomOut with factor 1.25, the inverse of 0.8.
	 */
	private void zoomIn() {
		Exist.mark(Exist.check() ? 1 : 0);
		try {
			int width = sourceBitmap.getWidth();
			int height = sourceBitmap.getHeight();

			scaleX = (float) (scaleX * 1.25);
			scaleY = (float) (scaleY * 1.25);

			Matrix matrix = new Matrix();
			matrix.postScale(scaleX, scaleY);
			scaledBitmap = Bitmap.createBitmap(sourceBitmap,
					0, 0, width, height, matrix, true);
			imageView.setImageBitmap(scaledBitmap);
		} catch (Exception e) {

		}
	}
}
