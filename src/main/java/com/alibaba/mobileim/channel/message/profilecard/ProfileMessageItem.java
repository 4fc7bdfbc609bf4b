/*
 * Holds a profile card's five strings and one int on top of MessageItem, read through the ShopData
 * getters and written through the ShopDataEditor setters. Each setter fills one field that one
 * getter returns, for example setName writes location and getName3 returns it. The parcel methods
 * move the base fields through super, then these six fields in the same order on both sides.
 */
package com.alibaba.mobileim.channel.message.profilecard;

import android.os.Parcel;

import com.alibaba.mobileim.channel.message.MessageItem;

import pnf.this_.object.does.not.Exist;

import unnamed.ShopData;
import unnamed.ShopDataEditor;

public class ProfileMessageItem extends MessageItem implements ShopData, ShopDataEditor {
    private String nickname;
    private String avatarUrl;
    private String signature;
    private String location;
    private String profileId;
    private int gender;

    /**
     * Four strings start as "", but profileId starts null and gender 0, so getShopId returns null
     * until setShopId runs.
     */
    public ProfileMessageItem(){
        nickname = "";
        avatarUrl = "";
        signature = "";
        location = "";
    }

    /**
     * Same defaults after the row id is passed to the base class.
     */
    public ProfileMessageItem(final long msgrowid){
        super(msgrowid);
        nickname = "";
        avatarUrl = "";
        signature = "";
        location = "";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        // Base fields precede this class's own, matching the order of readFromParcel.
        super.writeToParcel(dest, flags);
        // Must match readFromParcel value for value, since a Parcel is read by position; a null
        // profileId is written as null and read back as null.
        dest.writeString(nickname);
        dest.writeString(avatarUrl);
        dest.writeString(signature);
        dest.writeString(location);
        dest.writeString(profileId);
        dest.writeInt(gender);
    }

    /**
     * Stores into nickname, which getId2 returns.
     */
    @Override
    public void setId(String id) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        this.nickname = id;
    }

    /**
     * Stores into avatarUrl, which getIcon returns.
     */
    @Override
    public void setIcon(String icon) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        this.avatarUrl = icon;
    }

    @Override
    public void setSignature(String signature) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        this.signature = signature;
    }

    @Override
    public void setName(String name) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        this.location = name;
    }

    @Override
    public String getId2() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        return this.nickname;
    }

    @Override
    public String getIcon() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        return this.avatarUrl;
    }

    @Override
    public String getSignature() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        return this.signature;
    }

    @Override
    public String getName3() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        return this.location;
    }

    @Override
    public String getShopId() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        return this.profileId;
    }

    @Override
    public void setShopId(String shopId) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        this.profileId = shopId;
    }

    /**
     * Returns gender, the field setCardType writes; any int is kept as given.
     */
    @Override
    public int getCardType() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        return this.gender;
    }

    @Override
    public void setCardType(int cardType) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        this.gender = cardType;
    }

    @Override
    protected void readFromParcel(Parcel in) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        // Values that were null when written come back null rather than "".
        super.readFromParcel(in);
        this.nickname = in.readString();
        this.avatarUrl = in.readString();
        this.signature = in.readString();
        this.location = in.readString();
        this.profileId = in.readString();
        this.gender = in.readInt();
    }
}
