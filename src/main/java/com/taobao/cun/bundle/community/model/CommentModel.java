/*
 * Maps a comment returned by the server, with fastjson turning snake-case names into the camelCase
 * fields. A comment can carry a page of child replies and a flag saying whether there are more;
 * deleted and top arrive as strings here.
 */
package com.taobao.cun.bundle.community.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class CommentModel implements IMTOPDataObject {
    @JSONField(name = "can_delete")
    public boolean canDelete;
    @JSONField(name = "child_comment")
    public ChildComment childComment;
    @JSONField(name = "content")
    public String content;
    @JSONField(name = "deleted")
    public String deleted;
    @JSONField(name = "display_gmt_create")
    public String displayGmtCreate;
    @JSONField(name = "extra_info")
    public String extraInfo;
    @JSONField(name = "id")
    public String id;
    @JSONField(name = "is_owner")
    public boolean isOwner;
    @JSONField(name = "location")
    public String location;
    @JSONField(name = "pid")
    public String pid;
    @JSONField(name = "top")
    public String top;
    @JSONField(name = "type")
    public String type;
    @JSONField(name = "user_avatar")
    public String userAvatar;
    @JSONField(name = "user_id")
    public String userId;
    @JSONField(name = "user_nick")
    public String userNick;

    /**
     * Nested replies of a comment: replys holds the page sent by the server, and hasMore tells
     * whether the server has more beyond it.
     */
    public static class ChildComment implements IMTOPDataObject {
        @JSONField(name = "has_more")
        public boolean hasMore;
        @JSONField(name = "items")
        public List<ReplyModel> replys;

        //本地回复的列表
        @JSONField(deserialize = false, serialize = false)
        public List<ReplyModel> localReplys;
    }
}
