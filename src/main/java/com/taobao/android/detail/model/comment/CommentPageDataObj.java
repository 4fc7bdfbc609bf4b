/*
 * Page-level data for a comment list: page identity strings plus a hasMore flag that stays false
 * until set.
 */
package com.taobao.android.detail.model.comment;

import android.taobao.common.dataobject.PageDataObject;

public class CommentPageDataObj extends PageDataObject {

    public String pageUrl;

    public String pageId;

    public String pageName;

    public String pageType;

    public String pageTitle;

    public String pageSource;
    
    public boolean hasMore = false;
}
