package com.alibaba.mobileim.channel.itf.tribe;

import com.alibaba.mobileim.channel.itf.JsonPacker;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stands in for the chat channel SDK's tribe information packet: the request names the tribe
 * (tid and the version of its information the client holds), the answer is the tribe as JSON
 * (tid, name, icon, sign, master, recvFlag, bulletin, memberCount, infoLastModified).
 */
public class TribeInfoPacker implements JsonPacker {

    private Tribe tribe;

    public Tribe getTribe() {
        return tribe;
    }

    public void setTribe(Tribe tribe) {
        this.tribe = tribe;
    }

    @Override
    public String packData() {
        try {
            return new JSONObject().put("tid", tribe.getTid())
                    .put("infoLastModified", tribe.getInfolastModified()).toString();
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    public int unpackData(String data) {
        try {
            tribe = toTribe(new JSONObject(data));
            return 0;
        } catch (JSONException e) {
            return 1;
        } catch (NullPointerException e) {
            return 1;
        }
    }

    static Tribe toTribe(JSONObject json) throws JSONException {
        Tribe t = new Tribe();
        t.setTid(json.getLong("tid"));
        t.setName(json.optString("name", null));
        t.setIcon(json.optString("icon", null));
        t.setSign(json.optString("sign", null));
        t.setMasterId(json.optString("master", null));
        t.setRecvFlag(json.optInt("recvFlag"));
        t.setBulletin(json.optString("bulletin", null));
        t.setMemberCount(json.has("members") ? json.getJSONArray("members").length() : json.optInt("memberCount"));
        t.setInfolastModified(json.optInt("infoLastModified"));
        return t;
    }
}
