/*
 * Image loading and URI helpers for the community bundle. A single shared AsyncBitmap serves every
 * loadImage call. The static enabled flag, when true, stops loadImage from starting background
 * loads, so only drawables the loader returns at once, or placeholders, are shown.
 */
package com.taobao.cun.bundle.community.util;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.taobao.cun.util.AsyncBitmap;
import com.taobao.cun.util.TaobaoImageUtil;

import java.net.URLDecoder;
import java.util.HashMap;

/**
 * 通用方法
 */
public class CommunityUtil {

	// 图片加载
	private static AsyncBitmap imageLoader = new AsyncBitmap();
	/**
	 * Shared by all callers; true suppresses background image loads in loadImage.
	 */
	private static boolean enabled = false;
	
	public static void setEnabled(boolean o){
		enabled = o;
	}
	
	public static boolean getEnabled(){
		return enabled;
	}

	/**
	 * 异步加载图片
	 * @param imageUrl 图片地址
	 * @param imageView 待添加图片的imageView
	 * @param scaleWidth 图片缩放宽度，小于minWidth时取minWidth
	 * @param minWidth 最小宽度
	 * @param defaultResourceId 默认的显示的图片
	 */
	public static void loadImage(ImageView imageView,String imageUrl,int scaleWidth,int minWidth,int defaultResourceId){
		// Takes the larger of the two widths; for example, scaleWidth 60 and minWidth 120 give
		// 120. The URL is then resized to a square of that side.
		int width = scaleWidth > minWidth ? scaleWidth : minWidth;
		imageUrl = TaobaoImageUtil.resizeUrl(imageUrl, width, width);
		// A non-null result is shown at once. Otherwise the placeholder is set first and an async
		// load is started if enabled allows it.
		Drawable drawable = imageLoader.loadDrawable(imageUrl);
		if(drawable != null){
			imageView.setImageDrawable(drawable);
		}else{
			// An id of zero or less means no placeholder, so the view keeps whatever it showed
			// before.
			if(defaultResourceId > 0){
				imageView.setImageResource(defaultResourceId);
			}
			if(!enabled){
				imageLoader.loadImage(imageUrl, imageView);
			}
		}
	}
	
	public static HashMap<String, String> parseQueryParams(Uri uri) {
        HashMap<String, String> params = new HashMap<String, String>();
        String query = uri.getEncodedQuery();
        if (query != null) {
            // Keys stay encoded and only values are decoded as UTF-8, so a '+' in a value becomes
            // a space. Pairs without '=' are skipped, a value that fails to decode drops its pair,
            // and a repeated key keeps its last value. For example, a=1&b=x%20y&c gives {a=1, b=x
            // y}.
            String[] pairs = query.split("&");
            for (String param : pairs) {
                int index = param.indexOf("=");
                if (index != -1) {
                    String key = param.substring(0, index);
                    String value = param.substring(index + 1);
                    try {
                        params.put(key, URLDecoder.decode(value, "utf-8"));
                    } catch (Exception e) {
                    }
                }
            }
        }
        return params;
    }

    public static String getUriPathKey(Uri uri) {
        // Null parts count as empty; for example, host community with path /detail gives
        // communitydetail, since nothing is inserted between the two parts.
        return trimOrEmpty(uri.getAuthority()) + trimOrEmpty(uri.getPath());
    }

    private static String trimOrEmpty(String data) {
        return data == null ? "" : data.trim();
    }

}
