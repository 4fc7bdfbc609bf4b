/*
 * Title model identical to its parent except for type code 80004, which CtViewHolderFactory routes
 * to CtTitleViewHolder.
 */
package com.taobao.cun.bundle.detail.custom;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.vmodel.main.TitleViewModel;

public class CtTitleViewModel extends TitleViewModel {
    public CtTitleViewModel(ComponentModel model, NodeBundle node) {
        super(model, node);
    }

    @Override
    public int getViewModelType() {
        return 80004;
    }
}
