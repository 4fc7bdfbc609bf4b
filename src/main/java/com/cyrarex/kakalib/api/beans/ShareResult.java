/*
 * Result bean extending BaseResult with a share's id, code, account, description and content
 * array, plus five string fields: watch, comment, share, favorite and keep. Every accessor is a
 * plain field read or write with no validation, so a field that is never set stays null.
 */
package com.cyrarex.kakalib.api.beans;

public class ShareResult extends BaseResult {

    private static final long serialVersionUID = 7055666318557136692L;

    private String shareId;

    private String shareCode;

    private String account;

    private String description;

    /**
     * watch, comment, share, favorite and keep are all held as strings; nothing here parses or
     * checks them, so any numeric or flag meaning is left to the code that reads them.
     */
    private String watch;

    private String comment;

    private String share;

    private String favorite;

    private String keep;

    /**
     * This works as in ShareList: the array passed to setContents is stored, not copied, and
     * getContents returns that same reference.
     */
    private ShareContent[] contents;

    public String getShareId() {
        return shareId;
    }

    public void setShareId(String shareId) {
        this.shareId = shareId;
    }

    public String getShareCode() {
        return shareCode;
    }

    public void setShareCode(String shareCode) {
        this.shareCode = shareCode;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getWatch() {
        return watch;
    }

    public void setWatch(String watch) {
        this.watch = watch;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getShare() {
        return share;
    }

    public void setShare(String share) {
        this.share = share;
    }

    public String getFavorite() {
        return favorite;
    }

    public void setFavorite(String favorite) {
        this.favorite = favorite;
    }

    public String getKeep() {
        return keep;
    }

    public void setKeep(String keep) {
        this.keep = keep;
    }

    public ShareContent[] getContents() {
        return contents;
    }

    public void setContents(ShareContent[] contents) {
        this.contents = contents;
    }
}
