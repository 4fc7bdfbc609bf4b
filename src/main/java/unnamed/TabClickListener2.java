/*
 * Click listener for one tab of a PagerSlidingTabStrip. A click moves the strip's ViewPager to the
 * index fixed when the listener was built.
 */
package unnamed;

import android.view.View;

import com.taobao.tao.purchase.ui.widget.PagerSlidingTabStrip;

public class TabClickListener2
        implements View.OnClickListener
{
    final PagerSlidingTabStrip strip;
    final int index;

    public TabClickListener2(PagerSlidingTabStrip paramPagerSlidingTabStrip, int paramInt)
    {
        this.strip = paramPagerSlidingTabStrip;
        this.index = paramInt;
    }

    public void onClick(View paramView)
    {
        PagerSlidingTabStrip.getViewPager(this.strip).setCurrentItem(this.index);
    }
}
