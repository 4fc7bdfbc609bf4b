/*
 * A list that connects a DrawerBaseAdapter's rows to itself, passes clicks and long clicks on row
 * buttons to one ItemClickListener along with the view's id, and lets a row being dragged keep the
 * touch stream. While dragMode is set, the list stops intercepting touches, and a row clears the
 * flag through exitDragMode when its drag ends. touchItem lets a caller snap every other open row
 * shut.
 */
package com.alibaba.icbu.openatm.activity.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.icbu.openatm.activity.seller.adapter.DrawerBaseAdapter;

public class DrawerListView extends LoadMoreListView implements View.OnClickListener, View.OnLongClickListener, DrawerListItem.StatusListener {
    public interface ItemBtnsClickListener {
    }

    public interface ItemClickListener {
        void onClick(View btn, int id);

        boolean onLongClick(View btn, int id);
    }

    private ItemBtnsClickListener btnsClickListener;
    private ItemClickListener itemClickListener;
    private boolean dragMode = false;

    public DrawerListView(Context context) {
        super(context);
    }

    public DrawerListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawerListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The adapter is given this list as status, click and long-click listener, so rows report
     * their drag end and button presses back here.
     */
    public void setAdapter(DrawerBaseAdapter adapter) {
        super.setAdapter(adapter);
        adapter.setStatusListener(this);
        adapter.setClickListener(this);
        adapter.setLongClickListener(this);
    }

    public void setItemBtnsClickListener(ItemBtnsClickListener listener) {
        btnsClickListener = listener;
    }

    public void setItemOnClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * Stays set until a row's exitDragMode call clears it, and while set onInterceptTouchEvent
     * returns false.
     */
    public void enterDragMode() {
        dragMode = true;
    }

    @Override
    public void exitDragMode() {
        dragMode = false;
    }

    /**
     * Only rows currently attached as children are checked. Every open row whose id differs from
     * id is closed without animation.
     */
    public void touchItem(int id) {
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (view instanceof DrawerListItem) {
                DrawerListItem item = (DrawerListItem) view;
                if (item.getId() != id && item.isNotClosed())
                    item.closeMenuImmediately();
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return dragMode ? false : super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onLongClick(View v) {
        // Without a listener, the long press is not consumed.
        return itemClickListener != null ? itemClickListener.onLongClick(v, v.getId()) : false;
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null)
            itemClickListener.onClick(v, v.getId());
    }
}
