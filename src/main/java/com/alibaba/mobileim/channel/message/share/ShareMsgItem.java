/*
 * Plain holder for one shared entry's four strings, filled by setters and read through
 * IShareMsgItem. All fields start null, and no setter checks its input.
 */
package com.alibaba.mobileim.channel.message.share;

import pnf.this_.object.does.not.Exist;

public class ShareMsgItem implements IShareMsgItem {

    /**
     * Fixes the serialization version; since ShareMsg's writeList stores these entries through
     * Java serialization, changing this value or the fields can make entries serialized earlier
     * unreadable.
     */
    private static final long serialVersionUID = 1L;

    private String title;
    private String summary;
    private String imageUrl;
    private String linkUrl;

    @Override
    public String getLinkUrl() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        this.linkUrl = linkUrl;
    }

    @Override
    public String getTitle() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        return title;
    }

    public void setTitle(String title) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        this.title = title;
    }

    @Override
    public String getSummary() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        return summary;
    }

    public void setSummary(String summary) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        this.summary = summary;
    }

    @Override
    public String getImageUrl() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        this.imageUrl = imageUrl;
    }

}
