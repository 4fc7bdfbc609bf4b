/*
 * Divider between description containers: it keeps the inherited child building, reports view type
 * 30020, and ignores whatever is passed to bindData.
 */
package com.taobao.android.detail.sdk.vmodel.desc.container;

import com.taobao.android.detail.sdk.vmodel.desc.base.DescContainerModel;
import com.taobao.detail.domain.template.android.ComponentVO;
import com.taobao.detail.domain.tuwen.module.BaseComponentData;

/**
 * 图文容器分隔栏
 *
 */
public class DividerViewModel extends DescContainerModel {

    public DividerViewModel(ComponentVO component) {
        super(component);
    }

    @Override
    public int getViewType() {
        return 30020;
    }

    @Override
    public void bindData(BaseComponentData data) {
    }
}
