/*
 * Shows page position as HTML-formatted text in a TextView. setPageCount only stores the count
 * that setCurrentPage later formats, so it must be called first or the total shows as 0.
 */
package com.taobao.cun.bundle.foundation.media.ui.viewpagerindicator;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import com.taobao.cun.bundle.foundation.media.R;

/**
 * 文本式的viewpager指示器
 */
public class TextViewPagerIndicator implements IViewPagerIndicator {

    private final TextView textView;
    private final Context context;
    private final int color;

    private int pageCount;

    public TextViewPagerIndicator(Context context, TextView textView, int color) {
        this.context = context;
        this.textView = textView;
        // The mask keeps the low 24 RGB bits and drops alpha, e.g. 0xFF336699 becomes 0x336699.
        color = color & 0xFFFFFF;
        this.color = color;
    }

    @Override
    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    @Override
    public void setCurrentPage(int index) {
        // index is zero-based, so page 0 of 5 is formatted as 1 and 5.
        String strHtml = context.getString(R.string.cun_media_preview_textindicator, color, index + 1, pageCount);
        textView.setText(Html.fromHtml(strHtml));
    }

}
