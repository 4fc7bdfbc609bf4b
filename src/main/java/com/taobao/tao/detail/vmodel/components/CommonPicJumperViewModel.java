/*
 * Picture-jump view model that takes the picture and link URLs from the first shop resource. It is
 * valid only when both URLs are non-empty.
 */
package com.taobao.tao.detail.vmodel.components;

import android.text.TextUtils;

import com.taobao.detail.domain.template.android.ComponentVO;
import com.taobao.tao.detail.node.NodeBundle;
import com.taobao.tao.detail.node.ResourceNode;
import com.taobao.tao.detail.vmodel.base.MainViewModel;

public class CommonPicJumperViewModel extends MainViewModel {
    public String picUrl;
    public String linkUrl;

    public CommonPicJumperViewModel(ComponentVO component, NodeBundle model) {
        super(component, model);
        initData(model);
    }

    /**
     * A null resourceNode, a null or empty shopResources list, or a null first item throws inside
     * the try and is swallowed. Both URLs then stay null, which makes isValid return false.
     */
    private void initData(NodeBundle model) {
        try {
            ResourceNode.ResourceItem resourceItem = model.resourceNode.shopResources.get(0);
            picUrl = resourceItem.picUrl;
            linkUrl = resourceItem.linkUrl;
        }catch (Throwable e) {
        }
    }
    
    @Override
    public boolean isValid() {
        return !TextUtils.isEmpty(picUrl) && !TextUtils.isEmpty(linkUrl);
    }

    @Override
    public int getViewModelType() {
        return 30025;
    }
}
