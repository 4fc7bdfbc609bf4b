/*
 * Keeps one process-wide copy of the user's community info, loaded from local storage when the
 * singleton is first created and written back on each change. setCommunityInfo stamps the model
 * with the current station id and user id. getMatchedRegion and isLocalUserStatusActive hand out
 * data only while the current station and user still equal those stamps, so a change of account or
 * station hides stale region and status. getMyRegion, getCommunityId and getCommunityName read the
 * cached model without that check.
 */
package com.taobao.cun.bundle.community.manager;

import com.taobao.cun.bundle.account.cunmin.AccountService;
import com.taobao.cun.bundle.account.cunmin.CunAddress;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.community.helper.CommunityStorageHelper;
import com.taobao.cun.bundle.community.model.CommunityInfoModel;
import com.taobao.cun.bundle.foundation.account.CommonAccountService;

public class CommunityInfoManager {
    /**
     * volatile so the double-checked lock in getInstance publishes a fully built manager.
     */
    private static volatile CommunityInfoManager instance;

    /**
     * Holds whatever storage or setCommunityInfo supplied and may be null, so every reader
     * null-checks each level.
     */
    private CommunityInfoModel communityInfoModel;

    private CommunityInfoManager() {
    }

    public static CommunityInfoManager getInstance() {
        if (instance == null) {
            synchronized (CommunityInfoManager.class) {
                if (instance == null) {
                    CommunityInfoManager manager = new CommunityInfoManager();
                    // Info is loaded into the local manager before it is assigned to instance, so
                    // a thread passing the unlocked null check never sees a manager whose model is
                    // not yet loaded.
                    manager.loadInfo();
                    instance = manager;
                }
            }
        }
        return instance;
    }

    public void setCommunityInfo(CommunityInfoModel communityInfoModel) {
        this.communityInfoModel = communityInfoModel;
        // 填本地数据的stationId、userId
        fillLocalIds(communityInfoModel);
        // Saved after the ids are filled, so the stored copy carries them.
        saveInfo();
    }

    /**
     * Reads the station id (null when there is no station) and the user id from the account
     * services and writes them onto the model, which must not be null.
     */
    private void fillLocalIds(CommunityInfoModel infoModel) {
        AccountService accountService = BundlePlatform.getService(AccountService.class);
        CunAddress.Station station = accountService.getStation();

        CommonAccountService commonAccountService = BundlePlatform.getService(CommonAccountService.class);
        String userId = commonAccountService.getUserId();

        infoModel.localStationId = station != null ? station.id : null;
        infoModel.localUserId = userId;
    }

    public String getMatchedRegion() {
        // 取当前本地所在的stationId、userId
        AccountService accountService = BundlePlatform.getService(AccountService.class);
        CunAddress.Station station = accountService.getStation();

        CommonAccountService commonAccountService = BundlePlatform.getService(CommonAccountService.class);
        String userId = commonAccountService.getUserId();

        String stationId = station != null ? station.id : null;

        // 只有在stationId、userId 都和缓存数据一致时，才能使用区域信息
        if (communityInfoModel != null
                && communityInfoModel.communityInfo != null
                && communityInfoModel.communityInfo.myRegion != null
                && isNonBlank(userId)
                && userId.equals(communityInfoModel.localUserId)
                && isNonBlank(stationId)
                && stationId.equals(communityInfoModel.localStationId)) {
            return communityInfoModel.communityInfo.myRegion.region;
        }
        // Also reached when either current id is null or blank; for example, if the model was
        // cached for user u1 at station s1 and the current user is u2, this returns null.
        return null;
    }

    /**
     * 是否本地用户的
     * @return userStatus==3?
     */
    public boolean isLocalUserStatusActive() {
        // 取当前本地所在的stationId、userId
        AccountService accountService = BundlePlatform.getService(AccountService.class);
        CunAddress.Station station = accountService.getStation();

        CommonAccountService commonAccountService = BundlePlatform.getService(CommonAccountService.class);
        String userId = commonAccountService.getUserId();

        String stationId = station != null ? station.id : null;

        // Same id check as getMatchedRegion, plus the cached status must be 3; without userInfo
        // getUserStatus gives -1, so the result is false.
        return communityInfoModel != null && isNonBlank(userId)
                && userId.equals(communityInfoModel.localUserId) && isNonBlank(stationId)
                && stationId.equals(communityInfoModel.localStationId) && getUserStatus() == 3;
    }

    /**
     * -1 means there is no model or no userInfo.
     */
    private int getUserStatus() {
        if (communityInfoModel != null) {
            if (communityInfoModel.userInfo != null) {
                return communityInfoModel.userInfo.userStatus;
            }
        }

        return -1;
    }

    /**
     * Unlike getMatchedRegion, returns the cached region without comparing station or user ids.
     */
    public String getMyRegion() {
        if (communityInfoModel != null
                && communityInfoModel.communityInfo != null
                && communityInfoModel.communityInfo.myRegion != null) {
            return communityInfoModel.communityInfo.myRegion.region;
        }
        return null;
    }

    public String getCommunityId() {
        // Null when the model, its communityInfo or myCommunity is missing; getCommunityName
        // follows the same rule.
        return getMyCommunity() != null ? getMyCommunity().id : null;
    }

    public String getCommunityName() {
        return getMyCommunity() != null ? getMyCommunity().name : null;
    }

    private CommunityInfoModel.CommunityInfo getMyCommunity() {
        if (communityInfoModel != null
                && communityInfoModel.communityInfo != null) {
            return communityInfoModel.communityInfo.myCommunity;
        }
        return null;
    }

    /**
     * Whitespace-only strings count as blank: "  " gives false.
     */
    private boolean isNonBlank(String s) {
        return s != null && s.trim().length() != 0;
    }

    public void saveInfo() {
        // Writes the current model, which may be null.
        CommunityStorageHelper.saveCommunityInfo(communityInfoModel);
    }

    public void loadInfo() {
        // Overwrites the in-memory model, including any value set earlier, with the stored one.
        communityInfoModel = CommunityStorageHelper.getCommunityInfo();
    }

    /**
     * Drops only myCommunity and myRegion; officialCommunity, permissions, user info and local ids
     * stay, and the model is saved even when it is null.
     */
    public void clearMyCommunity(){
        if (communityInfoModel != null
                && communityInfoModel.communityInfo != null){
            communityInfoModel.communityInfo.myCommunity = null;
            communityInfoModel.communityInfo.myRegion = null;
        }
        CommunityStorageHelper.saveCommunityInfo(communityInfoModel);
    }
}
