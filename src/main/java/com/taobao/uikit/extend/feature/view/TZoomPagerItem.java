/*
 * Builds one zoomable page from a layout that holds an image view, a progress bar and an error
 * view, and attaches success and failure listeners to the image. Each listener is built with this
 * item, and the static accessors give code outside the class the private views.
 */
package com.taobao.uikit.extend.feature.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import unnamed.ImageLoadFailListener;
import unnamed.ImageLoadSuccessListener;
import unnamed.UikitResources;

public class TZoomPagerItem extends RelativeLayout
{
    private TZoomImageView imageView;
    private ProgressBar progressBar;
    private LinearLayout errorView;

    // accessors used by the image load listeners
    public static TZoomImageView imageViewOf(TZoomPagerItem item) {
        return item.imageView;
    }

    public static ProgressBar progressBarOf(TZoomPagerItem item) {
        return item.progressBar;
    }

    public static LinearLayout errorViewOf(TZoomPagerItem item) {
        return item.errorView;
    }

    public TZoomImageView getImageView() {
        return this.imageView;
    }

    public TZoomPagerItem(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public TZoomPagerItem(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    private void initViews(final Context context) {
        // With this item as the root, the inflated views are added under it and the returned view
        // is the item itself, so findViewById searches the new children.
        final View view = LayoutInflater.from(context).inflate(UikitResources.Layout.uik_zoom_page_item, this);
        // The casts require the layout's img view to be a TZoomImageView and its error_view to be
        // a LinearLayout, otherwise a ClassCastException is thrown.
        this.imageView = (TZoomImageView)view.findViewById(UikitResources.Id.img);
        this.progressBar = (ProgressBar)view.findViewById(UikitResources.Id.progressbar);
        this.errorView = (LinearLayout)view.findViewById(UikitResources.Id.error_view);
        // The listeners are attached last, so all three fields are already set when they receive
        // this item.
        this.imageView.succListener(new ImageLoadSuccessListener(this));
        this.imageView.failListener(new ImageLoadFailListener(this));
    }
}
