/*
 * Reply payload passed as a Parcelable. Setters fill the parent, author, reply target and text
 * fields. writeToParcel emits them as three longs, an int and five strings in declaration order,
 * and the reader behind CREATOR must mirror that order.
 */
package com.taobao.socialsdk.comment.dataobject;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ReplyItemCreator;

public class ReplyItem implements Parcelable {
    public static final Parcelable.Creator<ReplyItem> CREATOR = new ReplyItemCreator();
    private long parentId;


    private long userId;

    /**
     * Starts at -1 rather than 0, so a reply whose target was never set writes -1 to the parcel.
     */
    private long replyId = -1;

    private int replyType;

    private String content;

    private String userNick;

    private String avatarUrl;

    private String imageUrl;

    private String extraInfo;

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }


    public void setReplyId(long replyId) {
        this.replyId = replyId;
    }

    public void setReplyType(int replyType) {
        this.replyType = replyType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setUserNick(String userNick) {
        this.userNick = userNick;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The string fields may be null because writeString accepts null. The longs and the int are
     * primitives and are always written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.parentId);
        dest.writeLong(this.userId);
        dest.writeLong(this.replyId);
        dest.writeInt(this.replyType);
        dest.writeString(this.content);
        dest.writeString(this.userNick);
        dest.writeString(this.avatarUrl);
        dest.writeString(this.imageUrl);
        dest.writeString(this.extraInfo);
    }

}
