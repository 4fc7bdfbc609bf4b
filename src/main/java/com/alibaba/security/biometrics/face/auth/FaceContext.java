/*
 * Holds one face-detection session's state in a lazily created shared instance. getInstance builds
 * it on first use, and clearInstance drops it so the next call starts fresh. Callers advance
 * stepIndex, store the current and previous frames and results, and read parameters from the
 * bundle. resetKeepFrames returns the session fields to their start values on the same object.
 */
package com.alibaba.security.biometrics.face.auth;

import android.os.Bundle;

import com.alibaba.security.biometrics.face.auth.model.FaceState;
import com.alibaba.security.biometrics.face.auth.result.ActionResult;
import com.alibaba.security.biometrics.face.auth.result.ImageResult;
import com.alibaba.security.biometrics.face.auth.result.LivenessResult;
import com.alibaba.security.biometrics.liveness.face.FaceFrame;
import com.alibaba.security.biometrics.util.LogUtil;

public class FaceContext {

    /**
     * Stays set until clearInstance is called. reset keeps this same object.
     */
    private static FaceContext instance = null;
    protected int frameCount = 0;
    protected int status;
    protected int stepIndex = 0;
    private boolean ready = false;
    protected ActionResult actionResult;
    protected LivenessResult livenessResult;
    protected FaceFrame frame;
    protected FaceFrame previousFrame;
    protected FaceState state;
    protected ImageResult imageResult;
    protected Bundle bundle;
    protected int retryCount = 0;
    private boolean active;
    protected int sampleCount = 0;
    protected boolean prepared = false;
    protected int resultCode = 0;

    /**
     * Because the constructor is public, a FaceContext can also be created apart from the shared
     * instance.
     */
    public FaceContext() {
        LogUtil.debug("FaceContext()");

        state = new FaceState();
        bundle = new Bundle();
    }

    public static FaceContext getInstance() {
        if (instance == null) {
            instance = new FaceContext();
        }
        return instance;
    }

    public static void clearInstance() {
        instance = null;
    }

    public boolean isReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public int getFrameCount() {
        return frameCount;
    }

    public void setFrameCount(int frameCount) {
        this.frameCount = frameCount;
    }

    public boolean isPrepared() {
        return prepared;
    }

    public void setPrepared(boolean prepared) {
        this.prepared = prepared;
    }

    public FaceFrame getFrame() {
        return frame;
    }

    public void setFrame(FaceFrame newframe) {
        this.frame = newframe;
    }

    public FaceFrame getPreviousFrame() {
        return previousFrame;
    }

    public void setPreviousFrame(FaceFrame previousFrame) {
        this.previousFrame = previousFrame;
    }

    public ImageResult getImageResult() {
        return imageResult;
    }

    public void setImageResult(ImageResult imageResult) {
        this.imageResult = imageResult;
    }

    public int getFaceStateIndex() {
        return state.getIndex();
    }

    /**
     * Only reports the next index; it does not advance the state.
     */
    public int getNextStateIndex() {
        return state.getIndex() + 1;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public LivenessResult getLivenessResult() {
        // Created on first read, so this getter never returns null, even after
        // setLivenessResult(null).
        if(livenessResult==null){
            livenessResult =new LivenessResult();
        }
        return livenessResult;
    }

    public void setLivenessResult(LivenessResult livenessResult) {
        this.livenessResult = livenessResult;
    }

    public ActionResult getActionResult() {
        return actionResult;
    }

    public void setActionResult(ActionResult actionResult) {
        this.actionResult = actionResult;
    }

    public int getStepIndex() {
        return stepIndex;
    }

    public void setStepIndex(int stepIndex) {
        this.stepIndex = stepIndex;
    }

    public void advanceStep() {
        this.stepIndex++;
    }

    public FaceState getState() {
        return state;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSampleCount() {
        return sampleCount;
    }

    public void setSampleCount(int sampleCount) {
        this.sampleCount = sampleCount;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    /**
     * 获取Context参数
     * @return
     */
    public Bundle getBundle() {
        // The constructor already creates the bundle, so a new one is made here only if the field
        // was set to null.
        if(bundle==null){
            bundle = new Bundle();
        }
        return bundle;
    }

    public void reset() {
        this.resetKeepFrames(false);
    }

    /**
     * 重置当前维护的环境状态
     * @param keepFrames
     */
    public void resetKeepFrames(boolean keepFrames) {
        LogUtil.debug("FaceContext.reset");

        // Only state, active, stepIndex, status, retryCount, resultCode and optionally the frames
        // change here. frameCount, sampleCount, ready, prepared, the results and the bundle keep
        // their values.
        state = new FaceState();
        active = false;
        stepIndex = 0;
        // A reset leaves status at -2, while a new instance starts at 0.
        status = -2;
        retryCount = 0;
        resultCode = 0;

        // Passing true keeps frame and previousFrame. reset() passes false and clears both.
        if (!keepFrames) {
            frame = null;
            previousFrame = null;
        }
    }
}
