/*
 * Process-wide pool of item views reused by dynamic components, grouped by each view's runtime
 * class and limited to the views of one context. recycle strips a container's children and pools
 * them; obtainView returns a pooled view of the handler's view class or asks the handler for a new
 * one. Both paths first drop pooled views that belong to another context, so views never move
 * between activities.
 */
package com.taobao.cun.ui.dynamic;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;

public class DynamicViewPool {
    private static DynamicViewPool instance = new DynamicViewPool();
    private HashMap<Class<? extends View>, ArrayList<View>> viewsByClass = new HashMap<Class<? extends View>,
            ArrayList<View>>();

    public static DynamicViewPool getInstance() {
        return instance;
    }

    public void recycle(View container) {
        if (!(container instanceof ViewGroup)) {
            return;
        }
        ViewGroup vg = (ViewGroup) container;
        int count = vg.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = vg.getChildAt(i);
            // Each child loses its click listener and pending image load before pooling, so a
            // reused view keeps nothing from its last item.
            child.setOnClickListener(null);
            DynamicUtil.clearImage(child);

            addToPool(child);
        }
        vg.removeAllViewsInLayout();
    }

    public View obtainView(Context context, String itemType) {
        ComponentEngine.IDynamicItemHandler handler = ComponentEngine.getHandler(itemType);
        if (handler != null) {
            return takeFromPool(context, handler);
        }

        return null;
    }

    private void addToPool(View child) {
        Context context = child.getContext();
        boolean finishing = context instanceof Activity && ((Activity) context).isFinishing();
        // When the child's activity is finishing, null is passed so no context is kept, and the
        // child itself is not pooled.
        dropOtherContexts(finishing ? null : context);
        if (finishing) {
            return;
        }
        ArrayList<View> list = viewsByClass.get(child.getClass());
        if (list == null) {
            list = new ArrayList<View>();
            viewsByClass.put(child.getClass(), list);
        }
        // The contains check stops a view that is recycled twice from being handed out twice.
        if (!list.contains(child)) {
            list.add(child);
        }
    }

    private void dropOtherContexts(Context context) {
        for (ArrayList<View> list : viewsByClass.values()) {
            for (int i = list.size() - 1; i >= 0; i--) {
                if (list.get(i).getContext() != context) {
                    list.remove(i);
                }
            }
        }
    }

    private View takeFromPool(Context context, ComponentEngine.IDynamicItemHandler handler) {
        dropOtherContexts(context);
        ArrayList<View> views = viewsByClass.get(handler.getViewClass());
        if (views == null) {
            views = new ArrayList<View>();
            viewsByClass.put(handler.getViewClass(), views);
        }

        // Views are reused last-in, first-out; an empty pool falls back to handler.createView.
        return views.isEmpty() ? handler.createView(context) : views.remove(views.size() - 1);
    }
}
