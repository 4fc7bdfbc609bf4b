/*
 * Row model for a layout spacer that also carries a page size, an offset and an optional title.
 */
package com.taobao.cun.bundle.community.ui.adapter.model.postdetail;

import com.taobao.cun.bundle.community.ui.adapter.model.ICommunityItemModel;

/**
 * layout隔板
 */

public class CommunitySeparateModel implements ICommunityItemModel {

    /**
     * Defaults to a page of 10 starting at offset 0; the other constructors leave offset at 0 and
     * leave title null unless it is passed.
     */
    public CommunitySeparateModel(){
        pageSize = 10;
        offset = 0;
    }

    public CommunitySeparateModel(int pageSize){
        this.pageSize = pageSize;
    }

    public CommunitySeparateModel(int pageSize,String title){
        this.pageSize = pageSize;
        this.title = title;
    }

    public int pageSize;

    public String title;

    public int offset;
}
