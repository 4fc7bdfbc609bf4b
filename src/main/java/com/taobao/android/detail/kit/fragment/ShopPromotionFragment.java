/*
 * Opens the shop's promotions over the current screen; each promotion becomes one TextListFragment
 * entry whose text is its description lines joined by newlines.
 */
package com.taobao.android.detail.kit.fragment;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.taobao.android.detail.sdk.model.node.PriceNode;

import java.util.List;

/**
 * The shop's promotions page: each promotion's title and its description lines.
 */
public class ShopPromotionFragment extends TextListFragment {

    public static void startFragment(FragmentActivity activity, String title, List<PriceNode.ShopPromotion> promotions) {
        ShopPromotionFragment fragment = new ShopPromotionFragment();
        if (promotions != null) {
            // With descriptions ["a", "b"] the entry's text is "a\nb"; a null promotions list
            // opens a page with the title alone.
            for (PriceNode.ShopPromotion promotion : promotions) {
                fragment.entries.add(new String[]{promotion.title, TextUtils.join("\n", promotion.descriptions)});
            }
        }
        show(activity, fragment, title, "ShopPromotionFragment");
    }
}
