/*
 * Holds the fields of one post comment as public members, and reports CommentModel as its item
 * type through ICommunityItemModel.
 */
package com.taobao.cun.bundle.community.model;

import com.taobao.cun.bundle.community.ui.adapter.common.CommunityItemType;
import com.taobao.cun.bundle.community.ui.adapter.model.ICommunityItemModel;

/**
 * 帖子评论的model模型
 */
public class CommunityCommentModel implements ICommunityItemModel {

    public String commentId ;

    public String userAvatar ;

    public String content ;

    public String userId ;

    public boolean isOwner ;

    public String userNick ;

    public boolean isAnonymous ;

    public String createTime ;

    public String displayTime ;

    /**
     * A new comment starts visible and unselected; nothing in this class changes these two flags.
     */
    public boolean visible = true;

    public boolean selected = false;

    @Override
    public CommunityItemType getItemModelType() {
        return CommunityItemType.CommentModel;
    }


}
