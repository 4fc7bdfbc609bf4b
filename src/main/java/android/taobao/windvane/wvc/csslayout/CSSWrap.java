/*
 * Enum with just two constants, NOWRAP and WRAP, and no other members.
 */
package android.taobao.windvane.wvc.csslayout;

public enum CSSWrap {
    NOWRAP, WRAP,
}
