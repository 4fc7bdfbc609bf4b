/*
 * A vertical pull-to-refresh and pull-to-load-more container that moves its content child with
 * offsetTopAndBottom instead of scrolling it. onInterceptTouchEvent watches each gesture and
 * claims it once the finger passes the touch slop in a direction the content cannot scroll.
 * onTouchEvent then maps the drag through easing curves into a content offset, reported to the
 * header by moveContent or to the footer by moveByFooter. On release, one of three Animation
 * objects run on the content carries the offset to the refresh position, back to zero, or back
 * from a footer pull. A header must be set before touches or refresh calls, since moveContent and
 * backToOrigin call it without a null check.
 */
package com.taobao.cun.ui.refreshlayout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.Transformation;
import android.widget.AbsListView;

public class SwipeRefreshLayout extends ViewGroup {

    /**
     * Each animation moves the content only through moveContent or moveByFooter inside
     * applyTransformation; the Transformation itself is left untouched.
     */
    private FlyBackAnimation       flyBackAnimation       = new FlyBackAnimation();
    private FlyToRefreshAnimation  flyToRefreshAnimation  = new FlyToRefreshAnimation();
    private FlyToBottomAnimation   flyToBottomAnimation   = new FlyToBottomAnimation();


    private IRefreshHeader refreshHeader;
    private ILoadMoreFooter loadMoreFooter;

    private View    content;
    /**
     * True from startRefreshing until backToOrigin. While it is set, touch interception is
     * refused, and a finishing fly-to-refresh calls the listener instead of flying back.
     */
    private boolean refreshing;
    /**
     * Decides whether the finishing fly-to-refresh animation calls refreshListener; it is false
     * for refreshes started through setRefreshing.
     */
    private boolean notifyListener;
    private OnRefreshListener refreshListener;

    /**
     * Pixel values set in init: bounceDistance and maxDragDistance shape the pull curve.
     * refreshOffset is the content offset at which a refresh triggers and rests; it is raised to
     * the header height if the header is taller.
     */
    private int bounceDistance;
    private int maxDragDistance;
    private int refreshOffset;
    /**
     * Extra top inset for the header in onLayout, set by setRefreshViewOffset.
     */
    private int refreshViewOffset;

    private int touchSlop;
    /**
     * Id of the pointer the current gesture follows, or -1 after up or cancel.
     */
    private int activePointerId;
    /**
     * Set by onInterceptTouchEvent once a drag is claimed. onTouchEvent hands events to the
     * superclass while both flags are false.
     */
    private boolean pullingDown;
    private boolean pullingUp;

    /**
     * Y of the active pointer at ACTION_DOWN; every pull distance is measured from it.
     */
    private float initialMotionY;

    public SwipeRefreshLayout(Context context) {
        super(context);
        init(context);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Called by every constructor after the field initializers have run, so the three animation
     * objects already exist. The fly-to-bottom animation gets no listener and an overshoot
     * interpolator.
     */
    public void init(Context context) {
        flyBackAnimation.setDuration(getResources().getInteger(
            android.R.integer.config_mediumAnimTime));
        flyBackAnimation.setInterpolator(new DecelerateInterpolator(2));
        flyBackAnimation.setAnimationListener(flyBackAnimation);

        flyToRefreshAnimation.setDuration(getResources().getInteger(
            android.R.integer.config_mediumAnimTime));
        flyToRefreshAnimation.setInterpolator(new DecelerateInterpolator(2));
        flyToRefreshAnimation.setAnimationListener(flyToRefreshAnimation);

        flyToBottomAnimation.setDuration(getResources().getInteger(
            android.R.integer.config_mediumAnimTime));
        flyToBottomAnimation.setInterpolator(new OvershootInterpolator());

        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        bounceDistance = dpToPx(300);
        maxDragDistance = dpToPx(400);
        refreshOffset = dpToPx(60);

        // ViewGroups skip onDraw by default; this turns drawing back on.
        setWillNotDraw(false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (content != null) {
            // Every child, header and footer included, is measured to exactly the padded size of
            // this layout. Nothing is measured until a content child exists.
            int contentWidthMeasureSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth()
                                                                      - getPaddingRight() - getPaddingLeft(),
                MeasureSpec.EXACTLY);
            int contentHeightMeasureSpec = MeasureSpec.makeMeasureSpec(getMeasuredHeight()
                                                                       - getPaddingTop() - getPaddingBottom(),
                MeasureSpec.EXACTLY);

            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.measure(contentWidthMeasureSpec, contentHeightMeasureSpec);
            }
        }
    }

    @Override
    public void addView(View child, int index, LayoutParams params) {
        super.addView(child, index, params);
        // Any child other than the current header or footer becomes content, so the last such
        // child added wins. setRefreshView and setLoadMoreView assign their field before adding,
        // which keeps their views out of this branch.
        if(child != refreshHeader && child != loadMoreFooter) {
            content = child;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean canChildScrollUp = canChildScrollUp();
        boolean canChildScrollDown = canChildScrollDown();
        if (!isEnabled() || (canChildScrollUp && canChildScrollDown) || refreshing) {
            /**
             * Fail fast if we are not enabled, if we are refreshing,
             * or if the child can scroll both up and down.
             */
            return false;
        }

        final int action = MotionEventCompat.getActionMasked(ev);

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // A new touch snaps the content back to offset 0 and reports a zero pull to the
                // header.
                moveContent(0, true);
                activePointerId = MotionEventCompat.getPointerId(ev, 0);
                pullingDown = false;
                pullingUp = false;

                final float initialMotionY = getPointerY(ev, activePointerId);
                // -1 means the pointer index was not found, and the gesture is not claimed.
                if (initialMotionY == -1) {
                    return false;
                }
                this.initialMotionY = initialMotionY;

                break;
            case MotionEvent.ACTION_MOVE:
                if (activePointerId == -1) {
                    return false;
                }

                final float y = getPointerY(ev, activePointerId);
                if (y == -1) {
                    return false;
                }

                final float yDiff = y - this.initialMotionY;
                // Down pulls are claimed only when the content cannot scroll up, and up pulls only
                // when it cannot scroll down. With a slop of 16 and the content at its top, a drag
                // of +20 starts pullingDown, while +10 does not.
                if (!pullingDown && !canChildScrollUp && yDiff > touchSlop) {
                    pullingDown = true;
                } else if(!pullingUp && !canChildScrollDown && yDiff < -touchSlop){
                    pullingUp = true;
                }

                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                pullingDown = false;
                pullingUp = false;
                activePointerId = -1;
                break;

            case MotionEvent.ACTION_POINTER_UP:
                onSecondaryPointerUp(ev);
                break;
        }
        
        // Returning true takes the rest of the gesture away from the content, which then receives
        // ACTION_CANCEL.
        return pullingDown || pullingUp;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        if (!pullingDown && !pullingUp) {
            return super.onTouchEvent(event);
        }
        final int action = MotionEventCompat.getActionMasked(event);

        switch (action) {
            case MotionEvent.ACTION_MOVE: {
                final float yDiff = getPullDistance(event);
                if (Float.isNaN(yDiff)) {
                    return false;
                }
                if (pullingDown) {
                    // The eased offset is truncated to whole pixels before the content is moved
                    // and progress is reported to the header.
                    float distance = (int) computeBounceOffset(yDiff);
                    moveContent((int) distance, true);
                } else if (pullingUp) {
                    // The finger went back below its start point: stop pulling up and pass the event on
                    if (yDiff > touchSlop) {
                        loadMoreFooter.onOffset(0);
                        pullingUp = false;
                        return super.onTouchEvent(event);
                    }
                    // A negative distance lifts the content up to reveal the footer.
                    float distance = computeFooterOffset(yDiff);
                    moveByFooter(distance);
                }
                break;
            }
            case MotionEvent.ACTION_POINTER_DOWN:
                break;

            case MotionEvent.ACTION_POINTER_UP:
                onSecondaryPointerUp(event);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                if (pullingDown) {
                    pullingDown = false;

                    final float yDiff = getPullDistance(event);
                    if (Float.isNaN(yDiff)) {
                        // The pointer was lost, so the content snaps back without animation.
                        backToOrigin(false);
                        return false;
                    }

                    // With the default sizes, releasing after about 151dp of finger travel gives
                    // an offset of 60dp and starts a refresh that notifies the listener. Less
                    // travel flies the content back to 0.
                    float overscrollTop = computeBounceOffset(yDiff);
                    if (overscrollTop >= refreshOffset) {
                        startRefreshing(true);
                    } else if (overscrollTop < 0) {
                        backToOrigin(false);
                        return false;
                    } else {
                        backToOrigin(true);
                    }
                }
                if (pullingUp) {
                    pullingUp = false;
                    // Any up pull ends by animating the content back down from its lifted
                    // position.
                    backToBottom();
                }
                activePointerId = -1;
                return false;
            }
        }

        return true;
    }

    /**
     * Returns the active pointer's y distance from initialMotionY, positive for a downward drag.
     * It returns NaN if that pointer is not in the event, and a failed read counts as y 0.
     */
    private float getPullDistance(MotionEvent event) {
        final int pointerIndex = MotionEventCompat.findPointerIndex(event, activePointerId);
        if (pointerIndex < 0) {
            return Float.NaN;
        }
        float y = 0;
        try {
            y = MotionEventCompat.getY(event, pointerIndex);
        } catch (Exception e) {}

        return y - initialMotionY;
    }

    /**
     * Maps finger travel d to a content offset with a flattening square-root curve: bounceDistance
     * * (sqrt(min(d / maxDragDistance, 1) + 1) - 1) * 1.15. In dp with the defaults, d of 100
     * gives about 40.7, and d of 400 or more gives the ceiling of about 142.9. Non-positive d
     * gives 0.
     */
    private float computeBounceOffset(float overscrollTop) {
        if (overscrollTop > 0) {
            return (float) (bounceDistance * (Math.sqrt(Math.min(
                overscrollTop / (float) maxDragDistance, 1) + 1) - 1) * 1.15);
        } else {
            return 0;
        }
    }

    /**
     * For an upward drag d < 0, p = min(-d / maxDragDistance, 1), and the result is
     * -footerMaxHeight * (2p - p^2), an ease-out curve. p of 0.5 yields -0.75 of the footer height
     * and p of 1 the full negative height; downward drags give 0.
     */
    private float computeFooterOffset(float overscrollTop) {
        if (overscrollTop > 0) {
            return 0;
        } else {
            float percent = -overscrollTop/(float)maxDragDistance;
            percent = Math.min(percent, 1.0F);
            return -loadMoreFooter.getFooterMaxHeight()* (2*percent + (-percent)*percent);
        }
    }

    /**
     * Clears refreshing first, so a fly-to-refresh still running ends by flying back. Without
     * animation the content snaps to offset 0 and the header is reset and completed.
     */
    public void backToOrigin(boolean animate) {
        refreshing = false;
        // The header is reset before any motion. With animation, onComplete comes later from the
        // fly-back's end callback.
        refreshHeader.onReset();
        if (animate) {
            flyBackAnimation.reset();
            flyBackAnimation.setFromOffset(content.getTop());
            content.clearAnimation();
            content.startAnimation(flyBackAnimation);
        } else {
            moveContent(0, false);
            refreshHeader.onComplete();
        }
    }

    /**
     * Animates the content from its current top back to 0 through moveByFooter. setFromOffset
     * clamps positive tops to 0, so only lifted content moves.
     */
    public void backToBottom(){
        flyToBottomAnimation.reset();
        flyToBottomAnimation.setFromOffset(content.getTop());
        content.clearAnimation();
        content.startAnimation(flyToBottomAnimation);
    }

    public void startRefreshing(boolean notify) {
        // A second call while already refreshing does nothing, which also keeps notifyListener
        // from the earlier call.
        if (!refreshing) {
            refreshing = true;
            notifyListener = notify;
            flyToRefreshAnimation.reset();
            flyToRefreshAnimation.setFromOffset(content.getTop());
            content.clearAnimation();
            content.startAnimation(flyToRefreshAnimation);
        }
    }

    /**
     * Moves the content linearly from fromOffset to 0; for example, 120 at interpolated time 0.5
     * gives 60. The animating flag limits movement to the span between the start and end
     * callbacks.
     */
    class FlyBackAnimation extends Animation implements Animation.AnimationListener {

        boolean animating;
        int fromOffset;

        FlyBackAnimation() {
            setAnimationListener(this);
        }

        public void setFromOffset(int offsetTop) {
            this.fromOffset = offsetTop;
        }

        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            if (animating) {
                int offset = fromOffset - (int) (fromOffset * interpolatedTime);
                moveContent(offset, false);
            }
        }

        @Override
        public void onAnimationStart(Animation animation) {
            animating = true;
            // The header goes idle as soon as flying back begins, and onComplete follows at the
            // end.
            refreshHeader.setState(IRefreshHeader.LoadingState.LoadingStateIdle);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            animating = false;
            refreshHeader.onComplete();
        }
    }

    class FlyToRefreshAnimation extends Animation implements Animation.AnimationListener {

        int fromOffset;

        private FlyToRefreshAnimation() {}

        public void setFromOffset(int fromOffset) {
            this.fromOffset = fromOffset;
        }

        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            // Follows a linear path from fromOffset to refreshOffset; for example, from 20 to 60
            // at time 0.5 gives 40.
            int offset = (int) ((refreshOffset - fromOffset) * interpolatedTime) + fromOffset;
            moveContent(offset, false);
        }

        @Override
        public void onAnimationStart(Animation animation) {
            refreshHeader.setState(IRefreshHeader.LoadingState.LoadingStateRefreshing);
            refreshHeader.onStartRefreshing();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // refreshing may have been cleared while this animation ran; in that case the content
            // flies back instead of resting at the refresh position.
            if (refreshing) {
                if (notifyListener && refreshListener != null) {
                    refreshListener.onRefresh();
                }
            } else {
                backToOrigin(true);
            }
        }
    }

    class FlyToBottomAnimation extends Animation{

        int fromOffset;

        private FlyToBottomAnimation() {}

        public void setFromOffset(int offset){
            // Only upward offsets are kept: content pushed down yields 0, and the animation then
            // holds it at 0.
            fromOffset = Math.min(offset, 0);
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            // Moves from fromOffset to 0. The overshoot interpolator briefly pushes time past 1,
            // so the content dips slightly below 0 before settling.
            moveByFooter((1-interpolatedTime)*fromOffset);
        }
    }


    /**
     * When the followed pointer lifts, tracking moves to the other of the first two pointers.
     * initialMotionY is not changed here.
     */
    private void onSecondaryPointerUp(MotionEvent ev) {
        final int pointerIndex = MotionEventCompat.getActionIndex(ev);
        final int pointerId = MotionEventCompat.getPointerId(ev, pointerIndex);

        if (pointerId == activePointerId) {
            // This was our active pointer going up. Choose a new active pointer.
            final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
            activePointerId = MotionEventCompat.getPointerId(ev, newPointerIndex);
        }
    }

    /**
     * Returns -1 when the pointer is absent and 0 if reading y throws; callers treat only -1 as
     * absent.
     */
    private float getPointerY(MotionEvent event, int pointerId) {
        final int pointerIndex = MotionEventCompat.findPointerIndex(event, pointerId);
        if (pointerIndex < 0) {
            return -1;
        }
        float y;
        try {
            y = MotionEventCompat.getY(event, pointerIndex);
        } catch (Exception e) {
            y = 0;
        }

        return y;
    }

    /**
     * Sets the content top to offset by shifting it by the difference from its current top, and
     * reports offset / refreshOffset to the header. For example, offset 30 with refreshOffset 60
     * reports 0.5. Before Honeycomb, a redraw is forced for touch moves.
     */
    private void moveContent(float offset, boolean fromTouch) {
        float percent = offset / (float) refreshOffset;
        refreshHeader.onPull(percent, (int) offset);

        int delta = (int) (offset - content.getTop());

        content.offsetTopAndBottom(delta);

        int curApiVersion = Build.VERSION.SDK_INT;
        if (fromTouch && curApiVersion < Build.VERSION_CODES.HONEYCOMB) {
            invalidate();
        }
    }

    /**
     * Reports the offset to the footer and places the content top at distance, which is negative
     * when lifted; the header is not told.
     */
    private void moveByFooter(float distance){
        loadMoreFooter.onOffset((int) distance);
        content.offsetTopAndBottom((int) (distance - content.getTop()));
    }

    /**
     * Before Ice Cream Sandwich, a list can scroll up if its first visible item is not position 0
     * or sits above the top padding, and other views check scrollY. Newer API levels ask the view
     * directly.
     */
    private boolean canChildScrollUp() {
        boolean canScrollUp = true;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            if (content instanceof AbsListView) {
                final AbsListView absListView = (AbsListView) content;
                canScrollUp = absListView.getChildCount() > 0
                    && (absListView.getFirstVisiblePosition() > 0 || absListView.getChildAt(0)
                        .getTop() < absListView.getPaddingTop());
            } else {
                canScrollUp = content.getScrollY() > 0;
            }
        } else {
            canScrollUp = ViewCompat.canScrollVertically(content, -1);
        }
        return canScrollUp;
    }

    /**
     * Before Ice Cream Sandwich, only an AbsListView is checked, using its adapter count and its
     * last child's bottom; any other view reports false there.
     */
    private boolean canChildScrollDown(){
        boolean canScrollDown = false;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            if(content instanceof AbsListView){
                final AbsListView absListView = (AbsListView) content;
                int itemcount = absListView.getAdapter().getCount()-1;
                canScrollDown = absListView.getChildCount() > 0 &&
                        (absListView.getLastVisiblePosition() < itemcount ||
                                absListView.getChildAt(absListView.getChildCount()-1).getBottom()
                                        > absListView.getHeight() - absListView.getPaddingBottom());
            }
        } else {
            canScrollDown = ViewCompat.canScrollVertically(content, 1);
        }
        return canScrollDown;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (content != null) {

            int width = getMeasuredWidth();
            int height = getMeasuredHeight();

            int paddingLeft = getPaddingLeft();
            int paddingTop = getPaddingTop();
            int paddingRight = getPaddingRight();
            int paddingBottom = getPaddingBottom();

            for (int i = 0; i < getChildCount(); i++) {

                View child = getChildAt(i);
                if(child == content){
                    // The content keeps its current top so the pull offset survives a relayout;
                    // its height is the padded height.
                    child.layout(paddingLeft, child.getTop(),
                            width - paddingRight, height - paddingTop - paddingBottom + child.getTop());
                }else if(child == refreshHeader){
                    // The header fills the space above the shifted content, starting
                    // refreshViewOffset below the top edge
                    child.layout(paddingLeft, paddingTop + refreshViewOffset,
                            width - paddingRight, paddingTop + refreshViewOffset + content.getTop());
                }else if(child == loadMoreFooter){
                    // The footer sits at the bottom, as tall as its maximum height, and is
                    // revealed as the content is lifted.
                    child.layout(paddingLeft, height-paddingBottom-loadMoreFooter.getFooterMaxHeight(),
                            width-paddingRight,height-paddingBottom);
                }
            }
        }
    }

    public static interface OnRefreshListener {
        public void onRefresh();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    private int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext()
                .getResources().getDisplayMetrics());
    }

    /**
     * Acts only when the header is not idle, snapping everything back without animation and
     * completing the header.
     */
    public void reset() {
        if (refreshHeader.getState() != IRefreshHeader.LoadingState.LoadingStateIdle) {
            backToOrigin(false);
        }
    }

    public void setRefreshView(IRefreshHeader refreshView){
        if (this.refreshHeader != null) {
            removeView((View)this.refreshHeader);
        }

        this.refreshHeader = refreshView;
        // Raising refreshOffset to at least the header height lets a refresh show the whole
        // header.
        if (refreshOffset < refreshView.getHeaderHeight()) {
            refreshOffset = refreshView.getHeaderHeight();
        }
        // The header is added at index 0, behind the content. Its field is set first so that
        // addView does not take it as content.
        this.addView((View)refreshView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Starts or ends refreshing from code; ending flies the content back. onRefresh is not called. */
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            startRefreshing(false);
        } else if (this.refreshing && refreshHeader != null) {
            backToOrigin(true);
        }
    }

    /** Moves the refresh header down by offset pixels, e.g. below a title bar drawn over the top. */
    public void setRefreshViewOffset(int offset) {
        refreshViewOffset = offset;
        requestLayout();
    }

    public void setLoadMoreView(ILoadMoreFooter loadMoreView){
        if (this.loadMoreFooter != null){
            removeView((View)this.loadMoreFooter);
        }
        this.loadMoreFooter = loadMoreView;
        // The footer is added at index 0, and its field is assigned first for the same reason as
        // the header.
        addView((View)loadMoreView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
