/*
 * Server response describing the user's own community and region, an official community,
 * permission strings and the user's status. CommunityInfoManager caches it and adds the two local
 * ids.
 */
package com.taobao.cun.bundle.community.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class CommunityInfoModel implements Serializable,IMTOPDataObject {
    @JSONField(name = "community_info")
    public CommunityInfos communityInfo;
    @JSONField(name = "permission_info")
    public List<String> permissionInfo;
    @JSONField(name = "user_info")
    public UserInfo userInfo;
    //本地记录的userId
    public transient String localUserId;
    //本地记录的stationId
    public transient String localStationId;

    /**
     * myCommunity and myRegion can be cleared locally while officialCommunity is kept.
     */
    public static class CommunityInfos implements Serializable,IMTOPDataObject {
        @JSONField(name = "my_community")
        public CommunityInfo myCommunity;
        @JSONField(name = "my_region")
        public RegionInfo myRegion;
        @JSONField(name = "official_community")
        public CommunityInfo officialCommunity;
    }

    public static class CommunityInfo implements Serializable,IMTOPDataObject {
        @JSONField(name = "id")
        public String id;
        @JSONField(name = "name")
        public String name;
    }

    public static class RegionInfo implements Serializable,IMTOPDataObject {
        @JSONField(name = "region")
        public String region;
    }

    public static class UserInfo implements Serializable,IMTOPDataObject {
        @JSONField(name = "description")
        public String description;
        @JSONField(name = "user_id")
        public String userId;
        /**
         * CommunityInfoManager.isLocalUserStatusActive compares this with 3.
         */
        @JSONField(name = "user_status")
        public int userStatus;
    }

}
