/*
 * Tracks paging for a user's post list: the accumulated display items, how far loading has
 * advanced, the page size chosen by compact mode, and a page state code. setItems replaces the
 * items and sets the state, appendItems adds to the items, and reset returns every field to its
 * starting value.
 */
package com.taobao.cun.bundle.community.model.page;

import com.taobao.cun.ui.dynamic.data.ComponentDataWrapper;

import java.util.ArrayList;
import java.util.List;

public class UserPostListPageModel {

    private List<ComponentDataWrapper> items;
    private int smallPageSize = 10;
    private int largePageSize = 30;
    private int loadedCount = 0;
    private int currentPageSize = smallPageSize;
    private boolean compactMode = false;
    /**
     * Starts at 1 and reset restores 1; appendItems sets 2, and setItems stores whatever the
     * caller passes.
     */
    private int pageState = 1;

    public void reset() {
        items = null;
        pageState = 1;
        loadedCount = 0;
        compactMode = false;
        currentPageSize = smallPageSize;
    }

    public List<ComponentDataWrapper> getItems() {
        return items;
    }

    public void setItems(List<ComponentDataWrapper> items, int pageState) {
        this.pageState = pageState;
        this.items = items;
    }

    public void appendItems(List<ComponentDataWrapper> items) {
        // The state becomes 2 before the null check, so even a null page changes it.
        pageState = 2;
        if (items == null) {
            return;
        }
        // The first appended page creates the list, so getItems stays null until something is set
        // or appended.
        if (this.items == null) {
            this.items = new ArrayList<ComponentDataWrapper>();
            this.items.addAll(items);
        } else {
            this.items.addAll(items);
        }
    }

    public int getPageState() {
        return pageState;
    }

    public int getCurrentPageSize() {
        return currentPageSize;
    }

    public int getLoadedCount() {
        return loadedCount;
    }

    /**
     * Adds the page size, not the number of items actually received: after two calls in
     * non-compact mode the count is 60 even if fewer items came back.
     */
    public void increaseLoadedCount() {
        loadedCount += currentPageSize;
    }

    public boolean isCompactMode() {
        return compactMode;
    }

    public void setCompactMode(boolean compactMode) {
        this.compactMode = compactMode;
        if (this.compactMode) {
            currentPageSize = smallPageSize;
        } else {
            currentPageSize = largePageSize;
        }
    }

}
