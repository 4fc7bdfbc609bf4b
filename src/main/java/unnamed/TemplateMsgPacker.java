/*
 * Turns a template-message JSON payload, holding a "tmp" template and a "biz" object, either into
 * a NotifyPlugin (parseNotifyPlugin) or into listener setter calls (unpackData); packData
 * serializes back by asking the listener for its content. Both parse paths share parseTemplate,
 * which fills a ShareMsgFields, and then apply the same degrade rule: a per-app value from the
 * degradeType JSON, else degradeDefaultType, where 2 suppresses the result. In unpackData that
 * suppression sets the listener field to null, so later packData calls return an empty string.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.mobileim.channel.IMChannel;
import com.alibaba.mobileim.channel.itf.JsonPacker;
import com.alibaba.mobileim.channel.itf.mimsc.NotifyPlugin;
import com.alibaba.mobileim.channel.service.IImageMsgPacker;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles serialization/deserialization and field extraction for template-based
 * messages.
 */
public class TemplateMsgPacker implements JsonPacker {

    /**
     * Set in the constructor and cleared to null by dispatchDegradeType on a degrade type of 2 or
     * on bad degrade JSON; packData checks it for null.
     */
    private TemplateMsgListener listener;
    private IImageMsgPacker threadMgr;

    public TemplateMsgPacker(TemplateMsgListener listener, IImageMsgPacker msgPack) {
        this.listener = listener;
        this.threadMgr = msgPack;
    }

    /**
     * Converts a raw JSON payload into a {@link NotifyPlugin}. Returns null if the
     * payload cannot be parsed or the template is degraded (type 2) for the current app.
     */
    public static NotifyPlugin parseNotifyPlugin(String json, long msgTime) {
        // Stays null so that each early return yields null; only the final assignment makes it
        // non-null.
        NotifyPlugin notifyPlugin = null;
        ShareMsgFields shareMsgEntity = null;
        int plugType = 0;
        String detail = null;

        // A null json skips parsing and leaves shareMsgEntity null, so an empty NotifyPlugin with
        // no fields set is returned rather than null.
        if (json != null) {
            try {
                JSONObject all = new JSONObject(json);

                if (all.has("biztype")) {
                    plugType = all.getInt("biztype");
                }

                // getJSONObject throws JSONException when "biz" is missing or is not an object,
                // and the outer catch turns that into a null result.
                JSONObject biz = all.getJSONObject("biz");
                if (biz == null) {
                    return notifyPlugin;
                }

                // parseTemplate returns null when biz lacks tmpid or holds a bad value; then no
                // fields are copied, but a bare NotifyPlugin is still returned.
                shareMsgEntity = parseTemplate(biz);

                // The inner try keeps a bad "tmp" value from discarding the template already
                // parsed; detail just stays null.
                try {
                    if (all.has("tmp")) {
                        Object obj = all.get("tmp");
                        // Only an object or an array is kept, as its JSON text; a string or a
                        // number under "tmp" leaves detail null.
                        if (obj instanceof JSONObject) {
                            detail = ((JSONObject) obj).toString();
                        }
                        if (obj instanceof JSONArray) {
                            detail = ((JSONArray) obj).toString();
                        }
                    }
                } catch (JSONException e) {
                    CrashReporter.logErrorWithThrowable("WxException", e.getMessage(), e);
                }
            } catch (JSONException e) {
                CrashReporter.logErrorWithThrowable("WxException", e.getMessage(), e);
                return notifyPlugin;
            }
        }

        NotifyPlugin nlplugin = new NotifyPlugin();
        try {
            if (null != shareMsgEntity) {
                nlplugin.setNotifyType(shareMsgEntity.templateId);
                nlplugin.setTitle(shareMsgEntity.title);
                nlplugin.setImageurl(shareMsgEntity.icon);
                nlplugin.setMsgbody(shareMsgEntity.summary);
                nlplugin.setItemid(shareMsgEntity.groupId);

                nlplugin.setGroupType(shareMsgEntity.groupType);
                nlplugin.setDegreeText(shareMsgEntity.degradeText);
                nlplugin.setExpireTime(shareMsgEntity.expireTime);
                nlplugin.setDetailurl(detail);
                nlplugin.setClickParam(shareMsgEntity.action);

                nlplugin.setUsertrackArgs(shareMsgEntity.usertrackArgs);
                nlplugin.setData(shareMsgEntity.data);

                nlplugin.setClickType(16);
                nlplugin.setPluginType(plugType);
                // The message time, not an id from the payload, becomes the message id; for
                // example, msgTime 1700 gives "1700".
                nlplugin.setMsgId(String.valueOf(msgTime));

                String degradeType = shareMsgEntity.degradeType;
                int degradeDefaultType = shareMsgEntity.degradeDefaultType;

                // degradeType holds JSON mapping app ids to types. For example, {"123":1} with app
                // id 123 sets degree type "1", while {"123":2} returns null. An app id with no
                // entry, or no degradeType at all, falls back to degradeDefaultType under the same
                // test against 2.
                if (degradeType != null) {
                    // A degradeType string that is not a JSON object throws here, and the catch
                    // below returns null.
                    JSONObject jsonObject = new JSONObject(degradeType);
                    String appId = String.valueOf(IMChannel.getAppId());
                    if (jsonObject != null && jsonObject.has(appId)) {
                        int type = jsonObject.getInt(appId);
                        if (type == 2) {
                            return notifyPlugin;
                        } else {
                            nlplugin.setDegreeType(String.valueOf(type));
                        }
                    } else if (jsonObject != null && !jsonObject.has(appId)
                            || jsonObject == null) {
                        if (degradeDefaultType == 2) {
                            return notifyPlugin;
                        } else {
                            nlplugin.setDegreeType(String.valueOf(degradeDefaultType));
                        }
                    }
                } else {
                    if (degradeDefaultType == 2) {
                        return notifyPlugin;
                    } else {
                        nlplugin.setDegreeType(String.valueOf(degradeDefaultType));
                    }
                }
            }
        } catch (JSONException e) {
            return notifyPlugin;
        }

        notifyPlugin = nlplugin;
        return notifyPlugin;
    }

    /**
     * Extracts template fields from the "biz" section of the payload.
     * Returns null if the payload does not contain a template ID or cannot be parsed.
     */
    private static ShareMsgFields parseTemplate(JSONObject biz) {
        ShareMsgFields shareMsgEntity = new ShareMsgFields();

        try {
            // tmpid is the only required key; without it the whole template is rejected with null,
            // while missing optional keys keep their default values.
            if (biz.has("tmpid")) {
                shareMsgEntity.templateId = biz.getInt("tmpid");

                if (biz.has("title")) {
                    shareMsgEntity.title = biz.getString("title");
                }
                if (biz.has("summary")) {
                    shareMsgEntity.summary = biz.getString("summary");
                }
                if (biz.has("icon")) {
                    shareMsgEntity.icon = biz.getString("icon");
                }
                if (biz.has("groupid")) {
                    shareMsgEntity.groupId = biz.getString("groupid");
                }

                // A groupType, expiretime or degradeDefaultType that cannot be read as an int
                // throws, and the catch below discards the whole template, not just that field.
                if (biz.has("groupType")) {
                    shareMsgEntity.groupType = biz.getInt("groupType");
                }

                if (biz.has("degradeDefaultType")) {
                    shareMsgEntity.degradeDefaultType = biz.getInt("degradeDefaultType");
                }

                if (biz.has("degradeText")) {
                    shareMsgEntity.degradeText = biz.getString("degradeText");
                }

                if (biz.has("degradeType")) {
                    // Kept as raw text; it is parsed as a JSON object of per-app types only later,
                    // by the callers' degrade rule.
                    shareMsgEntity.degradeType = biz.getString("degradeType");
                }

                if (biz.has("expiretime")) {
                    shareMsgEntity.expireTime = biz.getInt("expiretime");
                }

                if (biz.has("action")) {
                    try {
                        // The action array is rewrapped as an object, so [1,2] becomes
                        // {"action":[1,2]}; a non-array action only nulls this field, unlike the
                        // other type errors.
                        shareMsgEntity.action = "{\"action\":" + biz.getJSONArray("action").toString() + "}";
                    } catch (JSONException e) {
                        shareMsgEntity.action = null;
                        CrashReporter.logErrorWithThrowable("WxException", e.getMessage(), e);
                    }
                }

                if (biz.has("usertrackArgs")) {
                    shareMsgEntity.usertrackArgs = biz.getString("usertrackArgs");
                }

                if (biz.has("data")) {
                    shareMsgEntity.data = biz.getString("data");
                }

                if (biz.has("layout")) {
                    shareMsgEntity.layout = biz.getString("layout");
                }
            } else {
                return null;
            }
        } catch (JSONException e) {
            CrashReporter.logErrorWithThrowable("WxException", e.getMessage(), e);
            return null;
        }

        return shareMsgEntity;
    }

    /**
     * Parses the template message JSON and populates the listener
     * with extracted fields. Returns 0 on success, 1 on failure.
     */
    @Override
    public int unpackData(String json) {
        CrashReporter.logDebug("TemplateMsgPacker", json);

        int retCode = 1;
        ShareMsgFields shareMsg = null;

        // Null or empty input fails at once, without touching the listener.
        if (TextUtils.isEmpty(json)) {
            return retCode;
        }

        try {
            JSONObject pushObj = new JSONObject(json);
            // Unlike in parseNotifyPlugin, "tmp" is required here: a missing "tmp" or "biz"
            // throws, and the method returns 1 with no listener calls.
            String template = pushObj.getString("tmp");
            JSONObject biz = pushObj.getJSONObject("biz");
            if (biz != null) {
                shareMsg = parseTemplate(biz);
            }

            // Set before the template is checked, so the name reaches the listener even when
            // parseTemplate returns null, and the method then still returns 0.
            listener.setTemplateName(template);

            if (null != shareMsg) {
                listener.setTemplateId(shareMsg.templateId);
                listener.setTitle(shareMsg.title);
                listener.setImageUrl(shareMsg.icon);
                listener.setMsgBody(shareMsg.summary);
                listener.setItemId(shareMsg.groupId);
                listener.setGroupType(shareMsg.groupType);
                listener.setDegreeText(shareMsg.degradeText);
                listener.setExpireTime(shareMsg.expireTime);
                listener.setUsertrackArgs(shareMsg.usertrackArgs);
                listener.setData(shareMsg.data);
                listener.setClickParam(shareMsg.action);
                listener.setLayout(shareMsg.layout);

                // Must run after the setters, because it may set listener to null. That makes this
                // method return 1 and later packData calls return an empty string.
                dispatchDegradeType(shareMsg.degradeType, shareMsg.degradeDefaultType);

                if (listener == null) {
                    return retCode;
                }
            }

            retCode = 0;

        } catch (JSONException e) {
            CrashReporter.logErrorWithThrowable("WxException", e.getMessage(), e);
        }

        return retCode;
    }

    /**
     * Passes the degrade type for the current app (or the default one) to the listener;
     * a degrade type of 2, or an unparsable value, clears the listener instead.
     */
    private void dispatchDegradeType(String degradeType, int degradeDefaultType) {
        // Applies the same rule as parseNotifyPlugin through the listener. For example,
        // degradeType {"7":3} with app id 7 calls setDegradeType("3"), while app id 8 with
        // degradeDefaultType 2 drops the listener for the rest of this packer's life.
        try {
            if (degradeType != null) {
                JSONObject jsonObject = new JSONObject(degradeType);
                String appId = String.valueOf(IMChannel.getAppId());
                if (jsonObject != null && jsonObject.has(appId)) {
                    int type = jsonObject.getInt(appId);
                    if (type == 2) {
                        listener = null;
                    } else {
                        listener.setDegradeType(String.valueOf(type));
                    }
                } else if (jsonObject != null && !jsonObject.has(appId)
                        || jsonObject == null) {
                    if (degradeDefaultType == 2) {
                        listener = null;
                    } else {
                        listener.setDegradeType(String.valueOf(degradeDefaultType));
                    }
                }
            } else {
                if (degradeDefaultType == 2) {
                    listener = null;
                } else {
                    listener.setDegradeType(String.valueOf(degradeDefaultType));
                }
            }
        } catch (JSONException e) {
            // A malformed degradeType, or a per-app value that is not an int, is treated like type
            // 2.
            listener = null;
        }
    }

    @Override
    public String packData() {
        // Starts empty, so a dropped or absent listener packs to an empty string; otherwise the
        // listener supplies the content.
        String str = "";
        if (listener != null) {
            str = listener.getContent();
        }

        return str;
    }

}
