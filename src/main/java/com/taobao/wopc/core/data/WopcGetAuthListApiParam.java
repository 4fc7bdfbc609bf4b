/*
 * getAuthList parameters. The auth key is appKey_host, and the event key appends "_getAuthList" to
 * eventName, so "done" becomes "done_getAuthList".
 */
package com.taobao.wopc.core.data;

/**
 * adapter.invoke('getAuthList',...)的方式直接获取授权列表
 */
public class WopcGetAuthListApiParam extends WopcBaseApiParam {

    @Override
    public String getAuthKey() {
        return this.appKey + "_" + host;
    }

    @Override
    public String getEventKey() {
        return eventName + "_getAuthList";
    }
}
