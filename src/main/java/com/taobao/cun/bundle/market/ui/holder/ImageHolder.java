/*
 * Shows one image row from a resource id or a drawable, and hides the whole row when neither is
 * set. createView builds the container and ImageView once, then returns the same container on
 * later calls. bindData sets the image, scaling and height on those views.
 */
package com.taobao.cun.bundle.market.ui.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.taobao.cun.bundle.market.model.ImageData;
import com.taobao.cun.ui.dynamic.data.ComponentDataWrapper;
import com.taobao.cun.ui.dynamic.framework.IComponentFeature;
import com.taobao.cun.ui.dynamic.framework.IComponentHolder;

public class ImageHolder implements IComponentHolder {

    private FrameLayout container;

    private ImageView image;

    @Override
    public View createView(Context context, ViewGroup parent) {
        if(container == null) {
            container = new FrameLayout(context);
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
            container.setLayoutParams(new AbsListView.LayoutParams(-1,-2));

            image = new ImageView(context);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -2);
            image.setLayoutParams(params);

            container.addView(image);
        }
        return container;
    }

    @Override
    public void bindData(int position, ComponentDataWrapper data, IComponentFeature feature) {
        ImageData componentData = (ImageData) data.getData();
        if(componentData.resId > 0 || componentData.drawable != null) {
            // A positive resId wins over a drawable when both are set.
            if(componentData.resId > 0) {
                image.setImageResource(componentData.resId);
            } else {
                image.setImageDrawable(componentData.drawable);
            }
            if(componentData.scaleType != null) {
                image.setScaleType(componentData.scaleType);
            } else {
                // With no scale type given, the view's bounds follow the image's aspect ratio.
                image.setAdjustViewBounds(true);
            }
            // A positive height fixes both the image and the row to it; 0 or less wraps content.
            image.getLayoutParams().height = componentData.height > 0 ? componentData.height : ViewGroup.LayoutParams.WRAP_CONTENT;
            image.requestLayout();
            container.setVisibility(View.VISIBLE);
            container.getLayoutParams().height = componentData.height > 0 ? componentData.height : ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            // Resets any fixed height left by an earlier binding of this reused row.
            container.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            container.setVisibility(View.GONE);
        }
        container.requestLayout();
    }

    @Override
    public void release() {

    }
}
