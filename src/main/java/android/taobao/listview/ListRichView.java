/*
 * Wraps ListView so that a bound ListDataLogic drives its adapter, a footer status text and a
 * floating page counter. bindDataLogic installs an OnStateListener whose callbacks flow into the
 * on* hooks, which update the footer text, toggle auto-loading and notify whichever listener was
 * bound. Scroll and touch events pause image downloads in the data logic and resume them only once
 * the list is idle and no finger is down. The PageTip counter is measured, laid out and drawn by
 * hand on top of the rows, and an optional DownRefreshControler gets touch events and Scroller
 * offsets for pull-to-refresh.
 */
package android.taobao.listview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.taobao.datalogic.ListDataLogic;
import android.taobao.datalogic.StateListener;
import android.taobao.util.Reflect;
import android.taobao.util.TaoLog;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Scroller;
import android.widget.TextView;

/**
 * 增强了的ListView，与datalogic配合使用
 * 主要功能如下：
 * 1. 位置提示条，显示当前所在的页数
 * 2. 默认的分页提示条，显示数据加载状态(loading...)、无数据，加载更多等。
 * 3. 提供滚动状态下关闭图片加载的功能
 * **/
public class ListRichView extends ListView implements AbsListView.OnScrollListener {
	/**
	 * Footer texts written by the load hooks through setDefaultTip; the setDefaultTip*Text setters
	 * replace them.
	 */
	private String dataNotFoundText = "未找到相关数据";
	private String loadingText = "正在加载，请稍候...";
	private String loadMoreText = "加载更多";
	private String loadFinishText = "加载完成";

	private DownRefreshControler downRefreshControler;
	private ListDataLogic dataLogic;//数据逻辑
	private Scroller scroller;

	private boolean downRefreshEnabled;
	private StateListener stateListener;
	/**
	 * Last state reported to onScrollStateChanged; resumeImageDl and canLoadImages read it, so
	 * image loading is gated on SCROLL_STATE_IDLE.
	 */
	private int scrollState = OnScrollListener.SCROLL_STATE_IDLE;

	private PageTip pageTip;
	protected View tip;
	/**
	 * Last visible position seen by onScroll; starting at -1 makes the first scroll with visible
	 * rows refresh the page counter.
	 */
	private int lastVisiblePosition = -1;

	/**
	 * defaultTipAvailable is set only by the default onCreateTipView and by rebornDefaultTip;
	 * while it is false every default-tip setter below does nothing. defaultTipDisabled only mutes
	 * the automatic texts of the load hooks.
	 */
	private boolean defaultTipAvailable = false;
	private boolean defaultTipDisabled;
	private boolean imageDlAllowed = false;
	private boolean pageTipEnabled = true;
	private boolean defaultTipEnabled = true;
	private boolean autoLoadEnabled = false; // scroll to bottom auto load

	/**
	 * Guards pauseImageDl and resumeImageDl so the data logic gets one pause per resume instead of
	 * a call on every scroll or touch event.
	 */
	private boolean imageDlPaused = false;
	private OnScrollListener scrollListener;
	private boolean heightAdaptive = false;

	private boolean touchActive = false;//屏幕touch事件。up时为false。

	/**
	 * Stores a delegate instead of replacing the real listener, because initView registers this
	 * view itself; onScrollStateChanged and onScroll pass events on to the delegate.
	 */
	public void setOnScrollListener(OnScrollListener l) {
		scrollListener = l;
	}

	public ListRichView(Context context) {
		super(context);
		initView();
	}

	public ListRichView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public ListRichView(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	private void initView() {
		// Calls the super method directly, since this class's own setOnScrollListener only stores
		// a delegate.
		super.setOnScrollListener(this);
		setFooterDividersEnabled(false);
		// Runs inside the constructor, so an override of onCreateTipView runs before subclass
		// field initialisers; a null result adds no footer.
		tip = onCreateTipView();
		if (tip != null)
			addFooterView(tip);
		pageTip = new PageTip(getContext(), this);
	}

	public View getTip() {
		return tip;
	}

	/**
	 * Its state callbacks go through a new OnStateListener into the on* hooks, and its adapter
	 * becomes this list's adapter. Each overload sets only its own listener field, so a listener
	 * given earlier to the other overload keeps receiving callbacks.
	 */
	public void bindDataLogic(ListDataLogic dataLogic, StateListener stateListener) {
		this.stateListener = stateListener;
		this.dataLogic = dataLogic;
		this.dataLogic.setStateListener(new OnStateListener());
		setAdapter(this.dataLogic.getAdapter());
	}
	
	private ListRichViewStateListener richStateListener;
	public void bindDataLogic(ListDataLogic dataLogic, ListRichViewStateListener stateListener){
		this.richStateListener = stateListener;
		this.dataLogic = dataLogic;
		this.dataLogic.setStateListener(new OnStateListener());
		setAdapter(this.dataLogic.getAdapter());
	}

	public ListDataLogic getDataLogic() {
		return dataLogic;
	}

	/**
	 * Routes the data logic's StateListener callbacks into this view's overridable on* hooks.
	 */
	class OnStateListener implements StateListener {
		public void startReceive() {
			onStartReceive();
		}

		public void loadFinish() {
			onLoadFinish();
		}

		public void error(String errCode, String errMsg) {
			onError(errCode, errMsg);
		}

		public void dataReceived() {
			onDataReceived();
		}

		public void needUpdateSelection(int position, int loadType, int selectChild) {
			TaoLog.Logd("OnStateListener", "selection:" + selectChild);
			// For loadType 0 the selected child ends at the bottom of the window: with rows 3..12
			// visible (10 rows) and selectChild 40, setSelection(31) shows rows 31..40. Other load
			// types put selectChild at the top.
			int visibleItemCount = getLastVisiblePosition() - getFirstVisiblePosition() + 1;
			if (loadType == 0)
				setSelection(selectChild - visibleItemCount + 1);
			else
				setSelection(selectChild);
		}
	}

	public int getScrollState() {
		return scrollState;
	}

	/**
	 * Image downloads pause as soon as scrolling starts; on idle only a resume is attempted, and
	 * resumeImageDl still refuses while a finger is down.
	 */
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		this.scrollState = scrollState;
		TaoLog.Logd("Taobao", String.format("onScrollStateChange(%s)", scrollState));
		if (scrollState == SCROLL_STATE_IDLE) {
			TaoLog.Logd("ListRichView", "idle");
        	resumeImageDl();
		} else if (scrollState == SCROLL_STATE_FLING || scrollState == SCROLL_STATE_TOUCH_SCROLL) {
			TaoLog.Logd("ListRichView", "fling or scroll");
			pauseImageDl();
		}
		if (scrollListener != null)
			scrollListener.onScrollStateChanged(view, scrollState);
	}

	private boolean shouldResumeImageDl(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		return false;
	}

	/**
	 * True when idle or when imageDlAllowed is set; dispatchDraw shows the page counter only while
	 * this is false.
	 */
	private boolean canLoadImages() {
		return scrollState == SCROLL_STATE_IDLE || imageDlAllowed;
	}

	/**
	 * Hooks that map a list position before it feeds the page counter; the base versions return it
	 * unchanged.
	 */
	protected int getFirstVisiblePosition(int position) {
		return position;
	}
	
	protected int getLastVisiblePosition(int position) {
		return position;
	}

	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Keeps the pull-to-refresh controller informed of the top row on each scroll.
		if (downRefreshControler != null)
			downRefreshControler.setFirstVisibleItem(firstVisibleItem);
			if(dataLogic != null){
			// The counter is recomputed only when the last visible position moves. The current
			// position is last visible plus the data logic's pre-cached item count minus header
			// rows, so headers do not count toward a page.
			if(pageTip!=null && pageTipEnabled && lastVisiblePosition != getLastVisiblePosition()){
				lastVisiblePosition = getLastVisiblePosition();
				pageTip.updatePageIndex(getLastVisiblePosition(lastVisiblePosition) + dataLogic.getPreCacheItemNum()- getHeaderViewsCount(), dataLogic.getPageSize(), dataLogic.getTotalNum(), getFirstVisiblePosition(firstVisibleItem)+ dataLogic.getPreCacheItemNum());
			}
			TaoLog.Logd("Taobao", String.format("onScroll(%d,%d,%d)",
					firstVisibleItem, visibleItemCount, totalItemCount));
			 if (shouldResumeImageDl(firstVisibleItem, visibleItemCount, totalItemCount)) {
			 TaoLog.Logd("Taobao", "setImgDlWin");
			 resumeImageDl();
			 }
			// Requests the next page once the window reaches the end (first 20 + visible 10 >=
			// total 30), and the previous page when the first row is 0 or less. onDataReceived
			// switches this on and onLoadFinish switches it off.
			if (autoLoadEnabled) {
				if (firstVisibleItem + visibleItemCount >= totalItemCount) {
					if (dataLogic != null)
						dataLogic.nextPage();
				} else if (firstVisibleItem <= 0) {
					if (dataLogic != null)
						dataLogic.prePage();
				}
			}
			if (scrollListener != null)
				scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
			
		
	}

	/**
	 * Default footer: an 80dp-high centred TextView on a light grey background. Building it here
	 * marks the default tip as available, and the TextView casts in the setters rely on this type.
	 */
	protected View onCreateTipView() {
		DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
		TextView view = new TextView(getContext());
		view.setHeight((int) (80.f * dm.density));
		view.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
		view.setTextSize(15);
		view.setGravity(Gravity.CENTER);
		view.setTextColor(Color.BLACK);
		view.setBackgroundColor(Color.rgb(Color.red(0xf5f5f5), Color.green(0xf5f5f5),
				Color.blue(0xf5f5f5)));
		defaultTipAvailable = true;
		return view;
	}

	public void setDefaultTipLoadingText(String loadingText) {
		this.loadingText = loadingText;
	}
	
	public void setDefaultTipLoadMoreText(String loadMoreText) {
		this.loadMoreText = loadMoreText;
	}
	
	public void setDefaultTipLoadFinishText(String loadFinishText) {
		this.loadFinishText = loadFinishText;
	}
	
	public void setDefaultTipDataNotFoundText(String dataNotFoundText) {
		this.dataNotFoundText = dataNotFoundText;
	}
	
	public void setDefaultTipsText(String loadingText, String loadMoreText, String loadFinishText, String dataNotFoundText) {
		this.loadFinishText = loadFinishText;
		this.loadingText = loadingText;
		this.loadMoreText = loadMoreText;
		this.dataNotFoundText = dataNotFoundText;
	}
	
	/**
	 * Null is ignored here, unlike setDefaultTip, where null tears the footer down.
	 */
	public void setDefaultTipCurrentText(String currentText) {
		if(currentText != null)
			setDefaultTip(currentText);
	}

	/**
	 * Removes the footer and clears both tip flags; text, color, size and background calls then do
	 * nothing until rebornDefaultTip.
	 */
	public void removeDefaultTip() {
		setDefaultTip(null);
	}

	/**
	 * Recreates and re-adds the footer if it was removed; the tip must be a TextView, or the cast
	 * throws.
	 */
	public void setDefalutTipColor(int color) {

		if (defaultTipAvailable && defaultTipEnabled) {
			if (tip == null) {
				tip = onCreateTipView();
				addFooterView(tip);
			}
			if (tip != null)
				((TextView) tip).setTextColor(color);
		}
	}

	/**
	 * Same recreate-then-apply steps as setDefalutTipColor, with the same TextView requirement.
	 */
	public void setDefalutTipTextSize(int size) {
		if (defaultTipAvailable && defaultTipEnabled) {
			if (tip == null) {
				tip = onCreateTipView();
				addFooterView(tip);
			}
			if (tip != null)
				((TextView) tip).setTextSize(size);
		}
	}

	/**
	 * 默认分页提示条的背景图片
	 */
	public void setDefaultTipBackGroundResource(int resId) {
		// Recreates the footer if needed; any View type works here since no cast is made.
		if (defaultTipAvailable && defaultTipEnabled) {
			if (tip == null) {
				tip = onCreateTipView();
				addFooterView(tip);
			}
			if (tip != null)
				tip.setBackgroundResource(resId);
		}
	}

	/**
	 * 将被禁用的默认分页提示条，再次启用。
	 */
	public void rebornDefaultTip() {
		// Restores only the flags; the next text, color, size or background call recreates the
		// footer view.
		defaultTipAvailable = true;
		defaultTipEnabled = true;
	}

	/**
	 * 暂停图片加载
	 */
	public void pauseImageDl() {
		// Does nothing until a data logic is bound.
		if (!imageDlPaused && dataLogic != null) {
			imageDlPaused = true;
			dataLogic.pauseImgDl();
		}
	}

	/**
	 * 恢复图片加载
	 */
	public void resumeImageDl() {
		// onScrollStateChanged and onTouchEvent both call this, so whichever comes last, the idle
		// state or the finger lifting, performs the resume.
		if (imageDlPaused && dataLogic != null && scrollState == OnScrollListener.SCROLL_STATE_IDLE && !touchActive) {
			imageDlPaused = false;
			dataLogic.resumeImgDl();
		}
	}

	public void jumpToTop() {
		setSelection(0);
	}

	/**
	 * One-way: nothing in this class clears the flag. It stops the load hooks from writing footer
	 * text, while the explicit setters keep working.
	 */
	public void disableDefaultTip() {
		defaultTipDisabled = true;
	}

	public void enableDefaultTip(boolean enabled) {
		// Acts only when the state changes. Enabling builds a fresh tip through onCreateTipView
		// and appends it as a footer; disabling removes it, ignoring any exception from
		// removeFooterView.
		if (defaultTipAvailable && this.defaultTipEnabled != enabled) {
			if (enabled) {
				tip = onCreateTipView();
				addFooterView(tip);
			} else {
				if (tip != null) {
					try {
						removeFooterView(tip);
					} catch (Exception e) {
					}
				}
				tip = null;
			}
			this.defaultTipEnabled = enabled;
		}
	}

	@Deprecated
	public void setDefaultTip(CharSequence text) {
		// A null text tears the footer down until rebornDefaultTip; otherwise the footer is
		// recreated if missing and its text is set.
		if (defaultTipAvailable && defaultTipEnabled) {
			if (text == null) {
				if (tip != null) {
					try {
						removeFooterView(tip);
					} catch (Exception e) {
					}
				}
				tip = null;
				defaultTipEnabled = false;
				defaultTipAvailable = false;
			} else {
				if (tip == null) {
					tip = onCreateTipView();
					addFooterView(tip);
				}
				if (tip != null)
					((TextView) tip).setText(text);
			}
		}
	}

	public void setPageTipBackGroundResource(int resId) {
		if (pageTip != null) {
			pageTip.getTipView().setBackgroundResource(resId);
		}
	}

	public void enablePageIndexTip(boolean enabled) {
		pageTipEnabled = enabled;
	}

	/**
	 * The flag set here is overwritten on each load: true by onDataReceived, false by
	 * onLoadFinish.
	 */
	public void enableAutoLoad(boolean enabled) {
		Log.d("debug", "enableAutoLoad is setted.");
		autoLoadEnabled = enabled;
	}

	/**
	 * Each load hook updates the footer text unless defaultTipDisabled is set, then notifies the
	 * listener passed to bindDataLogic.
	 */
	protected void onStartReceive() {
		if (!defaultTipDisabled)
			setDefaultTip(loadingText);
		if (stateListener != null)
			stateListener.startReceive();
		if(richStateListener != null) richStateListener.onStartReceive(this);
	}

	protected void onLoadFinish() {
		// Stops scrolling to the bottom from requesting more pages.
		enableAutoLoad(false);
		if (!defaultTipDisabled)
			setDefaultTip(loadFinishText);
		if (stateListener != null)
			stateListener.loadFinish();
		if(richStateListener != null) richStateListener.onLoadFinish(this);
	}

	protected void onError(String errCode, String errMsg) {
		if (stateListener != null)
			stateListener.error(errCode, errMsg);
		if(richStateListener != null) richStateListener.onError(this, errCode, errMsg);
	}

	protected void onDataReceived() {
		// A total of 0 or less shows the not-found text, otherwise the load-more text; the page
		// counter then uses the same formula as onScroll.
		enableAutoLoad(true);
		if (!defaultTipDisabled)
			if (dataLogic.getTotalNum() <= 0)
				setDefaultTip(dataNotFoundText);
			else
				setDefaultTip(loadMoreText);

		if (stateListener != null)
			stateListener.dataReceived();
		if(richStateListener != null) richStateListener.onDataReceived(this);
		if (pageTipEnabled){
			pageTip.updatePageIndex(dataLogic.getPreCacheItemNum() + getLastVisiblePosition() - getHeaderViewsCount(), dataLogic.getPageSize(), dataLogic.getTotalNum(),
					getFirstVisiblePosition() + dataLogic.getPreCacheItemNum());
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		// Any exception during drawing is swallowed. The counter is drawn over the rows only while
		// canLoadImages is false, that is during a scroll or fling unless imageDlAllowed is set.
		try {
			super.dispatchDraw(canvas);
			if (pageTipEnabled && !canLoadImages())
				drawChild(canvas, pageTip.getTipView(), getDrawingTime());
		} catch (Exception e) {
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// This class never adds the counter with addView, so it is measured here with the list's
		// own specs.
		if (pageTip != null)
			measureChild(pageTip.getTipView(), widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (pageTip != null) {
			// Puts the counter in the bottom-right corner, inset by the PageTip margins: list
			// width 480, counter width 60 and marginRight 37 give left 383 and right 443.
			pageTip.getTipView().layout(getWidth()
					- pageTip.getTipView().getMeasuredWidth() - pageTip.getMarginRight(),
					getHeight() - pageTip.getTipView().getMeasuredHeight() - pageTip.getMarginBottom(),
					getWidth() - pageTip.getMarginRight(),
					getHeight() - pageTip.getMarginBottom());
		}

		// Resizes the list to the sum of its laid-out child heights; the inequality check stops
		// requestLayout from repeating once the height matches.
		if (heightAdaptive) {
			int cnum = getChildCount();
			if (cnum > 0) {
				int childHeight = 0;
				for (int i = 0; i < cnum; i++)
					childHeight += getChildAt(i).getHeight();
				if (childHeight > 0 && getLayoutParams().height != childHeight) {
					getLayoutParams().height = childHeight;
					requestLayout();
				}
			}
		}
	}

	/**调用downRefreshcontroler的handleTouch逻辑后，子View依然能够响应Touch事件的逻辑。
	 * 
	 * */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The refresh controller sees every event first but cannot consume it, so the list and its
		// children still get it.
		if (downRefreshControler != null && downRefreshEnabled) {
			downRefreshControler.handleTouch(event);
		}
		
		boolean tmpReturn = false;
		// If the super call throws, false is returned and the touch state is left unchanged.
		try {
			tmpReturn = super.onTouchEvent(event);
		} catch (Exception e) {
			return tmpReturn;
		}
		
		// getAction is compared without masking, so multi-touch pointer actions match no branch
		// and leave touchActive as it is.
		if(event.getAction() == MotionEvent.ACTION_DOWN){
			touchActive = true;
			pauseImageDl();
		}else if(event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() ==MotionEvent.ACTION_OUTSIDE || event.getAction() ==MotionEvent.ACTION_UP){
			touchActive = false;
			resumeImageDl();
		}
			
		
		return tmpReturn;
	}

	public void enableDownRefresh(boolean enabled, Drawable d, ProgressBar p) {
		enableDownRefresh(enabled, d, p, null);
	}

	public void enableDownRefresh(boolean enabled, Drawable d, ProgressBar p, View firstVisibleView) {
		// A controller is created only once; enabling again keeps the existing one. Disabling
		// removes its refresh listener and drops the controller, but the Scroller stays.
		if (enabled && downRefreshControler == null) {
			scroller = new Scroller(getContext(), new DecelerateInterpolator());
			downRefreshControler = new DownRefreshControler(this, scroller, d, p, firstVisibleView);
			downRefreshEnabled = true;
		} else if (!enabled && downRefreshControler != null) {
			downRefreshControler.removeOnRefreshListener();
			downRefreshControler = null;
		}
	}

	/**
	 * Suspends the controller's touch handling without removing it; reOpenDownRefresh restores it.
	 */
	public void stopDownRefresh() {
		downRefreshEnabled = false;
	}

	public void reOpenDownRefresh() {
		downRefreshEnabled = true;
	}

	public void setIsRefreshing() {
		if (downRefreshControler != null)
			downRefreshControler.startRefresh();
	}

	public interface OnRefreshListener {
		public void onRefresh();
	}

	/**
	 * Takes effect only after enableDownRefresh(true) has created the controller.
	 */
	public void setonRefreshListener(OnRefreshListener onRefreshListener) {
		if(downRefreshControler != null)
			downRefreshControler.setOnRefreshListener(onRefreshListener);
	}

	public void onRefreshComplete() {
		if (downRefreshControler != null)
			downRefreshControler.reset();
	}

	/**
	 * While the Scroller runs, the controller gets the current Y with true and postInvalidate asks
	 * for another frame; after it finishes, each later call passes the final Y with false.
	 */
	public void computeScroll() {
		if (scroller != null) {
			if (scroller.computeScrollOffset()) {
				if (downRefreshControler != null)
					downRefreshControler.updateScroll(scroller.getCurrY(), true);
				postInvalidate();
			} else if (downRefreshControler != null)
				downRefreshControler.updateScroll(scroller.getCurrY(), false);
		}
		super.computeScroll();
	}

	public DownRefreshControler getDownRefreshControler() {
		return downRefreshControler;
	}

	/**
	 * 设置fling事件的最大速度
	 */
	public void setFlingMaxVelocity(int maxVelocity) {
		// Writes the AbsListView field mMaximumVelocity through Reflect.fieldSet.
		Reflect.fieldSet(AbsListView.class, this, "mMaximumVelocity", maxVelocity);
	}

	/**
	 * 开启高度自适应模式：布局时按子View的总高度设置列表高度
	 */
	public void enableHeightAdaptive(boolean enabled) {
		heightAdaptive = enabled;
	}
}
