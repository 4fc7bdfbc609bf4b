/*
 * Receives view interaction callbacks (exposure, click, long click, double tap, swipe, hover,
 * focus, scroll) plus tracking start, stop, pause and error notifications. The For variants add a
 * long value to an event, and the With variants add a cart data string.
 */
package unnamed;

import android.view.View;

public interface CartViewListener {
    void onViewExposed(View v);

    void onViewClicked(View v);

    void onViewLongClicked(View v);

    void onViewDoubleTapped(View trigger);

    void onViewSwiped(View trigger);


    void onViewHovered(View trigger);

    void onViewFocused(View trigger);

    void onTrackStart();

    void onTrackStop();

    void onTrackPause();


    void onViewScrolled(View trigger);


    void onTrackError(Exception e);

    void onViewExposedFor(View v, long val);

    void onViewClickedFor(View v, long val);

    void onViewLongClickedFor(View v, long val);

    void onViewExposedWith(View trigger, String cartData);

    void onViewClickedWith(View trigger, String cartData);

    void onViewLongClickedWith(View trigger, String cartData);

    void onViewDoubleTappedWith(View trigger, String cartData);

    void onViewSwipedWith(View trigger, String cartData);

    void onViewScrolledWith(View trigger, String cartData);
}
