/*
 * Row model for a single image on a post detail page, holding its URL exactly as passed in.
 */
package com.taobao.cun.bundle.community.ui.adapter.model.postdetail;

import com.taobao.cun.bundle.community.ui.adapter.model.ICommunityItemModel;

/**
 * 帖子图片详情页
 */

public class CommunityPostImgModel implements ICommunityItemModel {

    public CommunityPostImgModel(String imageUrl){
        this.imageUrl = imageUrl;
    }

    public String imageUrl;
}
