/*
 * Extends ListView to show a paged data source bound through bindDataLogic, which sets the adapter
 * and installs OnStateListener so load events reach onStartReceive, onDataReceived, onLoadFinish
 * and onError. Those hooks set the footer tip text, switch auto-loading and forward to the
 * caller's listener. The view registers itself as the real scroll listener and forwards to any
 * client listener. While scrolling it pauses the data logic's image downloads and draws a page
 * badge from PageTip over the rows, and it can pass touches and scrolls to a DownRefreshControler
 * for pull-down refresh.
 */
package com.taobao.android.detail.view.widget.listview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.taobao.datalogic.ListDataLogic;
import android.taobao.datalogic.StateListener;
import android.taobao.listview.DownRefreshControler;
import android.taobao.util.Reflect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Scroller;
import android.widget.TextView;

import com.taobao.android.detail.protocol.utils.LogUtils;

public class ListRichView extends ListView implements OnScrollListener {

    /**
     * Footer created by onCreateTipView; the text and colour setters cast it to TextView, so it
     * must be one when they run.
     */
    protected View tip;

    private PageTip pageTip;
    /**
     * Client listener; the view itself stays registered with the superclass and forwards to this
     * one.
     */
    private OnScrollListener scrollListener;
    private String dataNotFoundText = "未找到相关数据";
    private String loadingText = "正在加载，请稍候...";
    private String loadMoreText = "加载更多";
    private String loadFinishText = "加载完成";
    /**
     * Last state seen in onScrollStateChanged; resumeImageDl needs it idle, and canLoadImages
     * decides from it whether the page badge is drawn.
     */
    private int scrollState = OnScrollListener.SCROLL_STATE_IDLE;
    /**
     * Starts at -1 so the first onScroll after binding normally refreshes the page badge.
     */
    private int lastPageIndexPosition = -1;
    /**
     * Both this and defaultTipEnabled must be true for setDefaultTip and the footer style setters
     * to act; setDefaultTip(null) clears both and rebornDefaultTip sets both again.
     */
    private boolean defaultTipCreated = false;
    private boolean flingInProgress = false;
    private boolean pageIndexTipEnabled = true;
    private boolean defaultTipEnabled = true;
    private boolean autoLoadEnabled = false;
    /**
     * Keeps pause and resume calls to the data logic from repeating.
     */
    private boolean imageDlPaused = false;
    private boolean heightAdaptive = false;
    /**
     * True between ACTION_DOWN and UP, CANCEL or OUTSIDE, so downloads stay paused while a finger
     * rests on an idle list.
     */
    private boolean touchActive = false;
    private ListDataLogic dataLogic;
    /**
     * Separate from defaultTipEnabled: it only stops the load callbacks from writing footer text,
     * and nothing here resets it.
     */
    private boolean defaultTipDisabled;
    /**
     * Each bindDataLogic overload sets just one of these two; the other keeps whatever it held
     * before.
     */
    private StateListener stateListener;
    private ListRichViewStateListener richStateListener;
    private DownRefreshControler downRefreshControler;
    private Scroller scroller;
    /**
     * Gates only the forwarding of touches, so refresh can be stopped and reopened without
     * dropping the controller.
     */
    private boolean downRefreshEnabled;
    
    public ListRichView(Context context){
    	super(context);
    	initView();
    }
    
    public ListRichView(Context context, AttributeSet attrs){
    	super(context,attrs);
    	initView();
    }
    
    public ListRichView(Context context, AttributeSet attrs, int defStyle){
    	super(context,attrs,defStyle);
    	initView();
    }
    
    @Override
    public void setOnScrollListener(OnScrollListener l) {
        scrollListener = l;
    }

    private void initView() {
        // Calls the superclass directly because the override above would only store this view as a
        // client.
        super.setOnScrollListener(this);
        this.setFooterDividersEnabled(false);
        // Runs in the constructor, so the footer is added before any adapter is set.
        tip = onCreateTipView();
        if (tip != null)
            this.addFooterView(tip);
        // The badge is never added as a child; onMeasure, onLayout and dispatchDraw handle it by
        // hand.
        pageTip = new PageTip(getContext(), this);
    }

    public View getTip() {
		return tip;
	}

	class OnStateListener implements StateListener {

        @Override
        public void startReceive() {
            onStartReceive();
        }

        @Override
        public void loadFinish() {
            onLoadFinish();
        }

        @Override
        public void error(String code, String text) {
            onError(code, text);
        }

        @Override
        public void dataReceived() {
            onDataReceived();
        }
        @Override
        public void needUpdateSelection(int pos,int posType ,int poiStart) {
            LogUtils.debug("OnStateListener","selection:"+poiStart);
            int count = ListRichView.this.getLastVisiblePosition() - ListRichView.this.getFirstVisiblePosition() + 1;
            if (posType == 0) {
                ListRichView.this.setSelection(poiStart - count + 1);
            } else {
                ListRichView.this.setSelection(poiStart);
            }

        }
    }

    /**
     * Replaces the data logic's state listener and takes its adapter; onScroll does no paging,
     * auto-loading or forwarding until this has run.
     */
    public void bindDataLogic(ListDataLogic data, StateListener l) {
        this.stateListener = l;
        dataLogic = data;
        data.setStateListener(new OnStateListener());
        this.setAdapter(data.getAdapter());
    }

    public void bindDataLogic(ListDataLogic data, ListRichViewStateListener l) {
        this.richStateListener = l;
        dataLogic = data;
        data.setStateListener(new OnStateListener());
        this.setAdapter(data.getAdapter());
    }

    public ListDataLogic getDataLogic(){
      return dataLogic;
    }
    
    public int getScrollState() {
        return scrollState;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        this.scrollState = scrollState;
        LogUtils.debug("Taobao", String.format("onScrollStateChange(%s)", scrollState));
        if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
            LogUtils.debug("ListRichView", "idle");
            resumeImageDl();
        } else if (scrollState == OnScrollListener.SCROLL_STATE_FLING || scrollState == OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
            LogUtils.debug("ListRichView", "fling or scroll");
            pauseImageDl();
        }
        if (scrollListener != null)
            scrollListener.onScrollStateChanged(view, scrollState);
    }

    private boolean isImageDlWindow(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        return false;
    }

    /**
     * dispatchDraw draws the page badge only when this is false, that is while the list is being
     * dragged or flung.
     */
    private boolean canLoadImages() {
        return scrollState == OnScrollListener.SCROLL_STATE_IDLE || flingInProgress;
    }

    // 需要在不同的使用中实现
    protected int getFirstVisiblePosition(int position) {
        return position;
    }

    // 需要子类实现
    protected int getLastVisiblePosition(int position) {
        return position;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (downRefreshControler != null) {
            downRefreshControler.setFirstVisibleItem(firstVisibleItem);
        }
        if (dataLogic != null) {
            // Recomputes only when the last visible position changes, not on every scroll frame.
            // With the last visible at 25, no pre-cached items, one header and page size 10, the
            // index is 24 and the page is 3, unless the first visible position is 0, which forces
            // page 1.
            if (pageTip != null && pageIndexTipEnabled && lastPageIndexPosition != getLastVisiblePosition()) {
                lastPageIndexPosition = getLastVisiblePosition();
                pageTip.updatePageIndex(
                        getLastVisiblePosition(lastPageIndexPosition) + dataLogic.getPreCacheItemNum()
                                - getHeaderViewsCount(), dataLogic.getPageSize(), dataLogic.getTotalNum(),
                        getFirstVisiblePosition(firstVisibleItem) + dataLogic.getPreCacheItemNum());
            }
            LogUtils.debug("Taobao",
                    String.format("onScroll(%d,%d,%d)", Integer.valueOf(firstVisibleItem), Integer.valueOf(visibleItemCount), Integer.valueOf(totalItemCount)));
            if (isImageDlWindow(firstVisibleItem, visibleItemCount, totalItemCount)) {
                LogUtils.debug("Taobao", "setImgDlWin");
                resumeImageDl();
            }
            // Auto-load is switched on by onDataReceived and off by onLoadFinish. Counts include
            // headers and the footer; first 20, visible 6, total 26 asks for the next page, and
            // each scroll callback at either end asks again.
            if (autoLoadEnabled) {
                if (firstVisibleItem + visibleItemCount >= totalItemCount) {
                    if (dataLogic != null) {
                        dataLogic.nextPage();
                    }
                } else if (firstVisibleItem <= 0) {
                    if (dataLogic != null) {
                        dataLogic.prePage();
                    }
                }
            }
            if (scrollListener != null)
                scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    /**
     * Overridable; an override that doesn't call this leaves defaultTipCreated false, so the text
     * and style setters do nothing until rebornDefaultTip. The height is 80dp scaled by screen
     * density.
     */
    public View onCreateTipView() {
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        TextView textView = new TextView(getContext());
        textView.setHeight((int) (80 * dm.density));
        textView.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        textView.setTextSize(15);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.BLACK);
        textView.setBackgroundColor(Color.rgb(245, 245, 245));

        defaultTipCreated = true;
        return textView;
    }

    public void setDefaultTipLoadingText(String text) {
        loadingText = text;
    }

    public void setDefaultTipLoadMoreText(String text) {
        loadMoreText = text;
    }

    public void setDefaultTipLoadFinishText(String text) {
        loadFinishText = text;
    }

    public void setDefaultTipDataNotFoundText(String text) {
        dataNotFoundText = text;
    }

    /**
     * Only stores the texts the load callbacks will use; the text already shown in the footer is
     * left as it is.
     */
    public void setDefaultTipsText(String loadingText, String loadMoreText, String loadFinishText,
            String dataNotFoundText) {
        this.loadFinishText = loadFinishText;
        this.loadingText = loadingText;
        this.loadMoreText = loadMoreText;
        this.dataNotFoundText = dataNotFoundText;
    }

    /**
     * Null is ignored here, so this can't remove the footer the way removeDefaultTip does.
     */
    public void setDefaultTipCurrentText(String text) {
        if (text != null)
            setDefaultTip(text);
    }

    /**
     * Clears both flags as well, so later text and style calls do nothing until rebornDefaultTip.
     */
    public void removeDefaultTip() {
        setDefaultTip(null);
    }

    /**
     * If the footer was removed, it is recreated and added again before the colour is applied.
     */
    public void setDefalutTipColor(int color) {
        if (this.defaultTipCreated && this.defaultTipEnabled) {
            if (tip == null) {
                tip = onCreateTipView();
                this.addFooterView(tip);
            }
            if (tip != null)
                ((TextView) tip).setTextColor(color);
        }
    }

    public void setDefalutTipTextSize(int textSize) {
        if (this.defaultTipCreated && this.defaultTipEnabled) {
            if (tip == null) {
                tip = onCreateTipView();
                this.addFooterView(tip);
            }
            if (tip != null)
                ((TextView) tip).setTextSize(textSize);
        }
    }

    public void setDefaultTipBackGroundResource(int resId) {
        if (this.defaultTipCreated && this.defaultTipEnabled) {
            if (tip == null) {
                tip = onCreateTipView();
                this.addFooterView(tip);
            }
            if (tip != null)
                tip.setBackgroundResource(resId);
        }
    }

    /**
     * Sets the flags only; the footer view comes back on the next setDefaultTip or style call.
     */
    public void rebornDefaultTip() {
        this.defaultTipCreated = true;
        this.defaultTipEnabled = true;
    }

    public void pauseImageDl() {
        if (!imageDlPaused && dataLogic != null) {
            imageDlPaused = true;
            dataLogic.pauseImgDl();
        }
    }

    /**
     * All four conditions must hold, so a drag that ends in a fling resumes only once the fling
     * settles to idle.
     */
    public void resumeImageDl() {
        if (imageDlPaused && dataLogic != null && scrollState == SCROLL_STATE_IDLE && !touchActive) {
            imageDlPaused = false;
            dataLogic.resumeImgDl();
        }
    }

    public void jumpToTop() {
        setSelection(0);
    }

    public void disableDefaultTip() {
        this.defaultTipDisabled = true;
    }

    /**
     * Acts only when the tip was created and the state really changes. Enabling builds and adds a
     * new footer; disabling removes it but, unlike setDefaultTip(null), leaves defaultTipCreated
     * set so the tip can be enabled again.
     */
    public void enableDefaultTip(boolean enable) {
        if (defaultTipCreated && this.defaultTipEnabled != enable) {
            if (enable) {
                tip = onCreateTipView();
                this.addFooterView(tip);
            } else {
                if (tip != null) {
                    try {
                        this.removeFooterView(tip);
                    } catch (Exception e) {
                    }
                }
                tip = null;
            }
            this.defaultTipEnabled = enable;
        }
    }

    @Deprecated
    public void setDefaultTip(CharSequence view) {
        if (this.defaultTipCreated && this.defaultTipEnabled) {
            if (view == null) {
                if (tip != null) {
                    try {
                        this.removeFooterView(tip);
                    } catch (Exception e) {

                    }
                }
                tip = null;
                this.defaultTipEnabled = false;
                this.defaultTipCreated = false;
            } else {
                if (tip == null) {
                    tip = onCreateTipView();
                    this.addFooterView(tip);
                }
                if (tip != null)
                    ((TextView) tip).setText(view);
            }
        }
    }

    public void setPageTipBackGroundResource(int resId) {
        if (pageTip != null)
            pageTip.getTextView().setBackgroundResource(resId);
    }

    public void enablePageIndexTip(boolean enabled) {
        pageIndexTipEnabled = enabled;
    }

    public void enableAutoLoad(boolean enable) {
        autoLoadEnabled = enable;
    }

    /**
     * The footer is updated before the listeners run, stateListener first and then
     * richStateListener.
     */
    protected void onStartReceive() {
        if (!defaultTipDisabled)
            setDefaultTip(loadingText);
        if (stateListener != null) {
            stateListener.startReceive();
        }
        if (richStateListener != null) {
            richStateListener.onStartReceive(this);
        }
    }

    /**
     * Turns auto-load off first, so scrolling after the last page requests no more pages.
     */
    protected void onLoadFinish() {
        enableAutoLoad(false);
        if (!defaultTipDisabled)
            setDefaultTip(loadFinishText);
        if (stateListener != null) {
            stateListener.loadFinish();
        }
        if (richStateListener != null) {
            richStateListener.onLoadFinish(this);
        }
    }

    /**
     * Leaves the footer text and the auto-load setting as they were.
     */
    protected void onError(String code, String text) {
        if (stateListener != null) {
            stateListener.error(code, text);
        }
        if (richStateListener != null) {
            richStateListener.onError(this, code, text);
        }
    }

    /**
     * A total of zero or less shows the not-found text instead of load-more. The badge is
     * refreshed directly, without the position hooks onScroll uses.
     */
    protected void onDataReceived() {
        enableAutoLoad(true);
        if (!defaultTipDisabled)
            if (dataLogic.getTotalNum() <= 0) {
                setDefaultTip(dataNotFoundText);
            } else {
                setDefaultTip(loadMoreText);
            }
        if (stateListener != null) {
            stateListener.dataReceived();
        }
        if (richStateListener != null) {
            richStateListener.onDataReceived(this);
        }
        if (pageIndexTipEnabled)
            pageTip.updatePageIndex(dataLogic.getPreCacheItemNum() + getLastVisiblePosition() - getHeaderViewsCount(),
                    dataLogic.getPageSize(), dataLogic.getTotalNum(), getFirstVisiblePosition()
                            + dataLogic.getPreCacheItemNum());
    }

    /**
     * The badge is drawn after the children so it sits on top, and only while the list is moving.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        try {
            super.dispatchDraw(canvas);
        	if (pageIndexTipEnabled && !canLoadImages()) {
            	drawChild(canvas, pageTip.getTextView(), getDrawingTime());
            }
		} catch (Exception e) {
		}
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (pageTip != null)
            measureChild(pageTip.getTextView(), widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (pageTip != null)
            pageTip.getTextView().layout(
                    getWidth() - pageTip.getTextView().getMeasuredWidth() - pageTip.getHorizontalOffset(),
                    getHeight() - pageTip.getTextView().getMeasuredHeight() - pageTip.getVerticalOffset(),
                    getWidth() - pageTip.getHorizontalOffset(), getHeight() - pageTip.getVerticalOffset());

        // Sums the heights of the children attached now, which are the visible rows only, makes
        // that the layout height and requests another layout pass.
        if (heightAdaptive) {
            int count = getChildCount();
            if (count > 0) {
                int height = 0;
                for (int i = 0; i < count; i++) {
                    height += getChildAt(i).getHeight();
                }
                if (height > 0) {
                    getLayoutParams().height = height;
                    requestLayout();
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (downRefreshControler != null && downRefreshEnabled)
            downRefreshControler.handleTouch(ev);
        boolean result = false;
        try {
            result = super.onTouchEvent(ev);
        } catch (Exception e) {
            return result;
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            touchActive = true;
            pauseImageDl();
        } else if (ev.getAction() == MotionEvent.ACTION_CANCEL || ev.getAction() == MotionEvent.ACTION_OUTSIDE
                || ev.getAction() == MotionEvent.ACTION_UP) {
            touchActive = false;
            resumeImageDl();
        }
        return result;
    }

    public static interface OnRefreshListener {
        public void onRefresh();
    }

    public void enableDownRefresh(boolean enable, Drawable imgDrawable, ProgressBar progressBar) {
        enableDownRefresh(enable, imgDrawable, progressBar, null);
    }

    /**
     * With enable true and no controller, a scroller and controller are created; in every other
     * case an existing controller loses its refresh listener and is dropped.
     */
    public void enableDownRefresh(boolean enable, Drawable imgDrawable, ProgressBar progressBar, View headerView) {
        if (enable && downRefreshControler == null) {
            scroller = new Scroller(getContext(), new DecelerateInterpolator());
            downRefreshControler = new DownRefreshControler(this, scroller, imgDrawable, progressBar, headerView);
            downRefreshEnabled = true;
        } else if (downRefreshControler != null) {
            downRefreshControler.removeOnRefreshListener();
            downRefreshControler = null;
        }
    }

    /**
     * Keeps the controller, which still gets the first visible item from onScroll.
     */
    public void stopDownRefresh() {
        downRefreshEnabled = false;
    }
    
    public void reOpenDownRefresh() {
        downRefreshEnabled = true;
    }
    
    public void setIsRefreshing() {
        if (downRefreshControler != null) {
            downRefreshControler.startRefresh();
        }
    }

    /**
     * Has no effect before enableDownRefresh, and a newly created controller needs the listener
     * set again.
     */
    public void setonRefreshListener(OnRefreshListener listener) {
        if (downRefreshControler != null) {
            downRefreshControler.setOnRefreshListener(listener::onRefresh);
        }
    }

    public void onRefreshComplete() {
        if (downRefreshControler != null) {
            downRefreshControler.reset();
        }
    }

    @Override
    public void computeScroll() {
        // 滚动
        if (scroller != null && scroller.computeScrollOffset()) {
            if (downRefreshControler != null)
                downRefreshControler.updateScroll(scroller.getCurrY(), true);
            postInvalidate();
        } else {
            if (downRefreshControler != null)
                downRefreshControler.updateScroll(scroller.getCurrY(), false);
        }
        super.computeScroll();
    }

    public DownRefreshControler getDownRefreshControler() {
        return downRefreshControler;
    }

    /**
     * Uses reflection to write AbsListView's private mMaximumVelocity field, so it relies on the
     * platform class having that field name.
     */
    public void setFlingMaxVelocity(int maxVelocity) {
        Reflect.fieldSet(AbsListView.class, this, "mMaximumVelocity", Integer.valueOf(maxVelocity));
    }

    /**
     * Takes effect in the next onLayout.
     */
    public void enableHeightAdaptive(boolean enable) {
        heightAdaptive = enable;
    }
}
