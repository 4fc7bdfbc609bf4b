/*
 * Feeds a ViewPager one MyRateTagListFragment per tag component, each titled by its tag's info
 * title. getItem creates fragments by index. instantiateItem hands each fragment its tag component
 * every time the pager asks for it, including fragments the FragmentManager already holds.
 */
package com.taobao.tao.rate.kit.holder.myrate;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.taobao.tao.rate.data.component.biz.TagComponent;
import com.taobao.tao.rate.kit.engine.IRateContext;

import java.util.HashMap;
import java.util.List;

public class MyRatePagerAdapter extends FragmentPagerAdapter {
    List<TagComponent> mTagList;
    IRateContext mContext;

    public MyRatePagerAdapter(FragmentManager fm, IRateContext context, List<TagComponent> tagList) {
        super(fm);
        mContext = context;
        mTagList = tagList;
    }

    @Override
    public Fragment getItem(int position) {
        MyRateTagListFragment fragment = MyRateTagListFragment.newInstance(position);
        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        MyRateTagListFragment fragment = (MyRateTagListFragment) super.instantiateItem(container, position);
        fragment.setComponent(mTagList.get(position));
        return fragment;
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE for every item makes notifyDataSetChanged re-instantiate all
        // pages, so each fragment is given its current tag component again.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return mTagList.size();
    }

    HashMap<Integer, MyRateTagListFragment> mFragmentMap;

    @Override
    public CharSequence getPageTitle(int position) {
        return mTagList.get(position).info.title;
    }

}
