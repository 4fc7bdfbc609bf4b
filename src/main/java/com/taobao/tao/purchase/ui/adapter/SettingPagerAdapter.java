/*
 * Shows each setting board's prebuilt view as a pager page, titled by that board. Pages are added
 * to and removed from the container but never created here, so the same view comes back when a
 * page is revisited.
 */
package com.taobao.tao.purchase.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.tao.purchase.ui.dialog.SettingDialog;

import java.util.List;

public class SettingPagerAdapter extends PagerAdapter {
    private List<SettingDialog.SettingBoard> settingBoardList;

    public SettingPagerAdapter(List<SettingDialog.SettingBoard> settingBoardList) {
        this.settingBoardList = settingBoardList;
    }

    @Override
    public int getCount() {
        return settingBoardList != null ? settingBoardList.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the board's view itself as the page key, so key and view are the
        // same object.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Out-of-range positions give a null page, no removal and an empty title.
        if (settingBoardList != null && position < settingBoardList.size()) {
            container.addView(settingBoardList.get(position).getView());
            return settingBoardList.get(position).getView();
        }
        return null;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (settingBoardList != null && position < settingBoardList.size())
            container.removeView(settingBoardList.get(position).getView());
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return settingBoardList != null && position < settingBoardList.size() ? settingBoardList.get(position).getTitle() : "";
    }
}
