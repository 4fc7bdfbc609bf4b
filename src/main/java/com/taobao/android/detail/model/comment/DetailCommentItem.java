/*
 * Holds one comment entry as public fields: the buyer's details, the text with its date, replies
 * and the appended follow-up, arrays of picture paths, and an optional nested share block.
 */
package com.taobao.android.detail.model.comment;

import android.taobao.common.dataobject.ItemDataObject;
import android.taobao.common.i.IMTOPDataObject;

public class DetailCommentItem extends ItemDataObject implements IMTOPDataObject {
    /**
     * 评论id
     */
    public String id;
    /**
     * 评论类型
     */
    public String rateType;
    /**
     * 买家nick
     */
    public String userNick;
    /**
     * 买家id
     */
    public String userId;
    /**
     * 买家头像图片
     */
    public String userHeadPicUrl;
    /**
     * 买家头衔
     */
    public String userHead;
    /**
     * 买家印象
     */
    public String userMark;
    /**
     * 买家星级
     */
    public String userStar;
    /**
     * 买家资料
     */
    public String userProfile;
    /**
     * 评论内容
     */
    public String feedback;
    /**
     * 评论时间
     */
    public String feedbackDate;
    /**
     * 购买sku
     */
    public String sku;
    /**
     * 买家回复
     */
    public String reply;
    /**
     * 第一次返评价距离首次评价时间的间隔
     */
    public String intervalDay;
    /**
     * 买家返评价
     */
    public String appendedFeedback;
    /**
     * 图片
     */
    public String[] feedPicPathList;
    /**
     * 卖家回复评论时间
     */
    public String nextreply;
    /**
     * 返评论的图片
     */
    public String[] appendedfeedPicPathList;

    public String annoy;
    
    /**
     * Its coverUrl and targetUrl feed InteractMTOPRequest.setParams, which needs this object to be
     * non-null.
     */
    public CommentShareItem share;
    
    public boolean allowInteract;
    
    public boolean hasDetail;

    /**
     * Nested share settings: a shareable flag, a target url and a cover url. The class is static,
     * so it can be built without a comment item instance.
     */
    public static class CommentShareItem {
        public boolean shareable;
        public String targetUrl;
        public String coverUrl;
    }
}
