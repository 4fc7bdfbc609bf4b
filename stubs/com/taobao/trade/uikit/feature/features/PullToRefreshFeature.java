/*
 * Stand-in for the maker's trade UI kit pull-to-refresh feature (outside code, not available):
 * the UI kit's feature, under the trade kit's name.
 */
package com.taobao.trade.uikit.feature.features;

import android.content.Context;

public class PullToRefreshFeature extends com.taobao.uikit.feature.features.PullToRefreshFeature {

    public PullToRefreshFeature(Context context) {
        super(context);
    }
}
