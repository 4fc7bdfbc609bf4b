/*
 * Renders one dynamic component into a single reusable FrameLayout: createView makes the container
 * once, and bind fills it. Each bind passes the container to DynamicViewPool.recycleViews, applies
 * size, padding and style, then obtains, binds and places one pooled view per usable item. The
 * shared contentBounds is reset and recomputed by applyContainerLayout, so that call must stay
 * ahead of the item loop. createView must run before bind, because bind dereferences container.
 */
package com.taobao.cun.ui.dynamic.holder;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;

import com.taobao.cun.ui.dynamic.ComponentEngine;
import com.taobao.cun.ui.dynamic.DynamicUtil;
import com.taobao.cun.ui.dynamic.DynamicViewPool;
import com.taobao.cun.ui.dynamic.data.ComponentDataWrapper;
import com.taobao.cun.ui.dynamic.data.DynamicComponentData;
import com.taobao.cun.ui.dynamic.data.DynamicItemData;
import com.taobao.cun.ui.dynamic.framework.IComponentFeature;
import com.taobao.cun.ui.dynamic.framework.IComponentHolder;
import com.taobao.cun.util.Logger;

public class DynamicComponentHolder implements IComponentHolder {

    public FrameLayout container; //动态组件容器
    /**
     * Content area of the current bind with padding removed; it is passed to each item style's
     * update.
     */
    private Rect contentBounds = new Rect();

    @Override
    public View createView(Context context, ViewGroup parent) {
        // Repeated calls return the same container, so one holder only ever owns one view.
        if (container == null) {
            container = new FrameLayout(context);
        }
        return container;
    }

    @Override
    public void bind(int positionInSection, ComponentDataWrapper componentDataWrapper
            , IComponentFeature componentFeature) {
        DynamicComponentData data = (DynamicComponentData) componentDataWrapper.getData();
        // Undoes a GONE left by an earlier bind's hideIfAllChildrenGone.
        container.setVisibility(View.VISIBLE);

        DynamicViewPool.getInstance().recycleViews(container);

        applyContainerLayout(container.getContext(), componentDataWrapper);

        if (data.items.isEmpty()) {
            container.requestLayout();
        } else {
            int viewPosition = 0;
            for (DynamicItemData itemData : data.items) {
                if (itemData.style != null && itemData.content != null) {
                    itemData.style.update(contentBounds);
                    View itemView = DynamicViewPool.getInstance().obtainView(container.getContext(), itemData.type);
                    // An item is also skipped when the pool has no view for its type. viewPosition
                    // counts only added views: items A (ok), B (no view), C (ok) get positions 0
                    // and 1.
                    if (itemView == null) {
                        continue;
                    }

                    bindItemView(itemView, itemData, componentDataWrapper.getPageName(),
                            DynamicUtil.getItemPosition(positionInSection, viewPosition), data.title);

                    container.addView(itemView);

                    viewPosition++;
                }
            }
            // If no view was added, hideIfAllChildrenGone returns early and the container stays
            // visible.
            hideIfAllChildrenGone();
        }
    }

    /**
     * 如果所有子控件都隐藏了,则隐藏动态组件容器
     */
    private void hideIfAllChildrenGone() {
        if (container.getChildCount() == 0) {
            return;
        }

        boolean allGone = true;
        for (int i = 0; i < container.getChildCount(); i++) {
            allGone &= container.getChildAt(i).getVisibility() == View.GONE;
        }

        if (allGone) {
            container.setVisibility(View.GONE);
            // Replaces the fixed height set by applyContainerLayout; the next bind sets it again.
            container.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            container.requestLayout();
        }
    }

    @Override
    public void recycle() {
    }

    /**
     * 根据布局style信息 更新容器布局
     */
    private void applyContainerLayout(Context context, ComponentDataWrapper componentDataWrapper) {
        DynamicComponentData data = (DynamicComponentData) componentDataWrapper.getData();

        contentBounds.setEmpty();

        int layoutWidth = componentDataWrapper.getWidth();
        // A nonzero fixedWidth overrides the wrapper's width; zero means no override.
        if (data.ext != null && data.ext.fixedWidth != 0) {
            layoutWidth = data.ext.fixedWidth;
        }

        // style.height is a ratio of the final width: 0.5 at width 720 gives 360, truncated by the
        // cast.
        int layoutHeight = (int) (data.style.height * layoutWidth);
        if (data.ext != null && data.ext.fixedHeight != 0) {
            layoutHeight = data.ext.fixedHeight;
        }

        // Content size excludes padding: width 720 with 20 left and 20 right padding gives 680
        // wide.
        contentBounds.set(0, 0, layoutWidth - data.style.paddingLeft - data.style.paddingRight, layoutHeight - data.style.paddingTop - data.style.paddingBottom);//设置去掉padding的真正内容区域rect

        container.setPadding(data.style.paddingLeft, data.style.paddingTop, data.style.paddingRight, data.style.paddingBottom);

        // Without layout params, AbsListView params are created; otherwise the existing ones are
        // changed in place.
        if (container.getLayoutParams() == null) {
            container.setLayoutParams(new AbsListView.LayoutParams(layoutWidth, layoutHeight));
        } else {
            container.getLayoutParams().width = layoutWidth;
            container.getLayoutParams().height = layoutHeight;
        }

        DynamicUtil.applyComponentStyle(container, data);
    }

    private void bindItemView(View view, DynamicItemData data, String pageName, int smallAPosition, String componentTitle) {
        ComponentEngine.IDynamicItemHandler itemHandler = ComponentEngine.getItemHandler(data.type);
        if (itemHandler != null) {
            // A handler exception is logged and swallowed, so one failing item does not stop the
            // bind. If there is no handler for the type, the view is placed without being bound.
            try {
                itemHandler.bindItem(view, data, pageName, smallAPosition, componentTitle);
            } catch (Exception e) {
                Logger.logException(e);
            }
        }
        // The item is positioned through margins from the style's left and top, with the style's
        // own width and height.
        FrameLayout.LayoutParams childParams = new FrameLayout.LayoutParams(data.style.width(), data.style.height());
        childParams.leftMargin = data.style.left;
        childParams.topMargin = data.style.top;
        view.setLayoutParams(childParams);
    }
}
