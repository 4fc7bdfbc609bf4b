/*
 * Tracks paging counts: hasMore compares current with total, reset restores the starting state,
 * and pageSize is fixed at 100.
 */
package com.taobao.cun.bundle.market.model;

public class LoadMoreData {
    public int currentCount = 0;
    /**
     * Starting at Integer.MAX_VALUE makes hasMore true until setCounts supplies a real total.
     */
    public int totalCount = Integer.MAX_VALUE;
    public final int pageSize = 100;
    public boolean loading;

    public void reset() {
        currentCount = 0;
        totalCount = Integer.MAX_VALUE;
        loading = false;
    }

    public void setCounts(int currentCount, int totalCount) {
        this.currentCount = currentCount;
        this.totalCount = totalCount;
    }

    public boolean hasMore() {
        return currentCount < totalCount;
    }
}
