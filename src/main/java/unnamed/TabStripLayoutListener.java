/*
 * One-shot global-layout callback for a PagerSlidingTabStrip. On the first layout it unregisters
 * itself, sets the strip's current position to its ViewPager's current item and scrolls the strip
 * there.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.ViewTreeObserver;

import com.taobao.tao.purchase.ui.widget.PagerSlidingTabStrip;

public class TabStripLayoutListener
        implements ViewTreeObserver.OnGlobalLayoutListener
{
    final PagerSlidingTabStrip strip;

    public TabStripLayoutListener(PagerSlidingTabStrip paramPagerSlidingTabStrip)
    {
        this.strip = paramPagerSlidingTabStrip;
    }

    @SuppressLint({"NewApi"})
    public void onGlobalLayout()
    {
        // Below API 16 only the older removeGlobalOnLayoutListener exists. Removing the listener
        // first keeps it from running again on every later layout.
        if (Build.VERSION.SDK_INT < 16)
            this.strip.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        else
            this.strip.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        PagerSlidingTabStrip.setCurrentPosition(this.strip, PagerSlidingTabStrip.getViewPager(this.strip).getCurrentItem());
        // The scroll uses the position just copied from the pager, with an offset of 0.
        PagerSlidingTabStrip.scrollToPosition(this.strip, PagerSlidingTabStrip.getCurrentPosition(this.strip), 0);
    }
}
