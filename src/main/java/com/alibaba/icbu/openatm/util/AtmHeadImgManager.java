/*
 * Loads contact and group avatars into ImageViews through two AsyncBitmap loaders that share one
 * cache folder and crop each image to a circle. Contact avatars pass an onlineKey flag in extras,
 * and the head loader's processor greys the image when that flag is false. An empty URL shows a
 * default image instead, greyed for offline contacts.
 */
package com.alibaba.icbu.openatm.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.alibaba.icbu.app.util.StringUtil;
import com.alibaba.icbu.openatm.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 聊天消息群头像管理
 */
public class AtmHeadImgManager {
    private AsyncBitmap headLoader;
    private AsyncBitmap tribeLoader;
    private Drawable defaultDrawable;

    private static final int defaultHeadRes = R.drawable.head_default;
    private static final int tribeDefaultRes = R.drawable.tribe_default;

    public AtmHeadImgManager(final Context context) {
        super();
        headLoader = new AsyncBitmap(BitmapFactory.decodeResource(
                context.getResources(), defaultHeadRes));
        headLoader.setCacheDir(AtmFileUtils.tempDirName);
        headLoader.setQuality(90);
        // Only an explicit Boolean.FALSE under onlineKey greys the image; missing extras or a
        // missing key leave it in colour, and the key must match the one loadHead puts.
        headLoader.setBitmapProcessor(new AsyncBitmap.ExecuteBitmap() {

            @Override
            public Drawable transform(Bitmap bitmap, Map<String, Object> extras) {
                Bitmap newBiamp = AtmImageUtils.toCircleBitmap(bitmap, 0);
                BitmapDrawable drawable = new BitmapDrawable(context.getResources(), newBiamp);
                if (extras != null) {
                    Boolean key = (Boolean)extras.get("onlineKey");
                    if (Boolean.FALSE.equals(key)) {
                        AtmImageUtils.toGrayscale(drawable);
                    }
                }
                return drawable;
            }
        });

        tribeLoader = new AsyncBitmap(BitmapFactory.decodeResource(
                context.getResources(), tribeDefaultRes));
        tribeLoader.setCacheDir(AtmFileUtils.tempDirName);
        tribeLoader.setQuality(90);
        tribeLoader.setBitmapProcessor(new AsyncBitmap.ExecuteBitmap() {

            @Override
            public Drawable transform(Bitmap bitmap, Map<String, Object> extras) {
                Bitmap newBiamp = AtmImageUtils.toCircleBitmap(bitmap, 0);
                BitmapDrawable drawable = new BitmapDrawable(context.getResources(), newBiamp);
                return drawable;
            }
        });
        // A grey copy of the default head, used for offline users with no URL.
        defaultDrawable = context.getResources().getDrawable(defaultHeadRes);
        AtmImageUtils.toGrayscale(defaultDrawable);
    }

    /**
     * 加载头像
     * 
     * @param iv
     * @param imageUrl
     * @param isOnline
     */
    public void loadHead(ImageView iv, String imageUrl, boolean isOnline) {
        if (iv == null)
            return;

        if (StringUtil.isEmpty(imageUrl)) {
            if(isOnline) iv.setImageResource(defaultHeadRes);
            else iv.setImageDrawable(defaultDrawable);
            return;
        } 

        Map<String, Object> extras = new HashMap<String, Object>();
        // The online state reaches the bitmap processor only through this extras entry.
        extras.put("onlineKey", isOnline);
        headLoader.displayImageWithOptions(imageUrl, iv, extras);
    }

    /**
     * 加载群头像
     * @param iv
     * @param imageUrl
     */
	public void loadTribeHead(ImageView iv, String imageUrl) {

        // iv is used here without a null check, so callers must pass a view.
        if (StringUtil.isEmpty(imageUrl)) {
        	iv.setImageResource(tribeDefaultRes);
        	return;
        }
        
    	tribeLoader.displayImage(imageUrl, iv);
	}
}
