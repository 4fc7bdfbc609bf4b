/*
 * Shows page position with an ImageFlagLine that has one flag per page, and hides the line when
 * there is only one page.
 */
package com.taobao.cun.bundle.foundation.media.ui.viewpagerindicator;

import android.view.View;

import com.taobao.cun.ui.ImageFlagLine;

/**
 * 页签式的viewpager指示器
 */
public class FlagViewPagerIndicator implements IViewPagerIndicator {

    private final ImageFlagLine flagLine;

    public FlagViewPagerIndicator(ImageFlagLine flagLine) {
        this.flagLine = flagLine;
    }

    @Override
    public void setPageCount(int pageCount) {
        flagLine.setSize(pageCount);
        // 页签数量是1则隐藏页签
        if (pageCount == 1) {
            // INVISIBLE keeps the line's layout space; a count of 0 or more than 1 leaves it
            // visible.
            flagLine.setVisibility(View.INVISIBLE);
        } else { // 默认页签显示可见
            flagLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setCurrentPage(int index) {
        flagLine.setSelectedIndex(index);
    }

}
