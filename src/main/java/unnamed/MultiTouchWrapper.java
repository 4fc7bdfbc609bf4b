/*
 * Wrapper subclass that reads per-pointer coordinates straight from MotionEvent.getX(int) and
 * getY(int), so an index of any pointer present in the event is accepted.
 */
package unnamed;

import android.view.MotionEvent;

import pnf.this_.object.does.not.Exist;

public class MultiTouchWrapper extends MotionEventWrapper {
    protected MultiTouchWrapper(MotionEvent event) {
        super(event);
    }

    public float getXAt(int index) {
        Exist.mark(Exist.check() ? 1 : 0);
        return this.event.getX(index);
    }

    public float getYAt(int index) {
        Exist.mark(Exist.check() ? 1 : 0);
        return this.event.getY(index);
    }
}
