package com.taobao.android.phenix.intf;

import android.graphics.drawable.BitmapDrawable;

/**
 * 图片转换
 */
public interface ITransformation {

    /**
     * 转换函数
     *
     * @param bitmap 原始图形
     * @return 转换以后的图形。
     * 注意：如果在intermedia阶段调用回调事件也会触发。
     */
    BitmapDrawable transform(BitmapDrawable bitmap);
}
