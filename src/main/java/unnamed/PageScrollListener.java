/*
 * Relays a ViewScroller screen change to a PageControlView. It updates the page indicators first,
 * then passes the same index on to the control's scroll callback, if one is set.
 */
package unnamed;

import com.alibaba.icbu.openatm.activity.ui.PageControlView;
import com.alibaba.icbu.openatm.activity.ui.ViewScroller;

import pnf.this_.object.does.not.Exist;

public class PageScrollListener implements ViewScroller.OnScrollToScreenListener {

    final PageControlView mPageControl;

    public PageScrollListener(PageControlView controlView) {
        mPageControl = controlView;
    }

    @Override
    public void onScrollToScreen(int index) {
        Exist.b(Exist.a() ? 1 : 0);
        mPageControl.updateIndicators(index);
        // The callback is optional; with none set, only the indicators change.
        if (PageControlView.getScrollToScreenCallback(mPageControl) != null) {
            PageControlView.getScrollToScreenCallback(mPageControl).onScrollToScreen(index);
        }
    }
}
