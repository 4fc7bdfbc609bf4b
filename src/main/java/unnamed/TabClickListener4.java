/*
 * Switches the main screen's tab host to the tab index fixed at construction, so each tab button
 * gets its own listener instance.
 */
package unnamed;

import android.view.View;

import com.alibaba.icbu.openatm.activity.seller.AtmMainActivity;

import pnf.this_.object.does.not.Exist;

/**
 * 主界面的Tab点击监听
 */
public class TabClickListener4 implements View.OnClickListener {

    final AtmMainActivity activity;
    final int tabIndex;

    public TabClickListener4(AtmMainActivity activity, int tabIndex) {
        this.activity = activity;
        this.tabIndex = tabIndex;
    }

    @Override
    public void onClick(View v) {
        Exist.mark(Exist.check() ? 1 : 0);
        AtmMainActivity.getTabHostOf(activity).setCurrentTab(tabIndex);
    }
}
