/*
 * Measures children in order and starts a new line when a child was added by addNewLineView or
 * when its width plus itemSpacing would pass the content width. Each line's first child index and
 * height are stored in lines. onLayout places children only from those records, so placement
 * follows the last measure. Offsets and line-start marks are kept in collections keyed by view and
 * are dropped on removal or destroy. Simplified mode cuts the measured height down to the lines
 * that show.
 */
package com.taobao.android.detail.kit.view.widget.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

/**
 * 自动换行的布局：子控件从左到右排，一行放不下就换到下一行。itemSpacing is the gap between two items
 * of a line, lineSpacing the gap between lines, lineGravity the vertical place of an item in its
 * line (TOP, CENTER_VERTICAL or BOTTOM). In simplified mode only the first simplifiedModeLines lines
 * (one unless set) show.
 */
public class AutoWrapLineLayout extends ViewGroup {

    private int itemSpacing;
    private int lineSpacing;
    private int lineGravity = Gravity.TOP;
    private boolean simplifiedMode;
    private int simplifiedModeLines = 1;
    /**
     * Per-child {dx, dy}, applied after line placement; measurement ignores it.
     */
    private final HashMap<View, int[]> offsets = new HashMap<>();
    /**
     * Children that begin a new line whatever room is left on the current one.
     */
    private final HashSet<View> newLineViews = new HashSet<>();
    /** per line: the index of its first child and its height */
    private final ArrayList<int[]> lines = new ArrayList<>();

    public AutoWrapLineLayout(Context context) {
        super(context);
    }

    public AutoWrapLineLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoWrapLineLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setItemSpacing(int itemSpacing) {
        this.itemSpacing = itemSpacing;
        requestLayout();
    }

    public void setLineSpacing(int lineSpacing) {
        this.lineSpacing = lineSpacing;
        requestLayout();
    }

    public void setLineGravity(int lineGravity) {
        this.lineGravity = lineGravity;
        requestLayout();
    }

    public void setSimplifiedMode(boolean simplifiedMode) {
        this.simplifiedMode = simplifiedMode;
        requestLayout();
    }

    /** Simplified mode showing the first maxLines lines. */
    public void setSimplifiedMode(boolean simplifiedMode, int maxLines) {
        // A maxLines below 1 is raised to 1. It is stored before the mode, so the single
        // requestLayout sees both values.
        this.simplifiedModeLines = Math.max(1, maxLines);
        setSimplifiedMode(simplifiedMode);
    }

    /** Moves one child by (dx, dy) from the place the line gives it. */
    public void adjustView(View child, int dx, int dy) {
        // A later call replaces the earlier offset. The next child in the line is not moved, so
        // the moved child can overlap it.
        offsets.put(child, new int[]{dx, dy});
        requestLayout();
    }

    /** Adds a child that always starts a new line. */
    public void addNewLineView(View child) {
        newLineViews.add(child);
        addView(child);
    }

    /** Adds a child with its layout params that always starts a new line. */
    public void addNewLineView(View child, ViewGroup.LayoutParams params) {
        newLineViews.add(child);
        addView(child, params);
    }

    public boolean getSimplifiedMode() {
        return simplifiedMode;
    }

    public int getSimplifiedModeLines() {
        return simplifiedModeLines;
    }

    /** The number of lines of the last measure. */
    public int getLines() {
        return lines.size();
    }

    /** Whether the child is on a line that shows (in simplified mode, one of the first lines). */
    public boolean isChildVisible(View child) {
        int index = indexOfChild(child);
        if (index < 0) {
            return false;
        }
        // Before the first measure, lines is empty, so every attached child counts as visible;
        // GONE children are not checked.
        if (!simplifiedMode || lines.size() <= simplifiedModeLines) {
            return true;
        }
        return index < lines.get(simplifiedModeLines)[0];
    }

    /** Forgets the children's offsets and line breaks. */
    public void destroy() {
        // Children stay attached; only the per-child data and the line records are cleared.
        offsets.clear();
        newLineViews.clear();
        lines.clear();
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        // Drops the removed view from both collections so they no longer hold it.
        offsets.remove(child);
        newLineViews.remove(child);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // Under UNSPECIFIED nothing wraps, so only line-start children break lines.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        lines.clear();
        int lineWidth = 0;
        int lineHeight = 0;
        int widest = 0;
        int totalHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // A line records the index of its first non-GONE child; GONE children inside its range
            // are skipped again in onLayout.
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // With maxWidth 300, itemSpacing 10 and three 100px children: the first makes 100, the
            // second gives 100 + 10 + 100 = 210 and fits, and the third gives 320 and breaks. A
            // child wider than maxWidth still takes a line of its own.
            boolean startsLine = lines.isEmpty()
                    || newLineViews.contains(child)
                    || lineWidth + itemSpacing + w > maxWidth;
            if (startsLine) {
                if (!lines.isEmpty()) {
                    // A line's height is known only when the next line starts, so it is written
                    // back here, and lineSpacing is added between lines.
                    lines.get(lines.size() - 1)[1] = lineHeight;
                    totalHeight += lineHeight + lineSpacing;
                }
                lines.add(new int[]{i, 0});
                lineWidth = w;
                lineHeight = child.getMeasuredHeight();
            } else {
                lineWidth += itemSpacing + w;
                lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
            }
            widest = Math.max(widest, lineWidth);
        }
        if (!lines.isEmpty()) {
            // The last line is closed here, with no trailing spacing.
            lines.get(lines.size() - 1)[1] = lineHeight;
            totalHeight += lineHeight;
        }
        // Height counts only the lines that show: heights 40, 40, 40 with lineSpacing 8 and two
        // lines shown give 40 + 48 = 88.
        if (simplifiedMode && lines.size() > simplifiedModeLines) {
            totalHeight = 0;
            for (int line = 0; line < simplifiedModeLines; line++) {
                totalHeight += lines.get(line)[1] + (line > 0 ? lineSpacing : 0);
            }
        }
        // EXACTLY takes the given width; otherwise the width is the widest line plus padding,
        // capped by the given size under AT_MOST.
        int width = widthMode == MeasureSpec.EXACTLY ? MeasureSpec.getSize(widthMeasureSpec)
                : widest + getPaddingLeft() + getPaddingRight();
        if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(width, MeasureSpec.getSize(widthMeasureSpec));
        }
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = getPaddingTop();
        for (int line = 0; line < lines.size(); line++) {
            int start = lines.get(line)[0];
            // A line runs up to the next line's first child, or to the last child for the final
            // line.
            int end = line + 1 < lines.size() ? lines.get(line + 1)[0] : getChildCount();
            int height = lines.get(line)[1];
            boolean shown = !simplifiedMode || line < simplifiedModeLines;
            int left = getPaddingLeft();
            for (int i = start; i < end; i++) {
                View child = getChildAt(i);
                if (child.getVisibility() == GONE) {
                    continue;
                }
                if (!shown) {
                    // Children of hidden lines get zero size, so they draw nothing but stay
                    // attached.
                    child.layout(0, 0, 0, 0);
                    continue;
                }
                int w = child.getMeasuredWidth();
                int h = child.getMeasuredHeight();
                int y = top;
                // Only the vertical gravity bits count, and any value other than BOTTOM or
                // CENTER_VERTICAL places the child at the top: line height 40, child height 20 and
                // CENTER_VERTICAL give y = top + 10.
                int vertical = lineGravity & Gravity.VERTICAL_GRAVITY_MASK;
                if (vertical == Gravity.BOTTOM) {
                    y = top + height - h;
                } else if (vertical == Gravity.CENTER_VERTICAL) {
                    y = top + (height - h) / 2;
                }
                int[] offset = offsets.get(child);
                int dx = offset == null ? 0 : offset[0];
                int dy = offset == null ? 0 : offset[1];
                // The offset moves only this child; left advances by its width alone.
                child.layout(left + dx, y + dy, left + dx + w, y + dy + h);
                left += w + itemSpacing;
            }
            top += height + lineSpacing;
        }
    }
}
