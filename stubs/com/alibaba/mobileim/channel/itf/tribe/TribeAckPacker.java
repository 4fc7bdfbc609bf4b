package com.alibaba.mobileim.channel.itf.tribe;

import com.alibaba.mobileim.channel.itf.JsonPacker;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stands in for the chat channel SDK's acknowledgement of a tribe push: the acknowledged
 * operation's name and the id of what was acknowledged, as JSON.
 */
public class TribeAckPacker implements JsonPacker {

    private String ack2operation;
    private String ackId;

    public void setAck2operation(String ack2operation) {
        this.ack2operation = ack2operation;
    }

    public void setAckId(String ackId) {
        this.ackId = ackId;
    }

    @Override
    public String packData() {
        try {
            return new JSONObject().put("ack2operation", ack2operation).put("ackid", ackId).toString();
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    public int unpackData(String data) {
        try {
            JSONObject json = new JSONObject(data);
            ack2operation = json.optString("ack2operation", null);
            ackId = json.optString("ackid", null);
            return 0;
        } catch (JSONException e) {
            return 1;
        }
    }
}
