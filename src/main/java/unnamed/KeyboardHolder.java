package unnamed;

import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;

/**
 * 键盘holder
 *
 */
public class KeyboardHolder {
    public ViewGroup container;

    public KeyboardListener listener;

    /**
     * get the container view
     */
    public View getView() {
        return container;
    }

    /**
     * deliver the delete action
     */
    public void delete() {
        // With no listener the action is dropped.
        if (listener != null) {
            listener.delete();
        }
    }

    /**
     * deliver the enter action
     */
    public void enter() {
        if (listener != null) {
            listener.enter();
        }
    }

    /**
     * deliver the input action
     *
     * @param value
     */
    public void input(String value) {
        if (listener != null) {
            listener.input(value);
        }
    }

    /**
     * calculate the offset from the child view to the ancestor
     *
     * @param ancestor ancestor
     * @param child    child
     */
    public Point getOffsetInGroup(ViewGroup ancestor, View child) {
        // A null argument yields (0, 0).
        if (ancestor == null || child == null) {
            return new Point();
        }

        // Sums left and top up the parent chain, ignoring scroll and translation. For example, a
        // child at (10, 5) in a row at (0, 40) gives (10, 45). The child must lie inside the
        // ancestor, or the walk reaches a non-View parent and the cast fails.
        if (child.getParent() == ancestor) {
            return new Point(child.getLeft(), child.getTop());
        }

        Point pointInParent = getOffsetInGroup(ancestor, (View) child.getParent());
        return new Point(pointInParent.x + child.getLeft(), pointInParent.y + child.getTop());
    }


}
