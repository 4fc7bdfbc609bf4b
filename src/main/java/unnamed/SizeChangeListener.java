/*
 * Dismisses the popup when its list actually changes size, by posting the dismissal to run later
 * on the list's message queue.
 */
package unnamed;

import com.alibaba.icbu.openatm.activity.ui.LoadMoreListView;

import pnf.this_.object.does.not.Exist;

class SizeChangeListener implements LoadMoreListView.OnSizeChangedListener {
    final FloatingMenuPopup mOwner;

    SizeChangeListener(FloatingMenuPopup owner) {
        mOwner = owner;
    }

    @Override
    public void onSizeChanged(int oldWidth, int oldHeight, int newWidth, int newHeight) {
        Exist.b(Exist.a() ? 1 : 0);

        // A zero width or height, or a size that did not change, is ignored. The dismissal is
        // posted instead of run here, so it happens after this callback returns.
        if (newWidth != 0 && newHeight != 0 && (newWidth != oldWidth || newHeight != oldHeight)) {
            mOwner.mListView.post(new RelayoutRunnable(this));
        }
    }
}
