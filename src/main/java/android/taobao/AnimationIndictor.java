/*
 * A LinearLayout that draws one indicator child, one tab slot long, and slides it between slots
 * with a TranslateAnimation. setTabCount must be given a non-zero count before layout, because
 * onLayout and moveToTab both divide by it. The indicator view is created on the first changed
 * layout. A move requested before then only updates currentIndex, and onLayout replays it once the
 * view exists.
 */
package android.taobao;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import com.pnf.dex2jar0;

/**
 * 动画Indictor
 * 
 * @deprecated 请不要使用这个已经废弃的类
 */
@Deprecated
public class AnimationIndictor extends LinearLayout {

    private int currentIndex = 0;
    private Drawable indictorDrawable;
    private int tabCount;
    private View indictorView;

    public AnimationIndictor(Context context) {
        super(context);
    }

    public AnimationIndictor(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    /**
     * 设置tab的数量
     * @param count
     */
    public void setTabCount(int count)
    {
        this.tabCount = count;
    }
    
    /**
     * 设置Indictor的样式
     * @param drawable
     */
    public void setIndictorDrawable(Drawable drawable)
    {
        this.indictorDrawable = drawable;
        // Without a view yet, the drawable is kept and applied when onLayout creates the
        // indicator.
        if(indictorView!=null)
        {
            indictorView.setBackgroundDrawable(drawable);
        }
    }

    /**
     * 移动到指定位置
     * @param index
     * @param animate
     */
    public void animateIndictor(int index, boolean animate) {
        // Asking for the current index again does nothing, so the indicator's position is not
        // reset.
        if (index != currentIndex) {
            moveToTab(index, animate);
        }
    }
    
    private void moveToTab(int targetIndex, boolean animate) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        boolean horizontal = getOrientation() == HORIZONTAL;
        int size = horizontal ? getWidth() : getHeight();
        // Integer division runs before the multiply. For a width of 1000 and 3 tabs, each slot is
        // 333, so index 2 maps to 666. The remainder is dropped.
        float up = size / tabCount * currentIndex;
        float down = size / tabCount * targetIndex;

        TranslateAnimation ani = horizontal ? new TranslateAnimation(up, down, 0f, 0f)
                : new TranslateAnimation(0f, 0f, up, down);
        if (animate) {
            ani.setDuration(200L);
        } else {
            // A zero duration makes the indicator jump straight to the target slot.
            ani.setDuration(0L);
        }
        // The view's real layout position stays at slot 0, so fillAfter is what keeps it drawn at
        // the target offset. The next move then starts from that offset.
        ani.setFillAfter(true);
        currentIndex = targetIndex;

        if (indictorView != null) {
            indictorView.setAnimation(ani);
            indictorView.startAnimation(ani);
        }
    }
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        super.onLayout(changed, l, t, r, b);

        // The indicator is built only once. Later size changes do not resize it, because it is no
        // longer null.
        if (changed) {
            if (indictorView == null) {
                int orientation = getOrientation();
                indictorView = new View(getContext());
                if (indictorDrawable != null) {
                    indictorView.setBackgroundDrawable(indictorDrawable);
                }

                // Along the orientation axis the indicator takes one slot, (r - l) / tabCount or
                // (b - t) / tabCount. Across that axis it fills the parent.
                LinearLayout.LayoutParams lp = (orientation == HORIZONTAL) ? // NO
                                                                            // OCLint
                new LinearLayout.LayoutParams((r - l) / tabCount, LayoutParams.MATCH_PARENT)
                        : new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (b - t) / tabCount);
                // addViewInLayout adds the child without requesting another layout pass from
                // inside onLayout.
                addViewInLayout(indictorView, -1, lp);

                // Replays an index set before the view existed. With the same start and end index,
                // the zero-length animation just places the indicator at that slot.
                if (currentIndex != 0) {
                    moveToTab(currentIndex, false);
                }
            }
        }
    }
}
