/*
 * Draws an animated, indeterminate loading ring as a single stroked arc. One infinite animator
 * spins the whole arc through angle. A second animator drives sweepAngle from 0 to 300 again and
 * again. At each repeat of that second animator, CycleRepeatListener calls advanceCycle, which
 * switches draw between a growing arc and a shrinking arc. The arc shifts baseRotation at each
 * switch so its leading edge never jumps.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.Property;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

public class ArcLoadingDrawable extends Drawable implements Animatable {

	private final RectF arcBounds;
	
	private Paint paint;
	
	private float strokeWidth;

	private static final Interpolator linearInterpolator = new LinearInterpolator();
	private static final Interpolator decelerateInterpolator = new DecelerateInterpolator();

	private float angle;

	private float sweepAngle;

	private ObjectAnimator rotationAnimator;

	private ObjectAnimator sweepAnimator;

	/**
	 * Starts false, so the first sweep cycle shrinks the arc from 330 to 30 degrees.
	 */
	private boolean growing;

	private boolean running;

	/**
	 * Always kept in [0, 360) by the modulo in advanceCycle.
	 */
	private float baseRotation;
	
	private Property<ArcLoadingDrawable, Float> angleProperty;
	
	private Property<ArcLoadingDrawable, Float> arcProperty;

	public ArcLoadingDrawable(int color, float strokeWidth) {
		this.arcBounds = new RectF();
		this.angleProperty = new AngleProperty(this, Float.class, "angle");
		this.arcProperty = new ArcProperty(this, Float.class, "arc"); 

		this.strokeWidth = strokeWidth;
		
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(strokeWidth);
		paint.setColor(color);
		
		setupAnimators();
	}

	private void setupAnimators() {
		
		// With only an end value given, the animator reads its start value from the property when
		// it starts. It then turns the arc one full turn every 2 seconds, at constant speed,
		// forever.
		rotationAnimator = ObjectAnimator.ofFloat(this, angleProperty,
				360f);
		rotationAnimator.setInterpolator(linearInterpolator);
		rotationAnimator.setDuration(2000);
		rotationAnimator.setRepeatMode(ValueAnimator.RESTART);
		rotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
		// sweepAnimator
		sweepAnimator = ObjectAnimator.ofFloat(this, arcProperty, 300f);
		// Each 600 ms cycle sets sweepAngle back to its start value. The listener flips growing on
		// every repeat.
		sweepAnimator.setInterpolator(decelerateInterpolator);
		sweepAnimator.setDuration(600);
		sweepAnimator.setRepeatMode(ValueAnimator.RESTART);
		sweepAnimator.setRepeatCount(ValueAnimator.INFINITE);
		sweepAnimator.addListener(new CycleRepeatListener(this));
	}

	@Override
	public void setAlpha(int alpha) {
		paint.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
		paint.setColorFilter(cf);
	}

	@Override
	public int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}

	@Override
	public void draw(Canvas canvas) {
		// Growing moves the arc's head from 30 to 330 degrees while the tail stays put. Shrinking
		// moves the tail forward by sweepAngle, so the span falls from 330 to 30. For example, at
		// sweepAngle 300 in the shrinking phase, start = angle - base + 300 and span = 30.
		float startAngle = angle - baseRotation;
		float sweepAngle = this.sweepAngle;
		if (!growing) {
			startAngle += sweepAngle;
			sweepAngle = 360 - sweepAngle - 30f;
		} else {
			sweepAngle =  30f + sweepAngle;
		}
		canvas.drawArc(arcBounds, startAngle, sweepAngle, false, paint);
	}
	
    /**
     * Gives the head the same position before and after the switch. When a shrink ends, start is
     * angle - b + 300. The next growth starts at angle - (b + 60), which is the same point modulo
     * 360.
     */
    final void advanceCycle() {
        growing = !growing;
        if (growing) {
            baseRotation = (baseRotation + 60) % 360;
        }
    }
	
	@Override
	protected void onBoundsChange(Rect bounds) {
		super.onBoundsChange(bounds);
		// Pulls the rect in by half the stroke plus 0.5 so the stroke stays inside the bounds.
		// With bounds 0 to 100 and a stroke of 4, the rect is 2.5 to 97.5.
		arcBounds.left = bounds.left + strokeWidth / 2f + .5f;
		arcBounds.right = bounds.right - strokeWidth / 2f - .5f;
		arcBounds.top = bounds.top + strokeWidth / 2f + .5f;
		arcBounds.bottom = bounds.bottom - strokeWidth / 2f - .5f;
	}

	@Override
	public void start() {
	    // The running flag guards start and stop, so repeated calls do not restart or cancel the
	    // animators twice.
	    if (!isRunning()) {
	        running = true;
	        rotationAnimator.start();
	        sweepAnimator.start();
	        invalidateSelf();
	    }
	}

	@Override
	public void stop() {
	    if (isRunning()) {
	        running = false;
	        rotationAnimator.cancel();
	        sweepAnimator.cancel();
	        invalidateSelf();
	    }
	}

	@Override
	public boolean isRunning() {
	    return running;
	}

	public void setAngle(float angle) {
		this.angle = angle;
		invalidateSelf();
	}
	
	public float getAngle() {
		return angle;
	}
	
	public void setSweepAngle(float sweepAngle) {
		this.sweepAngle = sweepAngle;
		invalidateSelf();
	}
	
	public float getSweepAngle() {
		return sweepAngle;
	}

	public void setColor(int color) {
		paint.setColor(color);
		invalidateSelf();
	}

	public void setStrokeWidth(float strokeWidth) {
		this.strokeWidth = strokeWidth;
		paint.setStrokeWidth(strokeWidth);
		// Recomputes the inset rect for the new width using the current bounds.
		onBoundsChange(getBounds());
		invalidateSelf();
	}

}
