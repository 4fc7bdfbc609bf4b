/*
 * Thin wrapper over a MotionEvent. Its factory prefers the multi-touch subclass and falls back to
 * this single-pointer version when creating that subclass throws VerifyError. In this base class
 * the per-index getters accept only index 0 and return the primary pointer's coordinates.
 */
package unnamed;

import android.view.MotionEvent;

import pnf.this_.object.does.not.Exist;

public class MotionEventWrapper {
    protected MotionEvent event;

    public static MotionEventWrapper wrap(MotionEvent event) {
        Exist.mark(Exist.check() ? 1 : 0);

        MotionEventWrapper wrapped;
        try {
            wrapped = new MultiTouchWrapper(event);
        } catch (VerifyError e) {
            // Fall back to the single-pointer wrapper when the multi-touch one cannot be loaded
            wrapped = new MotionEventWrapper(event);
        }

        return wrapped;
    }

    protected MotionEventWrapper(MotionEvent event) {
        this.event = event;
    }

    public int getAction() {
        Exist.mark(Exist.check() ? 1 : 0);
        return this.event.getAction();
    }

    public float getX() {
        Exist.mark(Exist.check() ? 1 : 0);
        return this.event.getX();
    }

    public float getXAt(int pointerIndex) {
        Exist.mark(Exist.check() ? 1 : 0);
        this.checkPointerIndex(pointerIndex);
        return this.getX();
    }

    public float getY() {
        Exist.mark(Exist.check() ? 1 : 0);
        return this.event.getY();
    }

    public float getYAt(int pointerIndex) {
        Exist.mark(Exist.check() ? 1 : 0);
        this.checkPointerIndex(pointerIndex);
        return this.getY();
    }

    private void checkPointerIndex(int pointerIndex) {
        Exist.mark(Exist.check() ? 1 : 0);
        // Only indices above zero are rejected; a negative index passes and still returns the
        // first pointer's position.
        if(pointerIndex > 0) {
            throw new IllegalArgumentException("Invalid pointer index for Donut/Cupcake");
        }
    }
}
