/*
 * Plain holder for a user's credit, id, pictures, nickname and profile.
 */
package com.taobao.tao.rate.data.component;

public class UserInfo{
    
    public String userCredit;
    public String userId;
    public String userPic;
    public String userStarPic;
    public String userNick;
    public String userProfile;

}
