/*
 * Tracks a cascading selection of areas over up to five levels of an Area tree whose top level
 * sits in a static map shared by every instance. selectArea walks down from the roots by index,
 * storing the chosen Area and its index and clearing all deeper levels. setAreas instead fills in
 * the chosen Areas directly and leaves the indexes at -1, so getSelectedIndex later recovers them
 * by matching names. Location title, subtitle and tag are plain values kept alongside.
 */
package com.taobao.cun.bundle.addressmanager.model;

import com.taobao.cun.util.StringUtil;

import java.util.Arrays;
import java.util.LinkedHashMap;

import org.json.JSONObject;

/**
 * 定位Model.
 *
 */
public class LocationModel {
    
    /**
     * Static, so roots added through addRootArea are visible to every LocationModel. Entries keep
     * insertion order, which fixes the index that selectArea and getSelectedIndex use at level 0.
     * A root with an id already present replaces the old entry but keeps its original position.
     */
    private static LinkedHashMap<Long, Area> rootAreas = new LinkedHashMap<Long, Area>();
    
    /**
     * One slot per level from 0 to 4; a null slot means that level has no selection.
     */
    private Area selectedAreas[] = new Area[5];
    
    /**
     * Cursor holding the last Area resolved by getSelectedIndex; null until level 1 has been
     * queried.
     */
    Area currentArea = null;
    
    private String locationTitle;
    private String locationSubtitle;
    
    private String locationTag;
    
    /**
     * A value of -1 marks a level whose index is not yet known.
     */
    private int[] selectedIndexes = new int[5];
    
    public LocationModel() {
        reset();
    }
    
    /**
     * Clears only the indexes; the selected Areas, names and tag are kept.
     */
    public void reset() {
        Arrays.fill(selectedIndexes, -1);
    }
    
    public static void addRootArea(JSONObject json) {
        Area area = Area.fromJson(json, 0);
        if (area != null) {
            rootAreas.put(area.getId(), area);
        }
    }
    
    public LinkedHashMap<Long, Area> getRootAreas() {
        return rootAreas;
    }
    
    public Area getSelectedArea(int level) {
        return (level < 0 || level >= selectedAreas.length) ? null : selectedAreas[level];
    }
    
    /**
     * 获得最后一个已选中且名称非空的地区信息。若未选中任何地区时，返回null。
     */
    public Area getLastSelectedArea() {
        for (int i=selectedAreas.length-1; i>=0; i--) {
            if (selectedAreas[i] != null && !StringUtil.isEmptyOrWhitespace(selectedAreas[i].getName())) {
                return selectedAreas[i];
            }
        }
        return null;
    }
    
    /**
     * At level 2 or deeper, a null parent slot falls back to the level above it, so one skipped
     * level is tolerated. For example, level 3 with no level-2 area indexes the children of the
     * level-1 area. Exceptions, such as an index out of range, are swallowed after
     * selectedIndexes[level] has already been written.
     */
    public void selectArea(int parentIndex, int level) {
        try {
            selectedIndexes[level] = parentIndex;
            Area selectedArea = null;
            if (level == 0) {
                selectedArea = (Area)rootAreas.values().toArray()[parentIndex];
            } else {
                Area parentArea = selectedAreas[level-1];
                if (parentArea == null) {
                    parentArea = selectedAreas[level-2];
                }
                selectedArea = parentArea.getSubAreas().get(parentIndex);
            }
            selectedAreas[level] = selectedArea;
            // Choosing a level invalidates every deeper choice.
            clearFrom(level + 1);
        } catch (Exception e) {
        }
    }
    
    /**
     * With no stored index, falls back to a name match against selectedAreas, and returns 0 on any
     * failure. Level 1 and each selected deeper level set currentArea, which the next levels read,
     * so levels must be queried in order from level 1.
     */
    public int getSelectedIndex(int level) {
        int result = 0;
        try {
            if (selectedIndexes[level] != -1) {
                result = selectedIndexes[level];
            } else if (level == 0) {
                Object[] rootAreaArray = rootAreas.values().toArray();
                result = indexOf(rootAreaArray, selectedAreas[0]);
                // Only level 0 caches the index it recovers; deeper levels rerun the name search
                // on each call.
                selectedIndexes[0] = result;
            } else if (level == 1) {
                // Level 1 takes its children from the root at selectedIndexes[0]. If level 0 still
                // holds -1, the lookup throws and the method returns 0. When no name matches,
                // currentArea becomes the first child.
                Object[] subAreasArray = ((Area)rootAreas.values().toArray()[selectedIndexes[0]]).getSubAreas().toArray();
                result = indexOf(subAreasArray, selectedAreas[level]);
                currentArea = (Area)subAreasArray[result];
            } else {
                Object[] subAreasArray = currentArea.getSubAreas().toArray();
                result = indexOf(subAreasArray, selectedAreas[level]);
                // A null selection leaves currentArea unchanged, so the next level searches the
                // children of the same area.
                if (selectedAreas[level] != null) {
                    currentArea = (Area)subAreasArray[result];
                }
            }
        } catch (Exception e) {
            result = 0;
        }
        
        return result;
    }
    
    /**
     * Matches by name, not by identity or id. A null area or no match both give 0, the same result
     * as a match in the first position.
     */
    private int indexOf(Object[] objects, Area area) {
        if (area != null) {
            for(int i = 0; i<objects.length; i++) {
                if (((Area)objects[i]).getName().equals(area.getName())) {
                    return i;
                }
            }
        }
        return 0;
    }
    
    public void setAreas(Area area0, Area area1, Area area2, Area area3, Area area4) {
        selectedAreas[0] = area0;
        selectedAreas[1] = area1;
        selectedAreas[2] = area2;
        selectedAreas[3] = area3;
        selectedAreas[4] = area4;
    }
    
    /**
     * Requires levels 0 and 1 plus at least one of levels 2 or 3; level 4 is never checked.
     */
    public boolean isComplete() {
        return (selectedAreas[0] != null && selectedAreas[1] != null && (selectedAreas[2] != null || selectedAreas[3] != null));
    }
    
    /**
     * selectArea passes level + 1, which is 5 after the last level, so the bound check skips the
     * fill there.
     */
    private void clearFrom(int index) {
        if (index < selectedAreas.length) {
            Arrays.fill(selectedAreas, index, selectedAreas.length, null);
            Arrays.fill(selectedIndexes, index, selectedIndexes.length, -1);
        }
    }
    
    public String getLocationTag() {
        return locationTag;
    }
    
    public void setLocationTag(String locationTag) {
        this.locationTag = locationTag;
    }
    
    public void setLocationNames(String title, String subTitle) {
        this.locationTitle = title;
        this.locationSubtitle = subTitle;
    }
    
    public String getLocationTitle() {
        return this.locationTitle;
    }
    
    public String getLocationSubtitle() {
        return this.locationSubtitle;
    }
}
