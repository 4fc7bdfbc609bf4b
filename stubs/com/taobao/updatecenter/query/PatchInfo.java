/*
 * Stand-in for the maker's hot-patch SDK (an engine that loads code patches; not available, not
 * rebuilt): the description of one offered patch, kept as the server sent it.
 */
package com.taobao.updatecenter.query;

import com.alibaba.fastjson.JSONObject;

public class PatchInfo {

    public final JSONObject data;

    private PatchInfo(JSONObject data) {
        this.data = data;
    }

    /**
     * Null when there is no patch description.
     */
    public static PatchInfo a(JSONObject json) {
        return json == null ? null : new PatchInfo(json);
    }
}
