/*
 * Stand-in for the maker's UI kit list view (outside code, not available): a ListView that takes
 * features; the scroll events reach every feature that listens to them, then the app's listener.
 */
package com.taobao.uikit.feature.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

import com.taobao.uikit.feature.features.AbsFeature;

import java.util.ArrayList;
import java.util.List;

public class TListView extends ListView {

    private final List<AbsFeature<? super ListView>> features = new ArrayList<AbsFeature<? super ListView>>();
    private OnScrollListener appScrollListener;

    public TListView(Context context) {
        super(context);
        init();
    }

    public TListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        super.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                for (AbsFeature<? super ListView> feature : new ArrayList<AbsFeature<? super ListView>>(features)) {
                    if (feature instanceof OnScrollListener) {
                        ((OnScrollListener) feature).onScrollStateChanged(view, scrollState);
                    }
                }
                if (appScrollListener != null) {
                    appScrollListener.onScrollStateChanged(view, scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                for (AbsFeature<? super ListView> feature : new ArrayList<AbsFeature<? super ListView>>(features)) {
                    if (feature instanceof OnScrollListener) {
                        ((OnScrollListener) feature).onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                    }
                }
                if (appScrollListener != null) {
                    appScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }
            }
        });
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        appScrollListener = listener;
    }

    public boolean addFeature(AbsFeature<? super ListView> feature) {
        if (feature == null || features.contains(feature)) {
            return false;
        }
        features.add(feature);
        feature.setHost(this);
        return true;
    }

    public List<AbsFeature<? super ListView>> getFeatures() {
        return features;
    }
}
