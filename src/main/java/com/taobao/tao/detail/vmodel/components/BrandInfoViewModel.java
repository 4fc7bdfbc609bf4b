/*
 * Brand information view model that takes its channel from the rights node. It counts as valid
 * only when that channel has a logo or a title.
 */
package com.taobao.tao.detail.vmodel.components;

import android.text.TextUtils;

import com.taobao.detail.domain.template.android.ComponentVO;
import com.taobao.tao.detail.node.NodeBundle;
import com.taobao.tao.detail.node.RightsNode;
import com.taobao.tao.detail.vmodel.base.MainViewModel;

public class BrandInfoViewModel extends MainViewModel {

    public BrandInfoViewModel(ComponentVO componentVO, NodeBundle model) {
        super(componentVO, model);
        // Both model and rightsNode must be non-null. The field below has no initializer, so this
        // assignment is kept.
        channel = model.rightsNode.channel;
    }
    public RightsNode.Channel channel;

    @Override
    public int getViewModelType() {
        return 30006;
    }

    @Override
    public boolean isValid() {
        return channel != null && (!TextUtils.isEmpty(channel.logo) || !TextUtils.isEmpty(channel.title)) && super.isValid();
    }
}
