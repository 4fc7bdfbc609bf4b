/*
 * Scrolls the tab row of an OrderTypeTabView to an absolute x offset. OrderTypeTabView posts it to
 * a Handler, so the scroll runs on a later turn of the looper.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Build;

class TabScrollRunnable implements Runnable{

    final OrderTypeTabView tabs;
    /**
     * Absolute pixel offset computed in selectTab; it can be negative when the selected tab
     * already fits on screen.
     */
    final int scrollX;

    TabScrollRunnable(OrderTypeTabView tabs, int scrollX){
        this.tabs = tabs;
        this.scrollX = scrollX;
    }

    @Override
    @SuppressLint("NewApi")
    public void run()
    {
        try
        {
            // setScrollX needs API 11. Below that, scrollTo sets the same absolute position.
            if (Build.VERSION.SDK_INT > 10)
            {
                tabs.scrollView.setScrollX(scrollX);
            }
            else
            {
                tabs.scrollView.scrollTo(scrollX, tabs.scrollView.getScrollY());
            }
        }
        catch (Exception e)
        {
            // Any exception is printed and dropped, so a failed scroll never propagates to the
            // looper.
            e.printStackTrace();
        }
    }

}
