/*
 * Holds the home page component list; setItems replaces the contents in place, so the list
 * returned by getItems stays the same instance.
 */
package com.taobao.cun.bundle.agriculture.pagemodel;

import com.taobao.cun.ui.dynamic.data.ComponentDataWrapper;

import java.util.ArrayList;
import java.util.List;

public class AgricultureHomePageModel {
    private List<ComponentDataWrapper> items = new ArrayList<>();

    public AgricultureHomePageModel() {
    }

    public List<ComponentDataWrapper> getItems() {
        return items;
    }

    public void clearItems() {
        items.clear();
    }

    public void setItems(List<ComponentDataWrapper> items) {
        clearItems();
        this.items.addAll(items);
    }
}
