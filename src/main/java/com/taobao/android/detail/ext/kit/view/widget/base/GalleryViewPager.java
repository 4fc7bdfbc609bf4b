/*
 * Routes touches in a horizontal image-gallery pager according to the state of the page view
 * currently shown in mCurrentView. When that view lets the pager scroll, touch and intercept
 * events go straight to the parent pager. Otherwise an event is passed on only when its first
 * delta value points outward from the side the view reports it is on. On ACTION_UP, a swipe past a
 * quarter of the screen width at the first or last pages fires the edge-scroll listener.
 */
package com.taobao.android.detail.ext.kit.view.widget.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.pnf.dex2jar2;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.protocol.utils.LogUtils;

public class GalleryViewPager extends CustomViewPager {

    /**
     * While this is null, both touch handlers return false and pass nothing to the pager, so
     * paging stays inert until it is assigned.
     */
    public TouchImageView mCurrentView;

    /**
     * Computed once per instance from CommonUtils.screenWidth; for example, a width of 1080 gives
     * 270.
     */
    private final int swipeThreshold = CommonUtils.screenWidth / 4;

    public GalleryViewPager(Context context) {
        super(context);
        initView();
    }

    public GalleryViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * 初始化
     */
    private void initView() {
        // OVER_SCROLL_NEVER turns off the overscroll effect when dragging past the first or last
        // page.
        this.setOverScrollMode(OVER_SCROLL_NEVER);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        boolean result = false;
        if (mCurrentView != null) {
            // Called for every event before any branch, so handleMotionEvent sees the whole
            // gesture even when the event is not forwarded.
            float[] delta = handleMotionEvent(event);
            if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                try {
                    // The page index is read before super handles ACTION_UP, because that call can
                    // settle on another page. The edge checks then use the page the gesture ended
                    // on.
                    int id = getCurrentItem();
                    // ACTION_UP always reaches the pager, whatever pagerCanScroll says, so a drag
                    // the pager started can finish.
                    boolean handled = super.onTouchEvent(event);
                    if (!mCurrentView.pagerCanScroll()) {
                        // Edge callbacks are only considered when the current view blocks pager
                        // scrolling.
                        OnPageEdgeScrollLimitListener listener = getOnPageEdgeScrollLimitListener();
                        // 右侧边缘监听
                        if (delta != null && mCurrentView.onRightSide && delta[0] < -swipeThreshold
                            && getAdapter().getCount() - 2 <= id) {
                            // Right edge: delta[0] must be below -swipeThreshold (for example,
                            // -300 < -270) and id at least count-2. With 5 pages, that means id 3
                            // or 4.
                            if (listener != null) {
                                listener.onEndEdgeScroll();
                            }
                        }
                        // 左侧边缘监听
                        if (delta != null && mCurrentView.onLeftSide && delta[0] > swipeThreshold
                            && id == 0) {
                            // Left edge mirrors this: delta[0] above swipeThreshold while on page
                            // 0.
                            if (listener != null) {
                                listener.onStartEdgeScroll();
                            }
                        }
                    }
                    // If super or a listener throws, this line is skipped and the method returns
                    // false.
                    result = handled;
                } catch (Exception e) {
                    LogUtils.logException(e);
                }
            } else if (mCurrentView.pagerCanScroll()) {
                try {
                    // When pagerCanScroll is true, every non-UP event goes to the pager.
                    result = super.onTouchEvent(event);
                } catch (Exception e) {
                    LogUtils.logException(e);
                    return result;
                }
            } else if (delta != null && mCurrentView.onRightSide && delta[0] < 0) {
                // Otherwise, a positive delta[0] on the left side or a negative one on the right
                // side is forwarded, or any event with a null delta while at either side. Every
                // other event returns false.
                try {
                    // 末页右侧滑动
                    result = super.onTouchEvent(event);
                } catch (Exception e) {
                    LogUtils.logException(e);
                    return result;
                }
            } else if (delta != null && mCurrentView.onLeftSide && delta[0] > 0) {
                try {
                    // 处理首页左侧滑动事件
                    result = super.onTouchEvent(event);
                } catch (Exception e) {
                    LogUtils.logException(e);
                    return result;
                }
            } else if (delta == null && (mCurrentView.onLeftSide || mCurrentView.onRightSide)) {
                try {
                    // 处于任一侧边缘时
                    result = super.onTouchEvent(event);
                } catch (Exception e) {
                    LogUtils.logException(e);
                    return result;
                }
            }
        }
        return result;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        boolean result = false;
        if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
            // ACTION_UP always reaches super's intercept logic and the result is discarded, so the
            // pager sees the gesture end even when no branch below forwards it.
            super.onInterceptTouchEvent(event);
        }
        float[] delta = handleMotionEvent(event);
        if (mCurrentView != null) {
            if (mCurrentView.pagerCanScroll()) {
                try {
                    // Only these two exception types are caught here, unlike onTouchEvent, which
                    // catches Exception; others propagate to the caller.
                    result = super.onInterceptTouchEvent(event);
                } catch (IllegalArgumentException e) {
                    LogUtils.logException(e);
                    return result;
                } catch (ArrayIndexOutOfBoundsException e) {
                    LogUtils.logException(e);
                    return result;
                }
            } else if (delta != null && mCurrentView.onRightSide && delta[0] < 0) {
                try {
                    // 末页右侧滑动
                    result = super.onInterceptTouchEvent(event);
                } catch (IllegalArgumentException e) {
                    result = false;
                    LogUtils.logException(e);
                    return result;
                } catch (ArrayIndexOutOfBoundsException e) {
                    result = false;
                    LogUtils.logException(e);
                    return result;
                }
            } else if (delta != null && mCurrentView.onLeftSide && delta[0] > 0) {
                try {
                    // 处理首页左侧滑动事件
                    result = super.onInterceptTouchEvent(event);
                } catch (IllegalArgumentException e) {
                    result = false;
                    LogUtils.logException(e);
                    return result;
                } catch (ArrayIndexOutOfBoundsException e) {
                    result = false;
                    LogUtils.logException(e);
                    return result;
                }
            } else if (delta == null && (mCurrentView.onLeftSide || mCurrentView.onRightSide)) {
                try {
                    // 处于任一侧边缘时
                    result = super.onInterceptTouchEvent(event);
                } catch (IllegalArgumentException e) {
                    result = false;
                    LogUtils.logException(e);
                    return result;
                } catch (ArrayIndexOutOfBoundsException e) {
                    result = false;
                    LogUtils.logException(e);
                    return result;
                }
            }
        }
        // A false result leaves the gesture with the child views, such as the image view handling
        // its own drag.
        return result;
    }
}
