package com.alibaba.icbu.openatm.provider.data;

import android.text.TextUtils;
import android.widget.TextView;

/**
 * A chat contact as the contacts table and the contact screens hold it: ids, names (remark,
 * nick, full, short), profile details, group, online and favourite flags.
 */
public class ContactData {

    private long id;
    private String userId;
    private String loginId;
    private String nickName;
    private String remarkName;
    private String fullName;
    private String shortName;
    private String headPath;
    private String selfDesc;
    private String email;
    private String mobile;
    private String address;
    private String intlCompanyName;
    private String intlJoinedYears;
    private String intlLoginCountry;
    private String intlRegisterCountry;
    private String intlStoreUrl;
    private boolean intlIsGs;
    private long groupId;
    private long lastUpdateProfile;
    private long lastActiveTime;
    private boolean contact;
    private boolean online;
    private boolean favorite;
    private boolean selected;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getLoginId() {
        return loginId;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRemarkName() {
        return remarkName;
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getHeadPath() {
        return headPath;
    }

    public void setHeadPath(String headPath) {
        this.headPath = headPath;
    }

    public String getSelfDesc() {
        return selfDesc;
    }

    public void setSelfDesc(String selfDesc) {
        this.selfDesc = selfDesc;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIntlCompanyName() {
        return intlCompanyName;
    }

    public void setIntlCompanyName(String intlCompanyName) {
        this.intlCompanyName = intlCompanyName;
    }

    public String getIntlJoinedYears() {
        return intlJoinedYears;
    }

    public void setIntlJoinedYears(String intlJoinedYears) {
        this.intlJoinedYears = intlJoinedYears;
    }

    public String getIntlLoginCountry() {
        return intlLoginCountry;
    }

    public void setIntlLoginCountry(String intlLoginCountry) {
        this.intlLoginCountry = intlLoginCountry;
    }

    public String getIntlRegisterCountry() {
        return intlRegisterCountry;
    }

    public void setIntlRegisterCountry(String intlRegisterCountry) {
        this.intlRegisterCountry = intlRegisterCountry;
    }

    public String getIntlStoreUrl() {
        return intlStoreUrl;
    }

    public void setIntlStoreUrl(String intlStoreUrl) {
        this.intlStoreUrl = intlStoreUrl;
    }

    public boolean isIntlIsGs() {
        return intlIsGs;
    }

    public void setIntlIsGs(boolean intlIsGs) {
        this.intlIsGs = intlIsGs;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public long getLastUpdateProfile() {
        return lastUpdateProfile;
    }

    public void setLastUpdateProfile(long lastUpdateProfile) {
        this.lastUpdateProfile = lastUpdateProfile;
    }

    public long getLastActiveTime() {
        return lastActiveTime;
    }

    public void setLastActiveTime(long lastActiveTime) {
        this.lastActiveTime = lastActiveTime;
    }

    public boolean isContact() {
        return contact;
    }

    public void setContact(boolean contact) {
        this.contact = contact;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /** The contact's head image; stored as its path or address. */
    public String getAvatarUrl() {
        return headPath;
    }

    /** The self description, shown under the name in the lists. */
    public String getAccountName() {
        return selfDesc;
    }

    public String getSignature() {
        return selfDesc;
    }

    public String getDescription() {
        return selfDesc;
    }

    public String getCompanyName() {
        return intlCompanyName;
    }

    /** The remark name if set, else the nick name, else the short name, else the login id. */
    public String getDisplayName() {
        if (!TextUtils.isEmpty(remarkName)) {
            return remarkName;
        }
        if (!TextUtils.isEmpty(nickName)) {
            return nickName;
        }
        if (!TextUtils.isEmpty(shortName)) {
            return shortName;
        }
        return loginId != null ? loginId : userId;
    }

    public void showDisplayName(TextView view) {
        view.setText(getDisplayName());
    }

    public void copyFrom(ContactData other) {
        id = other.id;
        userId = other.userId;
        loginId = other.loginId;
        nickName = other.nickName;
        remarkName = other.remarkName;
        fullName = other.fullName;
        shortName = other.shortName;
        headPath = other.headPath;
        selfDesc = other.selfDesc;
        email = other.email;
        mobile = other.mobile;
        address = other.address;
        intlCompanyName = other.intlCompanyName;
        intlJoinedYears = other.intlJoinedYears;
        intlLoginCountry = other.intlLoginCountry;
        intlRegisterCountry = other.intlRegisterCountry;
        intlStoreUrl = other.intlStoreUrl;
        intlIsGs = other.intlIsGs;
        groupId = other.groupId;
        lastUpdateProfile = other.lastUpdateProfile;
        lastActiveTime = other.lastActiveTime;
        contact = other.contact;
        online = other.online;
        favorite = other.favorite;
        selected = other.selected;
    }
}
