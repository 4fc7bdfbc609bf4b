/*
 * Container that relies only on the base class to build its children from the component; bindData
 * ignores its data and the view type is 35004.
 */
package com.taobao.android.detail.sdk.vmodel.desc.container;

import com.taobao.android.detail.sdk.vmodel.desc.base.DescContainerModel;
import com.taobao.detail.domain.template.android.ComponentVO;
import com.taobao.detail.domain.tuwen.module.BaseComponentData;

public class Style4ContainerModel extends DescContainerModel {
    public Style4ContainerModel(ComponentVO component) {
        super(component);
    }

    @Override
    public void bindData(BaseComponentData data) {
    }

    @Override
    public int getViewType() {
        return 35004;
    }
}
