/*
 * Horizontal pager that lays its children side by side, one page width each, and moves between
 * them by touch or by call. Touch events pass through dispatchTouchEvent into a GestureDetector:
 * its onScroll drags the content, its onFling turns a page, and a release without a fling snaps to
 * the nearest page. Page changes animate through the Scroller, driven by computeScroll; when the
 * animation finishes, flingFinshUpdate derives currentPage from the scroll offset and reports to
 * the listener. The first scroll event of each gesture decides whether it is horizontal, and
 * steeper gestures are left to the children until the finger lifts.
 */
package android.taobao.scrollpage;

import android.content.Context;
import android.taobao.util.TaoLog;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Scroller;

public class ScrollLayout extends LinearLayout implements
		GestureDetector.OnGestureListener {
	private int pageCount;
	
	/**
	 * -1 means no horizontal drag, 21 a drag toward higher pages (positive distanceX) and 22 a
	 * drag toward lower pages. onFling turns a page only when the fling agrees with this value.
	 */
	private int scrollDirection = -1;

	private int currentPage;

	private Scroller scroller;

	private float density;

	/**
	 * Starts as the screen width and is replaced by the view's own width on every layout; page i
	 * starts at x = i * pageWidth.
	 */
	private int pageWidth;

	/**
	 * Page at the moment the current animation began, compared with the landing page to decide
	 * whether to notify the listener.
	 */
	private int flingStartPage;

	private boolean flinging = false;
	
	private boolean touchScrolling = false;

	private GestureDetector gestureDetector;

	private onPageStateListener pageStateListener;

	/**
	 * Minimum horizontal fling distance in dp, multiplied by density, so at density 2 a fling must
	 * cover 100 px.
	 */
	private int flingThreshold = 50;

	/**
	 * A drag counts as horizontal while |dy/dx| is at most tan(scrollAngle). With PI/3 that limit
	 * is about 1.73, so a move with dx 10 and dy 20 is treated as vertical.
	 */
	private double scrollAngle = Math.PI / 3;

	/**
	 * Animation length in milliseconds for one full page width, scaled by the distance left to
	 * travel.
	 */
	private int flingVelocity = 250;

	private boolean scrollAngleExceeded = false;

	/**
	 * Stays true until the first onScroll of a gesture, which locks scrollAngleExceeded for the
	 * rest of that gesture; it is reset on up, outside or cancel.
	 */
	private boolean firstScrollEvent = true;

	/**
	 * Turning this off lasts one gesture, because dispatchTouchEvent switches it back on at up,
	 * outside or cancel.
	 */
	private boolean touchScrollEnabled = true;
	
	/**
	 * When set, all touch handling here is skipped and events go straight to the children.
	 */
	private boolean touchScrollDisabled = false;
	
	public interface onPageStateListener {
		public void onScrollStart();

		public void onPageChanged(int last, int current, int pageCount);

		public void onScrollFinish();
	}
	
	public void enableTouchScroll(boolean val) {
		touchScrollEnabled = val;
	}
	
	public void disableTouchScrollAlways(boolean val) {
		touchScrollDisabled = val;
	}

	public boolean isScrolling() {
		return (touchScrolling || flinging);
	}

	/**
	 * Both branches set flinging and remember the start page, so once the scroller finishes, the
	 * call from computeScroll to flingFinshUpdate settles currentPage and reports the change. The
	 * page argument is not range-checked here.
	 */
	public void setDisplayPage(int page, boolean bAnim) {
		if (scroller != null) {
			if (!bAnim) {
				flinging = true;
				flingStartPage = currentPage;
				scroller.setFinalX(pageWidth * page);
				postInvalidate();
			} else {
				flinging = true;
				flingStartPage = currentPage;
				TaoLog.Logd("CycleScrollLayout", "flingStart:" + flingStartPage
						+ "to" + page);

				int sx = pageWidth * page;
				// Duration is proportional to distance: with pageWidth 720, flingVelocity 250 and
				// a 360 px move, it is 125 ms.
				int duration = flingVelocity
						* Math.abs(sx - getScrollX()) / pageWidth;
				// While touchScrolling is still set, as on a release after a drag, the full
				// flingVelocity is used whatever the distance.
				if (touchScrolling)
					duration = flingVelocity;
				scroller.startScroll(getScrollX(), 0, sx - getScrollX(), 0,
						duration);
				postInvalidate();
			}
		}
	}

	/**
	 * Only stores the index; the view moves there at the next changed layout, which calls
	 * setDisplayPage without animation.
	 */
	public void setDefaultDisplayIndex(int i) {
		currentPage = i;
	}

	public int getCurrentPage() {
		return currentPage;
	}

	public void setFlingVelocity(int flingVelocity) {
		this.flingVelocity = flingVelocity;
	}

	public void setScrollAngle(double scrollAngle) {
		this.scrollAngle = scrollAngle;
	}

	public void setFlingThreshold(int flingThreshold) {
		this.flingThreshold = flingThreshold;
	}

	public ScrollLayout(Context context) {
		super(context);
		init(context);
	}

	public ScrollLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	protected void init(Context context) {
		gestureDetector = new GestureDetector(this);
		scroller = new Scroller(context, new DecelerateInterpolator(1.0f));

		density = context.getResources().getDisplayMetrics().density;

		setClickable(true);
		setFocusable(true);
		setOrientation(LinearLayout.HORIZONTAL);

		pageWidth = context.getResources().getDisplayMetrics().widthPixels;
	}

	/**
	 * Passing true to addViewInLayout avoids requesting a new layout; onLayout later sizes each
	 * FrameLayout to the page width.
	 */
	public void initPages(int pageCount) {
		this.pageCount = pageCount;

		for (int i = 0; i < this.pageCount; i++) {
			addViewInLayout(new FrameLayout(getContext()), i,
					new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
							LayoutParams.FILL_PARENT), true);
		}
	}

	public boolean onDown(MotionEvent e) {
		return false;
	}

	public void onShowPress(MotionEvent e) {
	}

	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		boolean bConsume = false;

		if (!touchScrollEnabled) {
			return bConsume;
		}
		if (scrollAngleExceeded) {
			return bConsume;
		}

		float delta = Math.abs(distanceY / distanceX);
		TaoLog.Logd("Taobao", "Math.abs(delta)=" + Math.abs(delta));
		TaoLog.Logd("Taobao", "Math.tan(SCROLL_ANGLE_THRESHOLD)="
				+ Math.tan(scrollAngle));

		// A zero distanceX with a nonzero distanceY gives an infinite ratio, so the gesture counts
		// as vertical. A 0/0 ratio gives NaN, which fails this test, and then neither branch below
		// moves anything.
		if (Math.abs(distanceY / distanceX) > Math.tan(scrollAngle)) {
			scrollDirection = -1;
			if (firstScrollEvent) {
				TaoLog.Logd("Taobao", ">SCROLL_ANGELE");
				scrollAngleExceeded = true;
				firstScrollEvent = false;
			}
			return bConsume;
		} else {

			if (firstScrollEvent) {
				scrollAngleExceeded = false;
				firstScrollEvent = false;
			}
			TaoLog.Logd("Taobao", "dispatchTouchEvent onScroll");
			if (pageCount == 0) {
				scrollDirection = -1;
				return bConsume;
			}

			if (distanceX < 0) {
				scrollDirection = 22;
				touchScrolling = true;
				TaoLog.Logd("CycleScrollLayout", "scrollStart");
				// Dragging before the first page is damped. The float is cast before dividing, so
				// a distanceX of -7.9 becomes -7 and moves the view by -2 px.
				if (currentPage == 0 && getScrollX() <= 0) {
					scrollTo(getScrollX() + (int) distanceX / 3, 0);
					postInvalidate();
				} else {
					scrollTo(getScrollX() + (int) distanceX, 0);
					postInvalidate();
				}
				bConsume = true;
			} else if (distanceX > 0) {
				touchScrolling = true;
				scrollDirection = 21;
				TaoLog.Logd("CycleScrollLayout", "scrollStart");

				// The same damping applies once the view is scrolled beyond the start of the last
				// page.
				if ((currentPage == pageCount - 1)
						&& (getScrollX() >= (pageCount - 1) * pageWidth)) {
					scrollTo(getScrollX() + (int) distanceX / 3, 0);
					postInvalidate();
				} else {
					scrollTo(getScrollX() + (int) distanceX, 0);
					postInvalidate();
				}
				bConsume = true;
			}
		}
		return bConsume;
	}

	public void onLongPress(MotionEvent e) {
	}

	private void scrollToPreviousPage() {
		setDisplayPage(currentPage - 1, true);
	}

	private void scrollToNextPage() {
		setDisplayPage(currentPage + 1, true);
	}

	public void resetToCurrentPage() {
		setDisplayPage(currentPage, true);
	}

	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		boolean bConsume = false;

		if (!touchScrollEnabled) {
			return bConsume;
		}
		if (scrollAngleExceeded) {
			return bConsume;
		}

		// Short flings, and flings steeper than the scroll angle, are ignored and left to the
		// release snap in dispatchTouchEvent.
		if (Math.abs(e2.getX() - e1.getX()) < flingThreshold * density) {
			return bConsume;
		}

		double delta = Math.abs(((e2.getY() - e1.getY()) / (e2.getX() - e1
				.getX())));

		if (delta > Math.tan(scrollAngle)) {
			return bConsume;
		}

		TaoLog.Logd("Taobao", "dispatchTouchEvent onScroll");

		// No new page turn starts while an animation is running.
		if (flinging) {
			return bConsume;
		}
		// A leftward fling after a drag toward higher pages advances one page unless the current
		// page is already the last.
		if ((velocityX < 0) && ((e2.getX() - e1.getX() < 0))
				&& (scrollDirection == 21)) {

			if (currentPage < pageCount - 1) {
				touchScrolling = false;
				scrollToNextPage();
				bConsume = true;
			}
		} else if ((velocityX > 0) && ((e2.getX() - e1.getX() > 0))
				&& (scrollDirection == 22)) {

			if (currentPage > 0) {
				touchScrolling = false;
				scrollToPreviousPage();
				bConsume = true;
			}
		}
		return bConsume;
	}

	@Override
	public void computeScroll() {
		// While the scroller runs, each frame copies its x and requests another draw; once it has
		// finished, the page is settled.
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), 0);
			postInvalidate();
		} else if (scroller != null && scroller.isFinished()) {
			flingFinshUpdate();
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Once a gesture is judged vertical, the children keep receiving it instead of this layout
		// taking over.
		if (scrollAngleExceeded) {
			return false;
		} else {
			return super.onInterceptTouchEvent(ev);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		boolean consume = true;
		boolean ret = false;
		TaoLog.Logd("Taobao", "" + ev.getAction());
		if (touchScrollDisabled) {
			consume = super.dispatchTouchEvent(ev);
			return consume;
		}
		// Listener start and finish callbacks fire for every gesture unless touch scrolling is
		// disabled altogether.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			scrollStart();
		} else if (ev.getAction() == MotionEvent.ACTION_UP
				|| ev.getAction() == MotionEvent.ACTION_OUTSIDE) {
			scrollFinish();
		}
		// With touch scrolling off, the gesture is passed through untouched and the flag is
		// restored when the gesture ends.
		if (!touchScrollEnabled && (ev.getAction() == MotionEvent.ACTION_UP
				|| ev.getAction() == MotionEvent.ACTION_OUTSIDE
				|| ev.getAction() == MotionEvent.ACTION_CANCEL)) {
			TaoLog.Logd("ScrollLayout", "reset mTouchScroll");
			touchScrollEnabled = true;
			consume = super.dispatchTouchEvent(ev);
			return consume;
		} else if (!touchScrollEnabled) {
			consume = super.dispatchTouchEvent(ev);
			return consume;
		}
		ret = this.gestureDetector.onTouchEvent(ev);

		// Move events of a vertical gesture bypass the snap logic and go straight to the children.
		if (scrollAngleExceeded && ev.getAction() == MotionEvent.ACTION_MOVE) {
			consume = super.dispatchTouchEvent(ev);
			return consume;
		}

		if (ev.getAction() == MotionEvent.ACTION_UP
				|| ev.getAction() == MotionEvent.ACTION_OUTSIDE
				|| ev.getAction() == MotionEvent.ACTION_CANCEL) {
			TaoLog.Logd("Taobao",
					"dispatchTouchEvent android ev.getAction()=="
							+ ev.getAction());
			// Clearing the flags here, after the detector has seen this event, readies the angle
			// test for the next gesture.
			scrollAngleExceeded = false;
			firstScrollEvent = true;
		}

		if (ret) {
			TaoLog.Logd("Taobao", "dispatchTouchEvent and ret = true");
			// When the detector consumed the event, the children get a cancelled copy so they drop
			// any press they were tracking, and the original event is left unchanged.
			ev = MotionEvent.obtain(ev);
			ev.setAction(MotionEvent.ACTION_CANCEL);
		} else if (flinging) {
			TaoLog.Logd("Taobao", "dispatchTouchEvent and bFlinging = true");
			return true;
		} else if (ev.getAction() == MotionEvent.ACTION_UP
				|| ev.getAction() == MotionEvent.ACTION_CANCEL) {
			TaoLog.Logd("Taobao", String.format("dispatchTouchvent1()::bFlinging=%s", flinging));
			// Snap on release: with pageWidth 720, currentPage 1 and scrollX 1100, deltaWidth is
			// 380, which is more than 360, so the view moves to page 2 unless page 1 is the last.
			// Within half a page it returns to the current page.
			int deltaWidth = getScrollX() - pageWidth * currentPage;

			if (Math.abs(deltaWidth) > pageWidth / 2) {
				if (deltaWidth < 0) {

					if (currentPage == 0) {
						resetToCurrentPage();
					} else {
						scrollToPreviousPage();
					}
				} else {

					if (currentPage == pageCount - 1) {
						resetToCurrentPage();
					} else {
						scrollToNextPage();
					}
				}
			} else {
				if (getScrollX() != pageWidth * currentPage) {
					TaoLog.Logd("CycleScrollLayout",
							"need to resetToCurrentPage");
					resetToCurrentPage();
				}
			}
		}
		consume = super.dispatchTouchEvent(ev);
		return consume;
	}

	protected void flingFinshUpdate() {
		if (flinging) {
			touchScrolling = false;  
			flinging = false;
			// Uses integer division, so a scrollX of 1440 with a pageWidth of 720 gives page 2.
			currentPage = getScrollX() / pageWidth;

			if (currentPage != flingStartPage) {
				TaoLog.Logd("CycleScrollLayout", "flingFinish:"
						+ flingStartPage + "to" + currentPage);
				flingFinish(flingStartPage, currentPage, pageCount);
			}
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// Page width follows the actual bounds, so pages match the view's width rather than the
		// screen's.
		pageWidth = right - left;

		if (changed) {

			int count = getChildCount();
			// The child count takes precedence over the value given to initPages, so children
			// added later count as pages.
			if (pageCount != count) {
				pageCount = count;
			}
			// An out-of-range page falls back to 0 without scrolling, while a valid page is jumped
			// to at the new width.
			if (currentPage >= 0 && currentPage < pageCount) {
				setDisplayPage(currentPage, false);
			} else {
				currentPage = 0;
			}
			for (int i = 0; i < count; i++) {
				View child = getChildAt(i);
				child.getLayoutParams().width = pageWidth;
				child.getLayoutParams().height = bottom - top;

				// Each child is placed at its page offset, so a scrollX of i * pageWidth shows
				// child i.
				child.layout(i * pageWidth, 0, (i + 1) * pageWidth,
						child.getLayoutParams().height);
			}
		}
	}


	/**
	 * Called only when the landing page differs from flingStartPage.
	 */
	protected void flingFinish(int pre, int cur, int pages) {
		if (this.pageStateListener != null) {
			this.pageStateListener.onPageChanged(pre, cur, pages);
		}
	}
	
	protected void scrollStart() {
		if (this.pageStateListener != null) {
			this.pageStateListener.onScrollStart();
		}
	}
	
	protected void scrollFinish() {
		if (this.pageStateListener != null) {
			this.pageStateListener.onScrollFinish();
		}
	}

	public void setOnPageChangeListener(onPageStateListener scrollListener) {
		this.pageStateListener = scrollListener;
	}
}
