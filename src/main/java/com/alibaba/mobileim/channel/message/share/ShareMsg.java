/*
 * Holds a shared message's four strings, four int codes, two long ids and a list of IShareMsgItem
 * entries on top of MessageItem, read through ShareMsgInfo and written through ShareMsgSetter.
 * Several accessors reach fields of other names, for example getImgUrl returns summary and
 * getImgWidth returns status, so a field name alone does not tell which accessor uses it. The
 * parcel methods move the base fields, four strings, four ints and then a counted list, in one
 * fixed order.
 */
package com.alibaba.mobileim.channel.message.share;

import android.os.Parcel;

import com.alibaba.mobileim.channel.message.MessageItem;

import java.util.List;

import pnf.this_.object.does.not.Exist;

import unnamed.ShareMsgInfo;
import unnamed.ShareMsgSetter;

public class ShareMsg extends MessageItem implements ShareMsgInfo, ShareMsgSetter {

    private String title4;
    private String summary;
    private String imageUrl;
    private String linkUrl;
    private int status;
    private int priority;
    private int type;
    /**
     * Set by setFeedId and read by getFeedId; createTime below pairs with setSnsId and getSnsId
     * the same way.
     */
    private long updateTime;
    private List<IShareMsgItem> items;
    private int version;
    private long createTime;

    /**
     * No defaults: strings and the items list start null and numbers 0, so getTitle3 and getItems
     * return null until set.
     */
    public ShareMsg(){
    }

    public ShareMsg(final long msgrowid){
        super(msgrowid);
    }

    @Override
    public String getTitle3() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        return title4;
    }

    /**
     * Stores into title4, which getTitle3 returns.
     */
    @Override
    public void setTitle(String title) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        this.title4 = title;
    }

    @Override
    public String getImgUrl() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        return summary;
    }

    @Override
    public void setImgUrl(String imgUrl) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        this.summary = imgUrl;
    }

    /**
     * Returns imageUrl, the field setText writes.
     */
    @Override
    public String getText() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        return imageUrl;
    }

    @Override
    public void setText(String text) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        this.imageUrl = text;
    }

    @Override
    public String getLink2() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        return linkUrl;
    }

    @Override
    public void setLink(String link) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        this.linkUrl = link;
    }

    @Override
    public List<IShareMsgItem> getItems() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        return items;
    }

    @Override
    public void setItems(List<IShareMsgItem> items) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        this.items = items;
    }

    /**
     * Both setType and setMsgType write type, so the later call wins.
     */
    @Override
    public int getType() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        return type;
    }

    @Override
    public void setType(int type) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        this.type = type;
    }

    @Override
    public void setFeedId(long feedId) {
        this.updateTime = feedId;
    }

    @Override
    public void setSnsId(long snsId) {
        this.createTime = snsId;
    }

    @Override
    public void setMsgType(int type) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        this.type = type;
    }

    @Override
    public long getFeedId() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        return updateTime;
    }

    @Override
    public long getSnsId() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        return createTime;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        super.writeToParcel(dest, flags);
        // Order must match readFromParcel exactly: title4, summary, imageUrl, linkUrl, then type,
        // status, priority and version, then the item count.
        dest.writeString(this.title4);
        dest.writeString(this.summary);
        dest.writeString(this.imageUrl);
        dest.writeString(this.linkUrl);
        dest.writeInt(this.type);
        dest.writeInt(this.status);
        dest.writeInt(this.priority);
        dest.writeInt(this.version);
        // Null and empty lists both become a single 0. A ShareMsgItem, Serializable and not
        // Parcelable, is stored by writeList through Java serialization.
        if (items != null && items.size() > 0) {
            dest.writeInt(items.size());
            dest.writeList(items);
        } else {
            dest.writeInt(0);
        }
    }

    @Override
    protected void readFromParcel(Parcel in) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        super.readFromParcel(in);
        this.title4 = in.readString();
        this.summary = in.readString();
        this.imageUrl = in.readString();
        this.linkUrl = in.readString();
        this.type = in.readInt();
        this.status = in.readInt();
        this.priority = in.readInt();
        this.version = in.readInt();
        // With len 0 items keeps its current value, null on a new instance; otherwise
        // readArrayList rebuilds the elements using this class's loader.
        int len = in.readInt();
        List<IShareMsgItem> list = null;
        if (len > 0) {
            list = in.readArrayList(ShareMsg.class
                    .getClassLoader());
            this.items = list;
        }
    }

    /**
     * Returns status, the field setImgWidth writes; getImgHeight and setImgHeight share priority
     * the same way.
     */
    @Override
    public int getImgWidth() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        return status;
    }

    @Override
    public void setImgWidth(int imgWidth) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        this.status = imgWidth;
    }

    @Override
    public int getImgHeight() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        return priority;
    }

    @Override
    public void setImgHeight(int imgHeight) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        this.priority = imgHeight;
    }

    /**
     * Stores into version, which getOriginalType returns and which is parcelled just before the
     * item count.
     */
    @Override
    public void setOriginalType(int originalType) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        this.version = originalType;
    }

    @Override
    public int getOriginalType() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        return version;
    }
}
