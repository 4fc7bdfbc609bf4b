/*
 * Static display and image settings, all zero or null until init runs once with a context and
 * fills them.
 */
package com.taobao.tao.recommend.util;

import android.content.Context;

import com.taobao.tao.image.ImageStrategyConfig;

public class CommConfig {
	
	public static ImageStrategyConfig config ;
	public static int density ;
	public static int screenWidth ;
	public static int layoutWidth ;
	public static int itemWidth;
	public static int itemMargin;
	public static String currentChannelId;
	public static String pageName;

	public static void init(Context mContext){
		mContext = mContext.getApplicationContext();

		config = ImageStrategyConfig.newBuilderWithName("default", 15).build();
		
		// Density is truncated, so 2.75 becomes 2; with density 3 and width 1080, layoutWidth is
		// 1071, itemWidth 535, margin 9.
		density = (int)mContext.getResources().getDisplayMetrics().density;
		screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
		layoutWidth = screenWidth - density*3;
		itemWidth = layoutWidth/2;
		itemMargin = density*3;
		
	}
}
