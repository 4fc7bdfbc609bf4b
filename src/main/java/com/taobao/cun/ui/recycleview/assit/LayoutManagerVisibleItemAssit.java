/*
 * Tracks the first and last visible and completely visible adapter positions of a RecyclerView,
 * across linear, grid and staggered grid layout managers. setLayoutManager records which kind of
 * manager is in use, and updateVisiblePositions queries it, stores each new position in the public
 * fields and reports whether any of them changed. For staggered grids, the per-span results are
 * folded into one value: the smallest for first positions and the largest for last. With no
 * supported manager, every query yields NO_POSITION and the fields keep their values.
 */
package com.taobao.cun.ui.recycleview.assit;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

public final class LayoutManagerVisibleItemAssit {


    /**
     * Only the manager field matching this type is read by the find methods.
     */
    private LayoutManagerEnum layoutManagerType = LayoutManagerEnum.NONE;
    private LinearLayoutManager linearLayoutManager;
    private GridLayoutManager gridLayoutManager;
    private StaggeredGridLayoutManager staggeredLayoutManager;

    /**
     * These fields start at 0 until reset sets them to NO_POSITION; updateVisiblePositions
     * compares new results against them to detect a change.
     */
    public int firstVisiblePosition;
    public int firstCompletelyVisiblePosition;
    public int lastCompletelyVisiblePosition;
    public int lastVisiblePosition;

    /**
     * A null manager resets the type to NONE, so every later find returns NO_POSITION.
     */
    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager == null) {
            layoutManagerType = LayoutManagerEnum.NONE;
            gridLayoutManager = null;
            linearLayoutManager = null;
            staggeredLayoutManager = null;
            return;
        }

        // GridLayoutManager is tested before LinearLayoutManager because it extends it; in the
        // other order every grid would be classed as linear.
        if (layoutManager instanceof GridLayoutManager) {
            layoutManagerType = LayoutManagerEnum.GRID;
            gridLayoutManager = (GridLayoutManager) layoutManager;
        } else if (layoutManager instanceof LinearLayoutManager) {
            layoutManagerType = LayoutManagerEnum.LINEAR;
            linearLayoutManager = (LinearLayoutManager) layoutManager;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            layoutManagerType = LayoutManagerEnum.STAGGERED;
            staggeredLayoutManager = (StaggeredGridLayoutManager) layoutManager;
        } else {
            layoutManagerType = LayoutManagerEnum.NONE;
            gridLayoutManager = null;
            linearLayoutManager = null;
            staggeredLayoutManager = null;
        }
    }

    /**
     * Each of the four positions is updated independently, and a NO_POSITION result leaves the
     * stored value untouched, so an empty or detached list keeps the last known positions and
     * returns false. For example, scrolling a linear list so its first visible row goes from 3 to
     * 4, with nothing else changing, sets firstVisiblePosition to 4 and returns true.
     */
    public boolean updateVisiblePositions() {
        boolean ret = false;
        // 计算第一个可见的view的位置
        int firstVisableItemPostion = findFirstVisiblePosition();
        if (firstVisableItemPostion != RecyclerView.NO_POSITION
            && firstVisableItemPostion != this.firstVisiblePosition) {
            this.firstVisiblePosition = firstVisableItemPostion;
            ret = true;
        }

        int firstCompletelyVisableItemPosition = findFirstCompletelyVisiblePosition();
        if (firstCompletelyVisableItemPosition != RecyclerView.NO_POSITION
            && firstCompletelyVisableItemPosition != this.firstCompletelyVisiblePosition) {
            this.firstCompletelyVisiblePosition = firstCompletelyVisableItemPosition;
            ret = true;
        }


        int lastCompletelyVisableItemPosition = findLastCompletelyVisiblePosition();
        if (lastCompletelyVisableItemPosition != RecyclerView.NO_POSITION
            && lastCompletelyVisableItemPosition != this.lastCompletelyVisiblePosition) {
            this.lastCompletelyVisiblePosition = lastCompletelyVisableItemPosition;
            ret = true;
        }

        int lastVisableItemPosition = findLastVisiblePosition();
        if (lastVisableItemPosition != RecyclerView.NO_POSITION
            && lastVisableItemPosition != this.lastVisiblePosition) {
            this.lastVisiblePosition = lastVisableItemPosition;
            ret = true;
        }

        return ret;
    }

    /**
     * After this, the next update that finds any real position counts it as a change and returns
     * true.
     */
    public void reset() {
        lastVisiblePosition = RecyclerView.NO_POSITION;
        lastCompletelyVisiblePosition = RecyclerView.NO_POSITION;
        firstCompletelyVisiblePosition = RecyclerView.NO_POSITION;
        firstVisiblePosition = RecyclerView.NO_POSITION;
    }

    /**
     * 返回第一个可见的view的位置，如果没有可见的view，则返回 {@link RecyclerView#NO_POSITION}.
     */
    private int findFirstVisiblePosition() {
        // Stays NO_POSITION for NONE, since the switch has no case for it.
        int visiblePosition = RecyclerView.NO_POSITION;

        switch (layoutManagerType) {
            case LINEAR:
                visiblePosition = linearLayoutManager.findFirstVisibleItemPosition();
                break;
            case GRID:
                visiblePosition = gridLayoutManager.findFirstVisibleItemPosition();
                break;
            case STAGGERED:
                // Passing null lets the manager allocate one entry per span. The smallest entry
                // across spans is used, skipping spans that report no position.
                int[] mStrVisibleItems = staggeredLayoutManager.findFirstVisibleItemPositions(null);
                // Example: spans reporting {NO_POSITION, 5, 2} give 2, because the NO_POSITION
                // entry is skipped, 5 is taken first, and the smaller 2 then replaces it.
                if (mStrVisibleItems != null && mStrVisibleItems.length != 0) {
                    for (int i = 0; i < mStrVisibleItems.length; i++) {
                        if (mStrVisibleItems[i] != RecyclerView.NO_POSITION
                            && (visiblePosition == RecyclerView.NO_POSITION || visiblePosition > mStrVisibleItems[i])) {
                            visiblePosition = mStrVisibleItems[i];
                        }
                    }
                }
                break;
        }
        return visiblePosition;
    }

    /**
     * 返回第一个完全可见的view的位置，如果没有可见的view，则返回 {@link RecyclerView#NO_POSITION}.
     */
    private int findFirstCompletelyVisiblePosition() {
        int visiblePosition = RecyclerView.NO_POSITION;

        switch (layoutManagerType) {
            case LINEAR:
                visiblePosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                break;
            case GRID:
                visiblePosition = gridLayoutManager.findFirstCompletelyVisibleItemPosition();
                break;
            case STAGGERED:
                int[] mStrVisibleItems = staggeredLayoutManager.findFirstCompletelyVisibleItemPositions(null);
                if (mStrVisibleItems != null && mStrVisibleItems.length != 0) {
                    // Starts from the first span's entry and keeps the minimum of all entries as
                    // reported, with no skipping; for example, {7, 4, 9} gives 4.
                    visiblePosition = mStrVisibleItems[0];
                    for (int i = 1; i < mStrVisibleItems.length; i++) {
                        if (visiblePosition > mStrVisibleItems[i]) {
                            visiblePosition = mStrVisibleItems[i];
                        }
                    }
                }
                break;
        }
        return visiblePosition;
    }

    /**
     * 返回最后完全可见的view的位置，如果没有可见的view，则返回 {@link RecyclerView#NO_POSITION}.
     */
    private int findLastCompletelyVisiblePosition() {
        int visiblePosition = RecyclerView.NO_POSITION;

        switch (layoutManagerType) {
            case LINEAR:
                visiblePosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                break;
            case GRID:
                visiblePosition = gridLayoutManager.findLastCompletelyVisibleItemPosition();
                break;
            case STAGGERED:
                int[] mStrVisibleItems = staggeredLayoutManager.findLastCompletelyVisibleItemPositions(null);
                if (mStrVisibleItems != null && mStrVisibleItems.length != 0) {
                    // Keeps the largest entry across spans, so {6, 8, 3} gives 8; NO_POSITION is
                    // -1 and never beats a real position.
                    visiblePosition = mStrVisibleItems[0];
                    for (int i = 1; i < mStrVisibleItems.length; i++) {
                        if (visiblePosition < mStrVisibleItems[i]) {
                            visiblePosition = mStrVisibleItems[i];
                        }
                    }
                }
                break;
        }

        return visiblePosition;
    }

    /**
     * 返回最后可见的view的位置，如果没有可见的view，则返回 {@link RecyclerView#NO_POSITION}.
     */
    private int findLastVisiblePosition() {
        int visiblePosition = RecyclerView.NO_POSITION;

        switch (layoutManagerType) {
            case LINEAR:
                visiblePosition = linearLayoutManager.findLastVisibleItemPosition();
                break;
            case GRID:
                visiblePosition = gridLayoutManager.findLastVisibleItemPosition();
                break;
            case STAGGERED:
                int[] mStrVisibleItems = staggeredLayoutManager.findLastVisibleItemPositions(null);
                if (mStrVisibleItems != null && mStrVisibleItems.length != 0) {
                    // Takes the largest entry across spans.
                    visiblePosition = mStrVisibleItems[0];
                    for (int i = 1; i < mStrVisibleItems.length; i++) {
                        if (visiblePosition < mStrVisibleItems[i]) {
                            visiblePosition = mStrVisibleItems[i];
                        }
                    }
                }
                break;
        }

        return visiblePosition;
    }

    /**
     * 如果以后要添加或修改类型，需修改对应的方法
     */
    enum LayoutManagerEnum {
        /**
         * NONE has no case in the find switches, so it yields the NO_POSITION default.
         */
        LINEAR, GRID, STAGGERED, NONE
    }


}
