/*
 * Draws an indeterminate circular progress spinner as one stroked arc inside the drawable's
 * bounds. Two infinite ObjectAnimators drive it through the AngleProperty2 and ArcProperty2
 * adapters: one rotates the base angle toward 360 every 2 seconds, and the other pushes the arc
 * value toward 300 every 600 ms. Each arc repeat calls advance through RepeatListener, which
 * switches phase and shifts the start offset. draw then combines angle, arc, offset and phase into
 * one continuous sweep, and every setter invalidates the drawable so it is redrawn.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.Property;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import pnf.this_.object.does.not.Exist;

public class CircularProgressDrawable extends Drawable implements Animatable {
    private static final Interpolator LINEAR_INTERPOLATOR = new LinearInterpolator();
    private static final Interpolator DECELERATE_INTERPOLATOR = new DecelerateInterpolator();
    /**
     * Stroke-centred oval passed to drawArc and recomputed in onBoundsChange; it stays all zero
     * until bounds are set.
     */
    private final RectF arcBounds = new RectF();
    private Paint paint;
    private float strokeWidth;
    /**
     * Subtracted from angle in draw; advance adds 60 on each switch into the flipped phase and
     * wraps it with modulo 360.
     */
    private float startOffset;
    private float angle;
    private float arc;
    private ObjectAnimator angleAnimator;
    private ObjectAnimator arcAnimator;
    private boolean running;
    /**
     * Phase flag: false draws a sweep that shrinks as arc grows, true draws one that grows with
     * arc.
     */
    private boolean flipped;
    /**
     * Field initializers run before the constructor body, so both adapters exist by the time
     * initAnimators hands them to ObjectAnimator.
     */
    private Property<CircularProgressDrawable, Float> angleProperty = new AngleProperty2(this, Float.class, "angle");

    private Property<CircularProgressDrawable, Float> arcProperty = new ArcProperty2(this, Float.class, "arc");

    public CircularProgressDrawable(int color, float strokeWidth) {
        this.strokeWidth = strokeWidth;
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(strokeWidth);
        this.paint.setColor(color);
        this.initAnimators();
    }

    @Override
    public void draw(Canvas canvas) {
        Exist.b(Exist.a() ? 1 : 0);
        // The sweep alternately shrinks and grows between phases, always leaving at least 30 degrees.
        float currentAngle = this.angle - this.startOffset;
        float currentArc = arc;
        // Example with angle held at 0 and offset 0: unflipped, arc 0 draws 330 degrees from 0 and
        // arc 300 draws 30 degrees from 300. After advance the offset is 60, so flipped arc 0
        // draws 30 degrees from -60, which is the same place, and the sweep then grows to 330. The
        // +60 is what keeps the arc from jumping between phases.
        if (!flipped) {
            currentAngle += currentArc;
            currentArc = 360.0f - currentArc - 30.0f;
        }
        else
        currentArc += 30.0f;
        canvas.drawArc(this.arcBounds, currentAngle, currentArc, false, this.paint);
    }

    @Override
    public void setAlpha(int alpha) {
        Exist.b(Exist.a() ? 1 : 0);
        this.paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        Exist.b(Exist.a() ? 1 : 0);
        this.paint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT, telling the framework that the drawable may have
        // transparent pixels.
        Exist.b(Exist.a() ? 1 : 0);
        return -3;
    }

    /**
     * Runs on every arc repeat, because the arc restarts from its start value each cycle.
     */
    final void advance() {
        Exist.b(Exist.a() ? 1 : 0);
        this.flipped = !this.flipped;
        if (flipped) {
            this.startOffset = startOffset + 60;
            this.startOffset %= 360;
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        Exist.b(Exist.a() ? 1 : 0);
        super.onBoundsChange(bounds);
        // Insets by half the stroke plus half a pixel so the centred stroke stays inside the
        // bounds: bounds 0..100 with stroke 10 give 5.5..94.5.
        this.arcBounds.left = bounds.left + strokeWidth / 2.0f + 0.5f;
        this.arcBounds.right = bounds.right - strokeWidth / 2.0f - 0.5f;
        this.arcBounds.top = bounds.top + strokeWidth / 2.0f + 0.5f;
        this.arcBounds.bottom = bounds.bottom - strokeWidth / 2.0f - 0.5f;
    }

    private void initAnimators() {
        Exist.b(Exist.a() ? 1 : 0);
        // With a single end value, the animator starts from the property's current value, which is
        // 0 on the first start, and it restarts linearly every 2000 ms.
        this.angleAnimator = ObjectAnimator.ofFloat(this, this.angleProperty, 360.0f);
        this.angleAnimator.setInterpolator(LINEAR_INTERPOLATOR);
        this.angleAnimator.setDuration(2000L);
        this.angleAnimator.setRepeatMode(ObjectAnimator.RESTART);
        this.angleAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        // Decelerates through each 600 ms cycle, and the listener turns every repeat into a phase
        // switch.
        this.arcAnimator = ObjectAnimator.ofFloat(this, this.arcProperty, 300.0f);
        this.arcAnimator.setInterpolator(DECELERATE_INTERPOLATOR);
        this.arcAnimator.setDuration(600L);
        this.arcAnimator.setRepeatMode(ObjectAnimator.RESTART);
        this.arcAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        this.arcAnimator.addListener(new RepeatListener(this));
    }

    @Override
    public void start() {
        Exist.b(Exist.a() ? 1 : 0);
        // The running guard makes a repeated start, or a repeated stop, a no-op instead of
        // restarting or cancelling the animators again.
        if (!this.isRunning()) {
            this.running = true;
            this.angleAnimator.start();
            this.arcAnimator.start();
            this.invalidateSelf();
        }
    }

    @Override
    public void stop() {
        Exist.b(Exist.a() ? 1 : 0);
        if (this.isRunning()) {
            this.running = false;
            this.angleAnimator.cancel();
            this.arcAnimator.cancel();
            this.invalidateSelf();
        }
    }

    @Override
    public boolean isRunning() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.running;
    }

    public void setAngle(float angle) {
        Exist.b(Exist.a() ? 1 : 0);
        this.angle = angle;
        this.invalidateSelf();
    }

    public float getAngle() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.angle;
    }

    public void setArc(float arc) {
        Exist.b(Exist.a() ? 1 : 0);
        this.arc = arc;
        this.invalidateSelf();
    }

    public float getArc() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.arc;
    }

    public void setColor(int color) {
        Exist.b(Exist.a() ? 1 : 0);
        this.paint.setColor(color);
        this.invalidateSelf();
    }

    public void setStrokeWidth(float strokeWidth) {
        Exist.b(Exist.a() ? 1 : 0);
        this.strokeWidth = strokeWidth;
        this.paint.setStrokeWidth(strokeWidth);
        // Reapplies the inset for the new stroke width against the current bounds.
        this.onBoundsChange(this.getBounds());
        this.invalidateSelf();
    }
}
