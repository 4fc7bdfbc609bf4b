/*
 * Adds a pinned section header to ListRichView: a caller-supplied view drawn over the rows and
 * filled in by an adapter that must implement PinnedHeaderAdapter. onMeasure records the measure
 * specs, and onLayout passes the first visible position to configureHeaderView. The adapter's
 * state for the row above it decides whether the header is hidden, shown at the top, or pushed up
 * with fading alpha. dispatchDraw paints the header after the rows, and dispatchTouchEvent offers
 * touches inside it to the header before the list sees them.
 */
package android.taobao.listview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.taobao.util.TaoLog;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;

public class PinnedHeaderListRichView extends ListRichView {
	public interface PinnedHeaderAdapter {
		/**
		 * 按给定的透明度配置itemIndex对应的headView
		 */
		void configurePinnedHeader(View v, int itemIndex, int alpha);

		/**
		 * 返回itemIndex处headView的状态：0 不显示，1 显示，2 被上推
		 */
		int getPinnedHeaderState(int itemIndex);
	}

	private View pinnedHeaderView;

	private boolean headerVisible;
	private PinnedHeaderAdapter pinnedAdapter;
	private int headerWidth;
	private int headerHeight;
	private int widthSpec;
	private int heightSpec;

	public PinnedHeaderListRichView(Context context) {
		super(context);
	}

	public PinnedHeaderListRichView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PinnedHeaderListRichView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setPinnedHeaderView(View pinnedHeaderView) {
		this.pinnedHeaderView = pinnedHeaderView;
		if (this.pinnedHeaderView != null)
			setFadingEdgeLength(0);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter);
		// Casts every adapter, so a non-null adapter that does not implement PinnedHeaderAdapter
		// throws ClassCastException, including the one bindDataLogic passes in.
		pinnedAdapter = (PinnedHeaderAdapter) adapter;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (pinnedHeaderView != null) {
			measureChild(pinnedHeaderView, widthMeasureSpec, heightMeasureSpec);
			// The specs are kept so that measureHeadView can measure the header again after the
			// adapter changes its content.
			widthSpec = widthMeasureSpec;
			heightSpec = heightMeasureSpec;
			headerWidth = pinnedHeaderView.getMeasuredWidth();
			headerHeight = pinnedHeaderView.getMeasuredHeight();
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (pinnedHeaderView != null) {
			pinnedHeaderView.layout(0, 0, headerWidth, headerHeight);
			// The header state is refreshed on every layout pass from the first visible position.
			configureHeaderView(getFirstVisiblePosition());
		}
	}

	public void measureHeadView() {
		if (pinnedHeaderView != null) {
			measureChild(pinnedHeaderView, widthSpec, heightSpec);
			headerWidth = pinnedHeaderView.getMeasuredWidth();
			headerHeight = pinnedHeaderView.getMeasuredHeight();
		}
	}

	public void configureHeaderView(int position) {
		// Checks the row before the given position, clamped at 0: position 5 checks row 4 and
		// position 0 checks row 0. A state other than 0, 1 or 2 leaves headerVisible as it was.
		int lastVisiblePosition = position - 1 >= 0 ? position - 1 : 0;
		if (pinnedHeaderView != null && pinnedAdapter != null) {
			TaoLog.Logd("Taobao", "position = " + lastVisiblePosition);
			int state = pinnedAdapter.getPinnedHeaderState(lastVisiblePosition);
			TaoLog.Logd("Taobao", "state = " + state);
			switch (state) {
				case 0 : // 不显示
					headerVisible = false;
					break;

				case 1 : // 显示
					pinnedAdapter.configurePinnedHeader(pinnedHeaderView, lastVisiblePosition,255);
					measureHeadView();
					if (pinnedHeaderView.getTop() != 0)
						pinnedHeaderView.layout(0, 0, headerWidth, headerHeight);
					headerVisible = true;
					break;

				// The header follows the first child's bottom: a bottom of 30 with a header height
				// of 50 gives y = -20 and alpha 255*30/50 = 153, so it slides up and fades. A
				// bottom at or below the header height keeps it at y 0, fully opaque, and with no
				// child nothing changes.
				case 2 : // 被上推
					View firstView = getChildAt(0);
					if (firstView != null) {
						int HeaderBottom = firstView.getBottom();
						int headerHeight = pinnedHeaderView.getHeight();
						TaoLog.Logd("PinnedHeaderListView", "getBottom = " + firstView.getBottom());
						TaoLog.Logd("PinnedHeaderListView", "headerHeight = " + pinnedHeaderView.getHeight());
						TaoLog.Logd("PinnedHeaderListView", "downrefreshHeight = " + getChildAt(0).getHeight());
						int y = 0;
						int alpha = 255;
						if (HeaderBottom < headerHeight && headerHeight>0) {
							y = (HeaderBottom - headerHeight);
							alpha = (255*((headerHeight+y)))/headerHeight;
						}
						pinnedAdapter.configurePinnedHeader(pinnedHeaderView, lastVisiblePosition,alpha);
						measureHeadView();
						if (pinnedHeaderView.getTop() != y)
							pinnedHeaderView.layout(0, y, headerWidth, this.headerHeight+y);
						headerVisible = true;
					}
					break;
			}
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		// The header is never drawn while the first row is visible.
		if(getFirstVisiblePosition() == 0){
			headerVisible = false;
		}
		if (headerVisible)
			drawChild(canvas, pinnedHeaderView, getDrawingTime());
	}

	private boolean touchInHeader = false;

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		boolean result = false;
		// Touches inside the header go to the header first, and the list gets them only if the
		// header does not handle them. The hit area uses the header's current bottom, so a
		// pushed-up header has a smaller one.
		if (headerVisible) {
			int x = (int) event.getX();
			int y = (int) event.getY();
			Rect rect = new Rect(0, 0, headerWidth, pinnedHeaderView.getBottom());
			boolean containsPoint = rect.contains(x, y);
			if (containsPoint) {
				result = pinnedHeaderView.dispatchTouchEvent(event);
				invalidate(rect);
			} else if (touchInHeader) {
				pinnedHeaderView.dispatchWindowFocusChanged(false);
				pinnedHeaderView.setPressed(false);
				invalidate(rect);
				touchInHeader = false;
			}
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				touchInHeader = containsPoint;
			}
		}

		if (!result)
			return super.dispatchTouchEvent(event);
		return result;
	}

	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		super.onWindowFocusChanged(hasWindowFocus);
		// This class never adds the header as a child, so the loss of window focus is passed to it
		// by hand.
		if (!hasWindowFocus && pinnedHeaderView != null)
			pinnedHeaderView.dispatchWindowFocusChanged(false);
	}


}
