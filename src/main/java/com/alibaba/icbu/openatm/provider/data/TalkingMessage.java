package com.alibaba.icbu.openatm.provider.data;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * One message of a chat as the chat screen lists it and the messages table stores it. Its
 * payload is a JSON object kept as bytes; a trade focus (the product card a chat about an item
 * opens with) travels in it under "trade_focus". getTotalCount gives the list row type: 0 for
 * plain messages (subclasses give others).
 */
public class TalkingMessage {

    /** A product card shown at the head of a chat: picture, subject, link and label/value rows. */
    public static class TradeFocus {

        public static class DisplayItem {
            private final String key;
            private final String value;

            public DisplayItem(String key, String value) {
                this.key = key;
                this.value = value == null ? "" : value;
            }

            public String getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }
        }

        private String itemId;
        private String imageUrl;
        private String subject;
        private String productUrl;
        private final ArrayList<DisplayItem> displayItems = new ArrayList<DisplayItem>();

        public String getItemId() {
            return itemId;
        }

        public void setFocusId(String itemId) {
            this.itemId = itemId;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getSubject() {
            return subject == null ? "" : subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public String getProductUrl() {
            return productUrl;
        }

        public void setProductUrl(String productUrl) {
            this.productUrl = productUrl;
        }

        public ArrayList<DisplayItem> getDisplayItems() {
            return displayItems;
        }

        public void addDisplayItem(String key, String value) {
            displayItems.add(new DisplayItem(key, value));
        }

        public static TradeFocus fromJson(JSONObject json) {
            TradeFocus focus = new TradeFocus();
            focus.setFocusId(json.optString("id", null));
            focus.setImageUrl(json.optString("imageUrl", null));
            focus.setSubject(json.optString("subject", null));
            focus.setProductUrl(json.optString("productUrl", null));
            JSONObject displays = json.optJSONObject("displayItems");
            if (displays != null) {
                Iterator<String> keys = displays.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    focus.addDisplayItem(key, displays.optString(key));
                }
            }
            return focus;
        }

        public JSONObject toJson() {
            JSONObject json = new JSONObject();
            try {
                json.putOpt("id", itemId);
                json.putOpt("imageUrl", imageUrl);
                json.putOpt("subject", subject);
                json.putOpt("productUrl", productUrl);
                JSONObject displays = new JSONObject();
                for (DisplayItem item : displayItems) {
                    displays.put(item.getKey(), item.getValue());
                }
                json.put("displayItems", displays);
            } catch (JSONException e) {
                // keys are never null here
            }
            return json;
        }
    }

    private long messageId;
    private long timestamp;
    private int type;
    private boolean deleted;
    private String senderName;
    private String content;
    private String url;
    private int direction;
    private int status;
    private String messageText;
    private int syncStatus;
    private long readTime;
    private int duration;
    private int retryCount;
    private boolean sent;
    private long playedTime;
    private String[] attachments;
    private JSONObject payload;
    private TradeFocus tradeFocus;

    public long getMessageId() {
        return messageId;
    }

    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessageText() {
        return messageText;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

    public int getSyncStatus() {
        return syncStatus;
    }

    public void setSyncStatus(int syncStatus) {
        this.syncStatus = syncStatus;
    }

    public long getReadTime() {
        return readTime;
    }

    public void setReadTime(long readTime) {
        this.readTime = readTime;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public boolean isSent() {
        return sent;
    }

    public void setSent(boolean sent) {
        this.sent = sent;
    }

    /** Records when an audio message was last played; an earlier time than the last is ignored. */
    public void markPlayed(long time) {
        if (time > playedTime) {
            playedTime = time;
        }
    }

    public String[] getAttachments() {
        return attachments;
    }

    public void setAttachments(String[] attachments) {
        this.attachments = attachments;
    }

    /** The list row type: 0 for a plain message. */
    public int getTotalCount() {
        return 0;
    }

    public JSONObject getPayload() {
        if (payload == null) {
            payload = new JSONObject();
        }
        return payload;
    }

    /** The payload as UTF-8 JSON text, null when there is none. */
    public byte[] getPayloadBytes() {
        return payload == null ? null : payload.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }

    /** Takes the payload from JSON bytes; bytes that are no JSON object leave it as it was. */
    public void setPayloadBytes(byte[] bytes) {
        if (bytes == null) {
            return;
        }
        try {
            payload = new JSONObject(new String(bytes, java.nio.charset.StandardCharsets.UTF_8));
            tradeFocus = null;
        } catch (JSONException e) {
            // not a JSON payload
        }
    }

    public TradeFocus getTradeFocus() {
        if (tradeFocus == null && payload != null) {
            JSONObject json = payload.optJSONObject("trade_focus");
            if (json != null) {
                tradeFocus = TradeFocus.fromJson(json);
            }
        }
        return tradeFocus;
    }

    public void setTradeFocus(TradeFocus tradeFocus) {
        this.tradeFocus = tradeFocus;
        try {
            getPayload().put("trade_focus", tradeFocus == null ? null : tradeFocus.toJson());
        } catch (JSONException e) {
            // the key is never null
        }
    }
}
