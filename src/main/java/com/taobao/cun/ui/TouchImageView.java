/*
 * Shows a drawable through a matrix that pinch gestures scale and one-finger drags move, with
 * scale holding the zoom relative to the fitted size. A new drawable or view size resets the
 * matrix so the image fits, centred. Each scale or drag then goes through fixTranslation, which
 * centres the image along a side where it is smaller than the view and leaves no gap where it is
 * larger. Touch handling works only with scale type MATRIX and a drawable.
 */
package com.taobao.cun.ui;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 可双指缩放、单指拖动的图片；缩放到最大 maxZoom 倍（相对于适应视图的大小）。
 * allowScrollDirection 告诉 TouchImageViewPager 图片自己还能向哪个方向拖动。
 */
public class TouchImageView extends ImageView {

	private final Matrix imageMatrix = new Matrix();
	private final ScaleGestureDetector scaleDetector;
	private float maxZoom = 3.0F;
	/**
	 * Zoom relative to the fitted image, kept between 1 and maxZoom by onScale.
	 */
	private float scale = 1.0F;
	private float lastX;
	private float lastY;

	public TouchImageView(Context context) {
		this(context, null);
	}

	public TouchImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				float factor = detector.getScaleFactor();
				// The factor is clamped so scale stays in range, then recomputed as the step
				// actually taken: at scale 2.5, a factor of 1.5 gives target 3 and a step of 1.2.
				float target = Math.max(1.0F, Math.min(maxZoom, scale * factor));
				factor = target / scale;
				scale = target;
				imageMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
				fixTranslation(TouchImageView.this, imageMatrix);
				return true;
			}
		});
	}

	public void setMaxZoom(float maxZoom) {
		this.maxZoom = maxZoom;
	}

	/** 回到适应视图的大小 */
	public void resetScale() {
		scale = 1.0F;
		fitImage();
	}

	/**
	 * 0：两个方向都能拖动图片；1：只能向左；2：只能向右；3：不能拖动（由 ViewPager 翻页）
	 */
	public int allowScrollDirection() {
		RectF bounds = getImageBounds(this, imageMatrix);
		// When the image is not zoomed in or there is no drawable, the pager takes every drag.
		if (scale <= 1.0F || bounds == null) {
			return 3;
		}
		// right means the image sticks out past the left edge, so it can still be dragged right.
		// The half pixel absorbs rounding left over from fixTranslation.
		boolean right = bounds.left < -0.5F;
		boolean left = bounds.right > getWidth() + 0.5F;
		if (left && right) {
			return 0;
		}
		if (right) {
			return 2;
		}
		return left ? 1 : 3;
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		scale = 1.0F;
		fitImage();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		scale = 1.0F;
		fitImage();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (getScaleType() != ScaleType.MATRIX || getDrawable() == null) {
			return super.onTouchEvent(event);
		}
		scaleDetector.onTouchEvent(event);
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				lastX = event.getX();
				lastY = event.getY();
				break;
			case MotionEvent.ACTION_MOVE:
				// Drags are skipped during a pinch or with several fingers, but the last point is
				// still updated so the next drag does not jump.
				if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
					imageMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
					fixTranslation(this, imageMatrix);
				}
				lastX = event.getX();
				lastY = event.getY();
				break;
			case MotionEvent.ACTION_POINTER_UP:
				// Continues the drag from a finger that stays down: index 1 if the lifted finger
				// was index 0, otherwise index 0.
				lastX = event.getX(event.getActionIndex() == 0 ? 1 : 0);
				lastY = event.getY(event.getActionIndex() == 0 ? 1 : 0);
				break;
			default:
				break;
		}
		super.onTouchEvent(event);
		return true;
	}

	/** 图片缩放并居中到视图内 */
	private void fitImage() {
		Drawable drawable = getDrawable();
		// With no drawable, no laid-out size or no intrinsic size there is nothing to fit, and the
		// matrix keeps its old value.
		if (drawable == null || getWidth() == 0 || getHeight() == 0
				|| drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
			return;
		}
		imageMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
				new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
		if (getScaleType() == ScaleType.MATRIX) {
			setImageMatrix(imageMatrix);
		}
	}

	/**
	 * 图片比视图小的方向居中，比视图大的方向不留空白（按 matrix 显示）；
	 * 返回移动后的图片范围，没有图片时返回 null
	 */
	public static RectF fixTranslation(ImageView view, Matrix matrix) {
		RectF bounds = getImageBounds(view, matrix);
		if (bounds == null) {
			return null;
		}
		float dx = 0;
		float dy = 0;
		// In a view 1000 wide, an image 600 wide at left 100 gets dx 100, which centres it. One
		// 1500 wide at left 50 gets dx -50, which closes the gap at the left.
		if (bounds.width() <= view.getWidth()) {
			dx = (view.getWidth() - bounds.width()) / 2 - bounds.left;
		} else if (bounds.left > 0) {
			dx = -bounds.left;
		} else if (bounds.right < view.getWidth()) {
			dx = view.getWidth() - bounds.right;
		}
		if (bounds.height() <= view.getHeight()) {
			dy = (view.getHeight() - bounds.height()) / 2 - bounds.top;
		} else if (bounds.top > 0) {
			dy = -bounds.top;
		} else if (bounds.bottom < view.getHeight()) {
			dy = view.getHeight() - bounds.bottom;
		}
		matrix.postTranslate(dx, dy);
		view.setImageMatrix(matrix);
		bounds.offset(dx, dy);
		return bounds;
	}

	private static RectF getImageBounds(ImageView view, Matrix matrix) {
		Drawable drawable = view.getDrawable();
		if (drawable == null) {
			return null;
		}
		// Maps the drawable's intrinsic rectangle through the matrix to find where the image lies
		// in the view.
		RectF bounds = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		matrix.mapRect(bounds);
		return bounds;
	}
}
