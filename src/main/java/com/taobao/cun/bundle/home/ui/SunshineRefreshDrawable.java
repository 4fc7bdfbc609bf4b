/*
 * Draws pull-to-refresh art: a sun that grows with pull progress, four halos that drift and grow
 * with a pixel level, and a rotating icon with a label. setProgress stores the level and progress
 * that draw reads, and onBoundsChange must run first so each part has its geometry. start and stop
 * run a repeating one-second animator whose ticks turn the icon and trigger a redraw. The running
 * flag, read by the inner label class, switches the icon from pull-driven to animator-driven
 * rotation.
 */
package com.taobao.cun.bundle.home.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RotateDrawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.animation.LinearInterpolator;

import com.taobao.cun.bundle.home.R;
import com.taobao.cun.ui.UIHelper;

import java.util.ArrayList;

public class SunshineRefreshDrawable extends Drawable implements ValueAnimator.AnimatorUpdateListener {

	private ArrayList<HaloUnit> haloUnits = new ArrayList<HaloUnit>();
	private SunUnit sunUnit;
	private LabelUnit labelUnit;
	private ValueAnimator animator;
	private int haloAlpha = 0;
	private float progress;
	private boolean running = false;

	public SunshineRefreshDrawable(Context context) {
		// The arguments are left, top, width and height as fractions of the bounds width, then the
		// x and y drift per level, then the growth per level.
		haloUnits.add(new HaloUnit(context, 0.05f, 0.05f, 0.05f, 0.05f, 0.23f, 0.27f, 0));
		haloUnits.add(new HaloUnit(context, 0.07f, 0.07f, 0.11f, 0.11f, 0.216f, 0.216f, 0.13f));
		haloUnits.add(new HaloUnit(context, 0.152f, 0.152f, 0.05f, 0.05f, 0.35f, 0.35f, 0.084f));
		haloUnits.add(new HaloUnit(context, 0.141f, 0.141f, 0.15f, 0.15f, 0.26f, 0.26f, 0.4f));
		sunUnit = new SunUnit(context);
		labelUnit = new LabelUnit(context);
		// Runs linearly from 0 to 1 each second and repeats until cancel.
		animator = ValueAnimator.ofFloat(0, 1);
		animator.setInterpolator(new LinearInterpolator());
		animator.addUpdateListener(this);
		animator.setDuration(1000);
		animator.setRepeatCount(ValueAnimator.INFINITE);
	}

	public void setProgress(int alpha, float progress) {
		// Negative levels clamp to 0 and progress above 1 clamps to 1. Negative progress is kept.
		haloAlpha = Math.max(alpha, 0);
		this.progress = Math.min(1, progress);
	}

	@Override
	public void draw(Canvas canvas) {
		// The sun is drawn first, so the halos and the label paint over it.
		drawSun(canvas);
		drawHalos(canvas);
		drawLabel(canvas);
	}

	private void drawHalos(Canvas canvas) {
		canvas.save();
		for (HaloUnit haloUnit : haloUnits) {
			haloUnit.draw(canvas, haloAlpha);
		}
		canvas.restore();
	}

	private void drawLabel(Canvas canvas) {
		canvas.save();
		labelUnit.draw(canvas, haloAlpha, progress);
		canvas.restore();
	}

	private void drawSun(Canvas canvas) {
		canvas.save();
		sunUnit.drawSun(canvas, progress);
		canvas.restore();
	}

	@Override
    public int getOpacity() {
		return 0;
	}

	public void start() {
		running = true;
		animator.start();
	}

	public void stop() {
		running = false;
		animator.cancel();
	}

	@Override
    public void setAlpha(int alpha) {
	}

	@Override
    public void setColorFilter(ColorFilter cf) {
	}

	@Override
    protected void onBoundsChange(Rect bounds) {
		// Until this runs, the sun and halo rectangles are empty, so neither shows.
		sunUnit.setSize(bounds.width(), bounds.height());
		labelUnit.layout(bounds.width(), bounds.height());
		for (HaloUnit haloUnit : haloUnits) {
			haloUnit.setSize(bounds.width(), bounds.height());
		}
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		// Each tick moves only the icon rotation. The sun and halos follow pull progress, not the
		// animator.
		float value = (Float) animation.getAnimatedValue();
		labelUnit.setProgress(value);
		invalidateSelf();
	}

	/**
	 * One halo: a base rectangle in fractions of the width, moved and enlarged linearly by the
	 * level passed to draw.
	 */
	static class HaloUnit {

		private RectF baseRect = new RectF();
		private Rect srcRect = new Rect();
		private Rect dstRect = new Rect();
		private Bitmap bitmap;
		private Paint paint;

		public HaloUnit(Context context, float left, float top, float dx, float dy, float dx2, float dy2, float an) {
			bitmap = ((BitmapDrawable) context.getResources().getDrawable(R.drawable.home_sunshine_halo)).getBitmap();
			baseRect.set(left, top, left + dx, top + dy);
			this.dx = dx2;
			this.dy = dy2;
			dSize = an;
			paint = new Paint();
			// A fixed alpha of 64 out of 255 makes every halo about one quarter opaque.
			paint.setAlpha(64);
			paint.setAntiAlias(true);
		}

		private int lastLevel = 0;
		private float dSize;
		private float dx;
		private float dy;

        public void draw(Canvas canvas, int level) {
			updateRect(level);
			canvas.drawBitmap(bitmap, null, dstRect, paint);
		}

		public void setSize(int width, int height) {
			// All four edges scale by the width, so a halo keeps its square shape whatever the
			// height; left 0.05 at width 1080 gives 54.
			srcRect.left = (int) (baseRect.left * width);
			srcRect.top = (int) (baseRect.top * width);
			srcRect.right = (int) (baseRect.right * width);
			srcRect.bottom = (int) (baseRect.bottom * width);
			// Forces the next updateRect to recompute, since the level may repeat after the size
			// has changed.
			lastLevel = -1;
		}

		private void updateRect(int level) {
			if (lastLevel == level) {
				return;
			}
			lastLevel = level;
			if (level <= 0) {
				dstRect.set(srcRect);
			} else {
				// For example, the first halo at width 1080 has srcRect 54,54,108,108, and level
				// 100 with drift 0.23 and 0.27 and growth 0 gives 77,81,131,135.
				dstRect.left = (int) (srcRect.left + level * dx);
				dstRect.top = (int) (srcRect.top + level * dy);
				dstRect.right = (int) (dstRect.left + srcRect.width() + level * dSize);
				dstRect.bottom = (int) (dstRect.top + srcRect.height() + level * dSize);
			}
		}
	}

	/**
	 * Scales the sun bitmap by progress from a half-size square just above and left of the origin
	 * to a full-width square at the origin.
	 */
	static class SunUnit {

		private Rect startRect = new Rect();
		private Rect endRect = new Rect();
		private Rect drawRect = new Rect();
		private Bitmap bitmap;
		private Paint paint;

		public SunUnit(Context context) {
			paint = new Paint();
			paint.setAlpha(150);
			bitmap = ((BitmapDrawable) context.getResources().getDrawable(R.drawable.home_sunshine)).getBitmap();
		}

		public void setSize(int width, int height) {
			endRect.set(0, 0, width, width);
			// At width 1080 the start is -54,-54,513,513, since (-54 + 1080) >> 1 is 513, and the
			// end is 0,0,1080,1080.
			startRect.left = (int) (width * -0.05f);
			startRect.top = (int) (width * -0.05f);
			startRect.right = (startRect.left + width) >> 1;
			startRect.bottom = (startRect.top + width) >> 1;
		}

		public void drawSun(Canvas canvas, float progress) {
			// Left and top are capped at 0, but right and bottom interpolate freely, so progress
			// 0.5 at width 1080 gives -27,-27,796,796.
			drawRect.left = Math.min((int) (startRect.left + (endRect.left - startRect.left) * progress), 0);
			drawRect.top = Math.min((int) (startRect.top + (endRect.top - startRect.top) * progress), 0);
			drawRect.right = (int) (startRect.right + (endRect.right - startRect.right) * progress);
			drawRect.bottom = (int) (startRect.bottom + (endRect.bottom - startRect.bottom) * progress);

			canvas.drawBitmap(bitmap, null, drawRect, null);
		}
	}

	/**
	 * Not static, so drawIcon can read the outer running flag.
	 */
	class LabelUnit {

		public LabelUnit(Context context) {
			textSize = UIHelper.dpToPx(context, 14);
			slideDistance = UIHelper.dpToPx(context, 20);
			travelDistance = UIHelper.dpToPx(context, 40);
			iconSize = UIHelper.dpToPx(context, 20);

			icon = (RotateDrawable) context.getResources().getDrawable(R.drawable.market_loading_icon);
			icon.setBounds(0, 0, iconSize, iconSize);

			textPaint = new TextPaint();
			textPaint.setColor(0xffffffff);
			textPaint.setTextSize(textSize);

			textPadding = UIHelper.dpToPx(context, 5);
			text = context.getString(R.string.market_refreshing_tip);
			textWidth = UIHelper.dpToPx(context, 40);
			textLayout = new StaticLayout(text, textPaint, textWidth, Layout.Alignment.ALIGN_CENTER, 1.1f, 0, false);
			// The label's resting y is the page title height plus travelDistance, and the icon and
			// text rise from there.
			baseY = (int) context.getResources().getDimension(R.dimen.market_page_title_height) + travelDistance;
			// 180 dp in pixels: a pull level of that size maps to level 10000, the top of the
			// icon's rotation range.
			fullLevel = 180 * UIHelper.dpToPx(context, 1);
		}

		private float textSize;
		private int slideDistance;
		private int travelDistance;
		private int iconSize;
		private RotateDrawable icon;
		private TextPaint textPaint;
		private String text;
		private int textWidth;
		private StaticLayout textLayout;
		private int iconX;
		private int textX;
		private int baseY;

		private int textPadding;
		private int fullLevel;
		private float progressDelta;
		private float lastProgress;

		public void layout(int width, int height) {
			iconX = (width - iconSize) >> 1;
			textX = (width - textWidth) >> 1;
		}

		public void setProgress(float value) {
			// The animator wraps from 1 back to 0, so the delta turns negative once per cycle, for
			// example 0.98 to 0.02 gives -0.96.
			progressDelta = value - lastProgress;
			lastProgress = value;
		}

		public void draw(Canvas canvas, int alpha, float progress) {
			drawIcon(canvas, alpha, progress);
			drawText(canvas, progress);
		}

		private void drawIcon(Canvas canvas, int alpha, float progress) {
			float ratio;
			if (running) {
				ratio = 1;
				// Each tick subtracts 10000 times the delta, so a delta of 0.016 lowers the level
				// by 160.
				icon.setLevel((int) (-10000 * progressDelta) + icon.getLevel());
			} else {
				if (progress < 0.1f) {
					return;
				}

				// Rescales progress 0.1 to 1 onto 0 to 1, so 0.55 gives 0.5.
				ratio = (progress - 0.1f) / 0.9f;
				// Integer math: with fullLevel 540 a pull level of 270 gives 5000, half the
				// rotation range.
				icon.setLevel(10000 * alpha / fullLevel);
			}

			// With travelDistance 120 and ratio 0.5 the icon sits 84 px above baseY.
			int realBaseY = (int) (baseY - travelDistance * ratio*1.4);//多多移动一点位置

			canvas.save();
			canvas.translate(iconX, realBaseY);
			icon.setAlpha((int) (255 * ratio));
			icon.draw(canvas);
			canvas.restore();
		}

		private void drawText(Canvas canvas, float progress) {
			if (progress < 0.5f) {
				return;
			}

			// Progress 0.75 gives ratio 0.5: the text rises 10 dp and is drawn at alpha 127.
			float ratio = (progress - 0.5f) / 0.5f;
			int realBaseY = (int) (baseY - slideDistance * ratio);
			canvas.save();
			canvas.translate(textX, realBaseY + textPadding);
			textPaint.setAlpha((int) (255 * ratio));
			textLayout.draw(canvas);
			canvas.restore();
		}
	}
}
