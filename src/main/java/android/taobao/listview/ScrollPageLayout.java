/*
 * Shows its children side by side as pages of equal width and switches pages by horizontal drags
 * and flings. Every touch event first goes through a GestureDetector: onScroll drags the content
 * with scrollTo, and either onFling or the release logic in dispatchTouchEvent picks a target page
 * for setDisplayPage, which drives the Scroller. computeScroll steps the Scroller on each redraw
 * and, once it finishes, flingFinshUpdate sets currentPage from the scroll offset and reports the
 * change to the onPageStateListener. The first scroll of each gesture decides whether it counts as
 * vertical; such gestures are left to the children until the finger lifts.
 */
package android.taobao.listview;

import android.content.Context;
import android.taobao.util.TaoLog;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.Scroller;

public class ScrollPageLayout extends LinearLayout implements
	GestureDetector.OnGestureListener {

    public interface onPageStateListener {
	void onScrollStart();

	void onFlingFinish(int orig, int dest, int pagecount);

	void onScrollFinish();
    }

    private onPageStateListener stateListener;

    private GestureDetector gestureDetector;
    private Scroller scroller;
    private int currentPage;
    private int pageWidth;
    private int pageCount;
    /**
     * Holds KeyEvent DPAD left or right codes as a drag direction marker; -1 means no horizontal
     * drag.
     */
    private int direction = -1;
    /**
     * True from setDisplayPage until flingFinshUpdate; while set, new flings are ignored and
     * undetected touch events are swallowed.
     */
    private boolean flinging = false;
    /**
     * True while the finger drags; an animation started then uses the fixed flingVelocity
     * duration.
     */
    private boolean scrolling = false;

    /**
     * In density-independent pixels; onFling multiplies it by density.
     */
    private int flingThreshold = 50;
    private int fromPage;
    /**
     * Largest angle from horizontal, in radians, at which a move still counts as horizontal;
     * compared through its tangent.
     */
    private double scrollAngle = Math.PI / 3;
    private int flingVelocity = 250;
    /**
     * Latched by the first onScroll of a gesture and cleared on up, cancel or outside.
     */
    private boolean angleBlocked = false;
    private boolean gestureUndecided = true;
    private float density;
    private boolean touchScrollEnabled = true;

    public ScrollPageLayout(Context context) {
	super(context);
	init(context);
    }

    public ScrollPageLayout(Context context, AttributeSet attrs) {
	super(context, attrs);
	init(context);
    }

    public void enableTouchScroll(boolean enable) {
	this.touchScrollEnabled = enable;
    }

    public void setDisplayPage(int page, boolean needAnimite) {
	if (scroller != null) {

	    if (!needAnimite) {
		// Without animation only the scroller's final X is set and a redraw is asked for; flinging
		// makes flingFinshUpdate update currentPage and notify the listener once the scroller
		// finishes.
		flinging = true;
		fromPage = currentPage;
		scroller.setFinalX(page * pageWidth);
		ScrollPageLayout.this.postInvalidate();
	    } else {
		flinging = true;
		fromPage = currentPage;
		TaoLog.Logd("CycleScrollLayout", "flingStart:" + fromPage
			+ "to" + page);
		int dest_x = page * pageWidth - getScrollX();

		// Duration scales with the distance left: with pageWidth 720 and 360 px to go, 360 * 250 /
		// 720 = 125 ms, while a whole page takes 250. pageWidth comes from onLayout and is 0
		// before the first layout, where this division throws ArithmeticException.
		int duration = Math.abs(dest_x) * flingVelocity / pageWidth;

		if (scrolling) {
		    duration = flingVelocity;
		}
		scroller.startScroll(getScrollX(), 0, dest_x, 0, duration);
		ScrollPageLayout.this.postInvalidate();
	    }
	}
    }

    public void setDefaultDisplayIndex(int index) {
	currentPage = index;
    }

    /**
     * set swap velocity.
     * 
     * @param velocity
     */
    public void setFlingVelocity(int velocity) {
	flingVelocity = velocity;
    }

    /**
     * set the swap and scroll angle.
     * 
     * @param angle
     *            double angle
     */
    public void setScrollAngle(double angle) {
	scrollAngle = angle;
    }

    /**
     * set the swap threshold, default 50.
     * 
     * @param length
     */
    public void setFlingThreshold(int length) {
	flingThreshold = length;
    }

    protected void init(Context context) {
	// The layout is its own gesture listener; the values onScroll and onFling return decide
	// whether dispatchTouchEvent sends children a cancel.
	gestureDetector = new GestureDetector(this);
	scroller = new Scroller(context, new DecelerateInterpolator(1));

	density = context.getResources().getDisplayMetrics().density;
	this.setOrientation(HORIZONTAL);
	this.setClickable(true);
	this.setFocusable(true);
    }

    @Override
    public boolean onDown(MotionEvent e) {

	return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {

	return false;
    }

    // 处理左右滑动
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
	    float distanceY) {
	if (!touchScrollEnabled || angleBlocked) {
	    return false;
	}

	TaoLog.Logd("Taobao",
		"Math.abs(delta)=" + Math.abs(distanceY / distanceX));
	TaoLog.Logd("Taobao",
		"Math.tan(SCROLL_ANGLE_THRESHOLD)=" + Math.tan(scrollAngle));

	// A move steeper than scrollAngle is vertical. Only the first move of a gesture latches
	// angleBlocked; a later steep move just skips dragging for that event.
	if (Math.abs(distanceY / distanceX) > Math.tan(scrollAngle)) {
	    direction = -1;
	    if (gestureUndecided) {
		TaoLog.Logd("Taobao", ">SCROLL_ANGELE");
		angleBlocked = true;
		gestureUndecided = false;
	    }
	    return false;
	} else {
	    if (gestureUndecided) {
		angleBlocked = false;
		gestureUndecided = false;
	    }
	} // end else

	TaoLog.Logd("Taobao", "dispatchTouchEvent onScroll");

	// GestureDetector gives distanceX as previous minus current X, so a negative value means the
	// finger moved right, toward the previous page.
	if (pageCount == 0) {
	    direction = -1;
	} else if (distanceX < 0) {
	    direction = KeyEvent.KEYCODE_DPAD_RIGHT;

	    scrolling = true;

	    TaoLog.Logd("CycleScrollLayout", "scrollStart");

	    // scrollTo: cause of invalidate.
	    if (currentPage == 0) {
		// 1/3 scroller
		scrollTo(getScrollX() + (int) distanceX / 3, 0);
		ScrollPageLayout.this.postInvalidate();
	    } else {
		scrollTo(getScrollX() + (int) distanceX, 0);
		ScrollPageLayout.this.postInvalidate();
	    }

	    return true;
	} else if (distanceX > 0) {
	    scrolling = true;
	    direction = KeyEvent.KEYCODE_DPAD_LEFT;
	    TaoLog.Logd("CycleScrollLayout", "scrollStart");
	    // At the first or last page the content follows only a third of the finger's travel,
	    // giving resistance at the edge.
	    if (currentPage == pageCount - 1) {
		scrollTo(getScrollX() + (int) distanceX / 3, 0);
		ScrollPageLayout.this.postInvalidate();
	    } else {
		scrollTo(getScrollX() + (int) distanceX, 0);
		ScrollPageLayout.this.postInvalidate();
	    }
	    return true;
	}
	return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    private void previousPage() {
	setDisplayPage(currentPage - 1, true);
    }

    private void nextPage() {
	setDisplayPage(currentPage + 1, true);
    }

    public void resetToCurrentPage() {
	setDisplayPage(currentPage, true);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
	    float velocityY) {
	if (!touchScrollEnabled || angleBlocked) {
	    return false;
	}

	// The whole fling must travel more than flingThreshold dp horizontally, e.g. 50 at density 2
	// needs 100 px, and its overall slope must stay within scrollAngle.
	if (Math.abs(e2.getX() - e1.getX()) < flingThreshold * density) {
	    return false;
	}
	if (Math.abs((e2.getY() - e1.getY()) / (e2.getX() - e1.getX())) > Math
		.tan(scrollAngle)) {
	    return false;
	}
	TaoLog.Logd("Taobao", "dispatchTouchEvent onScroll");

	if (flinging) {
	    return false;
	}

	// A fling turns the page only if it matches the last drag direction and isn't past an edge;
	// returning true makes dispatchTouchEvent cancel the children's gesture.
	if (velocityX < 0 && e2.getX() - e1.getX() < 0) // right left
	{
	    if (direction == KeyEvent.KEYCODE_DPAD_LEFT
		    && currentPage < pageCount - 1) {
		scrolling = false;
		nextPage();
	    } else {
		return false;
	    }

	} else if (velocityX > 0 && e2.getX() - e1.getX() > 0) // left right
	{
	    if (direction == KeyEvent.KEYCODE_DPAD_RIGHT && currentPage > 0) {
		scrolling = false;
		previousPage(); // right -> left
	    } else {
		return false;
	    }

	} else {
	    return false;
	}

	return true;
    }

    // 处理滚动动画，scrollTo 可以直接跳转到目标某个位置
    public void computeScroll() {
	// 当继续滚动时，scroller.computeScrollOffset()会返回true，重新开始绘制.
	if (scroller.computeScrollOffset()) {
	    // 继续动画
	    scrollTo(scroller.getCurrX(), 0);
	    ScrollPageLayout.this.postInvalidate();
	} else {
	    // 滚动结束
	    if (scroller != null && scroller.isFinished()) {
		// finish the flinging actions.
		flingFinshUpdate();
	    }
	}
    }

    // 垂直方向滑动时不拦截事件
    public boolean onInterceptTouchEvent(MotionEvent ev) {
	// While the gesture is latched as vertical, events go on to the children instead of being
	// taken by this layout.
	return angleBlocked ? false : super.onInterceptTouchEvent(ev);
    }

    // 先把事件交给手势检测，再根据结果分发给子视图或处理翻页
    public boolean dispatchTouchEvent(MotionEvent ev) {
	boolean ret = true;
	String tempStr = "" + ev.getAction();
	TaoLog.Logd("Taobao", tempStr);
	if (!touchScrollEnabled) {
	    ret = super.dispatchTouchEvent(ev);
	} else {
	    // Every event reaches the detector before the children, so onScroll and onFling see the
	    // whole gesture even when a child also handles it.
	    boolean detected = gestureDetector.onTouchEvent(ev);

	    if (angleBlocked && ev.getAction() == MotionEvent.ACTION_MOVE) {
		// 优先滚动垂直方向
		ret = super.dispatchTouchEvent(ev);
	    } else {

		if (ev.getAction() == MotionEvent.ACTION_UP
			|| ev.getAction() == MotionEvent.ACTION_CANCEL
			|| ev.getAction() == MotionEvent.ACTION_OUTSIDE) {
		    TaoLog.Logd("Taobao", "dispatchTouchEvent android ev.getAction()=="
			    + ev.getAction());
		    // Cleared so the next gesture decides its angle afresh.
		    angleBlocked = false;
		    gestureUndecided = true;
		}
		if (detected) {
		    // 手势已处理，向子视图发送取消事件
		    TaoLog.Logd("Taobao", "dispatchTouchEvent and ret = true");
		    // A copy is switched to ACTION_CANCEL, so children drop any pressed state while the
		    // original event object stays unchanged.
		    ev = MotionEvent.obtain(ev);
		    ev.setAction(MotionEvent.ACTION_CANCEL);
		} else {
		    boolean bFlinging = flinging;
		    if (bFlinging) {
			TaoLog.Logd("Taobao",
				"dispatchTouchEvent and bFlinging = true");
			// While a page animation runs, events the detector didn't handle reach no child and
			// are reported as handled.
			return ret;
		    }

		    if (ev.getAction() == MotionEvent.ACTION_UP
			    || ev.getAction() == MotionEvent.ACTION_CANCEL) {

			TaoLog.Logd(
				"Taobao",
				String.format(
					"dispatchTouchvent1()::bFlinging=%s",
					bFlinging));
			// 松手时根据偏移量决定翻页或回弹
			int distanceX = getScrollX() - pageWidth * currentPage;

			if (Math.abs(distanceX) > pageWidth / 2) {
			    if (distanceX < 0) {
				if (currentPage == 0) {
				    resetToCurrentPage();
				} else {
				    previousPage();
				}
			    } else {
				if (currentPage == pageCount - 1) {
				    resetToCurrentPage();
				} else {
				    nextPage();
				}
			    }
			} else {
			    resetToCurrentPage();
			}
		    }
		}
		ret = super.dispatchTouchEvent(ev);
	    }
	}

	return ret;
    }

    protected void flingFinshUpdate() {
	if (flinging) {
	    scrolling = false;
	    flinging = false;
	    // The animation ends on a page boundary, so integer division yields the page index;
	    // fromPage was saved when the animation started.
	    currentPage = getScrollX() / pageWidth;
	    TaoLog.Logd("CycleScrollLayout", "flingFinish:" + fromPage + "to"
		    + currentPage);
	    flingFinish(fromPage, currentPage, pageCount);
	}
    }

    @Override
    // Fill the screen with child view
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
	super.onLayout(changed, l, t, r, b);
	// Each page is as wide as this layout, and each child is one page.
	pageWidth = r - l;
	pageCount = getChildCount();

	// Re-aligns the scroll to the current page after each layout unless an animation is running;
	// an out-of-range page falls back to 0.
	if (currentPage >= 0 && currentPage < pageCount) {
	    // scroll move.
	    if (scroller.isFinished()) {
		setDisplayPage(currentPage, false);
	    }
	} else {
	    currentPage = 0;
	}

	if (changed) {
	    // On a size change every child is set to exactly one page width and laid out again.
	    for (int i = 0; i < pageCount; i++) {
		getChildAt(i).getLayoutParams().width = pageWidth;
		getChildAt(i).requestLayout();
	    }
	}
    }

    protected void flingFinish(int fromIndex, int toIndex, int total) {
	if (stateListener != null) {
	    stateListener.onFlingFinish(fromIndex, toIndex, total);
	}
    }

    protected void scrollStart() {
	if (stateListener != null) {
	    stateListener.onScrollStart();
	}
    }

    protected void scrollFinish() {
	if (stateListener != null) {
	    stateListener.onScrollFinish();
	}
    }

    public void setStateListener(onPageStateListener pageStateListener) {
	stateListener = pageStateListener;
    }
}
