/*
 * Init-call parameters. The event key is eventName plus "_init", so "ready" becomes "ready_init".
 */
package com.taobao.wopc.core.data;

public class WopcConfigApiParam extends WopcBaseApiParam {

    @Override
    public String getAuthKey() {
        return this.appKey + "_" + host;
    }

    @Override
    public String getEventKey() {
        return eventName + "_init";
    }
}
