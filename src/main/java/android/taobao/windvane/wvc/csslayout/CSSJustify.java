/*
 * How a node spreads free main-axis space before, between or around its children.
 */
package android.taobao.windvane.wvc.csslayout;

public enum CSSJustify {
    FLEX_START, CENTER, FLEX_END, SPACE_BETWEEN, SPACE_AROUND,
}
