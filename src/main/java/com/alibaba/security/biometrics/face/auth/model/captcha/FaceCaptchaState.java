/*
 * Mutable progress record shared between a captcha run and its caller: a stage code, a running
 * flag, the start time and three check flags that latch once set true. The stage codes rise from
 * idle to finished, and the service compares the stage against STATE_FINISHED with <, so their
 * order matters.
 */
package com.alibaba.security.biometrics.face.auth.model.captcha;

import com.pnf.dex2jar0;

public class FaceCaptchaState {
    public static int STATE_IDLE = 0;
    public static int STATE_STARTED = 1;
    public static int STATE_DETECTING = 2;
    public static int STATE_WAITING = 3;
    public static int STATE_PASSED = 4;
    public static int STATE_FINISHED = 5;

    /**
     * The service writes only STATE_IDLE and STATE_FINISHED here; start() resets the stage to idle
     * but leaves the three check flags as they were.
     */
    protected int state = STATE_IDLE;                 //当前状态
    protected boolean running = false;                //标记 captchaService是否在运行
    /**
     * Wall-clock milliseconds set by start(); the service measures its one-second warm-up and its
     * timeout against this value.
     */
    protected long startTime;                         //captcha开始时间
    protected boolean faceDetected = false;           //是否已检测到过人脸
    protected boolean positionOk = false;             //人脸框抖动检测是否通过
    protected boolean sizeOk = false;                 //传感器数据变化检测是否通过

    public FaceCaptchaState() {
        state = STATE_IDLE;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isRunning() {
        return running;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    public long getStartTime() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public boolean isFaceDetected() {
        return faceDetected;
    }

    public void setFaceDetected(boolean faceDetected) {
        this.faceDetected = faceDetected;
    }

    public boolean isPositionOk() {
        return positionOk;
    }

    public void setPositionOk(boolean positionOk) {
        this.positionOk = positionOk;
    }

    public boolean isSizeOk() {
        return sizeOk;
    }

    public void setSizeOk(boolean sizeOk) {
        this.sizeOk = sizeOk;
    }
}
