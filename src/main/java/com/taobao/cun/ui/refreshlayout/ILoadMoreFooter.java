package com.taobao.cun.ui.refreshlayout;

/**
 * Footer that SwipeRefreshLayout pulls up from the bottom when loading more.
 */
public interface ILoadMoreFooter {

    /**
     * Tallest the footer may be pulled, in pixels.
     */
    int getFooterMaxHeight();

    /**
     * Called as the pull moves; 0 when the footer is back out of sight.
     */
    void onOffset(int offset);
}
