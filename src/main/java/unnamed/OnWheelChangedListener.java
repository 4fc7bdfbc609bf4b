package unnamed;

import com.taobao.cun.ui.wheelview.WheelView;

/**
 * Interface definition for a callback to be invoked when the current item changed.
 *
 */
public interface OnWheelChangedListener {
    /**
     * Callback method to be invoked when current item changed
     *
     * @param wheelView the wheel view whose state has changed
     * @param oldValue  the old value of current item
     * @param newValue  the new value of current item
     */
    void onChanged(WheelView wheelView, int oldValue, int newValue);
}
