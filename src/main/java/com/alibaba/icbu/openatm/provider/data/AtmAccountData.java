package com.alibaba.icbu.openatm.provider.data;

import android.text.TextUtils;

import java.util.Collection;
import java.util.HashSet;

/**
 * The signed-in chat account's own profile as the accounts table keeps it: names, contact
 * details, role and level, tags and the times of creation, last login and last sync.
 */
public class AtmAccountData {

    private String nickName;
    private String headUrl;
    private String signature;
    private String realName;
    private String email;
    private String phone;
    private String company;
    private String country;
    private String city;
    private String address;
    private String extra;
    private int gender;
    private int level;
    private int role;
    private int type;
    private int flag;
    private boolean vip;
    private long createTime;
    private long loginTime;
    private long timestamp;
    private HashSet<String> tags = new HashSet<String>();

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(long loginTime) {
        this.loginTime = loginTime;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /** The account's tagged user ids (e.g. its block list); a set, so each id counts once. */
    public HashSet<String> getTags() {
        return tags;
    }

    /** The ids whose one-to-one sessions are closed: the tagged (blocked) ones. */
    public HashSet<String> getTargetIds() {
        return tags;
    }

    public void setTags(Collection<String> tags) {
        this.tags = tags == null ? new HashSet<String>() : new HashSet<String>(tags);
    }

    /** Adds a tag; a blank tag is ignored. */
    public void addTag(String tag) {
        if (tag != null && tag.trim().length() > 0) {
            tags.add(tag);
        }
    }

    public void removeTag(String tag) {
        tags.remove(tag);
    }

    /** The tags joined by commas, as the accounts table stores them. */
    public String getTagsString() {
        return TextUtils.join(",", tags);
    }

    public void setTagsString(String text) {
        tags = new HashSet<String>();
        if (text != null) {
            for (String tag : text.split(",")) {
                addTag(tag.trim());
            }
        }
    }
}
