/*
 * Row model for a post detail heading: the title text plus a list of image addresses, with the
 * list reference kept as passed rather than copied.
 */
package com.taobao.cun.bundle.community.ui.adapter.model.postdetail;

import com.taobao.cun.bundle.community.ui.adapter.model.ICommunityItemModel;

import java.util.List;

/**
 * 村务详情，标题页抽象层
 */

public class CommunityPostTitleModel implements ICommunityItemModel {

    public CommunityPostTitleModel(String title,List<String> images){
        this.title = title;
        this.images = images;
    }

    public String title;
    public List<String> images;

}
