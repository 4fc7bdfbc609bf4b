package com.taobao.cun.bundle.foundation.media.ui.viewpagerindicator;

/**
 * viewpager indicator interface
 */
public interface IViewPagerIndicator {

    /**
     * total count of pages
     */
    public void setPageCount(int pageCount);

    /**
     * current page
     */
    public void setCurrentPage(int index);

}
