/*
 * Fixed status bar and action bar heights in pixels, scaled from UiUtils.
 */
package unnamed;

/**
 * 和尺寸相关的常量
 *
 */

public class DimensionConstants {

    public static final int statusBarHeight = UiUtils.dp12;
    public static final int actionBarHeight = (int) (44 * UiUtils.density);
}
