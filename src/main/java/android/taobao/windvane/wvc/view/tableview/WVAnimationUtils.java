/*
 * Declares two private direction constants and a static translateAnimation entry point that takes
 * a view and two positions.
 */
package android.taobao.windvane.wvc.view.tableview;

import android.view.View;

public class WVAnimationUtils {

    private static int RIGHT = 1;
    private static int LEFT = 3;

    public static void translateAnimation(View view, int start, int end) {

    }


}
