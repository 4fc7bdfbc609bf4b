/*
 * Item model for a gray separator in the post detail list, with an optional title and a height
 * that is 10 unless the constructor is given another value; it reports PostGraySeparateModel.
 */
package com.taobao.cun.bundle.community.ui.adapter.model.postdetail;

import com.taobao.cun.bundle.community.ui.adapter.common.CommunityItemType;
import com.taobao.cun.bundle.community.ui.adapter.model.ICommunityItemModel;

/**
 * 灰色分割线
 */
public class CommunityGraySeparateModel implements ICommunityItemModel{

    public String title;
    public int height = 10;

    public CommunityGraySeparateModel() {
    }

    public CommunityGraySeparateModel(int height) {
        this.height = height;
    }
    public CommunityItemType getItemModelType() {
        return CommunityItemType.PostGraySeparateModel;
    }
}
