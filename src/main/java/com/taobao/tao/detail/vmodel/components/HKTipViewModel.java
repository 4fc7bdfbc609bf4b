/*
 * Tip view model that copies the national icon and origin name from verticalNode.hkNode.
 * model.verticalNode and its hkNode must be non-null, and the inherited isValid always returns
 * true.
 */
package com.taobao.tao.detail.vmodel.components;

import com.taobao.detail.domain.template.android.ComponentVO;
import com.taobao.tao.detail.node.NodeBundle;
import com.taobao.tao.detail.vmodel.base.MainViewModel;

public class HKTipViewModel extends MainViewModel {
    public String nationalIcon;
    public String fromName;

    public HKTipViewModel(ComponentVO component, NodeBundle model) {
        super(component, model);
        nationalIcon = model.verticalNode.hkNode.nationalIcon;
        fromName = model.verticalNode.hkNode.fromName;
    }

    @Override
    public int getViewModelType() {
        return 42001;
    }
}
