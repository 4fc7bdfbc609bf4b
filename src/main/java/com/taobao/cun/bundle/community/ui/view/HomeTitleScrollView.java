/*
 * A horizontal scrolling strip of tab views held in one LinearLayout container. setUpView replaces
 * the container's children with the given views and wires each click to scroll the strip and
 * report the position to an OnItemClick listener. After the next layout it scrolls to
 * currentPosition. currentPosition is the only state saved and restored through SavedState.
 */
package com.taobao.cun.bundle.community.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.pnf.dex2jar2;

import java.util.List;

public class HomeTitleScrollView extends HorizontalScrollView {
    private LinearLayout container;
    private LinearLayout.LayoutParams itemParams;
    private LinearLayout.LayoutParams weightParams;
    private int itemCount;
    private int currentPosition = 0;
    private boolean scrollPending = false;
    private OnItemClick onItemClickListener;

    private int offsetX = 0, offsetY = 0;

    public HomeTitleScrollView(Context context) {
        this(context, null);
    }

    public HomeTitleScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeTitleScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Fill viewport stretches the container to the scroll view's width when the items together
        // are narrower than it.
        setFillViewport(true);

        itemParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        weightParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f);

        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        // Width and height of -1 are MATCH_PARENT.
        container.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        addView(container);
    }

    public void setOnItemClick(OnItemClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setUpView(List<View> views) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
    	 // A null or empty list returns early and leaves the previous items and item count in
    	 // place.
    	 if (views == null || views.size() == 0) {
             return;
         }

    	 container.removeAllViews();

         this.itemCount = views.size();

         for (int i = 0; i < itemCount; i++) {
             addItem(i, views.get(i));
         }

         // Child left offsets are known only after layout, so the scroll waits for the next global
         // layout, and the listener removes itself so that it runs only once.
         getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
             @SuppressLint("NewApi")
			@Override
             public void onGlobalLayout() {
                 dex2jar2.b(dex2jar2.a() ? 1 : 0);
                 // Before Jelly Bean the removal method has the older name; the newer one is
                 // reached only on Jelly Bean and later, which is why NewApi is suppressed.
                 if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                     getViewTreeObserver().removeGlobalOnLayoutListener(this);
                 } else {
                     getViewTreeObserver().removeOnGlobalLayoutListener(this);
                 }

                 scrollToItem(currentPosition, 0);
             }
         });
    }

    private void addItem(final int position, View v) {
        int index = position;

        v.setFocusable(true);
        // A click on the current item does not scroll.
        v.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dex2jar2.b(dex2jar2.a() ? 1 : 0);
                if (position != currentPosition) {
                    scrollToItem(position, 0);
                }
                // The position is recorded before the listener is called, including when the item
                // was already current.
                currentPosition = position;

                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, v);
                }
            }
        });

        // Views without their own params get the shared itemParams, which give wrap-content width
        // and full height.
        if (v.getLayoutParams() == null) {
            v.setLayoutParams(itemParams);
        }

        container.addView(v, index);
    }

    /**
     * Does nothing when there are no items or the position is past the end. col is an extra
     * horizontal offset.
     */
    private void scrollToItem(int position, int col) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        if (itemCount == 0 || position >= itemCount) {
            return;
        }

        if (position == itemCount - 1 || position == 0) { //第一项或最后一项滚动到自身位置
            scrollTo(container.getChildAt(position).getLeft() + col, 0);
        } else {
            // Middle items scroll to the left edge of the previous item so one neighbour stays
            // visible; clicking item 3 of 6 puts item 2 at the left edge. HorizontalScrollView
            // clamps the target to its scroll range.
            scrollTo(container.getChildAt(position - 1).getLeft() + col, 0);
        }

    }

    /** item点击接口 **/
    public interface OnItemClick {
        public void onItemClick(int number, View view);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        // Restoring sets currentPosition and requests layout but does not scroll by itself.
        currentPosition = ss.currentPosition;
        requestLayout();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);

        ss.currentPosition = currentPosition;

        return ss;
    }

    /**
     * The position is written after the superclass state, and the Parcel constructor must read it
     * back in that same order.
     */
    static class SavedState extends BaseSavedState {
        int currentPosition;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            currentPosition = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(currentPosition);
        }

        /**
         * CREATOR is the static field that Parcelable uses to rebuild SavedState from a Parcel.
         */
        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            public SavedState createFromParcel(Parcel in) {
                dex2jar2.b(dex2jar2.a() ? 1 : 0);
                return new SavedState(in);
            }

            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }

}
