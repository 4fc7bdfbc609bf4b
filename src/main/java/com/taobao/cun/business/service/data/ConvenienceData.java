/*
 * Holds the selected category id and name together with a category list; update replaces the list
 * contents in place and clear empties it.
 */
package com.taobao.cun.business.service.data;

import java.util.ArrayList;
import java.util.List;

public class ConvenienceData {

    public String categoryId;
    public String categoryName;
    public ArrayList<ConvenienceCategory> categories = new ArrayList<>(); // 便民服务

    public boolean hasCategories() {
        return categories != null && !categories.isEmpty();
    }

    /**
     * Rebuilds the list if it is null, and resets the id and name to empty strings, not null.
     */
    public void clear() {
        if (categories == null) {
            categories = new ArrayList<>();
        } else {
            categories.clear();
        }
        categoryId="";
        categoryName="";
    }

    public void update(String categoryName, String categoryId, List<ConvenienceCategory> data) {
        this.categoryName = categoryName;
        this.categoryId = categoryId;
        // With null data, the new name and id are still stored and the list is left empty.
        if (categories == null || data == null) {
            categories.clear();
            return;
        }
        categories.clear();
        categories.addAll(data);
    }
}
