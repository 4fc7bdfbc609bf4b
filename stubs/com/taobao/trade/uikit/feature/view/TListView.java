/*
 * Stand-in for the maker's trade UI kit list view (outside code, not available): the same list
 * with features as the UI kit's.
 */
package com.taobao.trade.uikit.feature.view;

import android.content.Context;
import android.util.AttributeSet;

public class TListView extends com.taobao.uikit.feature.view.TListView {

    public TListView(Context context) {
        super(context);
    }

    public TListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
