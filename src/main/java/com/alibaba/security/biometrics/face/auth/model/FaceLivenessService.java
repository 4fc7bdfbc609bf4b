/*
 * Runs one face liveness session: camera preview frames go through onPreviewFrame to the
 * LivenessDetector, and its callbacks (onFrameDetected, onDetectSuccess, onDetectFailed,
 * onDetectError) move a phase number kept in the shared FaceContext state. While the phase is
 * below 3, frames compete in updateBestFrame for a best image. startDetect then runs the picked
 * actions one by one through startAction, keeping a quality frame and a live frame per action.
 * When the next type is DONE, the frames are encrypted, written under the app files directory and
 * handed to FaceLivenessListener.onResult. handleError sorts numeric codes into fatal ones (stop
 * and onError) and warnings (onWarning). Listener callbacks and audio cues are scheduled on a
 * Handler bound to the main looper, so startFaceDetect must run before frames arrive and
 * startDetect before any action.
 */
package com.alibaba.security.biometrics.face.auth.model;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.hardware.SensorEvent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.alibaba.security.biometrics.auth.params.FaceParamsHelper;
import com.alibaba.security.biometrics.face.LivenessDetectorFactory;
import com.alibaba.security.biometrics.face.auth.FaceContext;
import com.alibaba.security.biometrics.face.auth.FaceImageUtil;
import com.alibaba.security.biometrics.face.auth.IFaceAuthContext;
import com.alibaba.security.biometrics.face.auth.Setting;
import com.alibaba.security.biometrics.face.auth.camera.CameraMgr;
import com.alibaba.security.biometrics.face.auth.model.strategy.ActionStrategy;
import com.alibaba.security.biometrics.face.auth.result.ActionResult;
import com.alibaba.security.biometrics.face.auth.result.ImageResult;
import com.alibaba.security.biometrics.face.auth.result.LivenessResult;
import com.alibaba.security.biometrics.face.auth.result.Mine;
import com.alibaba.security.biometrics.face.auth.service.media.IMediaService;
import com.alibaba.security.biometrics.face.auth.util.DESCoder;
import com.alibaba.security.biometrics.face.auth.util.DisplayUtil;
import com.alibaba.security.biometrics.face.auth.util.FileUtil;
import com.alibaba.security.biometrics.face.auth.util.SignHelper;
import com.alibaba.security.biometrics.face.auth.widget.CameraSurfaceView;
import com.alibaba.security.biometrics.facelivenesssdk.R;
import com.alibaba.security.biometrics.liveness.face.FaceFrame;
import com.alibaba.security.biometrics.liveness.face.LivenessDetector;
import com.alibaba.security.biometrics.liveness.face.LivenessDetector.DetectFailedType;
import com.alibaba.security.biometrics.liveness.face.LivenessDetector.DetectListener;
import com.alibaba.security.biometrics.liveness.face.LivenessDetector.DetectType;
import com.alibaba.security.biometrics.util.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

/**
 * Receives three kinds of event: countdown ticks from DetectTimerTask, surface and preview events
 * from CameraSurfaceView, and detection results from the LivenessDetector. All of them read and
 * write the process-wide FaceContext singleton rather than fields of their own.
 */
public class FaceLivenessService implements DetectTimerTask.TimerListener, CameraSurfaceView.Listener,
    DetectListener {
    /**
     * Built in the constructor with one retry; a second failure throws, so every later use may
     * assume it is non-null. onPreviewFrame feeds it frames, and changeDetectType switches what it
     * looks for.
     */
    protected LivenessDetector detector;

    /**
     * Picks the action list in startFaceDetect. The count comes from KEY_ACTION_COUNT, which
     * defaults to 2.
     */
    protected ActionStrategy actionStrategy;

    /**
     * Receives sensor events only while the state is running. When isShaking reports true,
     * detectFrameError returns warning 1004.
     */
    protected ShakeOperator shakeOperator;

    /**
     * The timeout comes from K_TIMEOUT. isTimeOut drives code 1003 and stops the state in
     * onFrameDetected, and getRemainingTime is forwarded to the listener on every frame.
     */
    protected DetectTimerTask detectTimer;

    /**
     * Bound to the main looper, so every runnable posted here (results, cue timers, next-action
     * starts, the prepared poller) runs on the UI thread.
     */
    protected Handler handler;

    protected FaceLivenessListener listener;

    /**
     * Holds one live frame per action, filled from the second detector frame in addFrames at the
     * current action index. It is read by saveResultImages and saveDebugImages.
     */
    protected Vector<FaceFrame> liveFrames = new Vector<FaceFrame>();

    /**
     * Holds one quality frame per action, from the first detector frame. It is the fallback source
     * for the best image and the input to getBestQualityFrame.
     */
    protected Vector<FaceFrame> qualityFrames = new Vector<FaceFrame>();

    protected int frameIndex = 0;

    protected IMediaService mediaService;

    protected boolean enabled = true;

    /**
     * Appended to only when Setting.DEBUG is set, and handed to writeLog on release.
     */
    private StringBuilder logBuilder = new StringBuilder();

    /**
     * Read from the camera parameters on the first frame that passes the gate in onPreviewFrame,
     * then reused. startFaceDetect nulls it so each session reads it again.
     */
    protected Camera.Size previewSize;

    protected Context context;

    /**
     * Makes detectFrameError return 1003 only once per session; startFaceDetect clears it.
     */
    private boolean timeoutReported = false;

    /**
     * Debug-only buffer of recent preview frames, capped at 30 by addPreviewImage and dumped by
     * saveHistoryImages.
     */
    protected List<YuvImage> previewImages = new LinkedList<YuvImage>();

    /**
     * Set false while a cue plays. It turns true when the posted play timer fires, when media is
     * muted, or when the last action succeeds before timeout. detectProcess waits up to about a
     * second on a playing media service while it is false.
     */
    private boolean audioPlayOver = false;

    /**
     * Plays the cue for the current type and then reschedules itself through startAutoPlay. The
     * prompt therefore repeats every 5000 ms until stopAutoPlay removes the pending callback.
     */
    private Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            DetectType detectType = FaceContext.getInstance().getState().getCurrentType();
            playAudioCue(detectType);
            startAutoPlay();
        }
    };

    /**
     * Set true in onDetectSuccess just before detectProcess. detectProcess returns at once unless
     * it is set, and clears it again at the end.
     */
    private boolean singleDetectOver = false;

    /**
     * Sliding window of the last five face rectangles, used by isMoveAcceptable to measure how far
     * the face wanders.
     */
    protected List<Rect> moveRects = new LinkedList<Rect>();

    private IFaceAuthContext faceAuthContext;

    /**
     * If context or faceAuthContext is null, the constructor only logs and returns, leaving
     * detector, timer, handler and the other fields null. Otherwise it registers itself as the
     * detector listener before building the action strategy, shake sensor helper and timer. The
     * handler is created last.
     */
    public FaceLivenessService(Context context, IFaceAuthContext faceAuthContext) {
        if (context == null) {
            LogUtil.e("context is null");
            return;
        }
        this.context = context;
        if (faceAuthContext == null) {
            LogUtil.e("faceAuthContext is null");
            return;
        }
        this.faceAuthContext = faceAuthContext;
        detector = LivenessDetectorFactory.createDetector(faceAuthContext.getFaceParams());
        // A null from the factory gets exactly one more attempt with the same params before the
        // constructor gives up.
        if (detector == null) {
            LogUtil.e("mDetector create failed, creat again");
            detector = LivenessDetectorFactory.createDetector(faceAuthContext.getFaceParams());
        }
        if (detector == null) {
            LogUtil.e("mDetector create failed");
            throw new RuntimeException("init Detector failed");
        }
        detector.setDetectListener(this);
        actionStrategy = LivenessDetectorFactory
            .createActionStrategy(faceAuthContext == null ? new FaceParamsHelper() : faceAuthContext.getFaceParams());
        shakeOperator = new ShakeOperator(context);
        detectTimer = new DetectTimerTask(
            faceAuthContext.getFaceParams().getParams().getInt("K_TIMEOUT", Setting.TIMEOUT));
        detectTimer.setListener(this);
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Never returns null. When the auth context or its params are missing, each call builds a
     * fresh FaceParamsHelper with initDefault, so threshold reads fall back to defaults instead of
     * failing.
     */
    public FaceParamsHelper getFaceParams() {
        FaceParamsHelper faceParams;
        if (faceAuthContext == null || faceAuthContext.getFaceParams() == null) {
            faceParams = new FaceParamsHelper();
            faceParams.initDefault();
            return faceParams;
        }
        faceParams = faceAuthContext.getFaceParams();
        return faceParams;
    }

    @Override
    public void onCountdown(final int seconds) {
        LogUtil.i("countdown:" + seconds);
        if (listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onCountdown(seconds);
                }
            });
        }
    }

    public void setListener(FaceLivenessListener listener) {
        this.listener = listener;
    }

    @SuppressLint("SdCardPath")
    private void writeLog(String log) {
    }

    public void setMediaService(IMediaService media) {
        mediaService = media;
    }

    /**
     * Called only from onDetectSuccess after an action passes. With no actions left and phase 5,
     * it checks frame quality: on success it plays the cue and delivers the result 1000 ms later,
     * otherwise it raises fatal 1005. With actions left, it plays the face_good cue and starts the
     * next action 800 ms later, setting the phase back to 3.
     */
    private void detectProcess() {
        if (!singleDetectOver) {
            LogUtil.d(" !isSingleDetectOver");
            return;
        }
        if (!audioPlayOver) {
            LogUtil.d("!isAudioPlayOver");
            // Polls at most 10 times, 100 ms apart, so the wait is capped at about one second. It
            // ends early as soon as there is no media service or it stops playing.
            int interval = 100;
            int max = 10;
            int cur = 0;
            do {
                if (cur >= max || mediaService == null || !mediaService.isPlaying()) {
                    break;
                }
                try {
                    Thread.sleep(interval);
                } catch (Exception e) {
                    //ignored
                }
                cur++;
            } while (true);
        }
        final DetectType nextType = FaceContext.getInstance().getState().getCurrentType();
        // DONE means the action list is used up; the phase check confirms onDetectSuccess has
        // already moved to phase 5.
        if (nextType == DetectType.DONE) {
            if (FaceContext.getInstance().getState().getPhase() >= 5) {
                if (hasQualityFrame2()) {
                    if (mediaService != null) {
                        mediaService.play(R.raw.face_very_good);
                    }
                    // The end time is stamped and images are saved only when this runs, 1000 ms
                    // later on the main thread. If the listener is null by then, nothing is saved
                    // or reported.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                //--------------liveness_result封装-------------------
                                FaceContext.getInstance().getLivenessResult()
                                    .setEndTime(System.currentTimeMillis());
                                // 存储活体结果图片
                                saveResultImages();
                                // 回调结果
                                listener.onResult(FaceContext.getInstance().getLivenessResult());
                            }
                        }
                    }, 1000);
                } else {
                    LogUtil.e("!hasQualityFrame()");
                    // 1005 is a fatal code, so handleError calls stopDetect and then
                    // listener.onError.
                    handleError(1005);
                }
                // Debug dumps are written whether or not the quality check passed.
                if (Setting.DEBUG) {
                    saveDebugImages();
                }
            }
        } else {
            if (mediaService != null) {
                mediaService.play(R.raw.face_good);
            }
        }
        LogUtil.i("detectProcess--");
        // Posted even when nextType is DONE. The runnable checks both DONE and isRunning, so a
        // stop during the 800 ms (for example a fatal error) keeps the next action from starting.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (nextType != DetectType.DONE
                    && FaceContext.getInstance().getState().isRunning()) {
                    FaceContext.getInstance().getState().setPhase(3);
                    startAction(nextType, true);
                }
            }
        }, 800);
        singleDetectOver = false;
    }

    /**
     * For each action index n below the smallest of actionCount, the two frame lists and the
     * action results, it writes two encrypted 200-size thumbnails: quality frame as q_n_1, live
     * frame as q_n_2. For example, with actionCount 2, three quality frames, two live frames and
     * two results, n runs 0 and 1. File names are MD5 hashes of fixed strings, so each session
     * overwrites the previous files.
     */
    private void saveResultImages() {
        LogUtil.d("saveResultImages begin");
        if (faceAuthContext.getFaceParams().isSkipSaveImages()) {
            return;
        }
        if (faceAuthContext == null) {
            LogUtil.e("faceAuthContext is null");
            return;
        }
        int actionCount = faceAuthContext.getFaceParams().getParams()
            .getInt("KEY_ACTION_COUNT", 2);
        LivenessResult livenessResult = FaceContext.getInstance().getLivenessResult();
        if (livenessResult == null) {
            LogUtil.e("livenessResult is null");
            return;
        }
        // The unique key is set before the action-count check, so a result with too few actions
        // still gets a key but no images, not even the best image.
        final String uniqueKey = createUniqueKey();
        livenessResult.setUniqueKey(uniqueKey);
        byte[] encrypt;
        ActionResult actionResult;

        if (livenessResult.getActionResults() == null || livenessResult.getActionResults().size() < actionCount) {
            LogUtil.e("incorrect action list in livnessResult:" + livenessResult.getActionResults());
            return;
        }

        if (qualityFrames == null || liveFrames == null
            || livenessResult == null || livenessResult.getActionResults() == null) {
            LogUtil.e(
                "mQualityFrames:" + qualityFrames + ",mLiveFrames:" + liveFrames + ", livenessResult:"
                    + livenessResult);
        } else {
            int n = 0;
            while (true) {
                if (n >= actionCount || n >= qualityFrames.size() || n >= liveFrames.size()
                    || n >= livenessResult.getActionResults().size()) {
                    break;
                }
                actionResult = livenessResult.getActionResults().get(n);
                // Replaces any earlier image list on this action result, so only the images
                // written in this pass stay attached.
                actionResult.setImages(new ArrayList());
                byte[] bestQualityBytes = qualityFrames.get(n)
                    .getThumbnailData(200);
                byte[] bestQualityBytes2 = liveFrames.get(n).getThumbnailData(200);
                // Both frames are encrypted with the session key that startFaceDetect copied from
                // the params.
                encrypt = encryptBytes(livenessResult.getEncryptKey(), bestQualityBytes);
                byte[] encrypt2 = encryptBytes(livenessResult.getEncryptKey(), bestQualityBytes2);
                ImageResult image = new ImageResult();
                String path = context.getFilesDir().toString() + "/" + SignHelper
                    .md5("q_" + n + "_1") + ".jpeg";
                // Quality stats are copied only when the frame has attributes. The timestamp is
                // the time of writing, not of capture.
                if (qualityFrames.get(n).getAttributes() != null) {
                    image.setQuality(qualityFrames.get(n).getAttributes().getQuality());
                    image.setGaussianBlur(qualityFrames.get(n).getAttributes().getGaussianBlur());
                    image.setMotionBlur(qualityFrames.get(n).getAttributes().getMotionBlur());
                    image.setBrightness(qualityFrames.get(n).getAttributes().getBrightness());
                    image.setTimestamp(System.currentTimeMillis());
                }
                image.setPath(path);
                // An image is attached to the action result only if its file was written.
                if (FileUtil.writeFile(new File(image.getPath()), encrypt)) {
                    actionResult.addImage(image);
                } else {
                    LogUtil.e("Save action image fail:" + image);
                }

                ImageResult image2 = new ImageResult();
                String path2 = context.getFilesDir().toString() + "/" + SignHelper.md5("q_" + n + "_2")
                    + ".jpeg";
                if (liveFrames.get(n).getAttributes() != null) {
                    image2.setQuality(liveFrames.get(n).getAttributes().getQuality());
                    image2.setGaussianBlur(liveFrames.get(n).getAttributes().getGaussianBlur());
                    image2.setMotionBlur(liveFrames.get(n).getAttributes().getMotionBlur());
                    image2.setBrightness(liveFrames.get(n).getAttributes().getBrightness());
                    image2.setTimestamp(System.currentTimeMillis());
                }
                image2.setPath(path2);
                if (FileUtil.writeFile(new File(image2.getPath()), encrypt2)) {
                    actionResult.addImage(image2);
                } else {
                    LogUtil.e("Save action image fail:" + image2);
                }
                n++;
            }
        }

        // The best image is written only after the per-action loop, and only when the action-count
        // check above passed.
        saveBestImage(livenessResult);
        LogUtil.d("saveResultImages end");
    }

    /**
     * Prefers the FaceContext frame chosen by updateBestFrame and falls back to the first quality
     * frame. It first tries FaceImageUtil.compressFrame; if that throws, it builds an NV21
     * YuvImage and compresses it at the same KEY_COMPRESS_QUALITY. The bytes are encrypted and
     * written to the MD5 name of "best". The existing best ImageResult is reused, so the stats set
     * by updateBestFrame stay with the new path.
     */
    public void saveBestImage(LivenessResult livenessResult) {
        // Does nothing when there is neither a best frame nor any quality frame.
        if ((qualityFrames != null && qualityFrames.size() > 0) || FaceContext
            .getInstance().getFrame() != null) {
            byte[] encrypt;
            if (FaceContext.getInstance().getFrame() == null) {
                LogUtil.e("FaceContext.i().getBestFrame() == null");
            }
            try {
                FaceFrame bestFrame = FaceContext.getInstance().getFrame() != null ? FaceContext
                    .getInstance().getFrame() : qualityFrames.get(0);
                int jpegQuality = faceAuthContext.getFaceParams().getParams().getInt(
                    "KEY_COMPRESS_QUALITY", Setting.COMPRESS_QUALITY);
                ByteArrayOutputStream outputStream = null;
                byte[] rawJpgData;
                try {
                    rawJpgData = FaceImageUtil.compressFrame(
                        bestFrame, Bitmap.CompressFormat.JPEG, jpegQuality);
                } catch (Exception e) {
                    try {
                        YuvImage image = new YuvImage(bestFrame.getImageData(), ImageFormat.NV21,
                            bestFrame.getImageWidth(), bestFrame.getImageHeight(), null);
                        outputStream = new ByteArrayOutputStream();
                        image.compressToJpeg(
                            new Rect(0, 0, image.getWidth(), image.getHeight()), jpegQuality,
                            outputStream);
                        rawJpgData = outputStream.toByteArray();
                    } finally {
                        if (outputStream != null) {
                            try {
                                outputStream.close();
                            } catch (IOException closeException) {
                                //ignored
                            }
                        }
                    }
                }
                encrypt = encryptBytes(livenessResult.getEncryptKey(), rawJpgData);

                ImageResult bestQualityImageResult = FaceContext.getInstance().getLivenessResult()
                    .getBestImage();
                if (bestQualityImageResult == null) {
                    bestQualityImageResult = new ImageResult();
                }
                bestQualityImageResult.setPath(
                    context.getFilesDir().toString() + "/" + SignHelper.md5("best")
                        + ".jpeg");
                // If the write fails, livenessResult keeps whatever best image it had; any
                // exception in this block is logged and dropped.
                if (FileUtil.writeFile(new File(bestQualityImageResult.getPath()), encrypt)) {
                    livenessResult.setBestImage(bestQualityImageResult);
                } else {
                    LogUtil.e("Save best quality image fail:" + bestQualityImageResult);
                }
            } catch (Exception e) {
                LogUtil.d(e);
            }

        }
    }

    /**
     * Hashes the current millisecond count joined as text with a random double in the range 0 to
     * 10000.
     */
    private String createUniqueKey() {
        return SignHelper.md5("" + System.currentTimeMillis() + Math.random() * 10000);
    }

    /**
     * Returns null for null data, and also when DESCoder throws, in which case the exception is
     * only logged. The key is derived again from the string on every call.
     */
    public byte[] encryptBytes(String key, byte[] data) {
        byte[] results = null;
        if (data != null) {
            try {
                results = DESCoder.encrypt(data, DESCoder.generateKey(key));
            } catch (Exception e) {
                LogUtil.e(e.toString());
            }
        }

        return results;
    }

    /**
     * Needs at least two frames from the detector: index 0 is the quality frame and index 1 the
     * live frame. Both go in at the current action index with List.add(index, element), which
     * shifts later entries; actions taken in order 0, 1, … line up with the action results. When
     * K_IMAGE_STRATEGY is anything other than its default 1, the quality frame also competes for
     * the best image.
     */
    private void addFrames(List<FaceFrame> frames) {
        LogUtil.d(
            "addFrames:mQualityFrames.size=" + qualityFrames.size() + ", mLiveFrames"
                + liveFrames.size() + ", frames.size" + (frames == null ? 0 : frames.size())
                + ",FaceContext.i().getFaceState().getCurrentActionIndex()="
                + FaceContext.getInstance().getState().getCurrentActionIndex());
        if (frames == null || frames.size() < 2) {
            if (frames == null) {
                LogUtil.d("frames is null");
            } else {
                LogUtil.d("frames.size=" + frames.size());
            }
            return;
        }

        qualityFrames
            .add(FaceContext.getInstance().getState().getCurrentActionIndex(), frames.get(0));
        liveFrames.add(FaceContext.getInstance().getState().getCurrentActionIndex(), frames.get(1));
        if (getFaceParams().getParams()
            .getInt("K_IMAGE_STRATEGY", 1)
            != 1) {
            updateBestFrame(frames.get(0));
        }
        // Reads attributes from both frames without a null check, so it relies on the detector
        // always attaching attributes to valid frames.
        LogUtil.d("frame0 q:" + frames.get(0).getAttributes().getQuality() + "frame1 q:" + frames.get(1)
            .getAttributes().getQuality());
    }

    // 更新最优帧，保存暂存帧等操作
    protected void updateBestFrame(FaceFrame frame) {
        // Frames with no face or no attributes return here before isMoveAcceptable runs, so they
        // leave the movement window unchanged.
        if (frame == null || frame.getFacesDetected() <= 0 || frame.getAttributes() == null) {
            return;
        }
        // The strict tier requires a valid region, quality strictly above KEY_MIN_QUALITY,
        // FaceContext ready, brightness at or above the threshold, both blur values below their
        // limits and acceptable movement. A passing frame replaces the best frame if none exists
        // or if its quality is strictly higher.
        boolean qualityOK;
        boolean regionOK = FaceCheckUtil.isRegionValid(frame);
        LogUtil.d("regionOK:" + regionOK);
        qualityOK = frame.getQuality() > getFaceParams().getParams()
            .getInt("KEY_MIN_QUALITY",
                Setting.MIN_QUALITY);
        boolean isBrightnessOK = frame.getAttributes().getBrightness()
            >= Setting.BRIGHTNESS_THRESHOLD;
        boolean isBlurOK =
            frame.getAttributes().getGaussianBlur() < getFaceParams().getParams().getFloat(
                "K_GUASSIAN_BLUR", Setting.GAUSSIAN_BLUR)
                && frame.getAttributes().getMotionBlur() < getFaceParams().getParams().getFloat(
                "K_MOTION_BLUR", Setting.MOTION_BLUR);
        // Computed once and reused in both tiers, because each call pushes a rectangle into
        // moveRects and calling it twice would double-count the frame.
        boolean moveOK = isMoveAcceptable(frame);
        if (regionOK && qualityOK && FaceContext.getInstance().isReady() && isBrightnessOK
            && isBlurOK && moveOK) {
            if (FaceContext.getInstance().getLivenessResult().getBestImage()
                == null) {
                FaceContext.getInstance().getLivenessResult()
                    .setBestImage(new ImageResult());
            }
            // 首次获取最优帧或比当前帧更优
            if (FaceContext.getInstance().getFrame() == null) {
                LogUtil.d("replace bestFrame 1");
                FaceContext.getInstance().setFrame(frame);
                FaceContext.getInstance().getLivenessResult().getBestImage().setMotionBlur(
                    frame.getAttributes().getMotionBlur());
                FaceContext.getInstance().getLivenessResult().getBestImage().setGaussianBlur(
                    frame.getAttributes().getGaussianBlur());
                FaceContext.getInstance().getLivenessResult().getBestImage().setQuality(
                    frame.getAttributes().getQuality());
                FaceContext.getInstance().getLivenessResult().getBestImage().setBrightness(
                    frame.getAttributes().getBrightness());
                FaceContext.getInstance().getLivenessResult()
                    .getBestImage().setTimestamp(System.currentTimeMillis());
            } else if (frame.getAttributes().getQuality() > FaceContext.getInstance()
                .getFrame().getAttributes().getQuality()) {
                LogUtil.d("replace bestFrame, oq="
                    + FaceContext.getInstance().getFrame().getAttributes().getQuality() + ",new q="
                    + frame.getAttributes().getQuality());
                FaceContext.getInstance().setFrame(frame);
                FaceContext.getInstance().getLivenessResult().getBestImage().setMotionBlur(
                    frame.getAttributes().getMotionBlur());
                FaceContext.getInstance().getLivenessResult().getBestImage().setGaussianBlur(
                    frame.getAttributes().getGaussianBlur());
                FaceContext.getInstance().getLivenessResult().getBestImage().setQuality(
                    frame.getAttributes().getQuality());
                FaceContext.getInstance().getLivenessResult().getBestImage().setBrightness(
                    frame.getAttributes().getBrightness());
                FaceContext.getInstance().getLivenessResult()
                    .getBestImage().setTimestamp(System.currentTimeMillis());
            }
        } else {
            LogUtil.d("nobest quality=" + frame.getQuality() + ",brightness="
                + frame.getAttributes().getBrightness() + ", blur="
                + frame.getAttributes().getGaussianBlur() + ", regionOK=" + regionOK + ", qualityOK="
                + qualityOK + ", moveOK=" + moveOK + ", blurOK=" + isBlurOK
                + ", brightnessOK=" + isBrightnessOK
                + ", isAngelOK=" + FaceContext.getInstance().isReady());
        }
        // Fallback tier, used only while no strict best frame exists. It keeps a previous frame
        // under a looser rule: quality above KEY_MIN_QUALITY minus 10 and above the last fallback.
        // With a minimum of 70, a frame of quality 65 replaces an earlier fallback of 62 but not
        // one of 66.
        if (FaceContext.getInstance().getFrame() == null) {
            // With no earlier fallback, the bar is 0, so the first frame that passes the loose
            // gate is always taken.
            float oldQuality = FaceContext.getInstance()
                .getPreviousFrame() == null ? 0
                : FaceContext.getInstance().getPreviousFrame().getQuality();

            if (FaceContext.getInstance().getLivenessResult()
                .getBestImage() == null) {
                FaceContext.getInstance().getLivenessResult()
                    .setBestImage(new ImageResult());
            }
            if (regionOK
                && moveOK
                && frame.getQuality() > getFaceParams().getParams().getInt(
                "KEY_MIN_QUALITY",
                Setting.MIN_QUALITY) - 10
                && frame.getQuality() > oldQuality) {
                LogUtil.d("replace timeOutbestFrame 1");
                FaceContext.getInstance().setPreviousFrame(frame);
                ImageResult qualityResult = new ImageResult();
                qualityResult
                    .setMotionBlur(frame.getAttributes().getMotionBlur());
                qualityResult
                    .setGaussianBlur(frame.getAttributes().getGaussianBlur());
                qualityResult
                    .setQuality(frame.getAttributes().getQuality());
                qualityResult.setBrightness(frame.getAttributes().getBrightness());
                qualityResult.setTimestamp(System.currentTimeMillis());
                FaceContext.getInstance().setImageResult(qualityResult);
            }
        }
    }

    /**
     * Keeps the last five face rectangles and returns true only when the window is full and the
     * average center distance from the first rectangle is below one twentieth of the image width.
     * A frame without a face clears the window, so the next four faced frames always return false.
     */
    private boolean isMoveAcceptable(FaceFrame frame) {
        if (frame == null || frame.getFacesDetected() <= 0 || frame.getAttributes() == null) {
            moveRects.clear();
            return false;
        }
        LogUtil.d("====checkMove" + frame.getAttributes().getFaceRect());
        moveRects.add(frame.getAttributes().getFaceRect());
        if (moveRects.size() > 5) {
            moveRects.remove(0);
        }
        if (moveRects.size() >= 5 && moveRects.size() > 0) { // 检测页移动的速度不能过快
            double distance = 0;
            Rect firstRect = null;
            // 累计各人脸框中心与首个人脸框中心的距离
            for (Rect moveRect : moveRects) {
                if (moveRect == null) {
                    continue;
                }
                if (firstRect == null) {
                    firstRect = moveRect;
                    continue;
                }
                // Distance from the first non-null rectangle's center. For example, centers 10,
                // 20, 30 and 40 px away sum to 100, giving an average of 25 against a limit of 32
                // for a 640-px-wide image, which passes.
                distance += Math.sqrt(
                        Math.pow(Math.abs(moveRect.centerX() - firstRect.centerX()),
                                2)
                                + Math.pow(
                                Math.abs(
                                        moveRect.centerY() - firstRect
                                                .centerY()),
                                2));
            }
            // The double is truncated to int before integer division by size minus one, so 100.9
            // becomes 100 / 4 = 25. Null rectangles add no distance but still count in the
            // divisor.
            int avgDistance = (int) distance / (moveRects.size() - 1);
            LogUtil.d("================move distance=" + distance + ",avgDis="
                    + avgDistance + ",imageWidth=" + frame.getImageWidth());
            return avgDistance < (frame.getImageWidth() / 20);
        }
        return false;
    }

    /**
     * Empties both per-action frame lists; startDetect and release call it.
     */
    public void clearFrames() {
        qualityFrames.clear();
        liveFrames.clear();
    }

    /**
     * Passes at once when the best frame's quality is at least KEY_MIN_QUALITY; this is >= here,
     * while updateBestFrame uses a strict >. Otherwise it needs two or more quality frames and two
     * or more live frames, and the highest-quality frame must reach the minimum. With a minimum of
     * 70, qualities 65 and 72 pass; 65 and 68 fail.
     */
    private boolean hasQualityFrame2() {
        boolean ok = true;

        // 最优帧未达到高清要求时，检查动作帧
        if (FaceContext.getInstance().getFrame() == null
                || !(FaceContext.getInstance().getFrame().getQuality() >= getFaceParams().getParams()
                .getInt("KEY_MIN_QUALITY",
                        Setting.MIN_QUALITY))) {
            if (qualityFrames.size() < 2
                    || liveFrames.size() < 2
                    || getBestQualityFrame() == null
                    || !(getBestQualityFrame().getQuality() >= getFaceParams().getParams().getInt("KEY_MIN_QUALITY",
                    Setting.MIN_QUALITY))) {
                ok = false;
            }
            LogUtil.d("hasQualityFrame false, mQualityFrames.size()="
                    + qualityFrames.size() + ", mLiveFrames.size()="
                    + liveFrames.size() + "+ qualityFrame="
                    + getBestQualityFrame());
            if (getBestQualityFrame() != null) {
                LogUtil.d("Best Frame quality=" + getBestQualityFrame().getQuality());
            }
        }
        return ok;
    }

    /**
     * Returns the first frame with the highest quality. Only qualities strictly above 0 count, so
     * an empty list, or one where every quality is 0 or below, yields null.
     */
    private FaceFrame getBestQualityFrame() {
        float quality = 0;
        FaceFrame bFrame = null;
        for (FaceFrame frame : qualityFrames) {
            if (frame.getQuality() > quality) {
                quality = frame.getQuality();
                bFrame = frame;
            }
        }
        return bFrame;
    }

    @SuppressLint("SdCardPath")
    public void saveDebugImages() {
        File imageDir = new File("/sdcard/livenessimages/");
        if (imageDir.exists() && imageDir.isDirectory()) {
            deleteRecursively(imageDir);
        }
        imageDir.mkdir();

        FaceFrame bestFrame = FaceContext.getInstance().getFrame();
        if (bestFrame != null) {
            saveFrameAsJpeg(bestFrame, new File(imageDir, "bestquality.jpeg"));
            saveThumbnail(bestFrame, new File(imageDir, "bestqualityc.jpeg"));
        }
        for (int i = 0; i < liveFrames.size(); i++) {
            FaceFrame frame = liveFrames.get(i);
            if (frame != null) {
                saveFrameAsJpeg(frame, new File(imageDir, "action" + i + "_2.jpeg"));
                saveThumbnail(frame, new File(imageDir, "action" + i + "_2c" + ".jpeg"));
            }
        }

        for (int i = 0; i < qualityFrames.size(); i++) {
            FaceFrame frame = qualityFrames.get(i);
            if (frame != null) {
                saveFrameAsJpeg(frame, new File(imageDir, "action" + i + "_1.jpeg"));
                saveThumbnail(frame, new File(imageDir, "action" + i + "_1c" + ".jpeg"));
            }
        }
    }

    /**
     * Treats the frame bytes as NV21 and compresses the whole image at KEY_COMPRESS_QUALITY. Any
     * exception is swallowed, so a bad frame simply produces no file.
     */
    private void saveFrameAsJpeg(FaceFrame frame, File file) {
        ByteArrayOutputStream outputStream = null;
        // 将FaceFrame中的Frame数据转换为Jpeg数据，存储于outputStream中
        byte[] nv21Data = frame.getImageData();
        int width = frame.getImageWidth();
        int height = frame.getImageHeight();
        YuvImage image = new YuvImage(nv21Data, ImageFormat.NV21, width, height, null);
        try {
            outputStream = new ByteArrayOutputStream();
            image.compressToJpeg(
                new Rect(0, 0, image.getWidth(), image.getHeight()),
                faceAuthContext.getFaceParams().getParams().getInt(
                    "KEY_COMPRESS_QUALITY",
                    Setting.COMPRESS_QUALITY),
                outputStream);

            FileUtil.writeFile(file, outputStream.toByteArray());
        } catch (Exception e) {
            //ignored
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    //ignored
                }
            }
        }
    }

    private void saveThumbnail(FaceFrame frame, File file) {
        // Uses the same thumbnail size, 200, as saveResultImages, so debug thumbnails match the
        // uploaded ones.
        byte[] thumbnail = frame.getThumbnailData(200);
        FileUtil.writeFile(file, thumbnail);
    }

    /**
     * Deletes depth-first: children before their directory, since File.delete only removes empty
     * directories.
     */
    private void deleteRecursively(File file) {
        if (!file.exists()) {
            return;
        }
        if (file.isFile()) {
            file.delete();
        } else if (file.isDirectory()) {
            File[] childrenFiles = file.listFiles();
            for (int i = 0; i < childrenFiles.length; i++) {
                deleteRecursively(childrenFiles[i]);
            }
            file.delete();
        }
    }


    /*****************************************
     * FaceDetectListener 接口实现 - - start
     *****************************************/
    @Override
    public void onFrameDetected(long timeOffset, FaceFrame frame) {
        // Ignores every frame once the session reaches phase 5.
        if (FaceContext.getInstance().getState().getPhase() >= 5) {
            return;
        }
        // Counts frames for the current action. startAction and reportStartParams reset it, and it
        // is reported as frm_c on success and failure.
        FaceContext.getInstance().setRetryCount(
            FaceContext.getInstance().getRetryCount() + 1);
        if (frame.getFacesDetected() > 0) {
            LogUtil.d("=onFrameDetected: facesDetected=" + frame.getFacesDetected()
                + ",left=" + frame.getFacePos().left
                + ",top=" + frame.getFacePos().top
                + ",w=" + frame.getFacePos().width()
                + ",h=" + frame.getFacePos().height()
                + ",q=" + frame.getQuality());
        } else {
            LogUtil.e("=onFrameDetected: facesDetected=0");
        }
        if (frame != null && frame.getFacesDetected() > 0
            && !FaceContext.getInstance().isActive()) {
            FaceContext.getInstance().setActive(true);
        }
        // Only before the actions start does a frame compete for the best image; during actions
        // the best frame stays as adjustment left it.
        if (FaceContext.getInstance().getState().getPhase()
            < 3) {
            updateBestFrame(frame);
        }
        // The first frame of a session moves phase 0 to 1 and calls onReady exactly once.
        if (FaceContext.getInstance().getState().getPhase()
            == 0) {

            // 状态同步
            listener.onReady();
            FaceContext.getInstance().getState().setPhase(1);
            LogUtil.d("FaceContext.i().getFaceState().getCurrentPhase()"
                + FaceContext.getInstance().getState().getPhase());
        }

        listener.onFrame(frame);
        // Stopping the state here makes the isRunning gate in onPreviewFrame reject later frames.
        // In the same call, detectFrameError returns 1003 once and handleError treats it as fatal.
        if (detectTimer.isTimeOut()) {
            LogUtil.i("isTimeOut true");
            FaceContext.getInstance().getState().stop();
            stopAutoPlay();
        }
        if (listener != null) {
            listener.onCountdown(detectTimer.getRemainingTime());
            // Codes are acted on only while the phase is below 5, so size, light or shake warnings
            // stop once the actions are done.
            int errorCode = detectFrameError(frame);
            if (errorCode != 0) {
                if (FaceContext.getInstance().getState().getPhase()
                    < 5) {
                    if (errorCode == 1003) {
                        RecordService.getInstance()
                            .record("10032", null);
                    }

                    handleError(errorCode);
                }
            }
        }
    }

    @Override
    public DetectType onDetectSuccess(FaceFrame frame, DetectType detectTye) {
        DetectType ret = DetectType.AIMLESS;
        try {
            LogUtil.i("==onDetectSuccess, phase:" + FaceContext.getInstance().getState().getPhase());
            if (Setting.DEBUG) {
                String sLog = String.format("DetectType [%1$s] suc \r\n", FaceContext.getInstance().getState().getCurrentType().toString());
                logBuilder.append(sLog);
            }

            if (FaceContext.getInstance().getState().getPhase() >= 5) {
                ret = DetectType.DONE;
                return ret;
            }

            if (FaceContext.getInstance().getState().getPhase() < 3) {
                LogUtil.d("blink Detected while ajust");
                FaceContext.getInstance().setResultCode(FaceContext
                    .getInstance().getResultCode() + 1);
                ret = DetectType.BLINK;
                return ret;
            }

            // Applies only to pitch-down and yaw actions. Each frame that fails 3D raises the
            // sample count: counts 1 and 2 return the current type to try again, and count 3
            // routes a BAD3D failure through handleFailure and ends with DONE.
            if (!frame.getAttributes().is3DPass() && (FaceContext.getInstance().getState().getCurrentType() == DetectType.POS_PITCH_DOWN
                || FaceContext.getInstance().getState().getCurrentType() == DetectType.POS_YAW)) {
                LogUtil.e("3d not pass");
                int sampleCount = FaceContext.getInstance().getSampleCount() + 1;
                FaceContext.getInstance().setSampleCount(sampleCount);
                if (sampleCount >= 3) {
                    changeDetectType(handleFailure(DetectFailedType.BAD3D), false);
                    ret = DetectType.DONE;
                } else {
                    ret = FaceContext.getInstance().getState().getCurrentType();
                }
                return ret;
            }


            singleDetectOver = true;
            FaceContext.getInstance().getActionResult().setEndTime(System.currentTimeMillis());
            if (frame != null && frame.getAttributes() != null) {
                int is3DPass = frame.getAttributes().is3DPass() ? 1 : 0;
                FaceContext.getInstance().getActionResult().set3DPass(is3DPass);
            }
            if (listener != null) {
                listener.onActionSuccess(FaceContext.getInstance().getState().getLastType(),
                    FaceContext.getInstance().getState().getCurrentIndex(),
                    FaceContext.getInstance().getState().getActionCount());
            }

            // Moving from phase 3 to 4 makes onDetectFailed ignore failures reported while the
            // next action is pending.
            if (FaceContext.getInstance().getState().getPhase() == 3) {
                FaceContext.getInstance().getState().setPhase(4);
                Bundle bundle = new Bundle();
                bundle.putInt("result", 1);
                bundle.putInt("act_idx", FaceContext.getInstance().getNextStateIndex());
                bundle.putInt("act_type",
                    FaceContext.getInstance().getState().getCurrentType()
                        .getValue());
                bundle.putInt("frm_c", FaceContext.getInstance().getRetryCount());
                bundle.putFloat("bri", frame.getAttributes().getBrightness());
                bundle.putFloat("gblur", frame.getAttributes().getGaussianBlur());
                bundle.putFloat("mblur", frame.getAttributes().getMotionBlur());
                bundle.putFloat("qua", frame.getAttributes().getQuality());
                RecordService.getInstance().record("10009", bundle);
            }

            // The detector's valid frames for this action are stored at the current action index
            // before the state moves on.
            addFrames(detector.getValidFrames());
            final DetectType nextType = FaceContext.getInstance().getState().getNextType();

            LogUtil.i("Next DetectType=" + nextType);

            if (nextType == DetectType.DONE) {
                FaceContext.getInstance().getState().setPhase(5);
                LogUtil.d("set PHASE_FINISH");
                // After a timeout, audioPlayOver is left as it is, so detectProcess may still wait
                // on a playing cue.
                if (!detectTimer.isTimeOut()) {
                    audioPlayOver = true;
                }
            }

            stopAutoPlay();
            detectProcess();
            LogUtil.i("=onDetectSuccess End");
            // Any Throwable above is recorded with its stack and turned into DONE, so the detector
            // stops rather than receiving an exception.
            ret = nextType != DetectType.DONE ? DetectType.AIMLESS : DetectType.DONE;
        } catch (Throwable e) {
            // 记录异常堆栈
            Bundle bundle = new Bundle();
            bundle.putString("msg", "FaceLivenessService.onDetectSuccess");
            bundle.putString("stack", RecordService.getStackTrace(e));
            RecordService.getInstance().record("10099", bundle);
            LogUtil.e("onDetectSuccess:" + e.getMessage());
            ret = DetectType.DONE;
        }
        return ret;
    }

    /**
     * Counts one failure across the session; startDetect resets the step index to 0. It adds a
     * Mine to the current action result, records the event and sends warning 1050. Once the step
     * index reaches KEY_MINE_THRESHHOLD, it raises fatal 1012, sets phase 5 and returns DONE; with
     * a threshold of 3, the third failure ends the session. Below the threshold it returns the
     * current type, so the detector retries the same action without a new ActionResult.
     */
    protected DetectType handleFailure(DetectFailedType detectFailedType) {
        LogUtil.d("handleMine detectFailedType=" + detectFailedType);
        boolean stepMine = false;

        try {
            // If any needed state is missing, the session is ended with fatal 1012 instead of
            // risking a null dereference below.
            if (FaceContext.getInstance() == null
                || getFaceParams() == null
                || getFaceParams().getParams() == null
                || FaceContext.getInstance().getState() == null
                || FaceContext.getInstance()
                .getActionResult() == null) {
                handleError(1012);
                return DetectType.DONE;
            }
            FaceContext.getInstance().increaseStepIndex();
            stepMine =
                FaceContext.getInstance().getStepIndex() >= getFaceParams().getParams()
                    .getInt("KEY_MINE_THRESHHOLD",
                        Setting.MINE_THRESHOLD);
            if (FaceContext.getInstance().getActionResult() != null) {
                FaceContext.getInstance().getActionResult()
                    .addMine(new Mine(detectFailedType.getValue(),
                        System.currentTimeMillis()));
            }

            Bundle bundle3 = new Bundle();
            bundle3.putInt("fail_t", detectFailedType.getValue());
            bundle3.putInt("act_idx", FaceContext.getInstance().getNextStateIndex());
            bundle3.putInt("act_type",
                FaceContext.getInstance().getState().getCurrentType().getValue());
            bundle3.putInt("frm_c", FaceContext.getInstance().getRetryCount());
            RecordService.getInstance().record("10010", bundle3);
            // Warning 1050 is sent before the threshold check, so the final failure produces both
            // 1050 and then 1012.
            handleError(1050);

            FaceContext.getInstance().setStatus(detectFailedType.getValue());
            if (stepMine) {
                LogUtil.i("KEY_MINE_THRESHHOLD onDetectFailed=stepMineTime" + FaceContext.getInstance().getStepIndex());
                if (FaceContext.getInstance()
                    .getActionResult() != null) {
                    FaceContext.getInstance().getActionResult().setEndTime(System.currentTimeMillis());
                }
                // 1012 is fatal, so stopDetect runs here and calls onActionFailed before the phase
                // is set to 5.
                handleError(1012);
                FaceContext.getInstance().getState().setPhase(5);
                Bundle bundle2 = new Bundle();
                bundle2.putInt("err_tt", FaceContext.getInstance().getStepIndex());
                RecordService.getInstance().record("10011", bundle2);

                if (Setting.DEBUG) {
                    saveHistoryImages();
                }
                return DetectType.DONE;
            }
        } catch (Exception e) {
            LogUtil.e("handleMine failed");
            LogUtil.d(e);
        }
        return FaceContext.getInstance().getState().getCurrentType();
    }

    @Override
    public void onDetectFailed(DetectFailedType detectFailedType) {
        if (FaceContext.getInstance().getState().getPhase() < 3) {
            LogUtil.i("onDetectFailed before action");
            // Clearing the best frame reopens both tiers of updateBestFrame, so adjustment
            // searches for a best image again.
            FaceContext.getInstance().setFrame((FaceFrame) null);
            return;
        } else if (FaceContext.getInstance().getState().getPhase()
            == 4) {
            LogUtil.i("onDetectFailed between action");
            return;
        } else if (FaceContext.getInstance().getState().getPhase()
            > 5) {
            LogUtil.i("onDetectFailed after finish");
            return;
        }
        LogUtil.e("===onDetectFailed: DetectFailedType=" + detectFailedType + "phase="
            + FaceContext.getInstance().getState().getPhase() + "everdetect="
            + FaceContext.getInstance().isActive() + ",mineTimes="
            + FaceContext.getInstance().getStepIndex());

        if (FaceContext.getInstance().getState().getPhase()
            >= 3
            && FaceContext.getInstance().getState().getPhase()
            < 5) {
            //一次动作的某个会话失败了
            changeDetectType(handleFailure(detectFailedType), false);

            if (Setting.DEBUG) {
                String sLog = String
                    .format("DetectType [%1$s] FailedType[%2$s] \r\n", FaceContext
                            .getInstance().getState().getCurrentType().toString(),
                        detectFailedType.toString());
                logBuilder.append(sLog);
            }
        }
    }

    /*****************************************
     * FaceDetectListener 接口实现 - - end
     *****************************************/

    public int detectFrameError(FaceFrame frameData) {
        int errorCode = 0;
        if (detectTimer.isTimeOut() && !timeoutReported) {
            errorCode = 1003;
            timeoutReported = true;
        } else if (frameData.getAttributes().getBrightness() <= Setting.BRIGHTNESS_THRESHOLD
            && frameData.getAttributes().getBrightness() > 0 && frameData.getFacesDetected() > 0) {
            LogUtil.i("=================brightness" + frameData.getAttributes().getBrightness());
            errorCode = 1001;
        } else if (shakeOperator.isShaking()) {
            errorCode = 1004;
        } else if (frameData.getFacesDetected() > 0
            && frameData.getAttributes().getFaceRect() != null
            && frameData.getAttributes().getFaceRect().width()
            > frameData.getImageWidth() * Setting.FACE_SIZE_MAX_RATIO) {
            LogUtil.i("=================FaceSize.width = "
                + frameData.getAttributes().getFaceRect().width() + "==ImageWidth="
                + frameData.getImageWidth());
            errorCode = 1007;
        } else if (frameData.getFacesDetected() > 0
            && frameData.getAttributes().getFaceRect() != null
            && frameData.getAttributes().getFaceRect().width()
            < frameData.getImageWidth() * Setting.FACE_SIZE_MIN_RATIO) {
            LogUtil.i("=================FaceSize.width = "
                + frameData.getAttributes().getFaceRect().width() + "==ImageWidth="
                + frameData.getImageWidth());
            errorCode = 1008;
        }
        return errorCode;
    }

    /*****************************************
     * SurfaceView.Listener 接口实现 - - start
     *****************************************/
    @Override
    public void onSurfaceCreated() {
        //do nothing
    }

    @Override
    public void onSurfaceReady() {
        FaceContext.getInstance().setPrepared(true);
    }

    @Override
    public void onSurfaceChanged() {
        //do nothing
    }

    @Override
    public void onSurfaceDestroyed() {
        //do nothing
    }

    @Override
    public void onPreviewFrame(byte[] faceData, Camera camera) {
        try {
            if (FaceContext.getInstance().getState().isRunning()
                && System.currentTimeMillis()
                - FaceContext.getInstance().getLivenessResult()
                .getStartTime() > 2000
                && FaceContext.getInstance().getState().getPhase()
                < 5) {
                if (previewSize == null) {
                    previewSize = camera.getParameters().getPreviewSize();
                }
                LogUtil.d("onPreviewFrame yuv running,w="
                    + previewSize.width
                    + ", h=" + previewSize.height
                    + ",r=" + FaceContext.getInstance()
                    .getState()
                    .getRotation());
                if (Setting.DEBUG) {
                    addPreviewImage(faceData, previewSize.width,
                        previewSize.height,
                        FaceContext.getInstance().getState().getRotation());
                }

                if (!detector.doDetect(faceData, previewSize.width,
                    previewSize.height,
                    FaceContext.getInstance().getState()
                        .getRotation())) {
                    LogUtil.e("onPreviewFrame doDetect faied");
                }
            }
        } catch (Throwable e) {
            // 记录异常堆栈
            Bundle bundle = new Bundle();
            bundle.putString("msg", "FaceLivenessService.onPreviewFrame");
            bundle.putString("stack", RecordService.getStackTrace(e));
            RecordService.getInstance().record("10099", bundle);
            LogUtil.e("onPreviewFrame failed" + e.getMessage());
        }
    }

    /**
     * Keeps only the newest 30 frames by dropping the oldest.
     */
    protected void addPreviewImage(byte[] faceData, int width, int height,
                                   int rotation) {
        YuvImage image = new YuvImage(faceData, ImageFormat.NV21, width, height, null);
        previewImages.add(image);
        if (previewImages.size() > 30) {
            previewImages.remove(0);
        }
    }

    /**
     * Called under Setting.DEBUG from handleFailure when the failure limit is hit. It writes the
     * buffered previews as quality-100 JPEGs named 1.jpeg, 2.jpeg, … under faceresult in the
     * chosen storage root, and shows a toast with the path or the reason nothing was saved.
     */
    protected void saveHistoryImages() {
        if (previewImages != null) {
            String storagePath = getStoragePath();
            if (storagePath == null) {
                LogUtil.e("无SD卡或SD卡不可写，无法保存数据");
                if (context != null) {
                    Toast.makeText(context, "无SD卡或SD卡不可写，无法保存数据", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            if (!storagePath.equals("/sdcard")) {
                Toast.makeText(context, "图片保存路径：" + storagePath, Toast.LENGTH_SHORT).show();
            }
            String dir = getStoragePath() + "/faceresult/";
            int index = 1;
            ByteArrayOutputStream out = null;
            for (YuvImage image : previewImages) {
                if (image != null) {
                    try {
                        out = new ByteArrayOutputStream();
                        image.compressToJpeg(
                            new Rect(0, 0, image.getWidth(), image.getHeight()),
                            100, out);
                        byte[] data = out.toByteArray();

                        String filePath = dir + index++ + ".jpeg";
                        if (!FileUtil.writeFile(new File(filePath), data)) {
                            LogUtil.e("Save image history fail:" + filePath);
                        }
                    } catch (Exception e) {
                        //ignored
                    } finally {
                        try {
                            if (out != null) {
                                out.close();
                            }
                        } catch (IOException e) {
                            //ignored
                        }
                    }
                }
            }
        }
    }

    /**
     * 返回存储路径，如果无可用路径，返回null
     */
    protected String getStoragePath() {
        File dir = new File("/sdcard");
        // 优先使用/sdcard
        if (dir.exists() && dir.isDirectory() && dir.canWrite()) {
            File dir2 = new File(dir, "faceresult");
            if (dir2.isDirectory() && dir2.canWrite()) {
                return "/sdcard";
            }
            if (dir2.isFile()) {
                if (dir2.delete()) {// 如果可以删除，尝试使用/sdcard
                    return "/sdcard";
                }
            }
        }

        String extCard = Environment.getExternalStorageState();
        if (extCard.equals(Environment.MEDIA_MOUNTED)) {
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        return null;
    }

    @Override
    public void onDetectError(int errorCode) {
        handleError(errorCode);
    }


    /*****************************************
     * FaceLivenessService 监听接口 - - start
     *****************************************/
    public interface FaceLivenessListener {
        // 面板初始化完成，可进行活体检测操作
        void onReady();

        //一次动作开始，检测类型、当前动作index和动作总数量
        void onActionStart(DetectType type, int index, int total);

        // 单帧检测结果
        void onFrame(FaceFrame face);

        // 活体检测结果操作回调
        void onResult(LivenessResult result);

        // 检测服务异常，需要立即停止检测操作
        void onError(int errorCode);

        /**
         * Called after each passed action with the state's last type, current index and action
         * count.
         */
        void onActionSuccess(DetectType type, int index, int total);

        /**
         * Receives the timer's remaining time. It is called from the posted countdown tick and
         * again directly from onFrameDetected on every frame.
         */
        void onCountdown(int seconds);

        /**
         * stopDetect calls it with a null type and index -1, so a handler must accept both.
         */
        void onActionFailed(DetectType detectType, int index, int total);

        //检测过程中的异常状态，需要提示用户做出相应操作
        void onWarning(int warningCode);
    }

    /***************************************
     * FaceLivenessService 监听接口 - - end
     *****************************************/

    public void onErrorCode(int error){

    }

    /**
     * Fatal codes stop detection before onError reaches the listener; warning codes go to
     * onWarning only. A code in neither list, such as 1010, only reaches onErrorCode.
     */
    private void handleError(int errorCode) {
        LogUtil.d("onDetectError:" + errorCode);
        if (isFatalCode(errorCode)) {
            stopDetect();
            if (listener != null) {
                listener.onError(errorCode);
            }
        } else if (isWarningCode(errorCode)) {
            if (listener != null) {
                listener.onWarning(errorCode);
            }
        }
        onErrorCode(errorCode);
    }

    /**
     * Warning codes leave the session running and just tell the listener to prompt the user.
     */
    private boolean isWarningCode(int errorCode) {
        switch (errorCode) {
            case 1001:
            case 1004:
            case 1006:
            case 1007:
            case 1008:
            case 1050:
                return true;
            default:
                return false;
        }
    }

    /**
     * Fatal codes end the session via stopDetect in handleError.
     */
    private boolean isFatalCode(int errorCode) {
        switch (errorCode) {
            case 1003:
            case 1005:
            case 1009:
            case 1012:
            case 1014:
            case 1024:
            case 1051:
            case 10004:
            case 10007:
            case 10020:
                return true;
        }
        return false;
    }

    /**
     * Tries init twice with an empty parameter map. Fatal 1009 is raised only when a listener is
     * already set, so setListener should be called first.
     */
    public void initDetector() {
        HashMap<String, String> map = new HashMap<String, String>();
        boolean sucess = detector.init(context, map);
        if (!sucess) { // 第二次重试
            sucess = detector.init(context, map);
        }
        if (!sucess && listener != null) {
            handleError(1009);
            LogUtil.e("face detect error: init");
        }
        LogUtil.i("Detector init:" + sucess);
    }

    /**
     * Starts a new session. It resets the timer before resetting FaceContext and starting its
     * state, then starts the timer. It builds a fresh LivenessResult with sign, version,
     * encryption key, session id and an empty best image, and puts the detector in BLINK mode with
     * a reset. onDetectSuccess returns BLINK while the phase is below 3.
     */
    public void startFaceDetect() {
        LogUtil.i("startFaceDetect");

        previewSize = null;
        detectTimer.reset();
        FaceContext.getInstance().reset();
        FaceContext.getInstance().getState().start();
        detectTimer.start();
        timeoutReported = false;
        moveRects.clear();

        LivenessResult livenessResult = new LivenessResult();

        // 初始化本次活体检测的时间
        livenessResult.setStartTime(System.currentTimeMillis());

        // 初始化liveness_result的sign和version字段
        livenessResult.setSign(getFaceParams().getSign());
        livenessResult.setVersion(getFaceParams().getVersion());

        livenessResult.setEncryptKey(getFaceParams().getEncryptKey());
        livenessResult.setSessionId(getFaceParams().getSessionId());

        // 初始化best_frame
        ImageResult bestResult = new ImageResult();
        livenessResult.setBestImage(bestResult);

        FaceContext.getInstance().setLivenessResult(livenessResult);

        changeDetectType(DetectType.BLINK, true);
        // The actions are picked after the detector type is set; they are not run until
        // startDetect.
        FaceContext.getInstance().getState().setActions(actionStrategy.pickActions(
            getFaceParams().getParams()
                .getInt("KEY_ACTION_COUNT", 2)));
        // First check after 100 ms, then up to 50 re-posts 100 ms apart, about 5.1 s in all. If
        // the surface never becomes prepared, reportStartParams is never called for this session.
        handler.postDelayed(new Runnable() {
            private int time = 0;

            @Override
            public void run() {
                // 等待camera生效
                if (FaceContext.getInstance().isPrepared()) {
                    reportStartParams();
                } else if (time < 50) {
                    time++;
                    handler.postDelayed(this, 100);
                }
            }
        }, 100);
    }

    /**
     * Records the camera size, rotation, thresholds and up to the first five picked actions. It
     * also raises the FaceContext frame count that retryStartFaceDetect compares with
     * K_RT_THRESHOLD; retry_tt is that count before the increment.
     */
    private void reportStartParams() {
        Bundle bundle = new Bundle();
        bundle.putInt("cam_w", CameraMgr.getInstance().getPreviewWidth());
        bundle.putInt("cam_h", CameraMgr.getInstance().getPreviewHeight());
        bundle.putInt("cam_a", DisplayUtil.getDisplayRotation());
        bundle.putFloat("act_th", faceAuthContext.getFaceParams().getParams()
            .getFloat("KEY_ACTIVE_ACTION_THRESHOLD", Setting.ACTIVE_THRESHOLD));
        bundle.putFloat("act_wr_th", faceAuthContext.getFaceParams().getParams()
            .getFloat("KEY_NOTACTIVE_ACTION_THRESHOLD", Setting.NOT_ACTIVE_THRESHOLD));
        int actionCount = FaceContext.getInstance().getState().getActionCount();
        bundle.putInt("act_c", actionCount);
        if (actionCount > 0) {
            bundle.putInt("act_1", FaceContext.getInstance().getState().getActions().get(0).getValue());
        }
        if (actionCount > 1) {
            bundle.putInt("act_2", FaceContext.getInstance().getState().getActions().get(1).getValue());
        }
        if (actionCount > 2) {
            bundle.putInt("act_3", FaceContext.getInstance().getState().getActions().get(2).getValue());
        }
        if (actionCount > 3) {
            bundle.putInt("act_4", FaceContext.getInstance().getState().getActions().get(3).getValue());
        }
        if (actionCount > 4) {
            bundle.putInt("act_5", FaceContext.getInstance().getState().getActions().get(4).getValue());
        }
        bundle.putInt("retry_m",
            faceAuthContext.getFaceParams().getParams().getInt("K_RT_THRESHOLD", Setting.RETRY_THRESHOLD));
        bundle.putInt("fail_m",
            faceAuthContext.getFaceParams().getParams().getInt("KEY_MINE_THRESHHOLD", Setting.MINE_THRESHOLD));
        bundle.putInt("aju_to",
            faceAuthContext.getFaceParams().getParams().getInt("K_TIMEOUT", Setting.TIMEOUT));
        bundle.putInt("act_to",
            faceAuthContext.getFaceParams().getParams().getInt("K_TIMEOUT", Setting.TIMEOUT));
        bundle.putInt("min_face_th", Setting.MIN_FACE_THRESHOLD);
        bundle.putFloat("act_th", faceAuthContext.getFaceParams().getParams()
            .getFloat("KEY_ACTIVE_ACTION_THRESHOLD", Setting.ACTIVE_THRESHOLD));
        bundle.putFloat("act_wr_th", faceAuthContext.getFaceParams().getParams()
            .getFloat("KEY_NOTACTIVE_ACTION_THRESHOLD", Setting.NOT_ACTIVE_THRESHOLD));
        bundle.putFloat("no_face_th", faceAuthContext.getFaceParams().getParams()
            .getInt("K_NF_T", Setting.NO_FACE_THRESHOLD));
        bundle.putFloat("qua_th",
            faceAuthContext.getFaceParams().getParams().getInt("KEY_MIN_QUALITY", Setting.MIN_QUALITY));
        bundle.putFloat("gblur_th", faceAuthContext.getFaceParams().getParams()
            .getFloat("K_GUASSIAN_BLUR", Setting.GAUSSIAN_BLUR));
        bundle.putFloat("mblur_th", faceAuthContext.getFaceParams().getParams()
            .getFloat("K_MOTION_BLUR", Setting.MOTION_BLUR));

        FaceContext.getInstance().setFrameCount(FaceContext.getInstance().getFrameCount() + 1);
        bundle.putInt("retry_tt", FaceContext.getInstance().getFrameCount() - 1);
        RecordService.getInstance().record("10003", bundle);
        Bundle bundle2 = new Bundle();
        bundle2.putInt("aju_c", FaceContext.getInstance().getFrameCount());
        RecordService.getInstance().record("10004", bundle2);

        //重试重置
        FaceContext.getInstance().setRetryCount(0);
    }

    /**
     * Resets the current result and refuses with fatal 1024 once the frame count exceeds
     * K_RT_THRESHOLD. With a threshold of 3, a retry after the fourth reportStartParams is
     * refused. The count rises only when the surface became prepared.
     */
    public void retryStartFaceDetect() {
        FaceContext.getInstance().getLivenessResult().reset();
        LogUtil.i("startFaceDetect" + FaceContext.getInstance().getLivenessResult().getUniqueKey());
        if (FaceContext.getInstance().getFrameCount() > getFaceParams().getParams()
            .getInt("K_RT_THRESHOLD", Setting.RETRY_THRESHOLD)) {
            handleError(1024);
            return;
        }
        startFaceDetect();
    }

    /**
     * Moves to phase 3, zeroes the failure count used by handleFailure, and clears the frames and
     * action results, so indexes start again at 0. It then starts the first picked action with a
     * detector reset.
     */
    public void startDetect() {
        FaceContext.getInstance().getState().setPhase(3);
        LogUtil.i("startDetect");
        FaceContext.getInstance().setStepIndex(0);
        clearFrames();
        FaceContext.getInstance().getLivenessResult().getActionResults()
            .clear();
        startAction(FaceContext.getInstance().getState().getNextType(), true);
        if (Setting.DEBUG) {
            String s = String.format("DetectType [%1$s] start \r\n", FaceContext.getInstance().getState().getCurrentType().toString());
            logBuilder.append(s);
        }
        if (faceAuthContext.getFaceParams().getParams().getBoolean("KEY_LOG_IMAGES")) {
        }
    }

    /**
     * Every fatal code and release come here. It stops the state, the timer and the repeating cue,
     * pauses media, and tells the listener the run was aborted.
     */
    public void stopDetect() {
        LogUtil.d("stopDetect");

        if (Setting.DEBUG) {

            if (FaceContext.getInstance().getState().isRunning()) {
                String s = String.format("DetectType [%1$s] stop \r\n", FaceContext.getInstance().getState().getCurrentType().toString());
                logBuilder.append(s);
            }
        }

        FaceContext.getInstance().getState().stop();
        detectTimer.stop();
        stopAutoPlay();
        if (mediaService != null) {
            mediaService.pause();
        }

        if (listener != null) {
            listener.onActionFailed(null, -1, FaceContext.getInstance().getState().getActionCount());
        }
    }

    /**
     * Frames are cleared and detection stopped before the detector and state are released; the
     * detector is not used after this.
     */
    public void release() {
        clearFrames();
        stopDetect();
        detector.release();
        FaceContext.getInstance().getState().release();
        if (Setting.DEBUG) {
            writeLog(logBuilder.toString());
        }

    }

    private void startAutoPlay() {
        LogUtil.i("AutoPlayAudio:start");
        // Removing first ensures at most one autoPlayTask is ever pending.
        handler.removeCallbacks(autoPlayTask);
        handler.postDelayed(autoPlayTask, 5000);
    }

    private void stopAutoPlay() {
        LogUtil.i("AutoPlayAudio:stop");
        handler.removeCallbacks(autoPlayTask);
    }

    /**
     * Plays the cue and starts the 5-second repeat for any type but AIMLESS. It resets the frame
     * counter and appends a new ActionResult, so action results grow by one per startAction call,
     * while retries after a failure add none. The listener hears onActionStart before the detector
     * switches type.
     */
    private void startAction(DetectType detectType, boolean reset) {
        LogUtil.d("==startAction:" + detectType + "reset=" + reset);

        if (detectType != DetectType.AIMLESS) {
            playAudioCue(detectType);
            startAutoPlay();
        }
        // 部分会话开始
        Bundle bundle = new Bundle();
        bundle.putInt("act_type", detectType.getValue());
        bundle.putInt("act_idx", FaceContext.getInstance().getState().getCurrentIndex());
        RecordService.getInstance().record("10006", bundle);

        FaceContext.getInstance().setRetryCount(0);
        FaceContext.getInstance().setActionResult(new ActionResult());
        FaceContext.getInstance().getActionResult().setStartTime(System.currentTimeMillis());
        FaceContext.getInstance().getActionResult().setActionType(detectType.getValue());
        FaceContext.getInstance().getLivenessResult()
            .addActionResult(FaceContext.getInstance().getActionResult());
        frameIndex = 0;
        if (listener != null) {
            listener.onActionStart(detectType, FaceContext.getInstance().getState().getCurrentIndex(),
                FaceContext.getInstance().getState().getActionCount());
        }
        changeDetectType(detectType, reset);
    }

    /**
     * Also reached from the timer posted by playAudioCue.
     */
    public void onAudioPlayOver() {
        audioPlayOver = true;
    }

    /**
     * BLINK and AIMLESS never play a sound, and nothing happens without a media service. When play
     * returns 0, the cue is assumed to last 2000 ms. When muted, playback counts as over at once;
     * otherwise audioPlayOver turns true after the returned duration.
     */
    private void playAudioCue(DetectType detectType) {

        if (detectType == DetectType.BLINK || detectType == DetectType.AIMLESS) {
            return;
        }
        if (mediaService != null) {
            audioPlayOver = false;
            int soundId = getAudioResId(detectType);
            if (soundId != 0 && mediaService != null) {
                int ms = mediaService.play(soundId);

                Bundle bundle = new Bundle();
                bundle.putInt("snd_c", detectType.getValue());
                RecordService.getInstance().record("10008", bundle);

                if (ms == 0) {
                    LogUtil.i("media time cost:" + ms);
                    ms = 2000;
                }
                if (mediaService.isMuted()) {
                    audioPlayOver = true;
                    return;
                } else {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            onAudioPlayOver();
                        }
                    }, ms);
                }
            }

        }
    }

    /**
     * Types without an AudioType entry, such as DONE, map to 0, which playAudioCue treats as no
     * sound.
     */
    private int getAudioResId(DetectType detectType) {
        int result = 0;
        switch (detectType) {
            case BLINK:
                result = AudioType.BLINK.getSoundResId();
                break;
            case MOUTH:
                result = AudioType.MOUTH.getSoundResId();
                break;
            case POS_YAW:
                result = AudioType.POS_YAW.getSoundResId();
                break;
            case POS_PITCH_UP:
                result = AudioType.POS_PITCH_UP.getSoundResId();
                break;
            case POS_PITCH_DOWN:
                result = AudioType.POS_PITCH_DOWN.getSoundResId();
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * With reset true, the detector's state is cleared before the new type applies; failure
     * retries pass false to keep it.
     */
    protected void changeDetectType(DetectType type, boolean reset) {
        LogUtil.d("changeDetectType:" + type + ",reset=" + reset);
        if (reset) {
            detector.reset();
        }
        detector.setDetectType(type);
    }

    /**
     * Maps each detection type to the raw sound resource played for its cue.
     */
    enum AudioType {
        BLINK(R.raw.face_open_mouth),
        MOUTH(R.raw.face_open_mouth),
        POS_PITCH_DOWN(R.raw.face_pitch_down),
        POS_PITCH_UP(R.raw.face_pitch_down),
        POS_YAW(R.raw.face_yaw_left_right);

        /**
         * 该声音对应的资源文件 res/raw 目录
         */
        int soundResId;

        AudioType(int soundResId) {
            this.soundResId = soundResId;
        }

        public int getSoundResId() {
            return soundResId;
        }
    }

    /**
     * Shake state updates only while a session is running, so isShaking reflects motion during
     * detection only.
     */
    public void onSensorEvent(SensorEvent event) {
        if (FaceContext.getInstance().getState().isRunning()) {
            shakeOperator.onSensorChanged(event);
        }
    }
}
