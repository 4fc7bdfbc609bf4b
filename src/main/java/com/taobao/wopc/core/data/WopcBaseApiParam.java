package com.taobao.wopc.core.data;

/**
 * base data param for api
 *
 * method param, such as: {name, type }
 *
 */
public class WopcBaseApiParam {

    /**
     * api for apikey
     */
    public String appKey;

    public String apiName;

    //business method name
    public String methodName;

    // business method param
    public String methodParam;
    public String eventName;

    public String url;
    public String host;
    public String sellerNick;
    public Boolean isAsync;

    /**
     * only use when init
     */
    public String activityId;

    public String getFullApiName() {
        return this.apiName + "." + methodName;
    }

    public String getAuthKey() {
        return this.appKey + "_" + host;
    }

    public String getEventKey() {
        return methodName + "_" + eventName;
    }
}
