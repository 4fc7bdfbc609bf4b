/*
 * Mutable settings holder for face liveness detection: thresholds for head angles, face size, eye
 * and mouth opening, brightness and blur, plus detection interval counts and a timeout, each with
 * a default. Most fields have a plain getter and setter pair. The group from detectMode onward
 * only has setters here, and because those fields are protected, code in this package or in
 * subclasses reads them. No setter checks values or ranges, so a caller can store negative or
 * swapped limits.
 */
package com.alibaba.security.biometrics.liveness.face;

import android.os.Bundle;

public class DetectConfig {

    /**
     * Defaults to false, so the flag must be set explicitly through setEnabled.
     */
    protected boolean enabled = false;

    /** 原始检测间隔批次，几次检测一次活体 */
    protected int detectCount = 3;

    /** 最大检测间隔批次，几次检测一次活体 */
    protected int maxCount = 80;

    /** 扩展配置 */
    protected Bundle extras = new Bundle();

    /** 检测超时时间，默认10秒 */
    protected long timeout = 10 * 1000;

    /** 左右看检测角度 */
    protected float yawAngle = 0.17f;

    /** 上下看检测角度 */
    protected float pitchAngle = 0.17f;

    /** 翻滚角 */
    protected float rollAngle;

    /** 脸部在图片中为主体的像素比例 */
    protected float faceScale;

    /** 最小脸部宽度 */
    protected float minFaceSize = 150;

    /** 眼睛张开/闭合阀值 */
    protected float eyeOpenThreshold = 0.30f;

    /** 张嘴检测阀值 */
    protected float mouthOpenThreshold = 0.40f;

    /** 人脸完整度检测 */
    protected float integrity = 0.9f;

    /** 图像亮度检测，最小值 */
    protected int minBrightness = 80;

    /** 图像亮度检测，最大值 */
    protected int maxBrightness = 170;

    /** 图像运动模糊检测检测值 */
    protected float motionBlur = 0.1f;

    /** 图像高斯模糊检测值 */
    protected float gaussianBlur = 0.08f;

    /**
     * Assigns the same value the field initializer already gave, so construction keeps every
     * default above; rollAngle and faceScale start at 0.
     */
    public DetectConfig() {
        detectCount = 3;
    }

    public float getFaceScale() {
        return faceScale;
    }

    public void setFaceScale(float faceScale) {
        this.faceScale = faceScale;
    }

    /**
     * 获取检测时间
     */
    public long getTimeout() {
        // The value is in milliseconds; the default 10 * 1000 is 10000 ms.
        return this.timeout;
    }

    /**
     * 设置检测时间
     */
    public void setTimeout(long timeout) {
        // Stored as given, with no check for zero or negative values.
        this.timeout = timeout;
    }

    /**
     * 获取水平角
     */
    public float getYawAngle() {
        return this.yawAngle;
    }

    /**
     * 设置水平角度
     */
    public void setYawAngle(float yawAngle) {
        this.yawAngle = yawAngle;
    }

    /**
     * 获取垂直角度
     */
    public float getPitchAngle() {
        return this.pitchAngle;
    }

    /**
     * 设置垂直角度
     */
    public void setPitchAngle(float pitchAngle) {
        this.pitchAngle = pitchAngle;
    }

    /**
     * 获取最小脸部尺寸
     */
    public float getMinFaceSize() {
        return this.minFaceSize;
    }

    /**
     * 设置最小脸部尺寸
     */
    public void setMinFaceSize(float minFaceSize) {
        this.minFaceSize = minFaceSize;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public float getRollAngle() {
        return this.rollAngle;
    }

    public void setRollAngle(float rollAngle) {
        this.rollAngle = rollAngle;
    }

    /**
     * 获取原始检测间隔批次，几次检测一次活体
     */
    public int getDetectCount() {
        return detectCount;
    }

    /**
     * 设置原始检测间隔批次，几次检测一次活体
     */
    public void setDetectCount(int detectCount) {
        // Defaults are 3 here and 80 for maxCount; nothing keeps detectCount at or below maxCount.
        this.detectCount = detectCount;
    }

    /**
     * 获取 最大检测间隔批次，几次检测一次活体
     */
    public int getMaxCount() {
        return maxCount;
    }

    /**
     * 设置最大检测间隔批次，几次检测一次活体
     */
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    
    /** Settings the factory gives the detector. */
    protected int detectMode;
    protected boolean logEnabled;
    protected float activeActionThreshold;
    protected float notActiveActionThreshold;
    protected int nfT;
    protected float yawThreshold;
    protected float pitchThreshold;
    protected int compressQuality;

    public void setDetectMode(int detectMode) {
        this.detectMode = detectMode;
    }

    public void setLogEnabled(boolean logEnabled) {
        this.logEnabled = logEnabled;
    }

    public void setActiveActionThreshold(float activeActionThreshold) {
        this.activeActionThreshold = activeActionThreshold;
    }

    public void setNotActiveActionThreshold(float notActiveActionThreshold) {
        this.notActiveActionThreshold = notActiveActionThreshold;
    }

    public void setNfT(int nfT) {
        this.nfT = nfT;
    }

    public void setYawThreshold(float yawThreshold) {
        this.yawThreshold = yawThreshold;
    }

    public void setPitchThreshold(float pitchThreshold) {
        this.pitchThreshold = pitchThreshold;
    }

    public void setCompressQuality(int compressQuality) {
        this.compressQuality = compressQuality;
    }

    @Override
    public String toString() {
        // Lists only the image and threshold fields. enabled, both counts, rollAngle, faceScale,
        // extras and every setting from detectMode onward are left out, so logged output does not
        // show them.
        return "DetectConfig [minBrightness=" + minBrightness + ", maxBrightness=" + maxBrightness + ", motionBlur=" + motionBlur + ", gaussianBlur="
                + gaussianBlur + ", timeout=" + timeout + ", yawAngle=" + yawAngle + ", pitchAngle=" + pitchAngle
                + ", minFaceSize=" + minFaceSize + ", eyeOpenThreshold=" + eyeOpenThreshold + ", mouthOpenThreshold="
                + mouthOpenThreshold + ", integrity=" + integrity + "]";
    }
}
