/*
 * Reuses every field and validity rule of the rights view model unchanged, and differs only by
 * returning its own view model type code.
 */
package com.taobao.tao.detail.vmodel.components;

import com.taobao.detail.domain.template.android.ComponentVO;
import com.taobao.tao.detail.node.NodeBundle;

public class RightsVerticalViewModel extends RightsViewModel {
    public RightsVerticalViewModel(ComponentVO componentVO, NodeBundle bundle) {
        super(componentVO, bundle);
    }

    @Override
    public int getViewModelType() {
        return 30009;
    }
}
