/*
 * A load-more footer that shows a bitmap slice in an image view placed by its top margin.
 * updateDrawable sets the slice and the footer height, and onOffset then moves the image as the
 * list is dragged. The image stays invisible until the first offset arrives.
 */
package com.taobao.cun.bundle.home.ui;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.taobao.cun.bundle.home.R;
import com.taobao.cun.ui.refreshlayout.ILoadMoreFooter;

public class GrassLandView extends FrameLayout implements ILoadMoreFooter {

    private ImageView imageView;
    private int footerHeight;
    private ClipDrawable drawable;

    public GrassLandView(Context context, ClipDrawable clipDrawable) {
        super(context);
        this.drawable = clipDrawable;
        imageView = new ImageView(context);
        imageView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        imageView.setImageDrawable(clipDrawable);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setVisibility(INVISIBLE);
        addView(imageView);
    }

    @Override
    public int getFooterMaxHeight() {
        // Zero until updateDrawable has run with complete data.
        return footerHeight;
    }

    @Override
    public void onOffset(int viewY) {
        if (imageView.getVisibility() != VISIBLE) {
            imageView.setVisibility(VISIBLE);
        }
        LayoutParams layoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
        // For example, footerHeight 300 and viewY -120 put the image 180 px down.
        layoutParams.topMargin = footerHeight + viewY;
        imageView.requestLayout();
    }

    public void updateDrawable(BottomLoadMoreData data) {
        if (data != null && data.destRect != null && data.sourceRect != null) {
            drawable.setClipRects(data.sourceRect, data.destRect);
            // The footer is the slice height plus the main tab height, so a 200 px slice and a 50
            // px tab give 250.
            footerHeight = drawable.getIntrinsicHeight() + getResources().getDimensionPixelSize(R.dimen.main_tab_height);
            // Clearing first makes the view take the drawable again and re-read its new intrinsic
            // size, because setting the same drawable a second time is ignored.
            imageView.setImageDrawable(null);
            imageView.setImageDrawable(drawable);
        }
    }
}
