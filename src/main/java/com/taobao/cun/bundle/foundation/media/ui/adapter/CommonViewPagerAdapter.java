/*
 * Pages a fixed list of fragments, each expected to be a PreviewPhotoFragment, and keeps the
 * TouchImageViewPager told which page's image is active. When the primary page changes, the
 * previous page's image has its scale reset and the new one is handed to the pager.
 */
package com.taobao.cun.bundle.foundation.media.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.taobao.cun.bundle.foundation.media.ui.PreviewPhotoFragment;
import com.taobao.cun.ui.TouchImageView;
import com.taobao.cun.ui.TouchImageViewPager;

import java.util.List;

public final class CommonViewPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Held by reference. getItem and getCount read it directly, so its size is the page count.
     */
    private final List<Fragment> fragments;
    private TouchImageView currentTouchImageView;
    private final TouchImageViewPager touchImageViewPager;

    public CommonViewPagerAdapter(FragmentManager fm, List<Fragment> fragments, TouchImageViewPager touchImageViewPager) {
        super(fm);
        this.fragments = fragments;
        this.touchImageViewPager = touchImageViewPager;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // The list must contain only PreviewPhotoFragment instances, because this cast applies to
        // every primary page.
        PreviewPhotoFragment fragment = (PreviewPhotoFragment) fragments.get(position);
        TouchImageView lastTouchImageView = currentTouchImageView;
        currentTouchImageView = fragment.getTouchImageView();
        // setPrimaryItem runs repeatedly for the same page, so this comparison limits the reset
        // and the pager update to real page changes. On the first call the last view is null and
        // nothing is reset.
        if(lastTouchImageView != currentTouchImageView) {
            //设置当前激活的为当前实例
            if(lastTouchImageView != null) {
                lastTouchImageView.resetScale();
            }
            touchImageViewPager.setCurrentTouchImageView(currentTouchImageView);
        }
    }
}
