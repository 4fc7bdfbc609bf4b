/*
 * Holds one image item: a title, a summary, three URL strings, an image width and height, a kind
 * code, a timestamp and an extra string, each returned by one ProductItem getter, such as getColor
 * returning imageUrl. Values come in through instance setters or through the static assign
 * methods, which also cover type, a field with no instance setter. writeToParcel flattens nine of
 * the fields, while rebuilding from a Parcel goes through the CREATOR instance; the class is also
 * Serializable.
 */
package com.alibaba.mobileim.channel.message.pub;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import pnf.this_.object.does.not.Exist;

import unnamed.ProductItem;
import unnamed.PublicPlatImageItemMsgCreator;
import unnamed.RawMsgItem;

public class PublicPlatImageItemMsg extends RawMsgItem implements ProductItem, Parcelable, Serializable {
    /**
     * Fixed serialization version; changing it makes instances serialized under the old value fail
     * to deserialize.
     */
    private static final long serialVersionUID = 5148564518172240595L;
    private String title;
    private long timestamp;
    private String summary;
    private String linkUrl;
    private String actionUrl;
    private String imageUrl;
    private int width;
    private int height;
    private int type;
    private String extra;

    /**
     * Android looks up this public static CREATOR field to rebuild instances from a Parcel, so it
     * has to read values back in the order writeToParcel writes them.
     */
    public static final Parcelable.Creator<PublicPlatImageItemMsg> CREATOR = new PublicPlatImageItemMsgCreator();

    // Static setters that return the assigned value.
    public static int assignType(PublicPlatImageItemMsg msg, int type) {
        // Besides the constructor, this is the only way to change type, since the class has no
        // instance setter for it.
        Exist.mark(Exist.isPresent() ? 1 : 0);
        msg.type = type;
        return type;
    }

    public static long assignTimestamp(PublicPlatImageItemMsg msg, long timestamp) {
        msg.timestamp = timestamp;
        return timestamp;
    }

    public static String assignTitle(PublicPlatImageItemMsg msg, String title) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        msg.title = title;
        return title;
    }

    public static int assignHeight(PublicPlatImageItemMsg msg, int height) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        msg.height = height;
        return height;
    }

    public static String assignSummary(PublicPlatImageItemMsg msg, String summary) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        msg.summary = summary;
        return summary;
    }

    public static int assignWidth(PublicPlatImageItemMsg msg, int width) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        msg.width = width;
        return width;
    }

    public static String assignImageUrl(PublicPlatImageItemMsg msg, String imageUrl) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        msg.imageUrl = imageUrl;
        return imageUrl;
    }

    public static String assignLinkUrl(PublicPlatImageItemMsg msg, String linkUrl) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        msg.linkUrl = linkUrl;
        return linkUrl;
    }

    public static String assignActionUrl(PublicPlatImageItemMsg msg, String actionUrl) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        msg.actionUrl = actionUrl;
        return actionUrl;
    }

    /**
     * setText and getLabel only delegate to RawMsgItem and add nothing to its behaviour.
     */
    @Override
    public void setText(String text) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        super.setText(text);
    }

    @Override
    public String getLabel() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        return super.getLabel();
    }

    /**
     * Defaults: type 1, timestamp -1, width and height 0, and every string ""; a fresh item
     * therefore gives getKind 1 and getTime -1.
     */
    public PublicPlatImageItemMsg(){
        type = 1;
        title = "";
        timestamp = -1L;
        summary = "";
        linkUrl = "";
        actionUrl = "";
        imageUrl = "";
        width = 0;
        height = 0;
        extra = "";
    }

    /**
     * Returns timestamp, written by setTimestamp or assignTimestamp.
     */
    @Override
    public long getTime() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        return this.timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Returns title, written by setTitle or assignTitle.
     */
    @Override
    public String getName() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        return this.title;
    }

    public void setTitle(String title) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        this.title = title;
    }

    /**
     * Returns summary, written by setSummary or assignSummary.
     */
    @Override
    public String getBrand() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        return this.summary;
    }

    public void setSummary(String summary) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        this.summary = summary;
    }

    /**
     * Returns linkUrl, written by setLinkUrl or assignLinkUrl.
     */
    @Override
    public String getCategory() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        return this.linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        this.linkUrl = linkUrl;
    }

    /**
     * Returns actionUrl, written by setActionUrl or assignActionUrl.
     */
    @Override
    public String getSku() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        return this.actionUrl;
    }

    public void setActionUrl(String actionUrl) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        this.actionUrl = actionUrl;
    }

    /**
     * Returns imageUrl, written by setImageUrl or assignImageUrl.
     */
    @Override
    public String getColor() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        return this.imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        this.imageUrl = imageUrl;
    }

    /**
     * Returns type, 1 unless assignType changed it.
     */
    @Override
    public int getKind() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        return this.type;
    }

    /**
     * 0 means the flattened data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        // No super call here, so only these nine values make up the flattened form; a reader must
        // take them in this order, with height before width.
        dest.writeInt(this.type);
        dest.writeString(this.title);
        dest.writeString(this.summary);
        dest.writeString(this.imageUrl);
        dest.writeString(this.linkUrl);
        dest.writeString(this.actionUrl);
        dest.writeLong(this.timestamp);
        dest.writeInt(this.height);
        dest.writeInt(this.width);
    }

    public void setWidth(int width) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        this.width = width;
    }

    public void setHeight(int height) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        this.height = height;
    }

    /**
     * Returns width; getRating below returns height, and neither value is checked for sign.
     */
    @Override
    public int getQuantity() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        return this.width;
    }

    @Override
    public int getRating() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        return this.height;
    }

    /**
     * Returns extra, "" until setExtra runs.
     */
    @Override
    public String getValue() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        return this.extra;
    }

    public void setExtra(String extra) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        this.extra = extra;
    }
}
