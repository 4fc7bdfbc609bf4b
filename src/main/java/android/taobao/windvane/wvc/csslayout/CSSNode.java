/*
 * Computes a single-line flexbox layout over a tree of nodes. Style setters and tree edits update
 * the node and call dirty, which marks it and its ancestors. calculateLayout on the root then runs
 * layoutNode down the tree. Each node sizes its flowing children, grows flexible ones into free
 * space, takes its own size from them where none is given, places them along and across the main
 * axis, and lays out absolutely positioned children last. A frame that changes sets hasNewLayout,
 * which stays set until markLayoutSeen clears it. Every measure call of a pass reuses the
 * context's single MeasureOutput.
 */
package android.taobao.windvane.wvc.csslayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of the layout tree: its flexbox style, its children and the frame that the last layout
 * pass gave it (x and y from the parent's top left corner). Lines don't wrap: children stay on
 * one line along the main axis.
 */
public class CSSNode {

    /** Measures a leaf node (e.g. a text) for the width it may take (NaN: any). */
    public interface MeasureFunction {
        /**
         * width is the node's content-box width, without padding and border, and NaN when its
         * width is open. The function writes the content size into measureOutput, which is zeroed
         * before each call.
         */
        void measure(CSSNode node, float width, MeasureOutput measureOutput);
    }

    protected final CSSStyle style = new CSSStyle();

    /**
     * Order here is the placement order along the main axis; absolutely positioned children stay
     * in the list but are placed separately.
     */
    private final List<CSSNode> children = new ArrayList<CSSNode>(4);
    private CSSNode parent;
    private MeasureFunction measureFunction;
    /**
     * Starts true so that a new node's first pass sets hasNewLayout even when its size equals the
     * initial 0 by 0.
     */
    private boolean dirty = true;
    /**
     * Set by a pass when this node's size or position changed, or when it was dirty; only
     * markLayoutSeen clears it.
     */
    private boolean hasNewLayout;

    /**
     * Offset of the node's border box from the parent's top left corner, margins and relative
     * shifts included.
     */
    private float layoutX;
    private float layoutY;
    private float layoutWidth;
    private float layoutHeight;

    // -------------------------------------------------------------------------------- tree

    public int getChildCount() {
        return children.size();
    }

    public CSSNode getChildAt(int i) {
        return children.get(i);
    }

    /**
     * Rejects a node that still has a parent, so a node sits in at most one list. i follows
     * List.add: 0 to size, else IndexOutOfBoundsException.
     */
    public void addChildAt(CSSNode child, int i) {
        if (child.parent != null) {
            throw new IllegalStateException("Child already has a parent, it must be removed first.");
        }
        children.add(i, child);
        child.parent = this;
        dirty();
    }

    /**
     * Detaching the parent lets the node be added elsewhere; the removed node's own dirty flag is
     * left as it was.
     */
    public CSSNode removeChildAt(int i) {
        CSSNode removed = children.remove(i);
        removed.parent = null;
        dirty();
        return removed;
    }

    /** @return true when it was a child of this node */
    public boolean removeChild(CSSNode child) {
        // CSSNode does not override equals here, so this finds the child by identity.
        int index = children.indexOf(child);
        if (index < 0) {
            return false;
        }
        removeChildAt(index);
        return true;
    }

    public CSSNode getParent() {
        return parent;
    }

    public int indexOf(CSSNode child) {
        return children.indexOf(child);
    }

    public void setMeasureFunction(MeasureFunction measureFunction) {
        // Compared by reference; setting the same function again leaves the layout clean.
        if (this.measureFunction != measureFunction) {
            this.measureFunction = measureFunction;
            dirty();
        }
    }

    /**
     * layoutNode calls the function only when the node has no children.
     */
    public boolean isMeasureDefined() {
        return measureFunction != null;
    }

    // -------------------------------------------------------------------------------- state

    public boolean isDirty() {
        return dirty;
    }

    /** Marks this node and its ancestors for the next layout pass. */
    public void dirty() {
        // Stops at the first node already dirty, taking its ancestors as already marked, which
        // keeps repeated calls cheap.
        if (dirty) {
            return;
        }
        dirty = true;
        if (parent != null) {
            parent.dirty();
        }
    }

    public boolean hasNewLayout() {
        return hasNewLayout;
    }

    /** Tells the node its new frame was applied; its children are told too. */
    public void markLayoutSeen() {
        // Walks the whole subtree; call it after the frames of this pass have been applied.
        hasNewLayout = false;
        for (CSSNode child : children) {
            child.markLayoutSeen();
        }
    }

    /**
     * Treats two NaN values as equal, so setting an undefined length to undefined again does not
     * dirty the node.
     */
    protected static boolean valuesEqual(float f1, float f2) {
        return FloatUtil.floatsEqual(f1, f2);
    }

    // -------------------------------------------------------------------------------- style

    public void setFlexDirection(CSSFlexDirection flexDirection) {
        // Each style setter below dirties the node only on a real change, so re-applying the same
        // style costs no relayout.
        if (style.flexDirection != flexDirection) {
            style.flexDirection = flexDirection;
            dirty();
        }
    }

    public void setJustifyContent(CSSJustify justifyContent) {
        if (style.justifyContent != justifyContent) {
            style.justifyContent = justifyContent;
            dirty();
        }
    }

    public void setAlignItems(CSSAlign alignItems) {
        if (style.alignItems != alignItems) {
            style.alignItems = alignItems;
            dirty();
        }
    }

    public void setAlignSelf(CSSAlign alignSelf) {
        if (style.alignSelf != alignSelf) {
            style.alignSelf = alignSelf;
            dirty();
        }
    }

    public void setAlignContent(CSSAlign alignContent) {
        if (style.alignContent != alignContent) {
            style.alignContent = alignContent;
            dirty();
        }
    }

    public void setPositionType(CSSPositionType positionType) {
        if (style.positionType != positionType) {
            style.positionType = positionType;
            dirty();
        }
    }

    public void setWrap(CSSWrap flexWrap) {
        if (style.flexWrap != flexWrap) {
            style.flexWrap = flexWrap;
            dirty();
        }
    }

    /**
     * Compared within a 0.00001 tolerance, like every float setter here.
     */
    public void setFlex(float flex) {
        if (!valuesEqual(style.flex, flex)) {
            style.flex = flex;
            dirty();
        }
    }

    /**
     * spacingType is one of the Spacing constants; Spacing.set reports whether the stored value
     * changed.
     */
    public void setMargin(int spacingType, float margin) {
        if (style.margin.set(spacingType, margin)) {
            dirty();
        }
    }

    public void setPadding(int spacingType, float padding) {
        if (style.padding.set(spacingType, padding)) {
            dirty();
        }
    }

    public void setBorder(int spacingType, float border) {
        if (style.border.set(spacingType, border)) {
            dirty();
        }
    }

    /**
     * The position fields serve two roles: for a RELATIVE node they shift it after placement, and
     * for an ABSOLUTE one they are insets from the parent's padding box.
     */
    public void setPositionTop(float positionTop) {
        if (!valuesEqual(style.positionTop, positionTop)) {
            style.positionTop = positionTop;
            dirty();
        }
    }

    public void setPositionBottom(float positionBottom) {
        if (!valuesEqual(style.positionBottom, positionBottom)) {
            style.positionBottom = positionBottom;
            dirty();
        }
    }

    public void setPositionLeft(float positionLeft) {
        if (!valuesEqual(style.positionLeft, positionLeft)) {
            style.positionLeft = positionLeft;
            dirty();
        }
    }

    public void setPositionRight(float positionRight) {
        if (!valuesEqual(style.positionRight, positionRight)) {
            style.positionRight = positionRight;
            dirty();
        }
    }

    /**
     * NaN leaves the width to be derived from content, or from flex or stretch in the parent.
     */
    public void setStyleWidth(float width) {
        if (!valuesEqual(style.width, width)) {
            style.width = width;
            dirty();
        }
    }

    public void setStyleHeight(float height) {
        if (!valuesEqual(style.height, height)) {
            style.height = height;
            dirty();
        }
    }

    // -------------------------------------------------------------------------------- layout

    public float getLayoutX() {
        return layoutX;
    }

    public float getLayoutY() {
        return layoutY;
    }

    public float getLayoutWidth() {
        return layoutWidth;
    }

    public float getLayoutHeight() {
        return layoutHeight;
    }

    /** Lays out this node as the root, at its own style size (or its content's), and its subtree. */
    public void calculateLayout(CSSLayoutContext layoutContext) {
        // The root is offset only by its left and top style, else 0; right and bottom are not read
        // here.
        layoutX = defined(style.positionLeft) ? style.positionLeft : 0;
        layoutY = defined(style.positionTop) ? style.positionTop : 0;
        // The root's own style size is passed down, so NaN makes it size to its content.
        layoutNode(layoutContext, style.width, style.height);
    }

    private static boolean defined(float value) {
        return !CSSConstants.isUndefined(value);
    }

    private static boolean isRow(CSSFlexDirection direction) {
        return direction == CSSFlexDirection.ROW || direction == CSSFlexDirection.ROW_REVERSE;
    }

    private static boolean isReverse(CSSFlexDirection direction) {
        return direction == CSSFlexDirection.ROW_REVERSE || direction == CSSFlexDirection.COLUMN_REVERSE;
    }

    /**
     * Max is applied before min, so min wins when they conflict: clamp(50, 80, 60) first gives 60,
     * then 80.
     */
    private static float clamp(float value, float min, float max) {
        if (defined(max) && value > max) {
            value = max;
        }
        if (defined(min) && value < min) {
            value = min;
        }
        return value;
    }

    /**
     * Undefined padding or border on a side counts as 0.
     */
    private float paddingAndBorder(int side) {
        return style.padding.getOrZero(side) + style.border.getOrZero(side);
    }

    private float marginOf(int side) {
        return style.margin.getOrZero(side);
    }

    /**
     * Gives this node its size for the width and height it is given (NaN: from its content) and
     * places its children inside it.
     */
    private void layoutNode(CSSLayoutContext context, float width, float height) {
        boolean row = isRow(style.flexDirection);
        float horizontalEdges = paddingAndBorder(Spacing.LEFT) + paddingAndBorder(Spacing.RIGHT);
        float verticalEdges = paddingAndBorder(Spacing.TOP) + paddingAndBorder(Spacing.BOTTOM);
        if (defined(width)) {
            // Given sizes are clamped first, so the inner sizes below come from the clamped
            // values.
            width = clamp(width, style.minWidth, style.maxWidth);
        }
        if (defined(height)) {
            height = clamp(height, style.minHeight, style.maxHeight);
        }
        // Inner sizes are floored at 0: a width of 10 with 8 + 8 of padding gives 0, not -6.
        float innerWidth = defined(width) ? Math.max(0, width - horizontalEdges) : CSSConstants.UNDEFINED;
        float innerHeight = defined(height) ? Math.max(0, height - verticalEdges) : CSSConstants.UNDEFINED;

        // Only a leaf is measured; a node with children ignores its measure function.
        if (measureFunction != null && children.isEmpty()) {
            MeasureOutput out = context.measureOutput;
            // The output is shared by every node of the pass, so it is reset; a function that
            // writes nothing yields a content size of 0.
            out.width = 0;
            out.height = 0;
            measureFunction.measure(this, innerWidth, out);
            // Only open dimensions take the measured size plus edges; a given size stays even when
            // the content reports more.
            if (!defined(width)) {
                width = clamp(out.width + horizontalEdges, style.minWidth, style.maxWidth);
            }
            if (!defined(height)) {
                height = clamp(out.height + verticalEdges, style.minHeight, style.maxHeight);
            }
            // setFrameSize clears dirty, which this early return would otherwise skip.
            setFrameSize(width, height);
            return;
        }

        // Either value may be NaN when this node's size is open on that axis.
        float innerMain = row ? innerWidth : innerHeight;
        float innerCross = row ? innerHeight : innerWidth;

        // 1. sizes of the children on the line, flexible ones at their basis first
        List<CSSNode> flowChildren = new ArrayList<CSSNode>();
        float usedMain = 0;
        float totalFlex = 0;
        for (CSSNode child : children) {
            // Absolute children take no room on the line; step 5 places them.
            if (child.style.positionType == CSSPositionType.ABSOLUTE) {
                continue;
            }
            flowChildren.add(child);
            // Flex only applies when this node's inner main size is known; in a content-sized
            // parent a flex child keeps its style size.
            boolean flexible = child.style.flex > 0 && defined(innerMain);
            float childMain = row ? child.style.width : child.style.height;
            if (flexible) {
                totalFlex += child.style.flex;
                // A flexible child starts from its basis: its style main size, or 0 when it has
                // none.
                childMain = defined(childMain) ? childMain : 0;
            }
            // First pass: each child gets its main size (NaN means from content) and its own cross
            // style size; stretching comes in step 4.
            child.layoutChild(context, row, childMain, crossFor(child, row));
            // usedMain sums margin boxes, so margins take line space as well.
            usedMain += child.mainSize(row) + child.mainMargins(row);
        }

        // 2. flexible children share the free space
        if (totalFlex > 0) {
            // Example: innerMain 300 and usedMain 100 leave 200, so flex 1 and flex 2 grow by
            // about 66.67 and 133.33.
            float free = innerMain - usedMain;
            // Free space at or below 0 leaves the sizes as laid out, so children are never shrunk
            // to fit.
            if (free > 0) {
                for (CSSNode child : flowChildren) {
                    if (child.style.flex > 0) {
                        float grown = child.mainSize(row) + free * child.style.flex / totalFlex;
                        child.layoutChild(context, row, grown, crossFor(child, row));
                    }
                }
                // Shares add up to all the free space, so the line counts as full.
                usedMain = innerMain;
            }
        }

        // 3. own size from the content where none is given
        float contentCross = 0;
        // Cross content size is the largest cross margin box among flowing children; absolute
        // children do not count.
        for (CSSNode child : flowChildren) {
            contentCross = Math.max(contentCross, child.crossSize(row) + child.crossMargins(row));
        }
        if (!defined(width)) {
            // In a row, width is the line's used main size plus horizontal padding and border; in
            // a column it is the widest child.
            width = clamp((row ? usedMain : contentCross) + horizontalEdges, style.minWidth, style.maxWidth);
        }
        if (!defined(height)) {
            height = clamp((row ? contentCross : usedMain) + verticalEdges, style.minHeight, style.maxHeight);
        }
        setFrameSize(width, height);
        // Inner sizes are recomputed from the final frame, here without the floor at 0: a width of
        // 100 with 20 of edges gives 80.
        innerMain = row ? width - horizontalEdges : height - verticalEdges;
        innerCross = row ? height - verticalEdges : width - horizontalEdges;

        // 4. place the children along the main axis (justify) and across it (align)
        float free = Math.max(0, innerMain - usedMain);
        int count = flowChildren.size();
        float leading = 0;
        float between = 0;
        switch (style.justifyContent) {
            case CENTER:
                leading = free / 2;
                break;
            case FLEX_END:
                leading = free;
                break;
            case SPACE_BETWEEN:
                // Example: 90 free for 4 children puts 30 between each pair; a single child gets
                // no gap and stays at the start.
                between = count > 1 ? free / (count - 1) : 0;
                break;
            case SPACE_AROUND:
                // Example: 90 free for 3 children gives 30 between each, with 15 before the first
                // and 15 left after the last.
                between = count > 0 ? free / count : 0;
                leading = between / 2;
                break;
            default:
                break;
        }
        boolean reverse = isReverse(style.flexDirection);
        float mainStart = row ? paddingAndBorder(Spacing.LEFT) : paddingAndBorder(Spacing.TOP);
        float crossStart = row ? paddingAndBorder(Spacing.TOP) : paddingAndBorder(Spacing.LEFT);
        float position = leading;
        for (CSSNode child : flowChildren) {
            // AUTO takes the parent's alignItems; any other value overrides it for this child.
            CSSAlign align = child.style.alignSelf == CSSAlign.AUTO ? style.alignItems : child.style.alignSelf;
            float childCrossUndefinedStyle = row ? child.style.height : child.style.width;
            // Only a child with no cross style size stretches, and it is laid out again only when
            // the stretched size differs.
            if (align == CSSAlign.STRETCH && !defined(childCrossUndefinedStyle)) {
                // Stretched size is the inner cross size minus the child's cross margins, floored
                // at 0.
                float stretched = Math.max(0, innerCross - child.crossMargins(row));
                if (!valuesEqual(stretched, child.crossSize(row))) {
                    child.layoutChild(context, row, child.mainSize(row), stretched);
                }
            }
            // crossFree can be negative when the child overflows, so CENTER and FLEX_END move it
            // before the start.
            float crossFree = innerCross - child.crossSize(row) - child.crossMargins(row);
            float crossOffset;
            switch (align) {
                case CENTER:
                    crossOffset = crossFree / 2;
                    break;
                case FLEX_END:
                    crossOffset = crossFree;
                    break;
                default:
                    crossOffset = 0;
                    break;
            }
            float mainLeadMargin = row ? child.marginOf(Spacing.LEFT) : child.marginOf(Spacing.TOP);
            float mainTrailMargin = row ? child.marginOf(Spacing.RIGHT) : child.marginOf(Spacing.BOTTOM);
            float crossLeadMargin = row ? child.marginOf(Spacing.TOP) : child.marginOf(Spacing.LEFT);
            // When reversed, positions count from the far end, so the trailing margin sits on the
            // start side. Example: innerMain 200, position 0, trailing margin 10 and size 50 give
            // 200 - 10 - 50 = 140.
            float mainPos = position + (reverse ? mainTrailMargin : mainLeadMargin);
            if (reverse) {
                mainPos = innerMain - mainPos - child.mainSize(row);
            }
            // Offsets inside the content box are moved past the leading padding and border.
            float main = mainStart + mainPos;
            float cross = crossStart + crossOffset + crossLeadMargin;
            // Relative offsets are added after placement, so they shift only this child and not
            // its siblings.
            float newX = (row ? main : cross) + child.relativeOffset(true);
            float newY = (row ? cross : main) + child.relativeOffset(false);
            // A move flags the child here; a resize was already flagged in setFrameSize.
            if (!valuesEqual(child.layoutX, newX) || !valuesEqual(child.layoutY, newY)) {
                child.hasNewLayout = true;
            }
            child.layoutX = newX;
            child.layoutY = newY;
            // The next child starts after this one's margin box plus the justify gap.
            position += child.mainSize(row) + mainLeadMargin + mainTrailMargin + between;
        }

        // 5. absolutely positioned children, inside the padding box
        for (CSSNode child : children) {
            if (child.style.positionType != CSSPositionType.ABSOLUTE) {
                continue;
            }
            CSSStyle cs = child.style;
            float childWidth = cs.width;
            // With both insets and no width, the width fills the padding box between them: parent
            // 300 wide, no border, left 10, right 20, no margins gives 270.
            if (!defined(childWidth) && defined(cs.positionLeft) && defined(cs.positionRight)) {
                childWidth = width - style.border.getOrZero(Spacing.LEFT) - style.border.getOrZero(Spacing.RIGHT)
                        - cs.positionLeft - cs.positionRight - child.marginOf(Spacing.LEFT) - child.marginOf(Spacing.RIGHT);
            }
            float childHeight = cs.height;
            if (!defined(childHeight) && defined(cs.positionTop) && defined(cs.positionBottom)) {
                childHeight = height - style.border.getOrZero(Spacing.TOP) - style.border.getOrZero(Spacing.BOTTOM)
                        - cs.positionTop - cs.positionBottom - child.marginOf(Spacing.TOP) - child.marginOf(Spacing.BOTTOM);
            }
            // Absolute children bypass layoutChild and get width and height directly; NaN sizes
            // them from their content.
            child.layoutNode(context, childWidth, childHeight);
            // Left wins over right; with neither, the child sits at the content-box start plus its
            // margin.
            if (defined(cs.positionLeft)) {
                child.layoutX = style.border.getOrZero(Spacing.LEFT) + cs.positionLeft + child.marginOf(Spacing.LEFT);
            } else if (defined(cs.positionRight)) {
                // Right inset: x = width - right border - right - right margin - child width.
                child.layoutX = width - style.border.getOrZero(Spacing.RIGHT) - cs.positionRight
                        - child.marginOf(Spacing.RIGHT) - child.layoutWidth;
            } else {
                child.layoutX = paddingAndBorder(Spacing.LEFT) + child.marginOf(Spacing.LEFT);
            }
            // Top and bottom follow the same rules as left and right, with top winning.
            if (defined(cs.positionTop)) {
                child.layoutY = style.border.getOrZero(Spacing.TOP) + cs.positionTop + child.marginOf(Spacing.TOP);
            } else if (defined(cs.positionBottom)) {
                child.layoutY = height - style.border.getOrZero(Spacing.BOTTOM) - cs.positionBottom
                        - child.marginOf(Spacing.BOTTOM) - child.layoutHeight;
            } else {
                child.layoutY = paddingAndBorder(Spacing.TOP) + child.marginOf(Spacing.TOP);
            }
        }
        // Cleared only after every child is placed, so a throw during the pass leaves the node
        // dirty.
        dirty = false;
    }

    /** The cross size the parent gives a child: its own style size, else open (NaN). */
    private static float crossFor(CSSNode child, boolean row) {
        return row ? child.style.height : child.style.width;
    }

    /**
     * Maps main and cross back to width and height by the parent's direction.
     */
    private void layoutChild(CSSLayoutContext context, boolean parentRow, float main, float cross) {
        if (parentRow) {
            layoutNode(context, main, cross);
        } else {
            layoutNode(context, cross, main);
        }
    }

    /** A relative child's shift by its left/top (or right/bottom) style. */
    private float relativeOffset(boolean horizontal) {
        // Left wins over right, and right is negated: right 5 with no left shifts the node by -5.
        if (horizontal) {
            return defined(style.positionLeft) ? style.positionLeft
                    : defined(style.positionRight) ? -style.positionRight : 0;
        }
        return defined(style.positionTop) ? style.positionTop
                : defined(style.positionBottom) ? -style.positionBottom : 0;
    }

    private void setFrameSize(float width, float height) {
        // dirty also forces the flag, so a node laid out for the first time or after a change
        // reports it even at an unchanged size.
        if (!valuesEqual(layoutWidth, width) || !valuesEqual(layoutHeight, height) || dirty) {
            hasNewLayout = true;
        }
        // Stored sizes are floored at 0.
        layoutWidth = Math.max(0, width);
        layoutHeight = Math.max(0, height);
        dirty = false;
    }

    /**
     * mainSize and crossSize read the last frame on the parent's axes.
     */
    private float mainSize(boolean row) {
        return row ? layoutWidth : layoutHeight;
    }

    private float crossSize(boolean row) {
        return row ? layoutHeight : layoutWidth;
    }

    /**
     * Sum of the two margins along the parent's main axis; crossMargins does the same across it.
     */
    private float mainMargins(boolean row) {
        return row ? marginOf(Spacing.LEFT) + marginOf(Spacing.RIGHT) : marginOf(Spacing.TOP) + marginOf(Spacing.BOTTOM);
    }

    private float crossMargins(boolean row) {
        return row ? marginOf(Spacing.TOP) + marginOf(Spacing.BOTTOM) : marginOf(Spacing.LEFT) + marginOf(Spacing.RIGHT);
    }
}
