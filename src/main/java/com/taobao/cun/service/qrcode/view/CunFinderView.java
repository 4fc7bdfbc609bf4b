/*
 * Draws a scan frame over the whole view: white L-shaped marks at the four corners and a ray
 * bitmap that falls through the frame once a second, clipped to it. onSizeChanged stores the size
 * and builds the paint, the resized ray and the frame rect, and onDraw draws nothing until then.
 * Each onDraw asks getCurMoving for the ray's y and queues a redraw of the frame area 20 ms later,
 * which keeps the animation running.
 */
package com.taobao.cun.service.qrcode.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;

import com.taobao.cun.service.qrcode.R;
import com.taobao.cun.service.qrcode.util.BitmapUtil;

/**
 * 
 * 扫码框角以及射线view
 */
public final class CunFinderView extends View {

	/**
	 * Null until the first onSizeChanged, which is what holds onDraw back.
	 */
	private Rect viewFinderRect;
	private Resources resources;
	private Interpolator interpolator;
	private DisplayMetrics displayMetrics;

	private int scanLineY;
	/**
	 * Start time of the current one-second sweep; getCurMoving resets it.
	 */
	private long lastTime;
	/**
	 * Set on the first onDraw after attach to restart the sweep; cleared on detach.
	 */
	private boolean started = false;
	private Context context;
	private Paint paint;
	private Bitmap rayBitmap;
	private int cornerColor;
	private int viewWidth;
	private int viewHeight;
	
	public CunFinderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.resources = getResources();
		displayMetrics = context.getResources().getDisplayMetrics();
		interpolator = new AccelerateInterpolator();
	}
	
	public void initResources() {
		cornerColor = resources.getColor(R.color.finder_corner);
		Bitmap src = ((BitmapDrawable)context.getResources().getDrawable(R.drawable.viewfinder_ray)).getBitmap();
		// The ray is scaled to the view's full size, so starting it at top minus viewHeight puts
		// it entirely above the frame.
		rayBitmap = BitmapUtil.resizeBitmap(src, viewWidth, viewHeight);
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		viewFinderRect = getViewFinderRect();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		viewWidth = w;
		viewHeight = h;
		initResources();
	}
	@Override
	public void onDraw(Canvas canvas) {
		if(viewFinderRect != null) {
			if(!started) {
				started = true;
				scanLineY = viewFinderRect.top - viewHeight;
				lastTime = System.currentTimeMillis();
			}
			// The marks are 8 px thick and 32 px long, with zero padding so they sit flush with
			// the edges. Each corner is one horizontal and one vertical rect; for a 600x600 view
			// the top-left pair is (0,0,32,8) and (0,0,8,32).
			int cornerSize_ = 8;
			int cornerLength_ = 32;
			int padding_ = 0;
			paint.setColor(Color.WHITE);
			canvas.drawRect(viewFinderRect.left - padding_ ,
					viewFinderRect.top - padding_ ,
				viewFinderRect.left - padding_ + cornerLength_ ,
				viewFinderRect.top - padding_ + cornerSize_, paint);
			canvas.drawRect(viewFinderRect.left - padding_ ,
					viewFinderRect.top - padding_ ,
				viewFinderRect.left - padding_ + cornerSize_ ,
				viewFinderRect.top - padding_ + cornerLength_, paint);

			canvas.drawRect(viewFinderRect.right - padding_ - cornerLength_,
					viewFinderRect.top - padding_ ,
				viewFinderRect.right - padding_ ,
				viewFinderRect.top - padding_ + cornerSize_, paint);
			canvas.drawRect(viewFinderRect.right - padding_ - cornerSize_,
					viewFinderRect.top - padding_ ,
				viewFinderRect.right - padding_ ,
				viewFinderRect.top - padding_ + cornerLength_, paint);

			canvas.drawRect(viewFinderRect.left - padding_ ,
					viewFinderRect.bottom - padding_ - cornerSize_,
				viewFinderRect.left - padding_ + cornerLength_ ,
				viewFinderRect.bottom - padding_, paint);
			canvas.drawRect(viewFinderRect.left - padding_ ,
					viewFinderRect.bottom - padding_ - cornerLength_,
				viewFinderRect.left - padding_ + cornerSize_ ,
				viewFinderRect.bottom - padding_, paint);

			canvas.drawRect(viewFinderRect.right - padding_ - cornerLength_,
					viewFinderRect.bottom - padding_ - cornerSize_,
				viewFinderRect.right - padding_ ,
				viewFinderRect.bottom - padding_, paint);

			canvas.drawRect(viewFinderRect.right - padding_ - cornerSize_,
					viewFinderRect.bottom - padding_ - cornerLength_,
				viewFinderRect.right - padding_ ,
				viewFinderRect.bottom - padding_ , paint);

			// For a 600x600 view the sweep runs from -600 to 610. At 0.5 s the accelerate curve (t
			// squared) gives 0.25, so y = 0.25*1210 - 600 = -297.5, cast to -297.
			scanLineY = getCurMoving(viewFinderRect.top - viewHeight, viewFinderRect.bottom + 10, System.currentTimeMillis());
			// A frame drawn just past one second, such as 1.02 s (1.0404*1210 - 600 = 658),
			// overshoots 610 and is sent back to the start.
			if(scanLineY > (viewFinderRect.bottom + 10)) {
				scanLineY = viewFinderRect.top - viewHeight;
			}
			canvas.save();
			// Clipping keeps the ray visible only inside the frame, even while its bitmap hangs
			// above or below it.
			canvas.clipRect(viewFinderRect);
			canvas.drawBitmap(rayBitmap, viewFinderRect.left , scanLineY, paint);
			canvas.restore();
			//局部更新
			postInvalidateDelayed(20l, viewFinderRect.left, viewFinderRect.top, viewFinderRect.right, viewFinderRect.bottom);
		}
	}
	
	private Rect getViewFinderRect() {
		return new Rect(0, 0, viewWidth, viewHeight);
	}
	/**
	 * Resetting started makes the next attach begin a fresh sweep rather than jumping ahead by the
	 * time spent detached.
	 */
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		context = null;
		resources = null;
		started = false;
		displayMetrics = null;
	}
	/**
	 * Elapsed seconds since lastTime pass through the interpolator and map linearly from reset to
	 * length. Once a second has passed, lastTime restarts, but this call still uses the elapsed
	 * time it already measured.
	 */
	public int getCurMoving(int reset, int length, long curTime) {
		float time = (curTime - lastTime) / 1000.0f;
		if(time >= 1.0f) {
			lastTime = System.currentTimeMillis();
		}
		return (int)(this.interpolator.getInterpolation(time) * (length - reset) + reset);
	}
	
}
