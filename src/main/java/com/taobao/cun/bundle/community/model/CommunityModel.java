/*
 * Serializable MTOP data object for the community overview. It carries a user id, a station id and
 * the boolean flags deleteComment, deletePost, report and topPost, and it links to nested objects.
 * UserInfoModel holds a description, an integer status and a user id. CommunityInfoModel holds a
 * name and an id and is used for both myCommunity and officialCommunity.
 */
package com.taobao.cun.bundle.community.model;

import java.io.Serializable;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * 社区概览数据model
 */

public class CommunityModel implements Serializable, IMTOPDataObject {

    public String userId;
    public boolean deleteComment;
    public UserInfoModel userInfo;
    public boolean report;
    public CommunityInfoModel myCommunity;
    public String stationId;
    public boolean deletePost;
    public CommunityInfoModel officialCommunity;
    public boolean topPost;


    public static class UserInfoModel implements Serializable, IMTOPDataObject {

        public String description;

        public int userStatus;

        public String userId;
    }

    public static class CommunityInfoModel implements Serializable, IMTOPDataObject {

        public String name;

        public String id;
    }
}
