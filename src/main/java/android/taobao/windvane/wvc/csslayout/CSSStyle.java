/*
 * Holds one node's flexbox style as plain public fields. CSSNode reads them during layout and
 * changes them through its setters, which also mark the node dirty; NaN leaves a length open.
 */
package android.taobao.windvane.wvc.csslayout;

/** A node's flexbox style; undefined lengths are NaN. */
public class CSSStyle {
    public CSSFlexDirection flexDirection = CSSFlexDirection.COLUMN;
    public CSSJustify justifyContent = CSSJustify.FLEX_START;
    public CSSAlign alignContent = CSSAlign.FLEX_START;
    /**
     * STRETCH by default: children with no cross-axis size fill their parent's cross axis.
     */
    public CSSAlign alignItems = CSSAlign.STRETCH;
    public CSSAlign alignSelf = CSSAlign.AUTO;
    public CSSPositionType positionType = CSSPositionType.RELATIVE;
    public CSSWrap flexWrap = CSSWrap.NOWRAP;
    /**
     * Zero by default, so a child is not flexible; a positive value takes a proportional share of
     * the parent's free main-axis space.
     */
    public float flex;

    public final Spacing margin = new Spacing();
    public final Spacing padding = new Spacing();
    public final Spacing border = new Spacing();

    public float positionLeft = CSSConstants.UNDEFINED;
    public float positionTop = CSSConstants.UNDEFINED;
    public float positionRight = CSSConstants.UNDEFINED;
    public float positionBottom = CSSConstants.UNDEFINED;

    public float width = CSSConstants.UNDEFINED;
    public float height = CSSConstants.UNDEFINED;
    public float minWidth = CSSConstants.UNDEFINED;
    public float minHeight = CSSConstants.UNDEFINED;
    public float maxWidth = CSSConstants.UNDEFINED;
    public float maxHeight = CSSConstants.UNDEFINED;
}
