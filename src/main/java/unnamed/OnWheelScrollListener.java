package unnamed;

import com.taobao.cun.ui.wheelview.WheelView;

/**
 * Receives scroll start and finish events; both callbacks are passed the WheelView that scrolled.
 */
public interface OnWheelScrollListener {

    /**
     * Callback method to be invoked when scrolling started.
     *
     * @param wheelView the wheel view whose state has changed.
     */
    void onScrollingStarted(WheelView wheelView);

    /**
     * Callback method to be invoked when scrolling ended.
     *
     * @param wheelView the wheel view whose state has changed.
     */
    void onScrollingFinished(WheelView wheelView);

}
