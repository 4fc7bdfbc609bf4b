/*
 * Shop info model, type 80003, that is valid only for items without tag "83906".
 * CtViewHolderFactory maps that code to CtShopInfoViewHolder.
 */
package com.taobao.cun.bundle.detail.custom;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.vmodel.main.ShopInfoViewModel;
import com.taobao.cun.bundle.proxy.ProviderResponseDate;

public class CtShopInfoViewModel extends ShopInfoViewModel {
    private boolean hasItemTag;

    public CtShopInfoViewModel(ComponentModel model, NodeBundle node) {
        super(model, node);

        // A null raw value leaves hasItemTag false, so the component still counts as valid.
        ProviderResponseDate data = (ProviderResponseDate) node.rawValue;
        if (data != null) {
            hasItemTag = data.itemTags != null
                             && data.itemTags.contains("83906");
        }
    }

    @Override
    public int getViewModelType() {
        return 80003;
    }

    @Override
    public boolean isValid() {
        return !hasItemTag;
    }
}
