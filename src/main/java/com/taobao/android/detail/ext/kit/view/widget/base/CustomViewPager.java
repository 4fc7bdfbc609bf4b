/*
 * A ViewPager with the overscroll glow turned off that records where a touch gesture went down and
 * its latest move or up position as each event passes through dispatchTouchEvent, before normal
 * paging handles it. handleMotionEvent turns those two stored points into a displacement, so its
 * result is current only for an event that has already been dispatched. An edge-scroll listener
 * can be stored and read back.
 */
package com.taobao.android.detail.ext.kit.view.widget.base;

import android.content.Context;
import android.graphics.PointF;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 自定义中ViewPager实现边缘到底提示
 */
public class CustomViewPager extends ViewPager {

    // 触摸屏幕的坐标
    private PointF touchDownPoint = new PointF();
    private PointF touchCurrentPoint = new PointF();

    private OnPageEdgeScrollLimitListener edgeScrollLimitListener = null;

    public CustomViewPager(Context context) {
        super(context);
        initView();
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // 关闭滑动到边缘时的过度滚动效果
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Masking with ACTION_MASK removes the pointer-index bits before the action is compared.
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                touchDownPoint.x = ev.getX(); // 触摸点横坐标
                touchDownPoint.y = ev.getY(); // 触摸点纵坐标
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                touchCurrentPoint.x = ev.getX(); // 触摸点横坐标
                touchCurrentPoint.y = ev.getY(); // 触摸点纵坐标
                break;
            default:
                break;
        }
        // Coordinates are recorded first and the event then goes on unchanged, so paging behaves
        // as in a plain ViewPager.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 返回从按下到当前触摸点的位移，非移动或抬起事件时返回null
     *
     * @param event 触摸事件
     */
    public float[] handleMotionEvent(MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Example: down at (100, 50) and move to (40, 55) gives {-60, 5}; a negative x
                // means a leftward drag.
                return new float[] { touchCurrentPoint.x - touchDownPoint.x, touchCurrentPoint.y - touchDownPoint.y };
            default:
                return null;
        }
    }

    public OnPageEdgeScrollLimitListener getOnPageEdgeScrollLimitListener() {
        return edgeScrollLimitListener;
    }

    public void setOnPageEdgeScrollLimitListener(OnPageEdgeScrollLimitListener listener) {
        this.edgeScrollLimitListener = listener;
    }

    /**
     * 界面边缘滑动监听接口
     */
    public interface OnPageEdgeScrollLimitListener {
        public void onStartEdgeScroll();

        public void onEndEdgeScroll();
    }
}
