/*
 * Runs the face-captcha screen. onCreate merges intent extras and auth context params into a
 * FaceCaptchaData that it shares with a FaceCaptchaService, and it wires the camera surface so
 * each preview frame is forwarded to that service. Once the preview is ready, fitInView places an
 * enlarged preview at a random vertical offset behind the circular mask and passes the matching
 * crop rectangle to the service. Each resume runs an environment inspection and then builds a
 * start dialog whose OK starts the service. The service answers through onMessage, onSuccess and
 * onFailed, which update the prompt, send the response and finish.
 */
package com.alibaba.security.biometrics.face.auth;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.security.biometrics.auth.processor.FaceCaptchaProcessor;
import com.alibaba.security.biometrics.face.auth.camera.CameraMgr;
import com.alibaba.security.biometrics.face.auth.model.captcha.FaceCaptchaData;
import com.alibaba.security.biometrics.face.auth.model.captcha.FaceCaptchaState;
import com.alibaba.security.biometrics.face.auth.service.captcha.FaceCaptchaService;
import com.alibaba.security.biometrics.face.auth.service.enviroment.Inspector;
import com.alibaba.security.biometrics.face.auth.service.enviroment.InspectorImpl;
import com.alibaba.security.biometrics.face.auth.service.media.IMediaService;
import com.alibaba.security.biometrics.face.auth.service.media.MediaService;
import com.alibaba.security.biometrics.face.auth.util.DisplayUtil;
import com.alibaba.security.biometrics.face.auth.widget.CameraSurfaceView;
import com.alibaba.security.biometrics.face.auth.widget.CircleMaskFrameLayout;
import com.alibaba.security.biometrics.facelivenesssdk.R;
import com.alibaba.security.biometrics.util.LogUtil;

import java.util.Random;

/**
 * 人脸验证码
 *
 */
public class FaceCaptchaActivity extends FaceBaseActivity implements FaceCaptchaService.FaceCaptchaServiceCallback {

    /**
     * This value is static, so it survives across instances in the process, and fitInView rejects
     * draws too close to it. The starting value of -1 means the first draw is always accepted,
     * since any value in [0, 1) lies at least 1 away.
     */
    protected static float lastRandomRatio = -1.0f;                                                                                         //记录上一次生成的随机数

    protected RelativeLayout authPreviewRelativeLayout;                                                                                     // human左右间隔布局
    protected TextView titleTextView;                                                                                                       // 提示文本
    protected ImageView logoImageView, scanLineImageView, blueScanRectImageView, greenScanRectImageView;                                     // 动效图片
    protected CircleMaskFrameLayout circleMaskFrameLayout;                                                                                  // 圆形布局
    protected CameraSurfaceView cameraSurfaceView;                                                                                          // 相机显示界面

    protected IMediaService mediaService;
    protected FaceCaptchaState faceCaptchaState;
    protected FaceCaptchaService faceCaptchaService;
    protected FaceCaptchaProcessor processor;
    /**
     * Starts at 0, so the first positive prompt id from onMessage is always shown.
     */
    private int titleTextViewLastResID;
    protected FaceCaptchaData faceCaptchaData;

    /**
     * This is the share of the enlarged preview width that the circle covers. fitInView uses it
     * both to size the preview and to size the crop rectangle, so the two stay consistent.
     */
    protected float displayRectRatio = 0.8f;                                                                    // 扫描框在水平方向上占屏幕的比例

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.face_auth_activity);

        // Must exist before initTitleBar, which reads its muted flag to pick the sound button
        // background.
        mediaService = new MediaService(this);

        initTitleBar();

        authPreviewRelativeLayout = (RelativeLayout) findViewById(R.id.face_auth_preview_layout);
        titleTextView = (TextView) findViewById(R.id.face_captcha_title_textview);
        logoImageView = (ImageView) findViewById(R.id.face_logo);
        scanLineImageView = (ImageView) findViewById(R.id.face_auth_scan_line);
        blueScanRectImageView = (ImageView) findViewById(R.id.face_auth_scan_rect_blue);
        greenScanRectImageView = (ImageView) findViewById(R.id.face_auth_scan_rect_green);

        faceCaptchaData = new FaceCaptchaData();
        // Intent extras are merged first and the auth context params after them, so a key present
        // in both takes the auth context value. SDK_TYPE is then forced to 1.
        if (getIntent().getExtras() != null) {
            faceCaptchaData.getExtras().putAll(getIntent().getExtras());
        }
        if (authContext != null) {
            faceCaptchaData.getExtras().putAll(authContext.getParamsBundle());
        }
        faceCaptchaData.getExtras().putInt("SDK_TYPE", 1);

        faceCaptchaState = new FaceCaptchaState();
        // The service holds these same data and state objects, so later writes to the extras, such
        // as those in adaptDevice, reach it.
        faceCaptchaService = new FaceCaptchaService(this, faceCaptchaData, faceCaptchaState);
        faceCaptchaService.setCallback(this);
        circleMaskFrameLayout = (CircleMaskFrameLayout) findViewById(R.id.face_circle_mask_framelayout);
        cameraSurfaceView = (CameraSurfaceView) findViewById(R.id.face_circle_surfaceview);
        cameraSurfaceView.setSurfaceViewListener(new CameraSurfaceView.Listener() {

            @Override
            public void onSurfaceCreated() {
            }

            @Override
            public void onSurfaceChanged() {
                LogUtil.debug("=surfaceChanged");
            }

            @Override
            public void onSurfaceDestroyed() {
                if (faceCaptchaService != null) {
                    faceCaptchaService.stop();
                }
            }

            @Override
            public void onPreviewReady() {
                LogUtil.debug("=surfaceChanged");
                // fitInView may return early while the preview size is unknown. adaptDevice still
                // records the angle and preview dimensions.
                fitInView();
                adaptDevice();
                blueScanRectImageView.setVisibility(View.VISIBLE);
                greenScanRectImageView.setVisibility(View.INVISIBLE);

                titleTextView.setTextColor(getResources().getColor(R.color.faceCaptchaTip));
            }

            @Override
            public void onPreviewFrame(byte[] data, Camera camera) {
                if (faceCaptchaService != null) {
                    faceCaptchaService.onPreviewFrame(data, camera);
                }
            }

            @Override
            public void onRotationChanged(int degrees) {
            }
        });

        animAlphaRepeater = AnimationUtils.loadAnimation(this, R.anim.anim_face_alpha_repeater);
        // A repeatCount of 2 makes the fade play three times each time onMessage starts it.
        animAlphaRepeater.setRepeatCount(2);

        scanAnitamtion = AnimationUtils.loadAnimation(this, R.anim.anim_face_scan_line_trans);
    }

    private Animation animAlphaRepeater;
    private Animation scanAnitamtion;

    @Override
    protected void onResume() {
        super.onResume();

        Inspector inspector = new InspectorImpl(this);

        // Without an auth context, an empty Bundle is checked. A failed check reports the
        // inspector's error code and closes the screen without building the start dialog.
        if (!inspector.check(authContext != null ? authContext.getParamsBundle() : new Bundle())) {
            sendResponseError(inspector.getErrorCode(), faceCaptchaData.getResult());
            safeExit();
        } else {
            // The surface is made visible here only while the state is below STATE_FINISHED and
            // Build.MODEL equals "M040".
            if (faceCaptchaState.getState() < FaceCaptchaState.STATE_FINISHED) {      //未结束
                if ("M040".equals(Build.MODEL)) {
                    cameraSurfaceView.setVisibility(View.VISIBLE);
                }
            }
            showDialog();
        }
    }

    protected void showDialog() {
        String title = getResources().getString(R.string.face_detect_auth_begin_title);
        String text = getResources().getString(R.string.face_detect_auth_begin_text);
        String cancel = getResources().getString(R.string.face_detect_auth_begin_cancel);
        String ok = getResources().getString(R.string.face_detect_auth_begin_ok);

        // The type index is -1, so getDialogTypeIndex returns -1 while this is the latest dialog.
        // The final false keeps outside touches from closing it, and OK exits instead of starting
        // if the service is missing.
        alert(-1, title, text, ok, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (faceCaptchaService != null) {
                    faceCaptchaService.start();
                } else {
                    safeExit();
                }
            }
        }, cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                safeExit();
            }
        }, false);
    }

    private void initTitleBar() {

        ((RelativeLayout)findViewById(R.id.face_nav_title_bar_back_layout)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving through the title-bar back area reports error code 159 with the result
                // gathered so far.
                sendResponseError(159, faceCaptchaData.getResult());

                safeExit();
            }
        });

        Button soundButton = (Button) findViewById(R.id.face_nav_title_bar_sound_button);
        // The background matches the muted flag at startup, and each click flips the flag and the
        // background together.
        if (!mediaService.isMuted()) {
            soundButton.setBackgroundResource(R.drawable.face_top_sound_on);
        } else {
            soundButton.setBackgroundResource(R.drawable.face_top_sound_off);
        }
        soundButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v instanceof Button) {
                    Button button = ((Button) v);

                    if (mediaService.isMuted()) {
                        mediaService.setMuted(false);
                        button.setBackgroundResource(R.drawable.face_top_sound_on);
                    } else {
                        mediaService.setMuted(true);
                        button.setBackgroundResource(R.drawable.face_top_sound_off);
                    }
                }
            }
        });
    }

    private void adaptDevice() {
        int angle = DisplayUtil.getDisplayRotation();
        // These keys in the shared extras carry the display rotation and preview size to the
        // service.
        faceCaptchaData.getExtras().putInt("K_ANGLE", angle);
        faceCaptchaData.getExtras().putInt("K_PREVIEW_WIDTH", CameraMgr.getInstance().getPreviewWidth());
        faceCaptchaData.getExtras().putInt("K_PREVIEW_HEIGHT", CameraMgr.getInstance().getPreviewHeight());
    }

    /**
     * 裁剪人脸区域，将人脸区域放入圆形中
     */
    private void fitInView() {
        LogUtil.debug("==fitInView");
        // Returns early until the camera reports a positive preview width, because the layout
        // below depends on the preview size.
        if (circleMaskFrameLayout == null || cameraSurfaceView == null || CameraMgr.getInstance() == null || CameraMgr.getInstance().getPreviewWidth() <= 0) {
            return;
        }
        Display display = ((WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        LogUtil.debug("screen, w=" + display.getWidth() + ",h=" + display.getHeight());
        display.getWidth();
        int h = display.getHeight();

        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) authPreviewRelativeLayout.getLayoutParams();
        // Margins scale against a 1280-pixel reference height. On a 1920-pixel display the preview
        // block gets 1920*180/1280 = 270 and the title 1920*380/1280 = 570.
        params1.topMargin = (h * 180 / 1280);
        authPreviewRelativeLayout.setLayoutParams(params1);

        params1 = (RelativeLayout.LayoutParams) titleTextView.getLayoutParams();
        params1.topMargin = (h * 380 / 1280);
        titleTextView.setLayoutParams(params1);

        scanLineImageView.startAnimation(scanAnitamtion);                           // 启动扫描线动画

        LogUtil.debug("circleMaskFrameLayout, w=" + circleMaskFrameLayout.getWidth() + ",h=" + circleMaskFrameLayout.getHeight() + ",topMargin=" + circleMaskFrameLayout.getTop() + ",leftMargin=" + circleMaskFrameLayout.getBottom());

        /**
         * 调整总个摄像头显示位置
         */
        int rawWidth = CameraMgr.getInstance().getPreviewHeight();
        // Preview width and height are swapped here, so a 640x480 preview gives rawWidth 480 and
        // rawHeight 640.
        int rawHeight = CameraMgr.getInstance().getPreviewWidth();

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) cameraSurfaceView.getLayoutParams();
        // The mask covers displayRectRatio of the enlarged width, and the height keeps the raw
        // aspect ratio. A 400-pixel mask gives width 400/0.8 = 500 and height 500*640/480 = 666 by
        // integer division.
        params.width = (int) (circleMaskFrameLayout.getWidth() / displayRectRatio);
        params.height = (int)(params.width * rawHeight / rawWidth);

        // Shifting left by half the extra width centres the circle horizontally. Here
        // (int)(500*0.2/2 + 0.5) = 50, so leftMargin is -50.
        int leftMarginValue = (int)(params.width * (1 - displayRectRatio) / 2 + 0.5f);
        params.leftMargin = -1 * leftMarginValue;

        final int minTopMargin = leftMarginValue * -1;
        // The top margin stays between these bounds, which keeps the circle inside the preview.
        // With the numbers above, min is -50 and max is -(666-400-50) = -216.
        int maxTopMargin = -1 * (params.height - circleMaskFrameLayout.getWidth() - leftMarginValue);

        Random random = new Random();
        float r = random.nextFloat();
        //drilldown to try generate different random number
        for(int i=0; i<50; i++){
            if(Math.abs(r - lastRandomRatio) < 0.45f){
                r = random.nextFloat();
            }else {
                lastRandomRatio = r;
                break;
            }
        }
        LogUtil.debug("randomRadio=" + r);
        // r interpolates between the bounds, so r = 0.5 gives (int)(-166*0.5) - 50 = -133.
        params.topMargin = (int)((maxTopMargin - minTopMargin) * r) + minTopMargin;
        cameraSurfaceView.setLayoutParams(params);
        LogUtil.debug("cameraSurfaceViewParam, w=" + params.width + ",h=" + params.height + ",topMargin=" + params.topMargin + ",leftMargin=" + params.leftMargin);

        /**
         *  圆在framelayout相对的位置,相对大小
         */
        Rect displayRect = new Rect();

        //保证原图居中
        int size = (int) (rawWidth * displayRectRatio + 0.5f);
        int originOffset = (rawWidth - size) / 2;
        displayRect.left = originOffset;                    //0.2
        displayRect.right = rawWidth - displayRect.left;    //0.8
        int originTop = originOffset;
        // With rawHeight 640, top is 48 + (int)(160*r). So r = 0.5 gives top 128 and bottom 512, a
        // 384-pixel square.
        displayRect.top = (int)((rawHeight - size - originTop - originOffset) * r) + originOffset;
        displayRect.bottom = displayRect.top + displayRect.width();

        LogUtil.debug("displayRect=" + displayRect);

        faceCaptchaService.setDisplayRect(displayRect);
    }

    // 关闭界面
    protected void safeExit() {
        if (scanLineImageView != null) {
            scanLineImageView.clearAnimation();
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean progressDone = false;
        LogUtil.info("KEYCODE" + keyCode);
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                LogUtil.info("KeyEvent.KEYCODE_BACK");
                progressDone = true;
                break;
            }
            default:
                break;
        }

        // 流程结束后屏蔽返回键
        if (!progressDone || faceCaptchaState.getState() != FaceCaptchaState.STATE_FINISHED) {
            return super.onKeyDown(keyCode, event);
        } else {
            return true;
        }
    }

    public void onError(int state) {
    }

    @Override
    public void onSuccess(FaceCaptchaData data) {
        // The green frame replaces the blue one to mark the pass. The sound plays only if the
        // media service exists, and success is reported before the screen closes.
        greenScanRectImageView.setVisibility(View.VISIBLE);
        blueScanRectImageView.setVisibility(View.INVISIBLE);

        titleTextView.setText(R.string.face_detect_auth_pass);
        titleTextView.setTextColor(getResources().getColor(R.color.faceCaptchaTipSuccess));
        if (mediaService != null) {
            mediaService.play(R.raw.face_ding);
        }

        sendResponseSuccess(data.getResult());

        safeExit();
    }

    @Override
    public void onFailed(int error, final FaceCaptchaData data) {
        LogUtil.error("onFailed:" + error);

        // The service's code is reported only after translation through FaceDetect.mapErrorCode,
        // so 1009 is sent as 152.
        sendResponseError(FaceDetect.mapErrorCode(error), data.getResult());

        safeExit();
    }

    @Override
    public void onMessage(int message) {
        int messageResId = -1;
        // Only 1007, 1008 and 1002 map to a prompt. Any other message leaves messageResId at -1
        // and changes nothing.
        if (message == 1007) {
            messageResId = R.string.face_detect_toast_too_close;
        } else if (message == 1008) {
            messageResId = R.string.face_detect_toast_too_far;
        }

        if (message == 1002) {
            messageResId = R.string.face_detect_action_movein_circle;
        }

        // Repeating the same prompt neither resets the text nor restarts the fade.
        if (messageResId > 0 && titleTextViewLastResID != messageResId) {
            titleTextViewLastResID = messageResId;
            titleTextView.setText(messageResId);
            titleTextView.startAnimation(animAlphaRepeater);
        }
    }
}
