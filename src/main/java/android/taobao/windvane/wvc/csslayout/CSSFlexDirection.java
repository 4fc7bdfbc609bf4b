/*
 * Main axis for a node's children; REVERSE values place them from the far end.
 */
package android.taobao.windvane.wvc.csslayout;

public enum CSSFlexDirection {
    COLUMN, COLUMN_REVERSE, ROW, ROW_REVERSE,
}
