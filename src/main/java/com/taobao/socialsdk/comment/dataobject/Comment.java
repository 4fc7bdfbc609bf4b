/*
 * Comment record passed between Android components as a Parcelable. writeToParcel lays out every
 * field in a fixed order, and readFromParcel reads them back in exactly that order, so the two
 * must always change together. Arrays go through count-prefixed private helpers. Child comments
 * nest as a list of Comment objects, forming a tree described by parentId and level.
 */
package com.taobao.socialsdk.comment.dataobject;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.List;

import unnamed.CommentCreator;

public class Comment implements Parcelable {
    public static final Parcelable.Creator<Comment> CREATOR = new CommentCreator();
    private long id;
    private long userId;
    private String userNick;
    private long createTime;
    private String avatarUrl;
    private long replyCount;
    private int status;
    private String[] imageUrls;
    private CommentItem[] items;
    private String[] tags;
    private CommentItem[] tagItems;
    private int flags = 0;
    private boolean hidden;

    /**
     * Public entry point to the count-prefixed string array format, so a segment written by
     * writeStringArray can be read without a Comment instance.
     */
    public static String[] parseStringArray(Parcel in) {
        return readStringArray(in);
    }

    public void setLikeCount(long likeCount) {
        this.likeCount = likeCount;
    }

    public void setShareCount(long shareCount) {
        this.shareCount = shareCount;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    private long timestamp;
    private String picUrl;
    private String content;
    private long likeCount;
    private long replyNum;
    private long shareCount;
    private long viewCount;
    private long favorCount;
    private long commentCount;
    private int viewType;
    private String extra;
    private String title;
    private String summary;
    private String linkUrl;
    private long sortKey;
    private int level;

    private long parentId;
    /**
     * Written with writeList and read with readArrayList, so each child is parceled in turn
     * through its own writeToParcel.
     */
    private List<Comment> children;

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getReplyNum() {
        return replyNum;
    }

    public void setReplyNum(long replyNum) {
        this.replyNum = replyNum;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUserNick() {
        return userNick;
    }

    public void setUserNick(String userNick) {
        this.userNick = userNick;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public long getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(long replyCount) {
        this.replyCount = replyCount;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setImageUrls(String[] imageUrls) {
        this.imageUrls = imageUrls;
    }

    public void setItems(CommentItem[] items) {
        this.items = items;
    }

    public void setTags(String[] tags) {
        this.tags = tags;
    }

    public void setTagItems(CommentItem[] tagItems) {
        this.tagItems = tagItems;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public void setFavorCount(long favorCount) {
        this.favorCount = favorCount;
    }

    public void setCommentCount(long commentCount) {
        this.commentCount = commentCount;
    }

    public void setViewCount(long viewCount) {
        this.viewCount = viewCount;
    }

    public void setSortKey(long sortKey) {
        this.sortKey = sortKey;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setChildren(List<Comment> children) {
        this.children = children;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeLong(userId);
        dest.writeString(this.userNick);
        dest.writeLong(this.createTime);
        dest.writeString(this.avatarUrl);
        dest.writeLong(this.replyCount);
        dest.writeInt(this.status);
        // A null array and an empty array both write only a 0 count. The reader turns that into
        // String[0], so a null array comes back empty after a round trip.
        writeStringArray(imageUrls, dest);
        // When the count is 0, no array follows. readFromParcel then leaves items unchanged
        // instead of assigning an empty array.
        writeParcelableArray(this.items, dest, flags);
        writeStringArray(this.tags, dest);
        writeParcelableArray(this.tagItems, dest, flags);
        // Inverted encoding: hidden writes 0 and visible writes 1. readFromParcel treats 0 as
        // hidden, so both sides must keep this mapping.
        dest.writeInt(this.hidden ? 0 : 1);
        dest.writeLong(this.timestamp);
        dest.writeString(this.picUrl);
        dest.writeString(this.content);
        dest.writeLong(this.replyNum);
        dest.writeLong(this.shareCount);
        dest.writeInt(this.viewType);
        dest.writeString(this.extra);
        dest.writeString(this.title);
        dest.writeString(this.summary);
        dest.writeString(this.linkUrl);
        // likeCount and the counters after it come after the text fields, not next to shareCount.
        // The reader uses this same order.
        dest.writeLong(this.likeCount);
        dest.writeLong(this.viewCount);
        dest.writeLong(this.favorCount);
        dest.writeLong(this.commentCount);
        dest.writeLong(this.sortKey);
        dest.writeInt(this.level);
        dest.writeLong(this.parentId);
        // A null list is written as a null marker and read back as null.
        dest.writeList(children);
    }

    /**
     * Layout is an int count, then, only when the count is non-zero, Parcel's own string array,
     * which stores its length a second time.
     */
    private void writeStringArray(String[] imgs, Parcel dest) {
        if (imgs != null && imgs.length != 0) {
            dest.writeInt(imgs.length);
            dest.writeStringArray(imgs);
        } else {
            dest.writeInt(0);
        }
    }

    /**
     * Same count-prefixed layout for Parcelable arrays. The flags are handed on to each element's
     * writeToParcel.
     */
    private void writeParcelableArray(Parcelable[] items, Parcel dest, int flags) {
        if (items != null && items.length != 0) {
            dest.writeInt(items.length);
            dest.writeParcelableArray(items, flags);
        } else {
            dest.writeInt(0);
        }
    }

    /**
     * Reads the count first. A positive count sizes the buffer that readStringArray fills, and
     * zero or a negative count returns an empty array without reading more. Example: count 2 reads
     * two strings, and count 0 returns String[0].
     */
    private static String[] readStringArray(Parcel in) {
        int length = in.readInt();
        String[] res;
        if (length > 0) {
            res = new String[length];
            in.readStringArray(res);
        } else {
            res = new String[0];
        }
        return res;
    }

    /**
     * Fills this instance in writeToParcel's exact order; a single mismatch shifts every later
     * read. Array fields whose count is 0 keep their current values.
     */
    public void readFromParcel(Parcel source) {
        setId(source.readLong());
        setUserId(source.readLong());
        setUserNick(source.readString());
        setCreateTime(source.readLong());
        setAvatarUrl(source.readString());
        setReplyCount(source.readLong());
        setStatus(source.readInt());
        setImageUrls(readStringArray(source));
        int length = source.readInt();
        if (length > 0) {
            // readParcelableArray returns a Parcelable[], which cannot be cast to CommentItem[].
            // Arrays.copyOf builds a correctly typed array holding the same elements.
            Parcelable[] itemParcels = source.readParcelableArray(getClass().getClassLoader());
            setItems(Arrays.copyOf(itemParcels, itemParcels.length, CommentItem[].class));
        }
        setTags(readStringArray(source));
        length = source.readInt();
        if (length > 0) {
            Parcelable[] tagParcels = source.readParcelableArray(getClass().getClassLoader());
            setTagItems(Arrays.copyOf(tagParcels, tagParcels.length, CommentItem[].class));
        }
        // 0 means hidden, matching the inverted write.
        setHidden(source.readInt() == 0);
        setTimestamp(source.readLong());
        setPicUrl(source.readString());
        setContent(source.readString());
        setReplyNum(source.readLong());
        setShareCount(source.readLong());
        setViewType(source.readInt());
        setExtra(source.readString());
        setTitle(source.readString());
        setSummary(source.readString());
        setLinkUrl(source.readString());
        setLikeCount(source.readLong());
        setViewCount(source.readLong());
        setFavorCount(source.readLong());
        setCommentCount(source.readLong());
        setSortKey(source.readLong());
        setLevel(source.readInt());
        setParentId(source.readLong());
        // Uses this class's loader to resolve the Parcelable classes of the nested children.
        setChildren(source.readArrayList(getClass().getClassLoader()));
    }
}
