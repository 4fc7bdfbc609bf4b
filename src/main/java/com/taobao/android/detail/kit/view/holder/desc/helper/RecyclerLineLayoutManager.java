/*
 * Measures a RecyclerView to fit its content rather than the space it is given, for lists laid out
 * in one line. onMeasure makes two passes over every adapter position. In the first, measureChild
 * takes each item's size with margins, and onMeasure adds it to a total along the orientation. In
 * the second, measureFixedChild measures each item again with those totals. Item heights pass
 * through maxHeight, which only grows, so a taller earlier item raises the height reported for
 * later ones. A parent spec of EXACTLY replaces the content total in that direction.
 */
package com.taobao.android.detail.kit.view.holder.desc.helper;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.pnf.dex2jar2;

public class RecyclerLineLayoutManager extends LinearLayoutManager{

    public RecyclerLineLayoutManager(Context context){
        super(context);
    }

    /**
     * Tallest item height, margins included, that measureChild has seen. It is never reset, so it
     * carries over between onMeasure calls.
     */
    private int maxHeight = 0;
    /**
     * Scratch pair filled by measureChild: index 0 is width plus horizontal margins, index 1 is
     * height plus vertical margins.
     */
    private int[] childSize = new int[2];

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec){
        dex2jar2.setFlag(dex2jar2.isEnabled() ? 1 : 0);
        int brandNewWidth;
        int brandNewHeight;
        final int widthMode = View.MeasureSpec.getMode(widthSpec);
        final int heightMode = View.MeasureSpec.getMode(heightSpec);
        final int widthSize = View.MeasureSpec.getSize(widthSpec);
        final int heightSize = View.MeasureSpec.getSize(heightSpec);
        brandNewWidth = 0;
        brandNewHeight = 0;

        // Horizontal: widths add up and the height is the last item's, already raised to
        // maxHeight. Vertical: heights add up and the width is the widest item's.
        for(int i = 0; i < getItemCount(); i++){
            measureChild(recycler, i, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED)
                    , View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), childSize);

            if(getOrientation() == HORIZONTAL){
                brandNewWidth += childSize[0];
                brandNewHeight = childSize[1];
            } else {
                brandNewHeight += childSize[1];
                brandNewWidth = Math.max(brandNewWidth, childSize[0]);
            }
        }

        // This pass runs after the totals are known. With no items, both loops do nothing and the
        // content size stays 0 by 0.
        for(int i = 0; i < getItemCount(); i++){
            measureFixedChild(recycler, i, brandNewWidth, brandNewHeight);
        }

        // Only EXACTLY replaces the content size; AT_MOST and UNSPECIFIED keep the summed value.
        // With no break, EXACTLY falls through into the empty cases, which do nothing.
        switch (widthMode) {
            case View.MeasureSpec.EXACTLY:
                brandNewWidth = widthSize;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
        }

        switch (heightMode) {
            case View.MeasureSpec.EXACTLY:
                brandNewHeight = heightSize;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
        }
        setMeasuredDimension(brandNewWidth, brandNewHeight);

    }

    /**
     * Gets the view for a position from the recycler and measures it with the given specs less the
     * padding and its own layout params. It writes the margin-inclusive size into dimension, then
     * hands the view back to the recycler. If the recycler gives null, dimension keeps its
     * previous values.
     */
    private void measureChild(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec, int[] dimension){
        dex2jar2.setFlag(dex2jar2.isEnabled() ? 1 : 0);
        // 显示 Item 布局样式
        View view = recycler.getViewForPosition(position);
        if (view != null) {
            // 得到子 View 的 LayoutParams
            RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
            // 根据 RecyclerView 的可用宽高和子 View 的宽高以及装饰信息计算子 View Measure 的实际宽高
            int childWidthSpec = ViewGroup.getChildMeasureSpec(
                    widthSpec,
                    getPaddingLeft() + getPaddingRight(),
                    p.width);
            int childHeightSpec = ViewGroup.getChildMeasureSpec(
                    heightSpec,
                    getPaddingTop() + getPaddingBottom(),
                    p.height);
            // 计算子 View 的宽高
            view.measure(childWidthSpec, childHeightSpec);
            // 保存子 View Measure 后的宽高
            dimension[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
            dimension[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;
            // Example: items 40, 60 and 50 tall report 40, 60 and 60, because 50 is below the 60
            // already seen.
            if(dimension[1] < maxHeight){
                dimension[1] = maxHeight;
            } else {
                maxHeight = dimension[1];
            }
            // 回输子 View 以完善其生命周期
            recycler.recycleView(view);
        }
    }

    /**
     * Measures the view at a position with the totals from onMeasure's first pass, then returns it
     * to the recycler.
     */
    private void measureFixedChild(RecyclerView.Recycler recycler, int position, int width, int height){
        View view = recycler.getViewForPosition(position);
        if(view != null){
            view.measure(width, height);
        }
        recycler.recycleView(view);
    }
}
