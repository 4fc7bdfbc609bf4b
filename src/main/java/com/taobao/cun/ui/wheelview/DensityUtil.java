/*
 * Converts dp to whole pixels using a display density cached from the first call's context.
 */
package com.taobao.cun.ui.wheelview;

import android.content.Context;

public class DensityUtil {
	private static float density;
	public static int dpToPx(Context context,float value){
		if(density == 0){
			density = context.getResources().getDisplayMetrics().density;
		}
		return (int) (value * density +0.5f);
	}
}
