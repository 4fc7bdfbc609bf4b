package com.taobao.cun.bundle.foundation.media.listener;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

/**
 * 图片加载监听器
 */
public interface LoadPhotoDisplayListener {

    /**
     * 设置给ImageView设置占位图之后调用
     * @param view
     */
    void onLoadPlaceholder(View view);

    /**
     * 加载失败之后调用
     * @param view
     */
    void onLoadFail(View view);

    /**
     * 设置给ImageView加载图片之后调用
     * @param bitmap
     * @param imageView
     */
    void onLoadBitmap(Bitmap bitmap, ImageView imageView);

    /**
     * 设置给View加载图片之后调用
     * @param bitmap
     * @param context
     */
    void onLoadBitmap(Bitmap bitmap, View context);
}
