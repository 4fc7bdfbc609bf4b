/*
 * Model for the provider block, type 80001. It copies the shop icon and name from the seller node
 * and the provider name from the raw ProviderResponseDate. Unlike the shop header and shop info
 * models, it is valid only when tag "83906" is present, so with no raw value it reports invalid.
 */
package com.taobao.cun.bundle.detail.custom;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.vmodel.main.MainViewModel;
import com.taobao.cun.bundle.proxy.ProviderResponseDate;

public class ProviderInfoViewModel extends MainViewModel {
    /**
     * Public so callers can read the tag result directly; it stays false when the raw value or its
     * tag list is null.
     */
    public boolean hasItemTag;
    public String iconUrl;
    public String shopName;
    public String providerName;

    public ProviderInfoViewModel(ComponentModel model, NodeBundle node) {
        super(model, node);
        ProviderResponseDate data = (ProviderResponseDate) node.rawValue;
        if (data != null) {
            hasItemTag = data.itemTags != null
                             && data.itemTags.contains("83906");
        }
        // node.seller must be non-null here; unlike node.r, it is not checked.
        iconUrl = node.seller.shopIcon;
        shopName = node.seller.shopName;
        if (data != null) {
            providerName = data.sellerNick;
        } else {
            // An empty string rather than null, so the holder's setText clears stale text.
            providerName = "";
        }
    }

    @Override
    public int getViewModelType() {
        return 80001;
    }

    @Override
    public boolean isValid() {
        return hasItemTag;
    }
}
