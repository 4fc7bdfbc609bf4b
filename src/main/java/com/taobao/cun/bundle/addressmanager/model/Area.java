/*
 * A tree node for regional areas: each Area holds an id, a name, a level and a list of child
 * Areas. fromJson builds the tree recursively, parsing one node while parseSubList adds its
 * children one level deeper. Methods that touch the child list synchronize on the node, but
 * getSubAreas returns the live list itself. ROOT is a shared empty node made with the private
 * constructor.
 */
package com.taobao.cun.bundle.addressmanager.model;

import com.taobao.cun.util.Logger;
import com.taobao.cun.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Area {
    private long areaId;
    private String areaName;
    private int areaLevel;
    
    private List<Area> subAreas = new ArrayList<Area>();
    
    public static final Area ROOT = new Area();
    
    private Area(){};
    
    public Area(String id, String name, int level) {
        this.areaId = StringUtil.toLongOrZero(id);
        this.areaName = name;
        this.areaLevel = level;
    }
    
    public void setId(long id) {
        this.areaId = id;
    }
    
    /**
     * Wraps the constructor so that any exception yields null instead of propagating; callers must
     * handle a null result.
     */
    public static Area create(String id, String name, int level) {
        Area area = null;
        try {
            area = new Area(id, name, level);
        } catch (Exception e) {
        }
        return area;
    }
    
    public static Area fromJson(JSONObject json, int level) {
        Area area = null;
        // Both the id key and the name key must be present, otherwise null is returned and
        // parseSubList skips the node. Children get level + 1, so a root parsed at level 0 yields
        // children at level 1.
        if (json != null && json.opt("id") != null && json.opt("name") != null) {
            area = new Area();
            area.areaId = json.optLong("id");
            area.areaName = json.optString("name");
            area.areaLevel = level;
            area.parseSubList(json.optJSONArray("subList"), level +1 );
        }
        return area;
    }
    
    public void parseSubList(JSONArray jsonSubList, int level) {
        synchronized (this) {
            if (jsonSubList != null) {
                try {
                    // A JSONException ends the loop, and children parsed before it stay in the
                    // list.
                    for(int i=0; i<jsonSubList.length(); i++) {
                        Area area = Area.fromJson(jsonSubList.getJSONObject(i), level);
                        if (area != null) this.subAreas.add(area);
                    }
                } catch (JSONException e) {
                    Logger.logException(e);
                }
            }
        }
    }
    
    public long getId() {
        return this.areaId;
    }
    
    public String getName() {
        return this.areaName;
    }
    
    public int getLevel() {
        return this.areaLevel;
    }
    
    public synchronized List<Area> getSubAreas() {
        return this.subAreas;
    }
    
    public synchronized Area getSubArea(int index) {
        // An out-of-range index returns null instead of throwing.
        return (index < 0 || index >= subAreas.size()) ? null : subAreas.get(index);
    }
    
    public ArrayList<String> getSubAreaNames() {
        synchronized (this) {
            ArrayList<String> names = new ArrayList<String>();
            for(Area subArea : this.subAreas) {
                names.add(subArea.getName());
            }
            return names;
        }
    }
}
