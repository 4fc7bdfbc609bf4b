/*
 * Implements every display callback with an empty body, so a subclass overrides only the events it
 * needs and the rest do nothing.
 */
package com.taobao.cun.bundle.foundation.media.listener;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

/**
 * 什么也不做 可以继承这个类 只改写某个方法
 *
 */
public class SampleLoadPhotoDisplayListener implements LoadPhotoDisplayListener {

    @Override
    public void onLoadPlaceholder(View view) {

    }

    @Override
    public void onLoadFail(View view) {

    }

    @Override
    public void onLoadBitmap(Bitmap bitmap, ImageView imageView) {

    }

    @Override
    public void onLoadBitmap(Bitmap bitmap, View context) {

    }
}
