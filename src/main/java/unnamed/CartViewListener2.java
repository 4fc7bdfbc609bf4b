/*
 * Gives each view-exposure, click, gesture, scroll, hover, focus and tracking callback here an
 * empty body, so the cart's view events have no effect when this instance is the listener.
 */
package unnamed;

import android.view.View;

/**
 * CartBootstrap installs this as the cart manager's delegate, so filling in any method here
 * changes what happens for that event from then on.
 */
public class CartViewListener2 implements CartViewListener{
    @Override
    public void onViewExposed(final View view) {

    }

    @Override
    public void onTrackStart() {

    }

    /**
     * The extra string and, in the "For" variants, the long argument are received but not used by
     * any method here.
     */
    @Override
    public void onViewExposedWith(final View view, String extra) {

    }

    @Override
    public void onViewExposedFor(final View view, final long l) {

    }

    @Override
    public void onViewClicked(final View view) {

    }

    @Override
    public void onViewClickedWith(final View view, String extra) {

    }

    @Override
    public void onViewClickedFor(final View view, final long l) {

    }

    @Override
    public void onViewLongClicked(final View view) {

    }

    @Override
    public void onViewDoubleTapped(final View view) {

    }

    @Override
    public void onViewLongClickedWith(final View view, String extra) {

    }

    @Override
    public void onViewLongClickedFor(final View view, final long l) {

    }

    @Override
    public void onViewDoubleTappedWith(final View view, String extra) {

    }

    @Override
    public void onViewSwiped(final View view) {

    }

    @Override
    public void onTrackStop() {

    }

    @Override
    public void onTrackPause() {

    }

    /**
     * Tracking errors are dropped here, so an exception passed in is neither logged nor rethrown.
     */
    @Override
    public void onTrackError(final Exception e) {

    }

    @Override
    public void onViewSwipedWith(final View view, String extra) {

    }

    @Override
    public void onViewScrolled(final View view) {

    }

    @Override
    public void onViewScrolledWith(final View view, String extra) {

    }

    @Override
    public void onViewHovered(final View view) {

    }

    @Override
    public void onViewFocused(final View view) {

    }
}
