/*
 * Caches community data through the platform StorageService under the "community" option.
 * Category, activity, post and region lists are kept per community in VFS storage, with keys
 * formed by concatenating the community id and a fixed suffix. The main community info is a single
 * entry in SP storage under one fixed key. When the community id is blank, every save returns
 * without writing and every get returns null, logging a verbose line in both cases. Writing a null
 * value goes through the synchronous saveObject, while most non-null writes use saveObjectAsync
 * with no callback.
 */
package com.taobao.cun.bundle.community.helper;

import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.community.mtop.response.model.CategoryModel;
import com.taobao.cun.bundle.community.model.CommunityInfoModel;
import com.taobao.cun.bundle.community.model.PostDetailModel;
import com.taobao.cun.bundle.community.model.RegionCommunityModel;
import com.taobao.cun.bundle.foundation.storage.ISpStorage;
import com.taobao.cun.bundle.foundation.storage.IVFSStorage;
import com.taobao.cun.bundle.foundation.storage.StorageOption;
import com.taobao.cun.bundle.foundation.storage.StorageService;
import com.taobao.cun.util.Logger;
import com.taobao.cun.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class CommunityStorageHelper {

    // 存储分类信息,可能是多个
    public static void saveCategoryList(String communityId, ArrayList<CategoryModel> categoryList) {
        if (StringUtil.isBlank(communityId)) {
            Logger.logVerbose("CommunityStorageHelper", "communityId is null");
            return;
        }
        IVFSStorage storage = getStorage();
        if (categoryList != null) {
            // The key has no delimiter: community id "42" gives "42category_list".
            storage.saveObjectAsync(communityId + "category_list", categoryList, null);
        } else {
            // A null list is written synchronously as null, replacing whatever was stored under
            // this key.
            storage.saveObject(communityId + "category_list", null);
        }
    }

    public static List<CategoryModel> getCategoryList(String communityId) {
        if (StringUtil.isBlank(communityId)) {
            Logger.logVerbose("CommunityStorageHelper", "communityId is null");
            return null;
        }
        IVFSStorage storage = getStorage();
        // Reading with raw ArrayList.class means the element type is not checked here; a wrong
        // element type only fails with ClassCastException where an element is used.
        List<CategoryModel> list = storage.getObject(communityId + "category_list",
                ArrayList.class);
        return list;
    }

    public static void saveActivityList(String communityId, String activityJson) {
        if (StringUtil.isBlank(communityId)) {
            Logger.logVerbose("CommunityStorageHelper", "saveFeature is null");
            return;
        }
        IVFSStorage storage = getStorage();
        // A blank JSON string is not saved; it removes the saved one.
        if (StringUtil.isNotBlank(activityJson)) {
            storage.saveObjectAsync(communityId + "activity_list", activityJson, null);
        } else {
            storage.saveObject(communityId + "activity_list", null);
        }
    }

    public static String getActivityList(String communityId) {
        if (StringUtil.isBlank(communityId)) {
            Logger.logVerbose("CommunityStorageHelper", "saveFeature is null");
            return null;
        }
        IVFSStorage storage = getStorage();
        String json = storage.getObject(communityId + "activity_list", String.class);
        return json;
    }

    public static void savePostList(String communityId, ArrayList<PostDetailModel> postList) {
        if (StringUtil.isBlank(communityId)) {
            Logger.logVerbose("CommunityStorageHelper", "saveFeature is null");
            return;
        }
        IVFSStorage storage = getStorage();
        if (postList != null) {
            // Unlike the other list savers, the post list is written with the synchronous
            // saveObject in both branches, so the two branches behave the same.
            storage.saveObject(communityId + "post_list", postList);
        } else {
            storage.saveObject(communityId + "post_list", null);
        }
    }

    public static List<PostDetailModel> getPostList(String communityId) {
        if (StringUtil.isBlank(communityId)) {
            Logger.logVerbose("CommunityStorageHelper", "communityId is null");
            return null;
        }
        IVFSStorage storage = getStorage();
        List<PostDetailModel> list = storage.getObject(communityId + "post_list",
                ArrayList.class);
        return list;
    }

    public static void saveCommunityInfo(CommunityInfoModel model) {
        // SP storage under a fixed key holds one community info shared across all community ids.
        ISpStorage storage = BundlePlatform.getService(StorageService.class).getSpStorage(
                new StorageOption("community"));
        // Passing null removes the entry instead of storing null.
        if (model == null) {
            storage.remove("community_info_main");
        } else {
            storage.putSerializable("community_info_main", model);
        }
    }

    public static CommunityInfoModel getCommunityInfo() {
        ISpStorage storage = BundlePlatform.getService(StorageService.class).getSpStorage(
                new StorageOption("community"));
        CommunityInfoModel model = null;
        // The cast and read are inside try, so a stored value of another type, or a read failure,
        // is logged and null is returned.
        try {
            model = (CommunityInfoModel) storage.getSerializable("community_info_main");
            Logger.logVerbose("CommunityStorageHelper", "model = " + model);
        } catch (Exception e) {
            Logger.logException(e);
        }
        return model;
    }

    public static void saveRegionCommunityList(String communityId,
            ArrayList<RegionCommunityModel> regionCommunityList) {
        if (StringUtil.isBlank(communityId)) {
            Logger.logVerbose("CommunityStorageHelper", "saveFeature is null");
            return;
        }
        IVFSStorage storage = getStorage();
        if (regionCommunityList != null) {
            storage.saveObjectAsync(communityId + "region_community_list",
                    regionCommunityList, null);
        } else {
            storage.saveObject(communityId + "region_community_list", null);
        }
    }

    public static List<RegionCommunityModel> getRegionCommunityList(String communityId) {
        if (StringUtil.isBlank(communityId)) {
            Logger.logVerbose("CommunityStorageHelper", "saveFeature is null");
            return null;
        }
        IVFSStorage storage = getStorage();
        List<RegionCommunityModel> json = storage.getObject(communityId
                + "region_community_list", ArrayList.class);
        return json;
    }

    /**
     * VFS storage shares the "community" option name with the SP storage used above; a new
     * StorageOption is created on each call.
     */
    private static IVFSStorage getStorage() {
        return BundlePlatform.getService(StorageService.class).getVFSStorage(
                new StorageOption("community"));
    }

}
