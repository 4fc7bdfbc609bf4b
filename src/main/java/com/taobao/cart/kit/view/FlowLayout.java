/*
 * Lays out children left to right and wraps to a new line when the next child, margins included,
 * would pass the available width. onMeasure sizes the container to the widest line and the sum of
 * the line heights. onLayout repeats the same wrapping to group the visible children into lines,
 * then stacks each line below the one before. Children must carry MarginLayoutParams, which the
 * generateLayoutParams overrides supply. Only VISIBLE children take space.
 */
package com.taobao.cart.kit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.pnf.dex2jar2;

import java.util.ArrayList;
import java.util.List;

public class FlowLayout extends ViewGroup {
    /**
     * Parallel lists that onLayout rebuilds on every pass. Entry i of lineHeights is the height of
     * line i in lines, margins included.
     */
    private final List<List<View>> lines = new ArrayList<>();
    private final List<Integer> lineHeights = new ArrayList<>();

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams layoutParams) {
        return new ViewGroup.MarginLayoutParams(layoutParams);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
        return new ViewGroup.MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
        // A child added without params fills the parent in both directions, so it takes a line of
        // its own.
        return new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.MATCH_PARENT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        // maxWidth tracks the widest finished line and totalHeight the sum of the finished lines'
        // heights. lineWidth and lineHeight describe the line that is still open.
        int maxWidth = 0;
        int totalHeight = 0;
        int lineWidth = 0;
        int lineHeight = 0;
        int childCount = getChildCount();
        int index = 0;
        while (index < childCount) {
            View child = getChildAt(index);
            int nextLineHeight;
            // A child that is not visible leaves the open line unchanged, and the current height
            // is carried forward.
            if (child.getVisibility() != View.VISIBLE) {
                nextLineHeight = lineHeight;
            } else {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
                int childWidth = child.getMeasuredWidth() + layoutParams.leftMargin + layoutParams.rightMargin;
                nextLineHeight = child.getMeasuredHeight() + layoutParams.topMargin + layoutParams.bottomMargin;
                // For example, with widthSize 300, lineWidth 250 and a child 80 wide with its
                // margins, 330 > 300. The open line's width and height are committed, and the
                // child begins the next line.
                if (lineWidth + childWidth > widthSize) {
                    // the child starts a new line
                    maxWidth = Math.max(maxWidth, lineWidth);
                    totalHeight += lineHeight;
                    lineWidth = childWidth;
                } else {
                    // While the child stays on the line, the line height grows to the tallest
                    // child so far.
                    nextLineHeight = Math.max(lineHeight, nextLineHeight);
                    lineWidth += childWidth;
                }
            }
            // The open line is closed when the last child is reached, visible or not.
            if (index == childCount - 1) {
                maxWidth = Math.max(maxWidth, lineWidth);
                totalHeight += nextLineHeight;
            }
            index++;
            lineHeight = nextLineHeight;
        }
        // With mode 1073741824 the spec size is used as given. In any other mode the content size
        // is reported without being clamped to the spec.
        setMeasuredDimension(widthMode == 1073741824 ? widthSize : maxWidth,
                heightMode == 1073741824 ? heightSize : totalHeight);
    }

    private ArrayList<View> getNewLineList() {
        dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
        // Each line gets a fresh list, and the capacity of 5 is only a sizing hint.
        return new ArrayList<>(5);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
        // Cleared first because onLayout can run many times. Without this, lines from earlier
        // passes would pile up.
        lines.clear();
        lineHeights.clear();
        int width = getWidth();
        int lineWidth = 0;
        int lineHeight = 0;
        List<View> lineViews = getNewLineList();
        int childCount = getChildCount();
        for (int index = 0; index < childCount; index++) {
            View child = getChildAt(index);
            if (child.getVisibility() == View.VISIBLE) {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
                int childWidth = child.getMeasuredWidth();
                int childHeight = child.getMeasuredHeight();
                // Uses the same wrap rule as onMeasure, but checks it against the final width from
                // getWidth().
                if (layoutParams.leftMargin + childWidth + layoutParams.rightMargin + lineWidth > width) {
                    lineHeights.add(Integer.valueOf(lineHeight));
                    lines.add(lineViews);
                    lineWidth = 0;
                    lineHeight = 0;
                    lineViews = getNewLineList();
                }
                lineWidth += childWidth + layoutParams.leftMargin + layoutParams.rightMargin;
                lineHeight = Math.max(lineHeight, layoutParams.topMargin + childHeight + layoutParams.bottomMargin);
                lineViews.add(child);
            }
        }
        // The open line is committed after the loop, so there is always at least one line. That
        // line is empty when no child is visible.
        lineHeights.add(Integer.valueOf(lineHeight));
        lines.add(lineViews);
        int lineCount = lines.size();
        int offsetY = 0;
        // Each line sits at the running offsetY, and offsetX advances by each child's width plus
        // both margins. For example, two children 100 wide with 10 margins on each side land at x
        // 10 and x 130.
        for (int lineIndex = 0; lineIndex < lineCount; lineIndex++) {
            List<View> line = lines.get(lineIndex);
            int height = lineHeights.get(lineIndex).intValue();
            int offsetX = 0;
            for (int k = 0; k < line.size(); k++) {
                View view = line.get(k);
                if (view.getVisibility() == View.VISIBLE) {
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                    int childLeft = layoutParams.leftMargin + offsetX;
                    // Children are top-aligned within their line, so a line taller than a child
                    // leaves space below that child.
                    int childTop = layoutParams.topMargin + offsetY;
                    view.layout(childLeft, childTop, childLeft + view.getMeasuredWidth(), childTop + view.getMeasuredHeight());
                    offsetX += view.getMeasuredWidth() + layoutParams.rightMargin + layoutParams.leftMargin;
                }
            }
            offsetY += height;
        }
    }
}
