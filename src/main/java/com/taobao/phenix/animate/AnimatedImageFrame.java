package com.taobao.phenix.animate;

import android.graphics.Bitmap;

/**
 * 动画图像中针对每一帧图片的抽象定义
 */
public interface AnimatedImageFrame {

    /**
     * 获取每帧的宽度
     */
    int getWidth();

    /**
     * 获取每帧的高度
     */
    int getHeight();

    /**
     * 获取X轴偏移值
     */
    int getXOffset();

    /**
     * 获取Y轴偏移值
     */
    int getYOffset();

    /**
     * 渲染目标帧图像到指定的Bitmap中
     * @param width 输入参数、期望图像宽度
     * @param height 输入参数、期望图像高度
     * @param bitmap 输出参数、目标帧图
     */
    void renderFrame(int width, int height, Bitmap bitmap);

    /**
     * 获取帧详细信息
     */
    AnimatedDrawableFrameInfo getFrameInfo();
}
