package android.taobao.windvane.wvc.csslayout;

/**
 * Values shared by the layout engine: an undefined length is NaN.
 */
public class CSSConstants {
    public static final float UNDEFINED = Float.NaN;

    public static boolean isUndefined(float value) {
        return Float.isNaN(value);
    }
}
