/*
 * Names the two position types the layout code can use: relative and absolute.
 */
package android.taobao.windvane.wvc.csslayout;

public enum CSSPositionType {
    RELATIVE, ABSOLUTE,
}
