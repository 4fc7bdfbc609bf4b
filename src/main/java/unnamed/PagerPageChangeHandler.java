/*
 * Forwards page changes from the order ViewPager to OrderPagerView. Scroll callbacks only log. A
 * selection notifies the switch listener, reloads the new page with the pager's current tag and
 * its BasicInfo, and shows only that page's view. It then records the index.
 */
package unnamed;

import android.view.View;

import java.util.List;

import pnf.this_.object.does.not.Exist;

class PagerPageChangeHandler implements android.support.v4.view.ViewPager.OnPageChangeListener {

     final OrderPagerView pager;

    PagerPageChangeHandler(OrderPagerView pager) {
        this.pager = pager;
    }

    @Override
    public void onPageScrollStateChanged(int i){
        Exist.b(Exist.a() ? 1 : 0);
        LogUtils2.debug((new StringBuilder()).append(OrderPagerView.TAG).toString(), (new StringBuilder()).append("onPageScrollStateChanged() arg0:").append(i).toString());
    }


    @Override
    public void onPageScrolled(int i, float f, int j){
        Exist.b(Exist.a() ? 1 : 0);
        LogUtils2.debug((new StringBuilder()).append(OrderPagerView.TAG).toString(), (new StringBuilder()).append("onPageScrolled() arg0:").append(i).append(" arg1:").append(f).append(" arg2:").append(j).toString());
    }


    @Override
    public void onPageSelected(final int i){
        LogUtils2.debug((new StringBuilder()).append(OrderPagerView.TAG).toString(), (new StringBuilder()).append("onPageSelected() arg0:").append(i).toString());
        // Called before currentIndex is updated, so the listener receives the previous index,
        // which is -1 before any selection.
        if(pager.switchListener != null)
            pager.switchListener.onPageSwitched(pager.currentIndex, i);
        if(pager.itemsController != null && pager.infos != null && i > -1 && i < pager.infos.size())
            pager.itemsController.reload(i, pager.infos.get(i), pager.currentTag);
        List<View> list = pager.itemsController.getPageViews();
        // Visibility 0 is VISIBLE and 4 is INVISIBLE. With three pages and i = 1, pages 0 and 2
        // are hidden but keep their layout space.
        for(int j = 0; j < list.size(); j++)
            if(j == i)
                list.get(j).setVisibility(0);
            else
                list.get(j).setVisibility(4);

        pager.currentIndex = i;
    }
}
