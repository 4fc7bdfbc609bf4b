package com.taobao.phenix.animate;

/**
 * 注册动画循环播放监听机制，当播放新的一个动画起始位置时，会通过该监听器返回播放控制结果
 */
public interface AnimatedLoopListener {
    /**
     * 每次新的动画循环之前返回播放与否判断
     * @param loopCount - number of loops played so far
     * @param totalLoops 0 if no iteration limit defined by image
     * @return true if the animation should continue play, otherwise false
     */
    boolean onLoop(int loopCount, int totalLoops);
}
