/*
 * Singleton holding two static lookup tables that its constructor fills: which API full names are
 * exempt from authorization, and confirmation messages for specific user operations. needsAuth
 * reads the exempt table, and any name not listed needs authorization.
 */
package com.taobao.wopc.core.auth;

import com.taobao.wopc.core.WopcApiMap;

import java.util.HashMap;

public class WopcAuthApiManager {

    /**
     * 取得WopcAuthApiManager单例。
     * 
     * @return 单例对象。
     */
    public static WopcAuthApiManager getInstance() {
        // The holder class is initialized on the first call, so the single instance and its table
        // fill happen once, lazily.
        return WopcAuthApiManageHolder.INSTANCE;
    }

    static class WopcAuthApiManageHolder {
        public static WopcAuthApiManager INSTANCE = new WopcAuthApiManager();
    }

    private WopcAuthApiManager() {
        // Fills the static maps. Building a second instance would overwrite the same keys with
        // equal values rather than add entries.
        initApis();
    }

    /**
     * 初始化api
     */
    private void initApis() {
        // api权限列表
        initPermissions();

        // 初始化操作提示信息
        initOperationInfos();
    }

    /**
     * 初始化用户提示类信息
     */
    private void initOperationInfos() {
        // 用户提升类信息初始化
        APIUserOperationInfo addFavoritesInfo = new APIUserOperationInfo("确定收藏该宝贝？");
        // Key is the API full name, an underscore, then the operation, such as the favorites full
        // name followed by _addFavorites.
        operationInfoMap.put(WopcApiMap.getFavorites.getFullName() + "_" + "addFavorites", addFavoritesInfo);

        APIUserOperationInfo delFavoritesInfo = new APIUserOperationInfo("确定取消收藏该宝贝？");
        operationInfoMap.put(WopcApiMap.getFavorites.getFullName() + "_" + "delFavorites", delFavoritesInfo);

        APIUserOperationInfo praiseInfo = new APIUserOperationInfo("确定点赞？");
        // The social API's four operations share one full name and differ only in the suffix after
        // the underscore.
        operationInfoMap.put(WopcApiMap.social.getFullName() + "_" + "praise", praiseInfo);

        APIUserOperationInfo unPraiseInfo = new APIUserOperationInfo("确定取消点赞？");
        operationInfoMap.put(WopcApiMap.social.getFullName() + "_" + "unPraise", unPraiseInfo);

        APIUserOperationInfo followInfo = new APIUserOperationInfo("确定添加关注？");
        operationInfoMap.put(WopcApiMap.social.getFullName() + "_" + "follow", followInfo);

        APIUserOperationInfo unFollowInfo = new APIUserOperationInfo("确定取消关注？");
        operationInfoMap.put(WopcApiMap.social.getFullName() + "_" + "unFollow", unFollowInfo);
    }

    private void initPermissions() {
        // 原生API不需要授权
        permissionMap.put("alibaba.interact.sensor.openwindow", true);
        permissionMap.put("alibaba.interact.sensor.gravity", true);
        permissionMap.put("alibaba.interact.sensor.titlebarhide", true);
        permissionMap.put("alibaba.interact.sensor.authorize", true);
        permissionMap.put("alibaba.interact.sensor.gyro", true);
        permissionMap.put("alibaba.interact.sensor.toast", true);
        permissionMap.put("alibaba.interact.sensor.networkstatus", true);
        permissionMap.put("alibaba.interact.sensor.gcanvas", true);
        permissionMap.put("alibaba.interact.sensor.blow", true);
        permissionMap.put("alibaba.interact.sensor.gutil", true);
        permissionMap.put("alibaba.interact.sensor.popwindow", true);
        permissionMap.put("alibaba.interact.sensor.vibrate", true);
        permissionMap.put("alibaba.interact.sensor.shake", true);
        permissionMap.put("alibaba.interact.sensor.wangwang", true);
        permissionMap.put("alibaba.interact.sensor.phonetype", true);
        permissionMap.put("alibaba.interact.sensor.isSupport", true);
        permissionMap.put("alibaba.interact.sensor.clipbroad", true);
        permissionMap.put("alibaba.interact.sensor.sensor", true);
        permissionMap.put("alibaba.interact.sensor.ui", true);
    }

    /**
     * 判断此api是否需要授权
     * 
     * @param apiFullName
     *            必选项：x.x.
     * @return 是否需要授权
     */
    public boolean needsAuth(String apiFullName) {
        // Unknown names return true, so an unlisted API requires authorization by default. A false
        // entry would also require it.
        Boolean isAuth = permissionMap.get(apiFullName);
        if (isAuth == null) {
            return true;
        } else {
            return !isAuth;
        }
    }

    /**
     * A value of true means no authorization is needed, the inverse of what needsAuth returns.
     */
    private static HashMap<String, Boolean> permissionMap = new HashMap<String, Boolean>();// <apiFullName,是否免授权>
    /**
     * Keyed by API full name plus _operation, holding the confirmation text for that operation.
     */
    private static HashMap<String, APIUserOperationInfo> operationInfoMap = new HashMap<String, APIUserOperationInfo>();// <apiFullName_secondField,>

    public class APIUserOperationInfo {

        /**
         * Text shown to the user to confirm the operation.
         */
        public String message;// 对用户的提示信息

        public APIUserOperationInfo(String message) {
            this.message = message;
        }
    }
}
