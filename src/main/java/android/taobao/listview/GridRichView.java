/*
 * A GridView that loads data page by page through a ListDataLogic and pauses image downloading
 * while the user touches or scrolls. It registers itself as its own scroll listener and forwards
 * each callback to the listener passed to setOnScrollListener. On each scroll it asks the data
 * logic for the next page near the end, or for the previous page at the top. State events from the
 * data logic come back through OnStateListener and are relayed to the StateListener given to
 * bindDataLogic. adjustColumn picks a column count from the width and the column size.
 */
package android.taobao.listview;

import android.content.Context;
import android.graphics.Canvas;
import android.taobao.datalogic.ListDataLogic;
import android.taobao.datalogic.StateListener;
import android.taobao.util.TaoLog;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.GridView;

/**
 * 支持分页加载的网格视图
 * 
 * 
 */
public class GridRichView extends GridView implements AbsListView.OnScrollListener {
	// 数据逻辑接口对象
	protected ListDataLogic dataLogic;
	// 状态监听器
	protected StateListener listener;
	// 提前加载的Item总数量
	protected int preLoadOffset = 0;
	// 响应滚轮的监听
	protected OnScrollListener scrollListener;
	// 布局计数
	private int layoutPass = 0;
	// 私有成员,表示Item滚动的状态
	private int scrollState = OnScrollListener.SCROLL_STATE_IDLE;
	// 图片下载是否已暂停
	private boolean paused = false;
	/**
	 * True between a DOWN and a release; resumeImageDl waits until it is false.
	 */
	private boolean touching = false;

	/**
	 * Stores the caller's listener instead of replacing this view as the base listener; the two
	 * callbacks below forward to it.
	 */
	@Override
	public void setOnScrollListener(OnScrollListener onScrollListener) {
		this.scrollListener = onScrollListener;
	}

	/**
	 * 构造方法
	 * 
	 * @param context
	 */
	public GridRichView(Context context) {
		super(context);
		init(null);
	}

	public GridRichView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs);
	}

	public GridRichView(Context context, AttributeSet attrs, int defstyle) {
		super(context, attrs, defstyle);
		init(attrs);
	}

	/**
	 * 完成一些初始化的工作
	 * 
	 * @param attrs
	 */
	protected void init(AttributeSet attrs) {
		// Registers with the base class directly, since this class's override only stores an outer
		// listener.
		super.setOnScrollListener(this);
	}

	/**
	 * 调整列数
	 * 
	 * @param w
	 * @param columnWidth
	 */
	public void adjustColumn(int w, int columnWidth) {
		// 屏幕密度
		float dd = getResources().getDisplayMetrics().density;
		int width = getResources().getDisplayMetrics().widthPixels;
		// 合适的宽
		w = w > 0 ? w : width;
		int midW = (int) (8 * dd);
		int numColumns = w
				/ ((int) (columnWidth * dd) + (int) (8 * dd));
		TaoLog.Logd("GridView", "dpi is " + dd + " width is " + w + " columns is "
				+ numColumns + " dd:" + getWidth());
		if (numColumns>=2) {
			// 设置列数
			this.setNumColumns(numColumns);
		}

	}

	/**
	 * 初始化状态监听器对象及数据逻辑接口对象，并设置适配器
	 * 
	 * @param logic
	 * @param l
	 */
	public void bindDataLogic(ListDataLogic logic, StateListener l) {
		// Until this is called dataLogic is null, and the paging and image calls check for that.
		this.listener = l;
		this.dataLogic = logic;
		dataLogic.setStateListener(new OnStateListener());
		setAdapter(logic.getAdapter());
	}

	/**
	 * 暂停图片下载
	 */
	public void pauseImageDl() {
		// The paused flag means only the first pause reaches the data logic.
		if (!paused && dataLogic != null) {
			paused = true;
			dataLogic.pauseImgDl();
		}
	}

	/**
	 * 重启图片下载
	 */
	public void resumeImageDl() {
		if (paused && dataLogic != null) {
			// A resume while scrolling or touching is skipped and stays pending; the next idle
			// state or release tries again.
			if (scrollState == OnScrollListener.SCROLL_STATE_IDLE && !touching) {
				paused = false;
				dataLogic.resumeImgDl();
			}
		}
	}

	/**
	 * 事件触摸状态监听器，通过判断触摸的事件，用来暂停或者重启图片的加载
	 */
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		boolean r = false;
		// If the base handling throws, the call returns false and touching is not updated for that
		// event.
		try {
			r = super.onTouchEvent(ev);
		} catch (Exception e) {
			return r;
		}
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			touching = true;
			pauseImageDl();
		} else if (ev.getAction() == MotionEvent.ACTION_CANCEL
				|| ev.getAction() == MotionEvent.ACTION_OUTSIDE
				|| ev.getAction() == MotionEvent.ACTION_UP) {
			touching = false;
			resumeImageDl();
		}
		return r;
	}

	/**
	 * 当前滚动状态: OnScrollListener.SCROLL_STATE_IDLE,
	 * OnScrollListener.SCROLL_STATE_FLING 或
	 * OnScrollListener.SCROLL_STATE_TOUCH_SCROLL
	 * 
	 * @return
	 */
	public int getScrollState() {
		return scrollState;
	}

	/**
	 * 滚轮滚动状态变化回调
	 * 
	 * @param view
	 * @param scrollState
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// 记录滚动状态
		this.scrollState = scrollState;
		if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
			// 如果没有滚动，可以重启图片的下载了
			resumeImageDl();
		} else if (scrollState == OnScrollListener.SCROLL_STATE_FLING
				|| scrollState == OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
			// 滚动中，暂停图片下载
			pauseImageDl();
		}
		if (scrollListener != null) {
			scrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	/**
	 * 提前加载的Item的数量
	 *
	 * @param offset
	 */
	public void setPreLoadOffset(int offset) {
		this.preLoadOffset = offset;
	}

	/**
	 * 滚动回调,根据可见位置决定是否加载下一页或上一页的数据
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
						 int visibleItemCount, int totalItemCount) {
		// 如果到了最底部,应该进入下一个页面
		if ((firstVisibleItem + visibleItemCount + preLoadOffset) >= totalItemCount) {
			if (dataLogic != null) {
				dataLogic.nextPage();
			}
		} else if (firstVisibleItem <= 0 && dataLogic != null) {
			dataLogic.prePage();
		}
		if (scrollListener != null) {
			scrollListener.onScroll(view, firstVisibleItem, visibleItemCount,
					totalItemCount);
		}
	}

	protected void onStartReceive() {
		if (listener != null) {
			listener.startReceive();
		}
	}

	protected void onLoadFinish() {
		if (listener != null) {
			listener.loadFinish();
		}
	}

	protected void onError(String title, String mess) {
		if (listener != null) {
			listener.error(title, mess);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		if (this.layoutPass > 0) {
		}
		super.onLayout(changed, l, t, r, b);
	}

	protected void onDataReceived() {
		if (listener != null) {
			listener.dataReceived();
		}
	}

	/**
	 * Relays each data-logic event to the outer StateListener through the protected hooks;
	 * needUpdateSelection moves the selection only to the given position and does not use start or
	 * end.
	 */
	class OnStateListener implements StateListener {

		@Override
		public void dataReceived() {
			onDataReceived();
		}

		@Override
		public void loadFinish() {
			onLoadFinish();
		}

		@Override
		public void needUpdateSelection(int start, int end, int selection) {
			TaoLog.Logd("OnStateListener", "selection:" + selection);
			setSelection(selection);
		}

		@Override
		public void startReceive() {
			onStartReceive();
		}

		@Override
		public void error(String title, String message) {
			onError(title, message);
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
	}

}
