/*
 * Runs a passive face check on camera preview frames while recording motion sensor readings.
 * Frames go from onPreviewFrame to the LivenessDetector, whose results are expected back through
 * the listener method onFrameDetected. There each face box is stored, and two latching flags in
 * the shared FaceCaptchaState are set once box jitter and accelerometer spread are seen. A later
 * frame whose face is well placed and sized, with both flags set, stops the run and hands the
 * sensor history to onSuccess. A timeout stops the run through onFailed. Callers set the callback
 * and the display rectangle before start() and before feeding frames.
 */
package com.alibaba.security.biometrics.face.auth.service.captcha;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.security.biometrics.auth.params.FaceParamsHelper;
import com.alibaba.security.biometrics.face.LivenessDetectorFactory;
import com.alibaba.security.biometrics.face.auth.model.captcha.FaceCaptchaData;
import com.alibaba.security.biometrics.face.auth.model.captcha.FaceCaptchaState;
import com.alibaba.security.biometrics.face.auth.model.captcha.SensorData;
import com.alibaba.security.biometrics.liveness.face.FaceFrame;
import com.alibaba.security.biometrics.liveness.face.LivenessDetector;
import com.alibaba.security.biometrics.util.LogUtil;
import com.pnf.dex2jar0;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * Captcha人脸识别功能组件
 */
public class FaceCaptchaService implements LivenessDetector.DetectListener, SensorEventListener {

    /**
     * Receives progress and outcome: onMessage carries prompt ids during a run, while onSuccess
     * and onFailed end it. onFailed may get null data when detector init fails.
     */
    public interface FaceCaptchaServiceCallback {
        void onMessage(int messageId);

        void onSuccess(FaceCaptchaData data);

        void onFailed(int errorId, FaceCaptchaData data);

    }

    /**
     * History caps: once a list passes its cap, the oldest entry is dropped, so at most 1000
     * readings or 1000 face boxes are kept.
     */
    public static int MAX_SENSOR_SIZE = 1000;
    public static int MAX_FRAME_HISTORY = 1000;

    protected FaceCaptchaServiceCallback callback;
    protected LivenessDetector detector;
    protected FaceCaptchaData captchaData;
    /**
     * Face boxes, oldest first, added by recordFaceRect and read by the jitter count in
     * isFaceLive.
     */
    protected List<Rect> faceRects = new LinkedList<Rect>();
    private Context context;
    protected FaceCaptchaState captchaState;

    protected SensorManager sensorManager;
    /**
     * Readings of every registered sensor type, oldest first; a copy goes into the result on
     * success.
     */
    protected LinkedList<SensorData> sensorDataList = new LinkedList<SensorData>();
    /**
     * Null until setDisplayRect. It is compared with face boxes directly, so it must be in the
     * same coordinates as the detector's frames.
     */
    protected Rect displayRect;

    public FaceCaptchaService(Context context, FaceCaptchaData captchaData, FaceCaptchaState captchaState) {

        // On a null argument, context, data, state and detector stay null, and onPreviewFrame and
        // onFrameDetected then return at their state check.
        if (context == null || captchaData == null || captchaState == null) {
            LogUtil.error("context is null");
            return;
        }

        this.context = context;
        this.captchaData = captchaData;
        this.captchaState = captchaState;
        Bundle params = captchaData.getExtras();

        // The detector is built from the extras bundle, so detection settings must be in extras
        // before construction.
        detector = LivenessDetectorFactory.createDetector(FaceParamsHelper.toDetectParams(params));
        initDetector();
        detector.setDetectListener(this);
    }

    /**
     * Tries detector init twice with an empty info map. When this runs from the constructor the
     * callback is still null, so a failure then shows only in the info log below.
     */
    public void initDetector() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        HashMap<String, String> encryptedInfo = new HashMap<String, String>();
        boolean ret = detector.init(context, encryptedInfo);
        if (!ret) {
            // 重试一次
            ret = detector.init(context, encryptedInfo);
        }
        if (!ret) {
            if (callback != null) {
                callback.onFailed(1009, null);
                LogUtil.error("face detect error: init");
            }
        }
        LogUtil.info("Detector init:" + ret);

    }

    public void setCallback(FaceCaptchaServiceCallback callback) {
        this.callback = callback;
    }

    /**
     * Does nothing while already running. Otherwise it resets the time, the stage and both
     * histories, but not the faceDetected, positionOk and sizeOk flags, so reusing one state
     * object keeps earlier passes.
     */
    public void start() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        if (!captchaState.isRunning()) {
            captchaState.setStartTime(System.currentTimeMillis()); //开始时间
            captchaState.setState(FaceCaptchaState.STATE_IDLE);
            captchaState.setRunning(true);

            faceRects.clear();
            sensorDataList.clear();

            startSensors();
        }
    }

    /**
     * Clears the running flag and unregisters this listener from every sensor. The stage and the
     * histories are left as they are, so the result can still be read.
     */
    public void stop() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        LogUtil.debug("stopCaptcha");
        captchaState.setRunning(false);
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    /**
     * Frames are dropped unless the run is active, more than 1000 ms past start and below
     * STATE_FINISHED. A missing detector stops the run with error 1009, which requires a callback
     * to be set.
     */
    public void onPreviewFrame(final byte[] data, final Camera camera) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        // 状态检查
        if (captchaState != null && captchaState.isRunning()) {
            if (detector == null) {
                stop();
                callback.onFailed(1009, captchaData);
            } else {
                // E.g. a frame arriving 800 ms after start is dropped by the check below, while
                // one at 1200 ms goes on to the detector.
                if (!captchaState.isRunning()) {
                    //captcha已经结束
                    return;
                }
                // captcha 已经开始超过1秒， 防重处理
                if (System.currentTimeMillis() - captchaState.getStartTime() > 1000
                        && captchaState.getState() < FaceCaptchaState.STATE_FINISHED) {
                } else {
                    return;
                }
                // The preview size is read from the camera on every frame, and the rotation comes
                // from K_ANGLE in extras, which reads 0 when absent.
                Camera.Size size = camera.getParameters().getPreviewSize();

                LogUtil.debug("onPreviewFrame yuv running,w="
                        + size.width
                        + ", h=" + size.height
                        + ",r=" + captchaData.getExtras().getInt("K_ANGLE"));
                boolean ret = detector.doDetect(data, size.width, size.height,
                        captchaData.getExtras().getInt("K_ANGLE"));
                // A failed detect is only logged; the run keeps going until success or timeout.
                if (!ret) {
                    LogUtil.error("onPreviewFrame doDetect failed");
                }
            }
        }
    }

    /*** FaceDetector***/

    /**
     * 人脸检测帧结果
     */
    @Override
    public void onFrameDetected(long timestamp, FaceFrame frame) {
        // Order matters: the box is recorded before isFaceLive runs, so the current frame counts
        // toward jitter. Both flags latch, since each is recomputed only while it is still false.
        LogUtil.debug("onFrameDetected");
        if (captchaState != null && captchaState.isRunning()) {

            //记录人脸框
            recordFaceRect(frame);

            if (!captchaState.isPositionOk()) {
                captchaState.setPositionOk(isFaceLive(frame));
            }

            if (!captchaState.isSizeOk()) {
                captchaState.setSizeOk(isSensorMoving());
            }

            if (frame == null || frame.getFaceCount() <= 0 || frame.getFaceInfo() == null) {
                LogUtil.info("onFrameDetected no faceFound");
                if (callback != null) {
                    callback.onMessage(1002);
                }
            } else {
                // The first face frame only sets this flag, so success needs at least two face
                // frames.
                if (!captchaState.isFaceDetected()) {
                    LogUtil.debug("setFirstFaceDetected");
                    captchaState.setFaceDetected(true);
                } else {
                    if (checkFrame(frame)) {//检查人脸框是否正常
                        // Success fires only when a callback is set. Stopping first makes the
                        // timeout check below skip this frame.
                        LogUtil.debug("checkFrame:true");
                        //回调通知结束
                        if (callback != null) {
                            // 外部正常流程结束条件
                            stop();
                            // 状态变化
                            captchaState.setState(FaceCaptchaState.STATE_FINISHED);
                            // The result gets a LinkedList copy of the sensor history, so later
                            // sensor events cannot change it.
                            captchaData.getResult().putSerializable("SensorData",
                                    new LinkedList<SensorData>(sensorDataList));
                            callback.onSuccess(captchaData);
                        }
                    }
                }
            }


            // 超时逻辑处理
            int timeoutMS = 30000; // 默认超时时间
            // Timeout is checked only when a frame arrives. K_TIMEOUT overrides the 30000 ms
            // default; e.g. 15000 ends the run at the first frame after 15 s.
            if (captchaData != null && captchaData.getExtras() != null
                    && captchaData.getExtras().containsKey("K_TIMEOUT")) {
                timeoutMS = captchaData.getExtras().getInt("K_TIMEOUT", 30000);
            }

            // Timeout ends the run only if a callback is set; otherwise frames keep being
            // processed.
            if (captchaState.isRunning()
                    && System.currentTimeMillis() - captchaState.getStartTime() > timeoutMS) {
                // 外部异常流程结束条件
                if (callback != null) {
                    stop();
                    callback.onFailed(1003, captchaData);
                }
            }
        }
    }

    /**
     * 记录检测到的face框
     */
    protected void recordFaceRect(FaceFrame frame) {
        // Stores the face box of each face frame while running, dropping the oldest once the list
        // passes MAX_FRAME_HISTORY.
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        if (captchaState.isRunning()) {
            if (frame != null && frame.getFaceCount() > 0 && frame.getFaceInfo() != null) {
                faceRects.add(frame.getFaceInfo().getFaceRect());
                if (faceRects.size() > MAX_FRAME_HISTORY) {
                    faceRects.remove(0);
                }
            }
        }
    }

    /*** SensorEventListener***/

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        // Keeps every event from the registered sensors while running; the capped list feeds
        // isSensorMoving and the success result.
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        if (sensorEvent != null && sensorEvent.sensor != null && captchaState.isRunning()) {
            sensorDataList.add(new SensorData(sensorEvent.timestamp, sensorEvent.values, sensorEvent
                    .accuracy, sensorEvent
                    .sensor.getType()));

            if (sensorDataList.size() > MAX_SENSOR_SIZE) {
                sensorDataList.remove(0);
            }

            String name = null;
            if (sensorEvent.sensor.getType() == Sensor.TYPE_GAME_ROTATION_VECTOR) {
                name = "TYPE_GAME_ROTATION_VECTOR";
            } else if (sensorEvent.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                name = "TYPE_ACCELEROMETER";
            } else if (sensorEvent.sensor.getType() == Sensor.TYPE_LINEAR_ACCELERATION) {
                name = "TYPE_LINEAR_ACCELERATION";
            } else if (sensorEvent.sensor.getType() == Sensor.TYPE_GYROSCOPE) {
                name = "TYPE_GYROSCOPE";
            } else if (sensorEvent.sensor.getType() == Sensor.TYPE_GYROSCOPE_UNCALIBRATED) {
                name = "TYPE_GYROSCOPE_UNCALIBRATED";
            } else if (sensorEvent.sensor.getType() == Sensor.TYPE_ROTATION_VECTOR) {
                name = "TYPE_ROTATION_VECTOR";
            } else if (sensorEvent.sensor.getType() == Sensor.TYPE_GRAVITY) {
                name = "TYPE_GRAVITY";
            }
            if (name != null) {
                StringBuffer sb = new StringBuffer();
                sb.append("|").append(name);
                if (sensorEvent.values != null) {
                    for (int i = 0; i < sensorEvent.values.length; i++) {
                        sb.append("|").append(sensorEvent.values[i]);
                    }
                }
                Log.d("===sensorLog==", sb.toString());
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    /**
     * 判断加速度传感器数据变化
     */
    private boolean isSensorMoving() {
        // Needs more than five stored readings of any type, then sums the range of each
        // accelerometer axis. -1000 marks that no accelerometer sample has been seen yet, so with
        // none every range is 0 and the result is false.
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        boolean sensorDataOk = false;
        // 对传感器数据做diff运算
        float diffX = 0;
        float diffY = 0;
        float diffZ = 0;
        if (sensorDataList.size() > 5) {
            float maxX = -1000;
            float minX = -1000;
            float maxY = -1000;
            float minY = -1000;
            float minZ = -1000;
            float maxZ = -1000;
            for (SensorData sensorData : sensorDataList) {
                if (sensorData != null) {
                    if (sensorData.getType() == Sensor.TYPE_ACCELEROMETER) {
                        if (maxX == -1000) {
                            maxX = sensorData.getValues()[0];
                            maxY = sensorData.getValues()[1];
                            maxZ = sensorData.getValues()[2];
                            minX = maxX;
                            minY = maxY;
                            minZ = maxZ;
                        } else {
                            if (maxX < sensorData.getValues()[0]) {
                                maxX = sensorData.getValues()[0];
                            }
                            if (minX > sensorData.getValues()[0]) {
                                minX = sensorData.getValues()[0];
                            }
                            if (maxY < sensorData.getValues()[1]) {
                                maxY = sensorData.getValues()[1];
                            }
                            if (minY > sensorData.getValues()[1]) {
                                minY = sensorData.getValues()[1];
                            }
                            if (maxZ < sensorData.getValues()[2]) {
                                maxZ = sensorData.getValues()[2];
                            }
                            if (minZ > sensorData.getValues()[2]) {
                                minZ = sensorData.getValues()[2];
                            }
                        }
                    }
                }
            }
            diffX = Math.abs(maxX - minX);
            diffY = Math.abs(maxY - minY);
            diffZ = Math.abs(maxZ - minZ);
            LogUtil.debug("==sensorDataCheck diff = " + (diffX + diffY + diffZ));
            // Passes when the summed ranges exceed 1.0; e.g. x from 0.2 to 0.6, y from 9.7 to 10.1
            // and z from 0.1 to 0.4 give 0.4 + 0.4 + 0.3 = 1.1. With no accelerometer sample, all
            // three sentinels are equal, each range is 0, and the check fails.
            sensorDataOk = (diffX + diffY + diffZ) > 1.0f;
        }
        return sensorDataOk;
    }

    /**
     * jitterCounter算法，判断当前活体：
     * <li>true：活体
     * <li>false：非活体
     */
    private boolean isFaceLive(FaceFrame frame) {
        // Needs more than three stored boxes. Each later box counts as jitter if, compared with
        // the first box, its center moved more than 5 pixels in x plus y or its width changed by
        // more than 5. Three such boxes pass. A frame without a face clears the history.
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        boolean isFaceLive = false;
        if (frame != null && frame.getFaceCount() > 0 && frame.getFaceInfo() != null) {
            LogUtil.debug("====liveChedk" + frame.getFaceInfo().getFaceRect());
            int jitterCounter = 0;
            if (faceRects.size() > 3) {
                Rect lastFace = null;
                for (Rect rect : faceRects) {
                    if (rect != null) {
                        if (lastFace != null) {
                            // E.g. a base center of (100, 100) and a later one at (103, 104) give
                            // 3 + 4 = 7, which counts.
                            float diff = Math.abs(rect.centerX() - lastFace.centerX())
                                    + Math.abs(rect.centerY() - lastFace.centerY());
                            float diff2 = Math.abs(rect.width() - lastFace.width());
                            if (diff > 5 || diff2 > 5) {
                                jitterCounter++;
                            }
                        } else {
                            // 以第一个人脸框作为比较基准
                            lastFace = rect;
                        }
                    }
                }

                if (jitterCounter >= 3) {
                    isFaceLive = true;
                }
            }
        } else {
            // nothing face
            faceRects.clear();
        }

        return isFaceLive;
    }

    /**
     * 确定图像区域
     */
    private Rect computeFaceRegion(FaceFrame frame) {
        // Grows the face box by 0.2 of its width on each side, 0.7 above and 0.5 below; e.g. (100,
        // 200, 300, 420) with width 200 becomes (60, 60, 340, 520). With no face it returns an
        // empty Rect.
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        Rect faceRect = new Rect();

        if (frame != null && frame.getFaceCount() > 0 && frame.getFaceInfo() != null) {
            int width = frame.getFaceInfo().getFaceRect().width();

            faceRect.left = (int) (frame.getFaceInfo().getFaceRect().left - width * 0.2);
            faceRect.right = (int) (frame.getFaceInfo().getFaceRect().right + width * 0.2);
            faceRect.top = (int) (frame.getFaceInfo().getFaceRect().top - width * 0.7);
            faceRect.bottom = (int) (frame.getFaceInfo().getFaceRect().bottom + width * 0.5);
        }
        return faceRect;
    }

    /************LivenessDetector.DetectListener*************************/
    @Override
    public LivenessDetector.DetectType onDetectionSuccess(FaceFrame frame, LivenessDetector.DetectType id) {
        // Returns AIMLESS whatever type is reported; frames are judged in onFrameDetected instead.
        return LivenessDetector.DetectType.AIMLESS;
    }

    @Override
    public void onDetectionFailed(LivenessDetector.DetectFailedType type) {

    }

    /************faceCaptcha Helper*************************/
    /**
     * 根据检测配置进行检测
     */
    protected boolean checkFrame(FaceFrame frame) {
        // Checks size first, then position, and each failure sends its own prompt: 1007 for too
        // large, 1008 for too small, 1002 for outside the display. A well-placed face still
        // returns false, with no prompt, until both latched flags are set.
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        LogUtil.debug("checkFrame");
        if (frame == null || frame.getFaceCount() <= 0 || frame.getFaceInfo() == null) {
            LogUtil.debug("checkFrame, noface");
            return false;
        }

        boolean positionOk = false;

        positionOk = isFaceInDisplay(frame);
        int sizeStatus = checkFaceSize(frame);

        boolean positionOk_frame =
                captchaState != null ? captchaState.isPositionOk() : false;
        // sizeOk here is the sensor movement flag, not the face size result above.
        boolean sizeOk_frame =
                captchaState != null ? captchaState.isSizeOk() : false;

        if (sizeStatus < 0) {
            if (callback != null) {
                callback.onMessage(1007);
            }
            return false;
        }
        if (sizeStatus > 0) {
            if (callback != null) {
                callback.onMessage(1008);
            }
            return false;
        }
        if (!positionOk) {
            if (callback != null) {
                callback.onMessage(1002);
            }
            return false;
        }

        if (positionOk && sizeStatus == 0 && positionOk_frame && sizeOk_frame) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Widens the box by 15% of its width on each side and 10% of its height at top and bottom;
     * e.g. (100, 200, 300, 420) becomes (70, 178, 330, 442). That box must lie inside displayRect,
     * and the computeFaceRegion box must lie inside the image.
     */
    protected boolean isFaceInDisplay(FaceFrame frame) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        boolean live = false;

        if (frame != null && frame.getFaceCount() > 0 && frame.getFaceInfo() != null) {
            LogUtil.debug("==faceSize:   " + frame.getFaceInfo().getFaceRect());
            Rect faceRect = new Rect(frame.getFaceInfo().getFaceRect());
            faceRect.inset((int) (-0.15 * faceRect.width()), (int) (-0.1 * faceRect.height()));

            Rect faceRegion = computeFaceRegion(frame);
            Rect frameRect = new Rect(0, 0, frame.getImageWidth(), frame.getImageHeight());
            LogUtil.debug("==faceRect:   " + faceRegion);
            LogUtil.debug("==displayRect:" + displayRect);
            if (displayRect.contains(faceRect) && frameRect.contains(faceRegion)) {
                live = true;
            }
        }

        return live;
    }

    /**
     * 检查人脸大小：0 合适，1 过小，-1 过大
     */
    protected int checkFaceSize(FaceFrame frame) {
        // Expects a frame that has a face. E.g. with a 480-wide image, a face wider than 288 gives
        // -1 and one narrower than 120 gives 1. Otherwise, face width times 0.3 plus face height
        // above the display height also gives -1.
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        int ret = -1;

        LogUtil.debug("checkSize");
        int w = frame.getImageWidth();
        int face_w = frame.getFaceInfo().getFaceRect().width();

        if (face_w > w * 0.6) {
            ret = -1;
        } else if (face_w < w * 0.25) {
            ret = 1;
        } else if (face_w * 0.3 + frame.getFaceInfo().getFaceRect().height() > displayRect.height()) {
            ret = -1;
        } else {
            ret = 0;
        }

        return ret;
    }

    /**
     * Must be set before frames reach checkFrame, which reads the bounds and height of
     * displayRect.
     */
    public void setDisplayRect(Rect displayRect) {
        this.displayRect = displayRect;
    }


    /******Sensor API*****/
    protected void startSensors() {
        // Gets the SensorManager once and registers the accelerometer, gyroscope and linear
        // acceleration at normal rate, each only if present. Without a context or a manager, no
        // sensor is registered and sizeOk is left unchanged.
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        LogUtil.info("startSensorLog");
        if (context == null) {
            LogUtil.error("context == null");
            return;
        }
        if (sensorManager == null) {
            sensorManager = (SensorManager) context
                    .getSystemService(Context.SENSOR_SERVICE);
        }
        if (sensorManager == null) {
            LogUtil.error("sensorManager == null");
            return;
        }

        Sensor sensor;

        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // When this is absent, sizeOk is forced true below, so isSensorMoving is never consulted.
        if (sensor != null) {
            LogUtil.info("TYPE_ACCELEROMETER enable");
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        } else {
            //没有加速度传感器的设备跳过传感器检测
            captchaState.setSizeOk(true);
        }

        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        if (sensor != null) {
            LogUtil.info("TYPE_GYROSCOPE enable");
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }

        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION);
        if (sensor != null) {
            LogUtil.info("TYPE_LINEAR_ACCELERATION enable");
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }
}
