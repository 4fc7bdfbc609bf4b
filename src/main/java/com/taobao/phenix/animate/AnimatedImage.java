package com.taobao.phenix.animate;

/**
 * 动画图片特征，需要实现以下方法以正常工作
 */
public interface AnimatedImage {
    /**
     * 释放动画图片占用的资源
     */
    void dispose();

    /**
     * 获取动画图片的宽度
     */
    int getWidth();

    /**
     * 获取动画图片的高度
     */
    int getHeight();

    /**
     * 获取动画图片每一帧的帧延时<br/>
     * Returns to durations for all frames. After rendering of each frame,
     * the animation will wait approximately for that number of milliseconds
     * before rendering of the next frame.
     *
     * @return the duration of each frame in milliseconds
     */
    int[] getFrameDurations();

    /**
     * 动画图片的循环播放次数<br/>
     * The loop count indicates how many times the animated image should be rendered.
     *
     * @return the number of times the animation should loop <tt>0</tt> = infinite
     */
    int getLoopCount();

    /**
     * 获得指定索引动画帧详细信息
     * @param index - the frame's index
     *
     */
    AnimatedImageFrame getFrame(int index);
}
