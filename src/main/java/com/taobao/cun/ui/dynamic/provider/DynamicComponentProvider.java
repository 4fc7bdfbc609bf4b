/*
 * Builds one FrameLayout per holder and, on each bind, fills it with absolutely positioned item
 * views described by a DynamicComponentData. Binding first sizes and pads the container from the
 * wrapper's width and the component style, and stores the inner content area in containerRect.
 * Each item's style is then updated from that rect, its view is obtained by type from the shared
 * DynamicViewPool, bound by the handler that ComponentEngine has registered for that type, and
 * placed with margins. Finally the container is hidden when every child it holds is GONE.
 */
package com.taobao.cun.ui.dynamic.provider;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.taobao.cun.ui.dynamic.ComponentEngine;
import com.taobao.cun.ui.dynamic.DynamicUtil;
import com.taobao.cun.ui.dynamic.DynamicViewPool;
import com.taobao.cun.ui.dynamic.data.ComponentDataWrapper;
import com.taobao.cun.ui.dynamic.data.DynamicComponentData;
import com.taobao.cun.ui.dynamic.data.DynamicItemData;
import com.taobao.cun.ui.dynamic.framework.BaseViewHolder;
import com.taobao.cun.ui.dynamic.framework.IComponentFeature;
import com.taobao.cun.util.Logger;

public class DynamicComponentProvider implements IComponentHolderProvider {

    @Override
    public BaseViewHolder<DynamicComponentData> createHolder(Context context, final ViewGroup parent) {
        // Width matches the parent and height wraps; bind later overwrites both with explicit
        // pixel sizes through updateContainerSize.
        FrameLayout container = new FrameLayout(context);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        container.setLayoutParams(params);
        return new DynamicComponentHolder(container);
    }


    public class DynamicComponentHolder extends BaseViewHolder<DynamicComponentData> {

        public FrameLayout container;

        private Rect containerRect = new Rect();

        public DynamicComponentHolder(FrameLayout containerLayout) {
            super(containerLayout);
            this.container = containerLayout;
            initView();
        }

        @Override
        public void bind(int position, final ComponentDataWrapper<DynamicComponentData> dataWrapper, final IComponentFeature feature) {
            DynamicComponentData data = dataWrapper.getData();

            //set the style for component
            container.setVisibility(View.VISIBLE);
            // The container is handed to the pool's recycle before any new item view is added in
            // this bind.
            DynamicViewPool.getInstance().recycle(container);
            updateContainerSize(container.getContext(), dataWrapper);
            // With no items the container keeps its computed size and visibility, because
            // hideIfEmpty is not reached on this path.
            if (data.items.isEmpty()) {
                container.requestLayout();
                return;
            }

            // cnt counts only the views actually added, so a skipped item does not use up an index
            // in the packed ids.
            int cnt = 0;
            for (DynamicItemData itemData : data.items) {
                if (itemData.style == null || itemData.content == null) {
                    continue;
                }
                // Must run after updateContainerSize has filled containerRect, because
                // applyItemHandler reads the item's width(), height(), left and top from this
                // style.
                itemData.style.update(containerRect);
                View itemView = DynamicViewPool.getInstance().obtainView(container.getContext(), itemData.type);

                if (itemView == null) {
                    continue;
                }
                applyItemHandler(itemView, itemData, dataWrapper.getScene(), DynamicUtil.packIds(position, cnt), data.title);
                container.addView(itemView);
                cnt += 1;
            }

            hideIfEmpty();

        }

        @Override
        public void recycle() {

        }


        public void initView() {

        }

        /**
         * Acts only when the container has children and each one is GONE; a container with no
         * children at all, for example when every item was skipped, stays VISIBLE.
         */
        private void hideIfEmpty() {
            //if all items are gone,set FrameLayout visibility gone and height wrap_content
            if (container.getChildCount() != 0) {
                boolean isAllGone = true;
                for (int index = 0; index < container.getChildCount(); index++)
                    isAllGone = isAllGone && (container.getChildAt(index).getVisibility() == View.GONE);
                if (isAllGone) {
                    container.setVisibility(View.GONE);
                    container.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    container.requestLayout();
                }
            }
        }

        private void updateContainerSize(Context context, ComponentDataWrapper dataWrapper) {
            //set container's size and padding
            DynamicComponentData data = (DynamicComponentData) dataWrapper.getData();
            containerRect.setEmpty();
            int width = dataWrapper.getContainerWidth();
            // A non-zero fixedWidth replaces the wrapper width before the height is derived, so
            // the ratio applies to the fixed width.
            if (data.ext != null && data.ext.fixedWidth != 0) {
                width = data.ext.fixedWidth;
            }
            // style.height is a height-to-width ratio: width 720 with ratio 0.5 gives 360,
            // truncated toward zero; a non-zero fixedHeight then overrides it outright.
            int height = (int) (width * data.style.height);
            if (data.ext != null && data.ext.fixedHeight != 0) {
                height = data.ext.fixedHeight;
            }
            // The rect covers the content area inside the padding: 720x360 with 20 left and right
            // and 10 top and bottom gives 680x340.
            containerRect.set(0, 0, width - data.style.paddingLeft - data.style.paddingRight, height - data.style.paddingTop - data.style.paddingBottom);
            container.setPadding(data.style.paddingLeft, data.style.paddingTop, data.style.paddingRight, data.style.paddingBottom);
            if (container.getLayoutParams() == null) {
                container.setLayoutParams(new ViewGroup.LayoutParams(width, height));
            } else {
                container.getLayoutParams().width = width;
                container.getLayoutParams().height = height;
            }
            DynamicUtil.applyBackground(container, data);
        }


        private void applyItemHandler(View itemView, DynamicItemData itemData, String scene, int ids, String pageName) {
            ComponentEngine.IDynamicItemHandler handler = ComponentEngine.getHandler(itemData.type);
            // Handler failures are logged and swallowed so one bad item does not abort the bind;
            // the view still gets its layout params and is added, just as it is when no handler is
            // registered.
            if (handler != null) {
                try {
                    handler.bind(itemView, itemData, scene, ids, pageName);
                } catch (Exception e) {
                    Logger.logException(e);
                }
            }
            FrameLayout.LayoutParams itemLayoutParams = new FrameLayout.LayoutParams(itemData.style.width(), itemData.style.height());
            itemLayoutParams.leftMargin = itemData.style.left;
            itemLayoutParams.topMargin = itemData.style.top;
            itemView.setLayoutParams(itemLayoutParams);
        }



    }
}
