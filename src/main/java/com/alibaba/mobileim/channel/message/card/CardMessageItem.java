/*
 * Holds a card message's five strings and one int on top of the MessageItem base, read through the
 * CardData getters and written through the CardEditor setters. Each setter stores into one field
 * that one getter returns, for example setMessage fills imageUrl and getMessage reads it back.
 * writeToParcel and readFromParcel handle the base fields through super first, then these six
 * values in one fixed order.
 */
package com.alibaba.mobileim.channel.message.card;

import android.os.Parcel;

import com.alibaba.mobileim.channel.message.MessageItem;

import pnf.this_.object.does.not.Exist;

import unnamed.CardData;
import unnamed.CardEditor;

public class CardMessageItem extends MessageItem implements CardData, CardEditor {
    private String title3;
    private String subtitle2;
    private String imageUrl;
    private String linkUrl;
    private String buttonText;
    private int type;

    /**
     * Every string starts as "" rather than null, so getters return "" until a setter runs; type
     * starts at 0.
     */
    public CardMessageItem(){
        title3 = "";
        subtitle2 = "";
        imageUrl = "";
        linkUrl = "";
        buttonText = "";
    }

    /**
     * Same defaults as the no-argument constructor, after the row id goes to the base class.
     */
    public CardMessageItem(final long msgrowid){
        super(msgrowid);
        title3 = "";
        subtitle2 = "";
        imageUrl = "";
        linkUrl = "";
        buttonText = "";
    }

    /**
     * Returns title3, the field setCardId writes.
     */
    @Override
    public String getCardId() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        return this.title3;
    }

    @Override
    public String getMessage() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        return this.imageUrl;
    }

    @Override
    public void setCardId(String cardId) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        this.title3 = cardId;
    }

    /**
     * Stores into subtitle2, which getHeadUrl returns.
     */
    @Override
    public void setHeadUrl(String headUrl) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        this.subtitle2 = headUrl;
    }

    @Override
    public void setMessage(String msg) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        this.imageUrl = msg;
    }

    /**
     * Stores into linkUrl, which getAudioUrl returns.
     */
    @Override
    public void setAudioUrl(String url) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        this.linkUrl = url;
    }

    /**
     * Stores into type, which getAudioTime returns; no range is checked, so negative values are
     * kept.
     */
    @Override
    public void setAudioTime(int time) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        this.type = time;
    }

    /**
     * Stores into buttonText, which getImageUrl2 returns.
     */
    @Override
    public void setImageUrl(String url) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        this.buttonText = url;
    }

    @Override
    public String getAudioUrl() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        return this.linkUrl;
    }

    @Override
    public String getImageUrl2() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        return this.buttonText;
    }

    @Override
    public String getHeadUrl() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        return this.subtitle2;
    }

    @Override
    public int getAudioTime() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        return this.type;
    }

    /**
     * 0 tells Android the flattened data holds no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        // The base fields are written first, and readFromParcel also calls super first, so both
        // sides stay aligned.
        super.writeToParcel(dest, flags);
        // A Parcel is read back by position, not by name, so readFromParcel must read these six
        // values in exactly this order; changing one side alone shifts every later value.
        dest.writeString(this.linkUrl);
        dest.writeString(this.subtitle2);
        dest.writeString(this.title3);
        dest.writeString(this.buttonText);
        dest.writeString(this.imageUrl);
        dest.writeInt(this.type);
    }

    @Override
    protected void readFromParcel(Parcel in) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        super.readFromParcel(in);
        // A string written as null comes back null here, so the "" defaults from the constructors
        // do not survive a null field.
        this.linkUrl = in.readString();
        this.subtitle2 = in.readString();
        this.title3 = in.readString();
        this.buttonText = in.readString();
        this.imageUrl = in.readString();
        this.type = in.readInt();
    }
}
