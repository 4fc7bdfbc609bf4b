/*
 * Item model for a white separator that reports PostWhiteSeparateModel; its height is 8 unless the
 * constructor is given another value, and CommunityWhiteSeparateHolder applies it in dp.
 */
package com.taobao.cun.bundle.community.ui.adapter.model.postdetail;

import com.taobao.cun.bundle.community.ui.adapter.common.CommunityItemType;
import com.taobao.cun.bundle.community.ui.adapter.model.ICommunityItemModel;

/**
 * 白色分割线
 */
public class CommunityWhiteSeparateModel implements ICommunityItemModel{

    public int height = 8;

    public CommunityWhiteSeparateModel() {
    }

    public CommunityWhiteSeparateModel(int height) {
        this.height = height;
    }
    public CommunityItemType getItemModelType() {
        return CommunityItemType.PostWhiteSeparateModel;
    }
}
