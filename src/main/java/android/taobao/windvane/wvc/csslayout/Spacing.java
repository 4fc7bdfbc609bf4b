/*
 * Stores nine values indexed by the constants below, with a second array of defaults; get resolves
 * a side through START or END, then its axis, then ALL, then defaults. Example: after set(ALL, 4)
 * and set(HORIZONTAL, 8), get(LEFT) gives 8 and get(TOP) gives 4.
 */
package android.taobao.windvane.wvc.csslayout;

/**
 * Four-sided values (margin, padding, border): a side's own value, else its axis value
 * (HORIZONTAL, VERTICAL), else ALL, else the side's default.
 */
public class Spacing {
    public static final int LEFT = 0;
    public static final int TOP = 1;
    public static final int RIGHT = 2;
    public static final int BOTTOM = 3;
    public static final int VERTICAL = 4;
    public static final int HORIZONTAL = 5;
    public static final int START = 6;
    public static final int END = 7;
    public static final int ALL = 8;

    /**
     * Values from set, all NaN at first; the array is indexed by the nine type constants, so any
     * other index throws.
     */
    private final float[] spacing = newFullSpacingArray();
    /**
     * Defaults from setDefault, read only after every set value that could apply to the type is
     * undefined.
     */
    private final float[] defaultSpacing = newFullSpacingArray();

    private static float[] newFullSpacingArray() {
        float[] values = new float[9];
        java.util.Arrays.fill(values, CSSConstants.UNDEFINED);
        return values;
    }

    /** @return true when the value changed */
    public boolean set(int spacingType, float value) {
        if (FloatUtil.floatsEqual(spacing[spacingType], value)) {
            return false;
        }
        spacing[spacingType] = value;
        return true;
    }

    public boolean setDefault(int spacingType, float value) {
        if (FloatUtil.floatsEqual(defaultSpacing[spacingType], value)) {
            return false;
        }
        defaultSpacing[spacingType] = value;
        return true;
    }

    public float get(int spacingType) {
        float value = spacing[spacingType];
        if (!CSSConstants.isUndefined(value)) {
            return value;
        }
        // Only the four sides take the fallback chain; any other type with no value of its own
        // goes straight to the ALL default.
        if (spacingType <= BOTTOM) {
            // START stands in for LEFT and END for RIGHT, ahead of the axis value; TOP and BOTTOM
            // have no such entry (-1).
            int start = spacingType == LEFT ? START : spacingType == RIGHT ? END : -1;
            if (start >= 0 && !CSSConstants.isUndefined(spacing[start])) {
                return spacing[start];
            }
            int axis = (spacingType == TOP || spacingType == BOTTOM) ? VERTICAL : HORIZONTAL;
            if (!CSSConstants.isUndefined(spacing[axis])) {
                return spacing[axis];
            }
            if (!CSSConstants.isUndefined(spacing[ALL])) {
                return spacing[ALL];
            }
            if (!CSSConstants.isUndefined(defaultSpacing[spacingType])) {
                return defaultSpacing[spacingType];
            }
        }
        // Last resort for every type: the ALL default, which stays NaN unless setDefault(ALL, ...)
        // was called.
        return defaultSpacing[ALL];
    }

    /** The value set for exactly this type, with no fallback (NaN when none). */
    public float getRaw(int spacingType) {
        return spacing[spacingType];
    }

    /** The side's value, 0 when none is set. */
    float getOrZero(int spacingType) {
        float value = get(spacingType);
        return CSSConstants.isUndefined(value) ? 0 : value;
    }
}
