package com.alibaba.mobileim.channel.itf.tribe;

/**
 * Stands in for the chat channel SDK's tribe (group chat) record as the chat server stand-in
 * describes it: id, name, icon, signature, owner, message receiving flag, bulletin, member count,
 * and the times its info and its bulletin last changed.
 */
public class Tribe {

    private long tid;
    private String name;
    private String icon;
    private String sign;
    private String masterId;
    private int recvFlag;
    private String bulletin;
    private int memberCount;
    private int infolastModified;
    private int bulletinLastModified;

    public long getTid() {
        return tid;
    }

    public void setTid(long tid) {
        this.tid = tid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getMasterId() {
        return masterId;
    }

    public void setMasterId(String masterId) {
        this.masterId = masterId;
    }

    public int getRecvFlag() {
        return recvFlag;
    }

    public void setRecvFlag(int recvFlag) {
        this.recvFlag = recvFlag;
    }

    public String getBulletin() {
        return bulletin;
    }

    public void setBulletin(String bulletin) {
        this.bulletin = bulletin;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public int getInfolastModified() {
        return infolastModified;
    }

    public void setInfolastModified(int infolastModified) {
        this.infolastModified = infolastModified;
    }

    public int getBulletinLastModified() {
        return bulletinLastModified;
    }

    public void setBulletinLastModified(int bulletinLastModified) {
        this.bulletinLastModified = bulletinLastModified;
    }
}
