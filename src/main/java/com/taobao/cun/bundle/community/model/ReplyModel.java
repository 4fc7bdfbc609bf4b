/*
 * One reply under a comment, used as the element type of the CommentModel.ChildComment lists. It
 * has the comment's fields except the nested replies. deleted, top and type are strings, not
 * booleans or numbers.
 */
package com.taobao.cun.bundle.community.model;

import com.alibaba.fastjson.annotation.JSONField;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class ReplyModel implements IMTOPDataObject {
    @JSONField(name = "can_delete")
    public boolean canDelete;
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
}
