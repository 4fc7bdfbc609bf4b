/*
 * Holds a message's type, target id and content and converts it to and from a JSON object with the
 * keys type, content and targetId. The public timestamp, serverTime and payload fields are not
 * carried in the JSON form.
 */
package com.alibaba.icbu.openatm.chat.task;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class HookMessage {
    private int type;
    private String targetId;
    private String content;

    public long timestamp = -1;

    public long serverTime = -1;

    public byte[] payload;

    /**
     * Empty means not yet built, and toJson fills it on first use. The three serialized fields
     * have no setters, so the cached string stays current. After a JSONException it stays empty
     * and the next call retries.
     */
    private String cachedJson = "";

    public HookMessage(int type, String targetId, String content) {
        this.type = type;
        this.targetId = targetId;
        this.content = content;
    }

    public String toJson() {
        if (TextUtils.isEmpty(cachedJson)) {
            try {
                JSONObject obj = new JSONObject();
                obj.put("type", type);
                obj.put("content", content);
                obj.put("targetId", targetId);
                cachedJson = obj.toString();
            } catch (JSONException e) {
            }
        }
        return cachedJson;
    }

    public static HookMessage fromJson(String json) {
        HookMessage ret = null;

        if (!TextUtils.isEmpty(json)) {
            try {
                final JSONObject obj = new JSONObject(json);
                // Missing keys fall back to 0 and an empty string. Null is returned only for empty
                // or unparseable input.
                int type = obj.optInt("type");
                String targetId = obj.optString("targetId");
                String content = obj.optString("content");
                ret = new HookMessage(type, targetId, content);
            } catch (JSONException e) {
            }

        }
        return ret;
    }

    public String getTargetId() {
        return targetId == null ? "" : targetId;
    }

    public String getContent() {
        return content;
    }

    public int getType() {
        return type;
    }
}
