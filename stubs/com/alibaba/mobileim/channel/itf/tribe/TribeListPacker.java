package com.alibaba.mobileim.channel.itf.tribe;

import com.alibaba.mobileim.channel.itf.JsonPacker;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Stands in for the chat channel SDK's tribe list packet: the request carries the version of
 * the list the client holds, the answer the account's tribes and the list's version.
 */
public class TribeListPacker implements JsonPacker {

    private int lastModified;
    private ArrayList<Tribe> tribes = new ArrayList<Tribe>();

    public int getLastModified() {
        return lastModified;
    }

    public void setLastModified(int lastModified) {
        this.lastModified = lastModified;
    }

    public ArrayList<Tribe> getTribes() {
        return tribes;
    }

    @Override
    public String packData() {
        try {
            return new JSONObject().put("lastModified", lastModified).toString();
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    public int unpackData(String data) {
        try {
            JSONObject json = new JSONObject(data);
            lastModified = json.optInt("lastModified");
            ArrayList<Tribe> list = new ArrayList<Tribe>();
            JSONArray array = json.optJSONArray("tribes");
            for (int i = 0; array != null && i < array.length(); i++) {
                list.add(TribeInfoPacker.toTribe(array.getJSONObject(i)));
            }
            tribes = list;
            return 0;
        } catch (JSONException e) {
            return 1;
        } catch (NullPointerException e) {
            return 1;
        }
    }
}
