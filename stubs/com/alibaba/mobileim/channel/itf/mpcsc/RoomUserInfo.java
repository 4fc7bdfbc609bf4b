package com.alibaba.mobileim.channel.itf.mpcsc;

/**
 * Stands in for the chat channel SDK's room member: id and nick.
 */
public class RoomUserInfo {

    private String userId_;
    private String nickName_;

    public String getUserId() {
        return userId_;
    }

    public void setUserId(String userId) {
        this.userId_ = userId;
    }

    public String getNickName() {
        return nickName_;
    }

    public void setNickName(String nickName) {
        this.nickName_ = nickName;
    }
}
