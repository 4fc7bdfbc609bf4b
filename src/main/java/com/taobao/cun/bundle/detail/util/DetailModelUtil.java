package com.taobao.cun.bundle.detail.util;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.node.NodeBundleWrapper;
import com.taobao.android.detail.sdk.structure.MainStructure;
import com.taobao.cun.bundle.atm.AtmTradeFocus;

/**
 * Reads what the detail bundle hands to other bundles out of the page's structure.
 */
public class DetailModelUtil {

    /**
     * The item as the chat shows it: id, title, first picture and main price text; empty where
     * the page holds none.
     */
    public static AtmTradeFocus getTradeFocus(MainStructure structure) {
        NodeBundleWrapper wrapper = structure != null ? structure.nodeBundleWrapper : null;
        if (wrapper == null || wrapper.bundle == null) {
            return new AtmTradeFocus("", "", "", "");
        }
        NodeBundle bundle = wrapper.bundle;
        String price = "";
        if (bundle.price != null && bundle.price.price != null && bundle.price.price.priceText != null) {
            price = bundle.price.price.priceText;
        }
        String title = bundle.item != null && bundle.item.title != null ? bundle.item.title : "";
        return new AtmTradeFocus(wrapper.getItemId(), title, wrapper.getFirstImage(), price);
    }
}
