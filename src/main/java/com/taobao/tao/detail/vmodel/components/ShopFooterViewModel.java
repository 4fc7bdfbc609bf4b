/*
 * Carries no fields of its own. Its constructor hands the component and the bundle's root to
 * LayoutUtils.processComponent before the view model is used.
 */
package com.taobao.tao.detail.vmodel.components;

import com.taobao.detail.domain.template.android.ComponentVO;
import com.taobao.tao.detail.node.NodeBundle;
import com.taobao.tao.detail.outline.LayoutUtils;
import com.taobao.tao.detail.vmodel.base.MainViewModel;

public class ShopFooterViewModel extends MainViewModel {
    public ShopFooterViewModel(ComponentVO componentVO, NodeBundle bundle) {
        super(componentVO, bundle);
        LayoutUtils.processComponent(componentVO, bundle.root);
    }

    @Override
    public int getViewModelType() {
        return 30019;
    }
}
