/*
 * A list-row layout whose content view can slide left to uncover a row of action buttons. The
 * buttons fade and grow in as they are uncovered. setItems builds or reuses the buttons, pinned
 * from the right edge and stacked leftward, with the content view kept as the last child so it
 * draws over them. onMeasure records the buttons' total width and the content size. dispatchDraw
 * advances a slide while mState is one of the two animating states, and offsetContent moves the
 * content and sets each button's alpha, scale and clickability from the current offset.
 * mScrollOffset is the resting offset: 0 when hidden and minus the buttons' total width when
 * shown.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import pnf.this_.object.does.not.Exist;

@SuppressWarnings(value = {"unchecked", "deprecation", "all"})
public class SlidingContentLayout extends RelativeLayout {

    public interface StatusListener {
        public void onFinished();
    }

    // States of the slide. The two animating states are advanced in dispatchDraw; after that they
    // become STATUS_NONE or STATUS_SHOW.
    private static final int STATUS_NONE = 0;
    private static final int STATUS_ANIM_TO_SHOW = 1;
    private static final int STATUS_SHOW = 2;
    private static final int STATUS_ANIM_TO_HIDE = 3;
    // This is the value of mIntercepting that makes onInterceptTouchEvent take every touch; it is
    // a separate flag from mState.
    private static final int STATUS_INTERCEPT = 1;

    private int mState = STATUS_NONE;
    private int mActivePointerId = -1;
    private int mLastTouchX = -1;
    private VelocityTracker mVelocityTracker;
    // Set in the constructor to 1000dp per second in pixels.
    private int mMaxFlingVelocity;

    private View mContentView;
    private int mContentWidth;
    private int mContentHeight;
    // The sum of the measured widths of every child except the content view, recomputed on each
    // measure.
    private int mChildrenWidth;
    private int mIntercepting = 0;
    private int mStartX;
    private int mStartY;
    private int mMinHeight;
    // The resting offset that the animation in dispatchDraw starts from.
    private int mScrollOffset;
    private int mScrollRange;
    // The uptime, in milliseconds, at which the current slide ends; the slide progress assumes a
    // 100 ms span.
    private long mAnimEndTime;

    private StatusListener mStatusListener;

    // An identity mapping, so the slide progresses linearly.
    private float interpolate(float input) {
        return input;
    }

    public SlidingContentLayout(Context context) {
        super(context);
        // Both values are MATCH_PARENT, sized as a row of an AbsListView.
        setLayoutParams(new AbsListView.LayoutParams(-1, -1));
        mVelocityTracker = VelocityTracker.obtain();
        final float density = this.getResources().getDisplayMetrics().density;
        // The + 0.5f rounds to the nearest pixel. At density 2.0 this gives 2000.
        mMaxFlingVelocity = (int) (1000 * density + 0.5f);

    }

    // The drawables, descriptions and ids are parallel lists indexed by i. Existing non-content
    // children are reused in order and must be Buttons.
    public void setItems(ArrayList<Drawable> drawables, ArrayList<String> descriptions,
                         ArrayList<Integer> ids, OnClickListener clickListener) {
        Button lastButton = null;
        boolean contentFound = false;
        // count walks the child positions, while i advances only when a button is filled, so
        // passing over the content view consumes a position but no item.
        for (int i = 0, count = 0; i < drawables.size(); ++count) {
            final int childIndex = count;
            View child = null;
            if (childIndex < getChildCount()) {
                child = getChildAt(childIndex);
            }
            boolean isNew = false;
            Button button = null;
            // Once the position runs past the existing children, a new Button is created.
            if (child == null) {
                button = new Button(getContext());
                isNew = true;
            } else {
                if (child == mContentView) {
                    contentFound = true;
                    // The content view is skipped without taking an item, and contentFound makes
                    // later new buttons go in front of it.
                    continue;
                }

                button = (Button) child;
            }

            button.setText(descriptions.get(i));
            button.setCompoundDrawablesWithIntrinsicBounds(drawables.get(i), null, null, null);
            // The id is set before the next button refers to it with LEFT_OF.
            button.setId(ids.get(i));

            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            // The first button is pinned to the right edge, and each later one sits to the left of
            // the previous one, so the row grows leftward.
            if (lastButton == null) {
                lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            } else {
                lp.addRule(RelativeLayout.LEFT_OF, lastButton.getId());
            }

            button.setLayoutParams(lp);
            // Buttons start transparent and unclickable; offsetContent enables them only once they
            // are fully revealed.
            button.setClickable(false);
            // setAlpha is called by name through ReflectUtils2, with HONEYCOMB as the level
            // argument, instead of being called on Button directly.
            ReflectUtils2.invokeMethodIfSdk(Button.class, button, "setAlpha", new Class[]{float.class}, new Object[]{0.0f}, Build.VERSION_CODES.HONEYCOMB);
            button.setMinimumHeight(mMinHeight);
            button.setOnClickListener(clickListener);

            if (isNew) {
                final int prevCount = this.getChildCount();
                // When the content view has been seen, it is assumed to be the last child, so the
                // new button goes just before it and stays under it in drawing order.
                if (contentFound) {
                    addView(button, prevCount - 1);
                } else {
                    addView(button, prevCount);
                }
            }

            ++i;
            lastButton = button;
        }

        // The && binds tighter than the ||. The content view is appended when there are no
        // children at all, or when it is set and is not already the last child, so it draws above
        // the buttons.
        if (getChildCount() == 0 || mContentView != null && getChildAt(getChildCount() - 1) != mContentView) {
            addView(mContentView);
        }


    }

    public void setContentView(View contentView) {
        Exist.b(Exist.a() ? 1 : 0);
        // Setting the same view again does nothing; a different view replaces the old one.
        if (mContentView != contentView) {

            removeView(mContentView);
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            params.setMargins(0, 0, 0, 0);
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            contentView.setLayoutParams(params);
            // The content view shares the row's minimum height, so it covers the buttons, which
            // get the same minimum.
            contentView.setMinimumHeight(mMinHeight);
            mContentView = contentView;

            addView(mContentView);
        }
    }

    public View getContentView() {
        Exist.b(Exist.a() ? 1 : 0);
        return mContentView;
    }

    public void setMinHeight(int minHeight) {
        Exist.b(Exist.a() ? 1 : 0);
        mMinHeight = minHeight;
        // The value is also stored, so setItems can give new buttons and the content view this
        // minimum.
        setMinimumHeight(mMinHeight);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Exist.b(Exist.a() ? 1 : 0);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Reset before summing, because each measure pass recounts every child.
        mChildrenWidth = 0;

        for (int i = 0; i < getChildCount(); ++i) {
            final View child = getChildAt(i);
            if (child != mContentView) {
                mChildrenWidth += child.getMeasuredWidth();
            } else {
                // The content size is kept for offsetContent, which lays the content out by hand.
                mContentWidth = child.getMeasuredWidth();
                mContentHeight = child.getMeasuredHeight();
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        Exist.b(Exist.a() ? 1 : 0);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        Exist.b(Exist.a() ? 1 : 0);
        // While mIntercepting equals STATUS_INTERCEPT, every touch is taken from the children.
        return mIntercepting == STATUS_INTERCEPT || super.onInterceptTouchEvent(event);
    }


    @Override
    protected void dispatchDraw(Canvas canvas) {
        Exist.b(Exist.a() ? 1 : 0);

        // Runs only while a slide animates; in the other states the children draw where they
        // already are.
        if (mState == STATUS_ANIM_TO_HIDE || mState == STATUS_ANIM_TO_SHOW) {
            final long current = SystemClock.uptimeMillis();
            // When time runs out, the state settles and the content snaps to its resting offset: 0
            // for hidden, or minus the buttons' total width for shown.
            if (current >= mAnimEndTime) {

                if (mState == STATUS_ANIM_TO_HIDE) {
                    mState = STATUS_NONE;
                } else {
                    mState = STATUS_SHOW;
                }

                // Ending the animation also recycles the velocity tracker and clears any
                // interception.
                resetState();

                mScrollOffset = (mState == STATUS_NONE) ? 0 : -mChildrenWidth;

                offsetContent(mScrollOffset);

            } else {

                final float v = ((float) (mAnimEndTime - current) + 0);
                // v is the time left in milliseconds, so progress is 1 − v/100. With 40 ms left,
                // delta is 0.6 and the offset becomes mScrollOffset + 0.6 × mScrollRange.
                final float delta = interpolate(1.0f - v / 100.0f);

                final int offset = mScrollOffset + (int) (delta * mScrollRange);
                offsetContent(offset);
            }
        }
        super.dispatchDraw(canvas);
    }

    private void offsetContent(int offset) {
        // A negative offset moves the content left by that many pixels, uncovering the buttons on
        // the right.
        mContentView.layout(offset, 0, offset + mContentWidth, mContentHeight);

        // This needs at least one button and a measured button width; otherwise only the content
        // moves.
        if (getChildCount() > 1 && mChildrenWidth != 0) {
            final int absOffset = Math.abs(offset);
            // Every button is treated as having the average width. For example, two buttons with a
            // total width of 200 among three children give 100 each.
            final int averageWidth = mChildrenWidth / (getChildCount() - 1);
            int index = 0;
            for (int i = 0; i < getChildCount(); ++i) {
                final View view = getChildAt(i);
                // index is the uncovered distance at which this child becomes fully revealed. It
                // grows by one average width per child, in child order, so child 0, pinned
                // rightmost, is revealed first.
                index += averageWidth;

                float alpha;

                // A child is opaque once fully uncovered, fades in across its own slot, and is
                // transparent before that. With a slot width of 100, a slot ending at 200 and an
                // absolute offset of 150, alpha is 1 − 50/100 = 0.5.
                if (absOffset >= index) {
                    alpha = 1.0f;
                } else if (absOffset > index - averageWidth) {
                    alpha = (float) (index - absOffset + 0) / averageWidth;
                    alpha = 1.0F - alpha;
                } else {
                    alpha = 0.0f;
                }
                // Scale runs from 0.7 when hidden to 1.0 when fully shown; an alpha of 0.5 gives
                // 0.85.
                final float scale = 0.7f + 0.3f * alpha;
                if (view != mContentView) {
                    // Only a button that is effectively fully revealed (alpha within 0.0001 of 1)
                    // can be clicked.
                    view.setClickable(Math.abs(1.0f - alpha) < 1E-4);
                    ReflectUtils2.invokeMethodIfSdk(View.class, view, "setAlpha", new Class[]{float.class}, new Object[]{alpha}, Build.VERSION_CODES.HONEYCOMB);
                    ReflectUtils2.invokeMethodIfSdk(View.class, view, "setScaleX", new Class[]{float.class}, new Object[]{scale}, Build.VERSION_CODES.HONEYCOMB);
                    ReflectUtils2.invokeMethodIfSdk(View.class, view, "setScaleY", new Class[]{float.class}, new Object[]{scale}, Build.VERSION_CODES.HONEYCOMB);
                }
            }
        }


    }

    private void resetState() {
        Exist.b(Exist.a() ? 1 : 0);
        // The tracker is recycled and cleared here, after which this field stays null.
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }

        // Clears the pointer id and touch coordinates to 0, not to the −1 they start at.
        mActivePointerId = mStartX = mLastTouchX = mStartY = 0;
        finishIntercept();
    }

    private void finishIntercept() {
        Exist.b(Exist.a() ? 1 : 0);
        // The listener is told only when interception was actually on, so repeated calls notify it
        // at most once.
        if (mIntercepting == STATUS_INTERCEPT) {
            mIntercepting = STATUS_NONE;
            if (mStatusListener != null) {
                mStatusListener.onFinished();
            }
        }
    }

    public void setStatusListener(StatusListener listener) {
        Exist.b(Exist.a() ? 1 : 0);
        mStatusListener = listener;
    }

    // Makes the row hidden at once, with no slide. With true, the content and buttons are moved to
    // offset 0 right away; with false, a new layout pass is requested.
    public void resetScroll(boolean animate) {
        Exist.b(Exist.a() ? 1 : 0);
        mState = STATUS_NONE;
        mScrollOffset = 0;
        if (animate) {
            offsetContent(mScrollOffset);
        } else {
            requestLayout();
        }


    }

}
