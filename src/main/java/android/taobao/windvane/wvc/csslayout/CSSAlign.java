/*
 * Cross-axis alignment of a child; AUTO defers to its parent's alignItems.
 */
package android.taobao.windvane.wvc.csslayout;

public enum CSSAlign {
    AUTO, FLEX_START, CENTER, FLEX_END, STRETCH,
}
