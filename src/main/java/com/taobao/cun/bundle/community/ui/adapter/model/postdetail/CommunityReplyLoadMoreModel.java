/*
 * Row model for the load-more entry under replies, holding only the text it shows.
 */
package com.taobao.cun.bundle.community.ui.adapter.model.postdetail;

import com.taobao.cun.bundle.community.ui.adapter.model.ICommunityItemModel;

public class CommunityReplyLoadMoreModel implements ICommunityItemModel {

    public CommunityReplyLoadMoreModel(String text){
        this.text = text;
    }

    public String text;
}
