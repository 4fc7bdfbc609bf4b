/*
 * Supplies the three pages of a pager: an information page first, then two community pages that
 * differ only in the "tag" argument they receive.
 */
package com.taobao.cun.bundle.agriculture.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.taobao.cun.bundle.agriculture.AgricultureConstants;
import com.taobao.cun.bundle.agriculture.ui.fragment.method.AgricultureCommunityFragment;
import com.taobao.cun.bundle.agriculture.ui.fragment.method.AgricultureInformationFragment;

public class AgricultureMethodAdapter extends FragmentPagerAdapter {

    public AgricultureMethodAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        Bundle arguments = new Bundle();
        // Each call builds a new fragment. Position 1 is tagged with the plant id and position 2
        // with the breeding id.
        if(position == 0) {
            fragment = new AgricultureInformationFragment();
        } else {
            if (position == 1) {
                arguments.putString("tag", AgricultureConstants.plantId);
            } else if (position == 2) {
                arguments.putString("tag", AgricultureConstants.breedId);
            }
            fragment = new AgricultureCommunityFragment();
            fragment.setArguments(arguments);
        }
        return fragment;
    }


    @Override
    public int getCount() {
        // Must stay in step with getItem, which assigns tags only for positions 1 and 2.
        return 3;
    }

}
