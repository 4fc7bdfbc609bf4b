/*
 * Shows an image in an ImageView. It uses a drawable from the shared AsyncBitmap at once when one
 * comes back, and otherwise shows a default resource and then starts an asynchronous load.
 */
package com.taobao.cun.bundle.personalcenter.util;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.taobao.cun.util.AsyncBitmap;

/**
 * @describe:加载图片，优先使用缓存
 */
public class UserCenterImgUtil {
	public static boolean loadDisabled = false;
	
	public static AsyncBitmap asyncBitmap = new AsyncBitmap();
	
	public static void loadImage(ImageView view,String imgUrl,int defRes){
		Drawable drawable = asyncBitmap.loadDrawable(imgUrl);
		if (drawable != null) {
			view.setImageDrawable(drawable);
		} else {
			if (defRes > 0) {
				view.setImageResource(defRes);
			}
			// With loadDisabled set, a missing drawable leaves only the default resource in place.
			if (loadDisabled) {
                return;
            }		
			asyncBitmap.loadImage(imgUrl, view);
		}
		
    }

}
