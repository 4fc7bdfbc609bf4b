/*
 * Click listener bound to one home tab: it reports a click named after the tab's title and selects
 * the tab at the index fixed when the listener was created.
 */
package unnamed;

import android.view.View;

import com.taobao.cun.bundle.home.HomeActivity;
import com.taobao.statistic.CT;
import com.taobao.statistic.TBS;

/**
 * Tab点击事件监听
 */
public class TabClickListener implements View.OnClickListener {

    final HomeActivity activity;
    final HomeTabs.TabInfo item;
    final int index;

    public TabClickListener(HomeActivity activity, HomeTabs.TabInfo item, int index) {
        this.activity = activity;
        this.item = item;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        TBS.Adv.ctrlClicked(CT.Button, item.title);
        HomeActivity.selectTab(activity, index);
    }
}
