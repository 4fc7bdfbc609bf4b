package com.alibaba.mobileim.channel.itf.voip;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stands in for the chat channel SDK's call signalling message (message kind 19): a JSON text
 * with the caller ("from"), the callee ("to") and the signalling content ("content").
 */
public class VoipMessage {

    private String from;
    private String to;
    private String content;

    /** @return the parsed message, or null when the text is no signalling JSON */
    public static VoipMessage parserVoipMessae(String text) {
        if (text == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(text);
            VoipMessage msg = new VoipMessage();
            msg.from = json.optString("from", null);
            msg.to = json.optString("to", null);
            msg.content = json.optString("content", null);
            return msg;
        } catch (JSONException e) {
            return null;
        }
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public String getContent() {
        return content;
    }
}
