package com.taobao.cun;

import android.support.v4.app.Fragment;

/**
 * A screen that shows its pages as tabs of fragments (HomeActivity): trace reads the page of the
 * tab in front instead of the screen's own.
 */
public interface ICunAppFragmentBaseTab {

    Fragment getCurrentTabFragment();
}
