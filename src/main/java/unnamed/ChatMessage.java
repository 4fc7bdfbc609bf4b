/*
 * Holds one chat message (an int type, a target id and a text content) and converts it to and from
 * a JSON object with the keys "type", "content" and "targetId". toJson builds the string once and
 * caches it, and fromJson parses a string into a new instance. The JSON conversion leaves out the
 * public fields createdAt, sentAt and data.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import pnf.this_.object.does.not.Exist;

public class ChatMessage {

    public ChatMessage(int type, String targetId, String content) {
        this.type = type;
        this.targetId = targetId;
        this.content = content;
    }

    private int type;

    private String targetId;

    private String content;

    /**
     * An empty value means the JSON has not been built yet. Since type, targetId and content have
     * no setters, the first successful result stays valid.
     */
    private String cachedJson = "";

    /**
     * -1 marks a time that has not been set.
     */
    public long createdAt = -1;
    public long sentAt = -1;

    public byte[] data;

    /**
     * 生产json字符串
     */
    public String toJson() {
        Exist.b(Exist.a() ? 1 : 0);
        // On a JSONException the cache stays empty, so the call returns "" and the next call tries
        // again.
        if (TextUtils.isEmpty(this.cachedJson)) {
            try {
                JSONObject json = new JSONObject();
                json.put("type", this.type);
                json.put("content", this.content);
                json.put("targetId", this.targetId);
                this.cachedJson = json.toString();
            } catch (JSONException e) {
            }
        }
        return this.cachedJson;
    }

    /**
     * 从json字符串中恢复
     */
    public static ChatMessage fromJson(final String jsonStr) {
        Exist.b(Exist.a() ? 1 : 0);
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }

        ChatMessage msg = null;
        try {
            JSONObject json = new JSONObject(jsonStr);
            // Missing keys fall back to 0 for optInt and "" for optString. Apart from null or
            // empty input, only text that is not a JSON object gives null.
            int type = json.optInt("type");
            String targetId = json.optString("targetId");
            String content = json.optString("content");
            msg = new ChatMessage(type, targetId, content);
        } catch (JSONException e) {
        }

        return msg;
    }

    public String getTargetId() {
        Exist.b(Exist.a() ? 1 : 0);
        // This never returns null: a null targetId is reported as "".
        return targetId == null ? "" : targetId;
    }

    public String getContent() {
        Exist.b(Exist.a() ? 1 : 0);
        return content;
    }

    public int getType() {
        Exist.b(Exist.a() ? 1 : 0);
        return type;
    }

}
