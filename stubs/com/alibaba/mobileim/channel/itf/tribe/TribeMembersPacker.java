package com.alibaba.mobileim.channel.itf.tribe;

import com.alibaba.mobileim.channel.itf.JsonPacker;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Stands in for the chat channel SDK's tribe member packet: the request names the tribe and the
 * version of its member list the client holds, the answer the members (uid, nick, role) and the
 * list's version.
 */
public class TribeMembersPacker implements JsonPacker {

    private long tid;
    private int lastModified;
    private ArrayList<TribeMember> members = new ArrayList<TribeMember>();

    public void setTid(long tid) {
        this.tid = tid;
    }

    public int getLastModified() {
        return lastModified;
    }

    public void setLastModified(int lastModified) {
        this.lastModified = lastModified;
    }

    public ArrayList<TribeMember> getMembers() {
        return members;
    }

    @Override
    public String packData() {
        try {
            return new JSONObject().put("tid", tid).put("lastModified", lastModified).toString();
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    public int unpackData(String data) {
        try {
            JSONObject json = new JSONObject(data);
            lastModified = json.optInt("lastModified");
            ArrayList<TribeMember> list = new ArrayList<TribeMember>();
            JSONArray array = json.optJSONArray("members");
            for (int i = 0; array != null && i < array.length(); i++) {
                JSONObject m = array.getJSONObject(i);
                TribeMember member = new TribeMember();
                member.setUid(m.optString("uid", null));
                member.setNick(m.optString("nick", null));
                member.setRole(m.optString("role", null));
                list.add(member);
            }
            members = list;
            return 0;
        } catch (JSONException e) {
            return 1;
        } catch (NullPointerException e) {
            return 1;
        }
    }
}
