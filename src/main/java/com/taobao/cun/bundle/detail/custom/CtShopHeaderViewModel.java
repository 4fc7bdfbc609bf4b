/*
 * Shop header model that hides itself for items tagged "83906". The constructor reads the tag list
 * from the raw node value, and isValid returns the opposite of that check. ProviderInfoViewModel
 * runs the same check and is valid only when the tag is present.
 */
package com.taobao.cun.bundle.detail.custom;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.vmodel.main.ShopHeaderViewModel;
import com.taobao.cun.bundle.proxy.ProviderResponseDate;

public class CtShopHeaderViewModel extends ShopHeaderViewModel {
    private boolean hasItemTag;

    public CtShopHeaderViewModel(ComponentModel model, NodeBundle node) {
        super(model, node);
        // rawValue must be a ProviderResponseDate or null; any other type throws
        // ClassCastException here.
        ProviderResponseDate data = (ProviderResponseDate) node.rawValue;
        if (data != null) {
            hasItemTag = data.itemTags != null
                    && data.itemTags.contains("83906");
        }
    }

    @Override
    public int getViewModelType() {
        return 80002;
    }

    @Override
    public boolean isValid() {
        return !hasItemTag;
    }
}
