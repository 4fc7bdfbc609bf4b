/*
 * Opens a rights list over the current screen, turning each right into a name-and-description
 * entry for TextListFragment to lay out.
 */
package com.taobao.android.detail.kit.fragment;

import android.support.v4.app.FragmentActivity;

import com.taobao.android.detail.sdk.model.node.RightsNode;

import java.util.List;

/**
 * The rights' explanation page: each right's name and description.
 */
public class RightListFragment extends TextListFragment {

    public static void startFragment(FragmentActivity activity, String title, List<RightsNode.RightItem> rights) {
        RightListFragment fragment = new RightListFragment();
        // A null list still opens the page, showing only the title.
        if (rights != null) {
            for (RightsNode.RightItem item : rights) {
                fragment.entries.add(new String[]{item.name, item.description});
            }
        }
        show(activity, fragment, title, "RightListFragment");
    }
}
