/*
 * Dialog holding two setting boards as tabbed pages of a view pager. Confirm is forwarded only to
 * the board on the page currently shown, so settings on the other page are not applied by that
 * confirm.
 */
package com.taobao.tao.purchase.ui.dialog;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.taobao.tao.purchase.core.R;
import com.taobao.tao.purchase.ui.adapter.SettingPagerAdapter;
import com.taobao.tao.purchase.ui.widget.ApiSettingBoard;
import com.taobao.tao.purchase.ui.widget.PagerSlidingTabStrip;
import com.taobao.tao.purchase.ui.widget.TemplateSettingBoard;

import java.util.ArrayList;
import java.util.Arrays;

public class SettingDialog extends BaseDialog {
    private ViewPager viewPager;
    private ArrayList<SettingBoard> settingBoardList = new ArrayList<SettingBoard>();

    @Override
    public void fillData(Object o) {
        fillData((Void) o);
    }

    public SettingDialog(Activity activity) {
        super(activity);

        viewPager = (ViewPager) contentView.findViewById(R.id.vp_setting);

        // The order here fixes the tab order: ApiSettingBoard on page 0, TemplateSettingBoard on
        // page 1.
        settingBoardList = new ArrayList<SettingBoard>(Arrays.asList(new SettingBoard[]{new ApiSettingBoard(activity), new TemplateSettingBoard(activity)}));
        viewPager.setAdapter(new SettingPagerAdapter(settingBoardList));

        PagerSlidingTabStrip tabs = (PagerSlidingTabStrip) contentView.findViewById(R.id.tabs);
        tabs.setViewPager(viewPager);
    }

    @Override
    public View inflate() {
        return View.inflate(activity, R.layout.purchase_setting_dialog, null);
    }

    public void fillData(Void aVoid) {
    }

    @Override
    public void confirm() {
        int currentItem = viewPager.getCurrentItem();
        // The pager's current item equals the board's index in settingBoardList, because the pager
        // adapter shows the boards in list order.
        settingBoardList.get(currentItem).confirm();
    }

    public interface SettingBoard {
        public String getTitle();

        public View getView();

        public void confirm();
    }
}
