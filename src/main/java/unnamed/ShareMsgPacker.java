/*
 * Converts a share message to and from JSON whose content key holds a second, string-encoded JSON
 * object. packData reads the shared ShareMsgSetter and writes link, an optional from, type, appExt
 * and the content for types 9, 10 and 11. unpackData parses that layout back into the same object
 * through its setters. It returns 0 on success, or 1 for empty text, a parse failure or any other
 * type.
 */
package unnamed;

import com.alibaba.mobileim.channel.util.WxLog;
import android.text.TextUtils;

import com.alibaba.mobileim.channel.itf.JsonPacker;
import com.alibaba.mobileim.channel.message.share.IShareMsgItem;
import com.alibaba.mobileim.channel.message.share.ShareMsg;
import com.alibaba.mobileim.channel.message.share.ShareMsgItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShareMsgPacker implements JsonPacker {

    /**
     * May be null; packData then returns an empty string.
     */
    private ShareMsgSetter msg;

    public ShareMsgPacker(ShareMsgSetter msg) {
        this.msg = msg;
    }

    @Override
    public String packData() {
        if (msg == null) {
            return "";
        }
        try {
            JSONObject sourceJson = new JSONObject();
            sourceJson.put("link", msg.getLink2());
            // from is written only when getUrl is non-empty, so the key is absent rather than
            // blank.
            if (!TextUtils.isEmpty(msg.getUrl())) {
                sourceJson.put("from", msg.getUrl());
            }
            JSONObject contentJson = new JSONObject();
            int msgType = msg.getType();
            sourceJson.put("type", msgType);
            JSONObject appExtJson = new JSONObject();
            // snsId and feedId are written only as a pair, when both are non-zero; originalType is
            // always written.
            if (msg.getSnsId() != 0 && msg.getFeedId() != 0) {
                appExtJson.put("snsId", msg.getSnsId());
                appExtJson.put("feedId", msg.getFeedId());
            }
            appExtJson.put("originalType", msg.getOriginalType());
            sourceJson.put("appExt", appExtJson);
            if (msgType == 9) { // image and text
                contentJson.put("img_url", msg.getImgUrl());
                contentJson.put("text", msg.getText());
                contentJson.put("link", msg.getLink2());
                contentJson.put("img_width", msg.getImgWidth());
                contentJson.put("img_height", msg.getImgHeight());
            } else if (msgType == 10) { // image and text with a title
                contentJson.put("img_url", msg.getImgUrl());
                contentJson.put("text", msg.getText());
                contentJson.put("link", msg.getLink2());
                contentJson.put("title", msg.getTitle3());
                contentJson.put("img_width", msg.getImgWidth());
                contentJson.put("img_height", msg.getImgHeight());
            } else if (msgType == 11) { // titled image and text plus a flow of items
                contentJson.put("img_url", msg.getImgUrl());
                contentJson.put("text", msg.getText());
                contentJson.put("link", msg.getLink2());
                contentJson.put("title", msg.getTitle3());
                contentJson.put("img_width", msg.getImgWidth());
                contentJson.put("img_height", msg.getImgHeight());
                List<IShareMsgItem> items = msg.getItems();
                // flow is left out for a null or empty item list, and unpackData then leaves the
                // message's items untouched.
                if (items != null && items.size() > 0) {
                    JSONArray itemsJson = new JSONArray();
                    for (IShareMsgItem item : items) {
                        JSONObject subItemJson = new JSONObject();
                        subItemJson.put("img_url", item.getImageUrl());
                        subItemJson.put("link", item.getLinkUrl());
                        subItemJson.put("title", item.getTitle());
                        subItemJson.put("desc", item.getSummary());
                        itemsJson.put(subItemJson);
                    }
                    contentJson.put("flow", itemsJson);
                }
            } else {
                // Any type other than 9, 10 or 11 returns null, not an empty string.
                return null;
            }
            // content is stored as the inner object's text, not as a nested object, which is why
            // unpackData parses it a second time.
            sourceJson.put("content", contentJson.toString());
            return sourceJson.toString();
        } catch (JSONException e) {
        }
        // Reached only after a JSONException, so a failed put also gives null.
        return null;
    }

    @Override
    public int unpackData(String str) {
        // Empty text with a message returns 1 before any field is changed.
        if (TextUtils.isEmpty(str)) {
            if (msg != null) {
                return 1;
            }
        }
        try {
            JSONObject htmlJson = new JSONObject(str);
            // type and content are required, and the content string must itself parse as JSON;
            // otherwise the outer catch returns 1.
            int type = htmlJson.getInt("type");
            // The same type goes to both setType and setMsgType before it is checked. An
            // unsupported type therefore returns 1 with the type already stored.
            msg.setType(type);
            String contentStr = htmlJson.getString("content");
            JSONObject contentJson = new JSONObject(contentStr);
            msg.setMsgType(type);
            if (htmlJson.has("appExt")) {
                // appExt has its own try, so a non-object appExt is logged and skipped without
                // failing the unpack. Absent ids and originalType default to 0.
                try {
                    JSONObject appExtJson = htmlJson.getJSONObject("appExt");
                    long snsId = appExtJson.optLong("snsId");
                    long feedId = appExtJson.optLong("feedId");
                    int originalType = appExtJson.optInt("originalType");
                    msg.setFeedId(feedId);
                    msg.setSnsId(snsId);
                    msg.setOriginalType(originalType);
                } catch (JSONException e) {
                    WxLog.e("WxException", e.getMessage(), e);
                }
            }
            if (htmlJson.has("from")) {
                // from is stored only when the target is a ShareMsg, since ShareMsgSetter declares
                // no setter for it.
                if (msg instanceof ShareMsg) {
                    ((ShareMsg)msg).setUrl(htmlJson.optString("from"));
                }
            }
            if (type == 9) { // image and text
                // optString and optInt turn missing keys into an empty string and 0 instead of
                // failing.
                msg.setImgUrl(contentJson.optString("img_url"));
                msg.setLink(contentJson.optString("link"));
                msg.setText(contentJson.optString("text"));
                msg.setImgWidth(contentJson.optInt("img_width"));
                msg.setImgHeight(contentJson.optInt("img_height"));
            } else if (type == 10) { // image and text with a title
                msg.setImgUrl(contentJson.optString("img_url"));
                msg.setLink(contentJson.optString("link"));
                msg.setText(contentJson.optString("text"));
                msg.setTitle(contentJson.optString("title"));
                msg.setImgWidth(contentJson.optInt("img_width"));
                msg.setImgHeight(contentJson.optInt("img_height"));
            } else if (type == 11) { // titled image and text plus a flow of items
                msg.setImgUrl(contentJson.optString("img_url"));
                msg.setLink(contentJson.optString("link"));
                msg.setText(contentJson.optString("text"));
                msg.setTitle(contentJson.optString("title"));
                msg.setImgWidth(contentJson.optInt("img_width"));
                msg.setImgHeight(contentJson.optInt("img_height"));
                if (contentJson.has("flow")) {
                    // flow must be an array of objects. A bad element throws and returns 1 after
                    // the fields above were already set, and without flow the earlier items
                    // remain.
                    JSONArray itemsJson = contentJson.getJSONArray("flow");
                    int count = itemsJson.length();
                    List<IShareMsgItem> items = new ArrayList<IShareMsgItem>();
                    for (int i = 0; i < count; i++) {
                        ShareMsgItem item = new ShareMsgItem();
                        JSONObject item2Json = itemsJson.getJSONObject(i);
                        item.setImageUrl(item2Json.optString("img_url"));
                        item.setLinkUrl(item2Json.optString("link"));
                        item.setTitle(item2Json.optString("title"));
                        item.setSummary(item2Json.optString("desc"));
                        items.add(item);
                    }
                    // The new list replaces the message's items, even when the array is empty.
                    msg.setItems(items);
                }
            } else {
                return 1;
            }
        } catch (JSONException e) {
            WxLog.e("WxException", e.getMessage(), e);
            return 1;
        }
        return 0;
    }

}
