/*
 * Wraps BitmapHelper's rounded-corner conversion as a BitmapConvertor, so it can be used wherever
 * a convertor is accepted.
 */
package com.taobao.tao.imagepool;

import android.graphics.Bitmap;

import com.taobao.tao.imagepool.utility.BitmapHelper;

/**
 * 将BItmap转换成具有圆角的
 * 
 */
public class RoundedCornerConvertor implements BitmapConvertor{
    public RoundedCornerConvertor(){
        
    }

    @Override
    public Bitmap convertTo(Bitmap bitmap) {
        return BitmapHelper.getRoundedCornerBitmap(bitmap);
    }
}
