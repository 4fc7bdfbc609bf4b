/*
 * Builds two fixed tables once, when the lazily created singleton is constructed: API names each
 * mapped to true, and confirmation messages keyed by an API name plus an action suffix.
 * isApiAllowed answers from the first table only, returning false for a listed name and true for
 * anything else. Both maps are static, but the private constructor and the holder class allow only
 * one instance to fill them.
 */
package unnamed;

import com.taobao.wopc.core.WopcApiMap;

import java.util.HashMap;

public class ApiAccessPolicy {



    /**
     * The holder class is initialized on the first call, so construction and table filling run
     * once, under the JVM's class-initialization lock.
     */
    public static ApiAccessPolicy getInstance() {
        return ApiAccessPolicyHolder.instance;
    }


    /**
     * Every entry is true, so isApiAllowed returns false for exactly these names.
     */
    private static HashMap<String, Boolean>        blockedApis      = new HashMap<String, Boolean>();

    private static HashMap<String, ConfirmMessage> confirmDialogs = new HashMap<String, ConfirmMessage>();

    private ApiAccessPolicy() {
        init();
    }


    private void init() {
        initBlockedApis();
        initConfirmDialogs();
    }

    /**
     * Each key joins the value of a() on a WopcApiMap constant with an underscore and an action,
     * for example getFavorites.a() + "_addFavorites". The value wraps the Chinese text shown to
     * the user for confirmation.
     */
    private void initConfirmDialogs() {
        ConfirmMessage item = null;
        item = new ConfirmMessage("确定收藏该宝贝？");
        confirmDialogs.put(WopcApiMap.getFavorites.a() + "_addFavorites", item);
        item = new ConfirmMessage("确定取消收藏该宝贝？");
        confirmDialogs.put(WopcApiMap.getFavorites.a() + "_delFavorites", item);
        item = new ConfirmMessage("确定点赞？");
        confirmDialogs.put(WopcApiMap.social.a() + "_praise", item);
        item = new ConfirmMessage("确定取消点赞？");
        confirmDialogs.put(WopcApiMap.social.a() + "_unPraise", item);
        item = new ConfirmMessage("确定添加关注？");
        confirmDialogs.put(WopcApiMap.social.a() + "_follow", item);
        item = new ConfirmMessage("确定取消关注？");
        confirmDialogs.put(WopcApiMap.social.a() + "_unFollow", item);
    }


    private void initBlockedApis() {
        blockedApis.put("alibaba.interact.sensor.openwindow", true);
        blockedApis.put("alibaba.interact.sensor.gravity", true);
        blockedApis.put("alibaba.interact.sensor.titlebarhide", true);
        blockedApis.put("alibaba.interact.sensor.authorize", true);
        blockedApis.put("alibaba.interact.sensor.gyro", true);
        blockedApis.put("alibaba.interact.sensor.toast", true);
        blockedApis.put("alibaba.interact.sensor.networkstatus", true);
        blockedApis.put("alibaba.interact.sensor.gcanvas", true);
        blockedApis.put("alibaba.interact.sensor.blow", true);
        blockedApis.put("alibaba.interact.sensor.gutil", true);
        blockedApis.put("alibaba.interact.sensor.popwindow", true);
        blockedApis.put("alibaba.interact.sensor.vibrate", true);
        blockedApis.put("alibaba.interact.sensor.shake", true);
        blockedApis.put("alibaba.interact.sensor.wangwang", true);
        blockedApis.put("alibaba.interact.sensor.phonetype", true);
        blockedApis.put("alibaba.interact.sensor.isSupport", true);
        blockedApis.put("alibaba.interact.sensor.clipbroad", true);
        blockedApis.put("alibaba.interact.sensor.sensor", true);
        blockedApis.put("alibaba.interact.sensor.ui", true);
    }

    /**
     * A name absent from the table yields true. A present entry yields its negation, so an entry
     * stored as false would also allow the call.
     */
    public boolean isApiAllowed(String apiName) {
        Boolean deny = blockedApis.get(apiName);
        if (deny == null)
            return true;
        return !deny.booleanValue();
    }

    public class ConfirmMessage {
        public String message;

        public ConfirmMessage(String message) {
            this.message = message;
        }
    }

    static class ApiAccessPolicyHolder {
        public static ApiAccessPolicy instance = new ApiAccessPolicy();
    }


}
