/*
 * Drives a pull-to-refresh header on a ListView. Touch events are turned into a vertical drag
 * distance, which is scaled and applied as the header's top padding. A state value moves between 0
 * (release to refresh), 1 (pull to refresh), 2 (refreshing) and 3 (done), and each change is
 * pushed to the header manager by refreshHeaderView. Entering state 2 or 3 starts a Scroller
 * animation and sets scrolling; updateScroll applies the animated positions until a call with
 * scrollingDown false ends it. Dragging is ignored until setOnRefreshListener enables it, and
 * tracking starts only while setFirstVisibleItem reports position 0.
 */
package android.taobao.listview;

import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Scroller;

public class DownRefreshControler {

	/**
	 * Raw screen coordinates where tracking began; every drag distance in handleTouch is measured
	 * from these.
	 */
	private int touchStartY;
	private int touchStartX;
	private DownRefreshHeadViewManager headViewManager; // 自定义的含有下拉刷新功能的headview类管理类
	private Scroller scroller;
	private boolean touchTracking;
	private ListView listView;
	private int headState; // 头的状态: 0松开刷新, 1下拉刷新, 2正在刷新, 3完成
	private boolean isReleased; // 是否曾从状态1进入状态0,回到状态1时箭头需要转回
	/**
	 * True from scrollToState until updateScroll is called with scrollingDown false; while true,
	 * handleTouch ignores moves.
	 */
	private boolean scrolling = false;
	/**
	 * Divisor in computeScrollDistance, so the header moves more slowly than the finger.
	 */
	private float pullRatio = 1.3f;
	private int firstVisibleItem; // 判定位于屏幕的的第一个
	private ListRichView.OnRefreshListener refreshListener;
	private boolean enabled; // 判定是否开启下拉刷新

	public DownRefreshControler(ListView listView, Scroller scroller,
			Drawable drawable, ProgressBar progressBar, View refreshTips) {
		this.scroller = scroller;
		this.listView = listView;
		headViewManager = new DownRefreshHeadViewManager(listView.getContext(),
				drawable, progressBar, refreshTips);
		// The manager gives the header a top padding of minus its measured height, so the added
		// header starts hidden.
		listView.addHeaderView(headViewManager.getView());// 加入头部,第一次不显示

		// Starting in done means the first downward move goes through the state 3 branch into
		// state 1.
		headState = 3; // 设置第一次头的状态为done

		enabled = false; // 默认没有下拉刷新
	}

	public void handleTouch(MotionEvent event) {
		if (!enabled) {
			return;
		}
		// While the scroller animates the header, touches are dropped until updateScroll ends the
		// scroll; a release still clears tracking.
		if (scrolling) {
			int action = event.getAction();
			if (action == MotionEvent.ACTION_UP
					|| action == MotionEvent.ACTION_CANCEL
					|| action == MotionEvent.ACTION_OUTSIDE) {
				touchTracking = false;
				isReleased = false;
			}
			return;
		}
		switch (event.getAction()) {

		/*
		 * 手指刚碰到屏幕时
		 */
		case MotionEvent.ACTION_DOWN:
			if (firstVisibleItem == 0 && !touchTracking) { // 如果当前位于屏幕第一个,
															// 而且没有touch过
				touchTracking = true; // 设置成touch过,仅一次
				touchStartY = (int) event.getRawY(); // 记录开始Y轴
				touchStartX = (int) event.getRawX(); // 记录开始X轴
			}
			break;

		/*
		 * 手指触摸到屏幕后滑动
		 */
		case MotionEvent.ACTION_MOVE:
			int currY = (int) event.getRawY();
			int currX = (int) event.getRawX();

			int distY = 0;
			int distX = 0;

			/*
			 * 按下时还没有记录起点而现在位于顶部,则在这里记录起点
			 */
			if (!touchTracking && firstVisibleItem == 0) {
				touchTracking = true;
				touchStartY = currY;
				touchStartX = currX;
			}
			distY = currY - touchStartY;
			distX = currX - touchStartX;
			Log.d("listview", "" + distY);
			// A move is dropped when its vertical offset is smaller in size than its horizontal
			// one, because the integer quotient is then 0; for example distY 5 and distX 10 give 0
			// and return, while distY 10 and distX 5 give 2 and go on.
			if (distX != 0 && Math.abs(distY / distX) < 1) {
				return;
			}
			/*
			 * 如果正在刷新 则直接返回
			 */
			if (headState == 2) {
				break;
			}

			if (touchTracking) {

				/*
				 * 刷新状态为松开刷新(0)时
				 */
				if (headState == 0) {
					// Keeps the list at its first position while the header padding changes.
					listView.setSelection(0);
					/*
					 * 往回推到不足以刷新的位置,回到下拉刷新状态
					 */
					if (computeScrollDistance(distY) < headViewManager
							.getDefaultHeight() && currY - touchStartY > 0) {
						headState = 1;
						refreshHeaderView();
					}

					/*
					 * 刷新状态为下拉刷新(1),正常继续往下拉时
					 */
				} else if (headState == 1) {
					listView.setSelection(0);
					// Example with a 100 px header at padding -100 on a 1920 px screen: the scaled
					// distance is distY / 1.3, so a 130 px drag reaches 100 and switches to
					// release to refresh.
					if (computeScrollDistance(distY) >= headViewManager
							.getDefaultHeight()) {
						headState = 0;
						isReleased = true;
						refreshHeaderView();
						/*
						 * 用户把屏幕往上推回原位
						 */
					} else if (currY - touchStartY <= 0) {
						headState = 3;
						refreshHeaderView();
					}

					/*
					 * 刷新状态为DONE时
					 */
				} else if (headState == 3) {
					// 如果distY>0则代表是往下拉的
					if (distY > 0) {
						headState = 1;
						// 刷新头部界面
						refreshHeaderView();
					}
				}

				if ((headState == 1)
						|| (headState == 0)) {
					// A scaled distance of 0 gives padding -headerHeight (hidden), and a distance
					// equal to the header height shows it fully.
					int paddingTop = computeScrollDistance(distY)
							+ (0 - headViewManager.getHeaderHeight());
					headViewManager.setPaddingValues(0, paddingTop, 0, 0); // 将头部的padding设成特定值
				}
			}

			break;
		case MotionEvent.ACTION_OUTSIDE:
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP: // 这三个状态都是手指松开屏幕的状态,然后判定效果
			if (headState != 2) { // 如果不是刷新状态
				// 还没拉到可刷新的位置,则不刷新
				if (headState == 1) {
					// 设成DONE
					headState = 3;
					refreshHeaderView();
				}
				// Only a release in state 0 starts a refresh: the header animates to its shown
				// position before onRefresh is called.
				if (headState == 0) {
					// 真正执行刷新动作
					headState = 2;
					refreshHeaderView();

					// 可以开始设置启动刷新
					notifyRefresh();
				}
			}
			// Cleared on every release, so the next gesture picks a new start point.
			touchTracking = false;
			isReleased = false;
			break;
		}

	}

	/**
	 * Applies an animated offset as top padding while a scrollToState animation runs; a call with
	 * scrollingDown false clears scrolling and lets touches through again.
	 */
	public void updateScroll(int deltaY, boolean scrollingDown) {
		if (scrolling) {
			if (scrollingDown) {
				int paddingTop = deltaY
						+ (0 - headViewManager.getHeaderHeight());
				// 将Y轴的偏移量赋给现在的偏移量
				headViewManager.setPaddingValues(0, paddingTop, 0, 0);
			} else {
				scrolling = false;
			}
		} else if (headState == 2) {
		}
	}

	/**
	 *
	 * @param firstVisibleItem
	 *            the position of the first visible item of the list
	 */
	public void setFirstVisibleItem(int firstVisibleItem) {
		this.firstVisibleItem = firstVisibleItem;
	}

	/**
	 * Pushes the state to the view first. After a return from 0 to 1, isReleased is cleared so the
	 * arrow turns back only once, and states 2 and 3 animate the padding.
	 */
	private void refreshHeaderView() {

		headViewManager.updateState(headState, isReleased);
		
		if (headState == 1 && isReleased) {
			isReleased = false;
		} else if (headState == 2) {
			Log.v("listview", "刷新造成scroll");
			scrollToState(headState);
		} else if (headState == 3) {
			Log.v("listview", "不需要刷新或者刷新完成造成scroll");
			scrollToState(headState);
		}
	}

	/**
	 * The target padding is default height minus header height for state 2 (the header fully
	 * shown) and minus the header height for state 3 (hidden). The Scroller runs from the current
	 * padding over 350 ms; for example, padding 40 with a 100 px header in state 3 scrolls by
	 * -140.
	 */
	public void scrollToState(int state) {
		int paddingTop = headViewManager.getHeaderHeight();
		if (paddingTop == 0) { // not show yet.
			return;
		}
		// 默认的滚动距离
		int defaultDist = 0;
		if (state == 2) { // 如果是正在刷新维持上次的位置继续显示
			defaultDist = headViewManager.getDefaultHeight()
					- headViewManager.getHeaderHeight();
		} else if (state == 3) {
			defaultDist = -paddingTop;// 返回原来位置， 达到隐藏的目的.
		}
		scrolling = true;
		// 到达目的地
		scroller.startScroll(0, headViewManager.getTopPadding(), 0, defaultDist
				- headViewManager.getTopPadding(), 350);
		listView.invalidate();
	}

	/**
	 * Setting a listener also turns pulling on; removeOnRefreshListener leaves it on.
	 */
	public void setOnRefreshListener(ListRichView.OnRefreshListener refreshListener) {
		this.refreshListener = refreshListener;
		enabled = true;
	}

	private void notifyRefresh() {
		if (refreshListener != null) {
			refreshListener.onRefresh();
		}
	}

	/**
	 * Sets the header back to the done state and scrolls it out of view.
	 */
	public void reset() {
		headState = 3;

		refreshHeaderView();

	}

	/**
	 * Shows the header in the refreshing state.
	 */
	public void startRefresh() {
		// The padding is set to the shown position at once, as well as by the scroll that
		// refreshHeaderView starts.
		if (headViewManager != null) {
			headState = 2;
			refreshHeaderView();
			headViewManager.setPaddingValues(0, headViewManager.getDefaultHeight()
					- headViewManager.getHeaderHeight(), 0, 0);
		}
	}

	/**
	 * The distance is scaled by heightPixels / (heightPixels + topPadding + headerHeight) and then
	 * by 1 / pullRatio. At the start the padding equals minus the header height, so the factor is
	 * 1 / 1.3; as the header is pulled open the denominator grows and each extra pixel moves it
	 * less.
	 */
	private int computeScrollDistance(int distY) {
		if (headViewManager != null) {
			DisplayMetrics dMetrics = listView.getContext().getResources()
					.getDisplayMetrics();
			int availableHeight = dMetrics.heightPixels
					+ headViewManager.getTopPadding()
					+ headViewManager.getHeaderHeight();
			float delta = dMetrics.heightPixels;
			delta /= availableHeight;
			delta /= pullRatio;
			delta *= distY;
			distY = (int) delta;
			return distY;
		}
		return distY;
	}

	public void removeOnRefreshListener() {
		refreshListener = null;
	}
	
}
