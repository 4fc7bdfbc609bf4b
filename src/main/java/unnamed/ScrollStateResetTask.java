/*
 * Runnable that passes 0 to VerticalViewPager's static scroll-state setter for its pager and then
 * calls populate().
 */
package unnamed;

import com.taobao.cun.ui.VerticalViewPager;

public class ScrollStateResetTask implements Runnable{

    final VerticalViewPager pager;

    public ScrollStateResetTask(VerticalViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void run() {
        // The state is set before populate() runs, so populate sees it.
        VerticalViewPager.setScrollState(pager, 0);
        pager.populate();
    }
}
