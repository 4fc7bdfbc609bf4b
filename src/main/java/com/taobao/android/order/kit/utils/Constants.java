/*
 * Global display values that OrderKitLoader writes; until then density is 2.0 and both sizes are
 * 0.
 */
package com.taobao.android.order.kit.utils;

public class Constants {
    //android density 
    public static float density = 2.0f;
    public static int screenWidth;
    public static int screenHeight;
}
