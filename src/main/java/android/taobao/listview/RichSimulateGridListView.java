/*
 * Lays list rows out as grids of cells and turns the list's row-level clicks into per-cell clicks.
 * A RichListRowManager, shared with an ExpandableListAdapter through setAdapter, holds the column
 * geometry and maps rows to raw item positions. The view gives it its width on the first changed
 * layout and tells it the loading state. onTouchEvent tints the cell under the finger and stores
 * the raw touch point, and onItemClick and onItemLongClick later match that point against each
 * cell's screen rectangle to pick the cell reported to the caller's listeners.
 */
package android.taobao.listview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.taobao.datalogic.ExpandableListAdapter;
import android.taobao.datalogic.ListBaseAdapter;
import android.taobao.datalogic.RichListRowManager;
import android.taobao.util.TaoLog;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

public class RichSimulateGridListView extends ListRichView implements
		AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
	private RichListRowManager rowManager;
	public static final String TAG = "RichSimulateGridListView";

	public RichSimulateGridListView(Context context) {
		super(context);
		initView();
	}

	public RichSimulateGridListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public RichSimulateGridListView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	private void initView() {
		rowManager = new RichListRowManager();
		// The list reports clicks to this object through super; the overridden setters below only
		// store the caller's listeners, which then receive per-cell positions.
		super.setOnItemClickListener(this);
		super.setOnItemLongClickListener(this);
		// 设置默认的selector，以捕捉点击事件
		this.setSelector(new BitmapDrawable());
	}

	/**
	 * 设置各Column的大小。
	 * 
	 * @param columnWidth
	 * @param coloumnNum
	 */
	public void setColumnWidth(int columnWidth, int coloumnNum) {
		rowManager.setColumnWidth(columnWidth, coloumnNum);
	}

	public void setHorizontalSpacing(final int pixels) {
		rowManager.setHorizontalSpacing(pixels);
	}

	public void setHorizontalPadding(final int pixels) {
		rowManager.setHorizontalPadding(pixels);
	}

	public void setColoumnNum(final int num) {
		rowManager.setColoumnNum(num);
	}

	public int getRowItemsCount() {
		return rowManager.getListItemCountOfRow();
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		Object obj = getTag();
		if (null != obj) {
			TaoLog.Logd("Taobao",
					"RichSimulateGridListView  tag = " + obj.toString());
		}
		// Runs once, when the row manager is not yet initialised: after it learns the real width,
		// the adapter is told its data changed so rows are rebuilt with the real cell size. The
		// adapter, or the adapter wrapped by a HeaderViewListAdapter, must be a ListBaseAdapter or
		// the cast throws ClassCastException.
		if (changed && !rowManager.isInited()) {
			rowManager.startProcessRealSize(this.getWidth());
			TaoLog.Logd("Taobao",
					"RichSimulateGridListView  width = " + this.getWidth());
			ListAdapter adapter = getAdapter();
			if (adapter != null) {
				if(adapter instanceof HeaderViewListAdapter){
					((ListBaseAdapter) ((HeaderViewListAdapter) adapter).getWrappedAdapter()).notifyDataSetChanged();
				}else{
					((ListBaseAdapter) adapter).notifyDataSetChanged();					
				}
				requestLayout();
				invalidate();
			}
		}
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter);
		// Only an ExpandableListAdapter is given the row manager; any other adapter is shown
		// without it.
		if (adapter instanceof ExpandableListAdapter) {
			((ExpandableListAdapter) adapter).registerRowManager(rowManager);
		}
	}

	private AdapterView.OnItemClickListener onItemClickListener;

	@Override
	public void setOnItemClickListener(OnItemClickListener l) {
		onItemClickListener = l;
	}

	private AdapterView.OnItemLongClickListener onItemLongClickListener;

	@Override
	public void setOnItemLongClickListener(
			AdapterView.OnItemLongClickListener listener) {
		this.onItemLongClickListener = listener;
	}

	/**
	 * Cell found under the finger at ACTION_DOWN; its background is changed for the rest of the
	 * gesture.
	 */
	private View selectedView;
	/**
	 * Raw screen coordinates of the last down or up, compared with cells' screen rectangles in the
	 * click handlers.
	 */
	private Point lastTouchPoint;
	private boolean selectorEnabled = true; // 每个item的selector是否可见

	public void setSelectorEnable(boolean enabled) {
		this.selectorEnabled = enabled;
	}

	public boolean onTouchEvent(MotionEvent event) {
		if (selectorEnabled) {
			int X = (int) event.getX();
			int Y = (int) event.getY();

			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// The touched cell turns white until the finger leaves it, lifts or the gesture is
				// cancelled, when the fixed rest colour is set back.
				selectedView = getCurrentSelectedView(X, Y);
				if (selectedView != null) {
					selectedView.setBackgroundColor(Color.WHITE);
				}
				break;
			case MotionEvent.ACTION_MOVE:
				View changeTempView = getCurrentSelectedView(X, Y);

				// Once the finger is over another cell or over no cell, the cell from ACTION_DOWN
				// gets the rest colour back; it is not highlighted again if the finger returns.
				if (changeTempView != selectedView
						|| changeTempView == selectedView
						&& changeTempView == null) {
					if (selectedView != null) {
						selectedView
								.setBackgroundColor(Color.rgb(Color.red(0xFFF5F5F5), Color.green(0xFFF5F5F5), Color.blue(0xFFF5F5F5)));
					}

				}
				break;
			case MotionEvent.ACTION_UP:
				lastTouchPoint = new Point((int) event.getRawX(),
						(int) event.getRawY());
				if (selectedView != null) {
					selectedView
							.setBackgroundColor(Color.rgb(Color.red(0xFFF5F5F5), Color.green(0xFFF5F5F5), Color.blue(0xFFF5F5F5)));
				}
				break;

			case MotionEvent.ACTION_CANCEL:
				if (selectedView != null) {
					selectedView
							.setBackgroundColor(Color.rgb(Color.red(0xFFF5F5F5), Color.green(0xFFF5F5F5), Color.blue(0xFFF5F5F5)));
				}
				break;
			default:
				break;
			}
		}
		// Stored whether or not the selector is enabled, and before super.onTouchEvent, which
		// drives the click handling that reads it.
		if (event.getAction() == MotionEvent.ACTION_UP
				|| event.getAction() == MotionEvent.ACTION_DOWN) {
			lastTouchPoint = new Point((int) event.getRawX(),
					(int) event.getRawY());
		}
		return super.onTouchEvent(event);
	}

	public View getCurrentSelectedView(int X, int Y) {
		// pointToPosition gives -1 off any row, so the index can be negative; getChildAt then
		// returns null, as it does past the last child.
		int currentIndex = pointToPosition(X, Y)
				- getFirstVisiblePosition();
		View tempView = getChildAt(currentIndex);

		// The inherited tip view is not a grid row, so touching it selects no cell.
		if (tempView == RichSimulateGridListView.this.tip) {
			return null;
		}

		if (tempView == null || !(tempView instanceof ViewGroup)) {
			return null;
		}

		// The column index is not capped by the column count; getChildAt returns null when it is
		// past the row's last cell.
		int position = getPositionInRow(X);
		if (position < 0) {
			return null; // 防止出现负数
		}
		if (tempView != null) {
			return ((ViewGroup) tempView).getChildAt(position);
		} else {
			return null;
		}
	}

	// 计算x方向坐标所在的item的列位置
	public int getPositionInRow(int x) {
		if (rowManager != null) {
			int realWidth = rowManager.getRealItemWidth();

			// A non-positive width would keep the loop below from ending, so -1 is returned
			// instead.
			if (realWidth <= 0) {
				return -1;
			}
			int j = 0;
			// Finds j with j*w <= x < (j+1)*w, where w is the real item width: w = 100, x = 250
			// gives 2.
			while (x >= realWidth * (j + 1)) {
				j++;
			}
			return j;
		} else {
			return -1;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Header and footer rows of a HeaderViewListAdapter have id -1, so they and any
		// non-ViewGroup view are passed on unchanged; a grid row is a ViewGroup whose children are
		// its cells.
		if (id >= 0 && view instanceof ViewGroup) {
			Log.d(TAG, "position is = " + position);
			ViewGroup vg = (ViewGroup) view;
			int count = vg.getChildCount();
			for (int i = 0; i < count; i++) {
				View child = vg.getChildAt(i);
				Rect rect = new Rect();
				int[] loc = new int[2];
				// The cell's visible rectangle is shifted into screen coordinates so it can be
				// compared with the raw touch point.
				child.getLocalVisibleRect(rect);
				child.getLocationOnScreen(loc);
				rect.left += loc[0];
				rect.right += loc[0];
				rect.top += loc[1];
				rect.bottom += loc[1];
				int headerCount = getHeaderViewsCount();
				if (lastTouchPoint != null
						&& rect.contains(lastTouchPoint.x, lastTouchPoint.y)
						&& child.isShown()) {
					if (onItemClickListener != null) {
						// Row position minus headers is mapped by the row manager, then the cell's
						// index is added: position 3 with 1 header and the second cell gives
						// getRawPosition(2) + 1.
						onItemClickListener
								.onItemClick(
										parent,
										child,
										rowManager.getRawPosition(position
												- headerCount)
												+ i, id);
					}
					// Only the first cell containing the point is reported; if none contains it,
					// the listener is not called.
					break;
				}
			}
		} else {
			if (onItemClickListener != null) {
				onItemClickListener.onItemClick(parent, view, position, id);
			}
		}
	}

	@Override
	protected void onDataReceived() {
		// Marked unfinished before the base class handles new data; onLoadFinish marks it finished
		// again.
		if (rowManager != null) {
			rowManager.setStateFinish(false);
		}
		super.onDataReceived();
	}

	@Override
	protected void onLoadFinish() {
		if (rowManager != null) {
			rowManager.setStateFinish(true);
		}
		super.onLoadFinish();
	}

	// 设置完成状态
	public void setStateFinish(boolean status) {
		if (rowManager != null) {
			rowManager.setStateFinish(status);
		}
	}

	public void initSize() {
		if (!rowManager.isInited()) {
			rowManager.startProcessRealSize(getMeasuredWidth());
		}
	}

	public void setSelection(int position) {
		// The caller passes an item position, which the row manager turns into the row index the
		// list scrolls to.
		super.setSelection(rowManager.getListRowCount(position));
	}

	@Override
	protected int getFirstVisiblePosition(int seletedIndex) {
		// Converts a row index to the item index of the row's first item: with 3 items per row,
		// row 4 gives 12.
		return rowManager.getListItemCountOfRow() * seletedIndex;
	}

	@Override
	protected int getLastVisiblePosition(int seletedIndex) {
		return rowManager.getListItemCountOfRow() * seletedIndex;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		boolean ret = false;
		// Same cell matching as onItemClick; returns false when no listener is set or no cell
		// contains the touch point.
		if (id >= 0 && view instanceof ViewGroup) {
			Log.d(TAG, "position is = " + position);
			ViewGroup vg = (ViewGroup) view;
			int count = vg.getChildCount();
			for (int i = 0; i < count; i++) {
				View child = vg.getChildAt(i);
				Rect rect = new Rect();
				int[] loc = new int[2];
				child.getLocalVisibleRect(rect);
				child.getLocationOnScreen(loc);
				rect.left += loc[0];
				rect.right += loc[0];
				rect.top += loc[1];
				rect.bottom += loc[1];
				int headerCount = getHeaderViewsCount();
				if (lastTouchPoint != null
						&& rect.contains(lastTouchPoint.x, lastTouchPoint.y)
						&& child.isShown()) {
					if (onItemLongClickListener != null) {
						ret = onItemLongClickListener
								.onItemLongClick(
										parent,
										child,
										rowManager.getRawPosition(position
												- headerCount)
												+ i, id);
					}
					break;
				}
			}
		} else {
			if (onItemLongClickListener != null) {
				ret = onItemLongClickListener.onItemLongClick(parent, view,
						position, id);
			}
		}
		return ret;
	}
}
