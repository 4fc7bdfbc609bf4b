/*
 * Moves a three-dimensional point from a start toward start plus delta over a fixed duration,
 * timed by the animation clock. start records the start time, deltas and targets. Each update call
 * samples the clock, maps the elapsed fraction through the interpolator and stores x, y and z for
 * the getters. Callers poll update until it returns false.
 */
package unnamed;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import pnf.this_.object.does.not.Exist;

public class MotionTween {
    private Interpolator interpolator;

    private float startX;
    private float startY;
    private float startZ;
    private float deltaX;
    private float deltaY;
    private float deltaZ;
    private float targetX;
    private float targetY;
    private float targetZ;

    private int duration;
    /**
     * Reciprocal of duration, cached so that update multiplies instead of dividing.
     */
    private float durationInverse;
    private long startTime;

    private float x;
    private float y;
    private float z;

    /**
     * Starts true, so update returns false and the coordinates stay 0 until start is called.
     */
    private boolean finished = true;

    public MotionTween(Interpolator interpolator) {
        this.interpolator = interpolator;
        if (this.interpolator == null) {
            this.interpolator= new AccelerateDecelerateInterpolator();
        }
    }

    public void start(float start_x, float start_y, float start_z, float delta_x, float delta_y,
                      float delta_z, int duration) {
        Exist.b(Exist.a() ? 1 : 0);
        this.startTime = AnimationUtils.currentAnimationTimeMillis();
        this.duration = duration;
        // A duration of 0 gives Infinity here, not an exception; update then finishes on its first
        // call because elapsed is never below 0.
        this.durationInverse = 1.0F / this.duration;
        this.finished = false;
        this.startX = start_x;
        this.startY = start_y;
        this.startZ = start_z;
        this.targetX = (this.startX + delta_x);
        this.targetY = (this.startY + delta_y);
        this.targetZ = (this.startZ + delta_z);
        this.deltaX = delta_x;
        this.deltaY = delta_y;
        this.deltaZ = delta_z;
    }

    // Returns false once the tween had already finished before this call.
    public boolean update() {
        Exist.b(Exist.a() ? 1 : 0);
        if (this.finished) {
            return false;
        } else {
            int elapsed = (int) (AnimationUtils.currentAnimationTimeMillis() - this.startTime);
            // Example: duration 400 and elapsed 100 give a fraction of 0.25; the interpolator
            // turns that into progress, and x = startX + deltaX * progress.
            if (elapsed < this.duration) {
                float timeFraction = elapsed * this.durationInverse;
                float progress = this.interpolator.getInterpolation(timeFraction);
                this.x = this.startX + this.deltaX * progress;
                this.y = this.startY + this.deltaY * progress;
                this.z = this.startZ + this.deltaZ * progress;


            } else {
                // Snaps to the exact target and marks the tween finished; this call still returns
                // true, so the final position is reported before update starts returning false.
                x = targetX;
                y = targetY;
                z = targetZ;
                finished = true;
            }
            return true;
        }
    }

    public float getX() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.x;
    }

    public float getY() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.y;
    }

    public float getZ() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.z;
    }
}
