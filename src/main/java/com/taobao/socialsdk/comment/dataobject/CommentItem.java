/*
 * A single entry attached to a comment, holding an id, nick, text, image URL and score, and
 * parceled in that order. Its fields are set only through static helpers that take the target item
 * and return the value they stored.
 */
package com.taobao.socialsdk.comment.dataobject;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.CommentItemCreator;

public class CommentItem implements Parcelable {
    private Long id;
    private String nick;
    private String content;
    private String imageUrl;
    private long score;


    public static final Creator<CommentItem> CREATOR = new CommentItemCreator();

    /**
     * Returning the stored value lets the assignment be used inside an expression. Every helper in
     * this class follows that pattern.
     */
    public static long setScore(CommentItem item, long score) {
        item.score = score;
        return score;
    }

    public static Long setId(CommentItem item, Long id) {
        item.id = id;
        return id;
    }

    public static String setNick(CommentItem item, String nick) {
        item.nick = nick;
        return nick;
    }

    public static String setContent(CommentItem item, String content) {
        item.content = content;
        return content;
    }

    public static String setImageUrl(CommentItem item, String imageUrl) {
        item.imageUrl = imageUrl;
        return imageUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.nick);
        dest.writeString(this.content);
        dest.writeString(this.imageUrl);
        dest.writeLong(this.score);
    }
}
