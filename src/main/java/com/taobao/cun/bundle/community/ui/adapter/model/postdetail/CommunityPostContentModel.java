/*
 * Row model carrying the body text of a post detail page, stored exactly as the constructor
 * receives it.
 */
package com.taobao.cun.bundle.community.ui.adapter.model.postdetail;

import com.taobao.cun.bundle.community.ui.adapter.model.ICommunityItemModel;

/**
 * 村务详情内容页抽象层
 */

public class CommunityPostContentModel implements ICommunityItemModel {

    public CommunityPostContentModel(String content){
        this.content = content;
    }
    public String content;
}
