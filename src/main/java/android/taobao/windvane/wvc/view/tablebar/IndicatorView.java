/*
 * Draws a colored line above or below a row of tab items and slides it to the selected item.
 * initView builds a horizontal LinearLayout holding the line's ImageView and adds it to the given
 * parent; it must run before selectItem, which uses that ImageView. selectItem takes item edge
 * offsets, where position[i] is the left edge of item i and position[i+1] is its right edge; it
 * sizes the line to one item and animates it along x.
 */
package android.taobao.windvane.wvc.view.tablebar;

import android.content.Context;
import android.taobao.windvane.util.TaoLog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * used for show tabView bottom bar
 */
public class IndicatorView extends LinearLayout {
    ImageView ivBottomLine;
    int lastActive = 0;

    public IndicatorView(Context context) {
        super(context);
    }

    public void initView(ViewGroup viewGroup, int height, int width, boolean isActiveBorderBottom,
                         int parentWidth) {
        LinearLayout linearLayout = new LinearLayout(getContext());
        // The line sits at the top of the parent unless isActiveBorderBottom is true.
        int gravity = Gravity.TOP;
        if (isActiveBorderBottom) {
            gravity = Gravity.BOTTOM;
        }
        // The strip spans parentWidth, and its height is the line thickness.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
            parentWidth,
            height,
            gravity);

        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setOrientation(HORIZONTAL);
        //bottom line display
        ivBottomLine = new ImageView(getContext());
        ivBottomLine.setScaleType(ImageView.ScaleType.MATRIX);
        // The argument named width is applied here as the line's background color.
        ivBottomLine.setBackgroundColor(width);
        linearLayout.addView(ivBottomLine);
        viewGroup.addView(linearLayout);
    }

    public void selectItem(int index, int[] position) {
        // position has one more entry than there are items, so the index is accepted only when its
        // right edge position[index + 1] exists.
        if (index < 0 || index + 1 >= position.length) {
            return;
        }

        // For example, with position {0, 120, 300} and index 1 the line is 180 pixels wide.
        int lineWidth = position[index + 1] - position[index];
        ivBottomLine.setLayoutParams(new LayoutParams(lineWidth, LayoutParams.MATCH_PARENT));

        // The slide animates only when the selection changes; it moves from the last item's left
        // edge to the new one, and setFillAfter leaves the line at its end point.
        if (ivBottomLine != null && lastActive != index) {
            TranslateAnimation translateAnimation = new TranslateAnimation(position[lastActive], position[index], 0, 0);
            translateAnimation.setFillAfter(true);
            translateAnimation.setDuration(300);
            ivBottomLine.startAnimation(translateAnimation);
            // Recording the index here lets the next animation start from this item.
            lastActive = index;
            TaoLog.d("AnimationX", "thread=" + Thread.currentThread().getName());
        }
    }
}
