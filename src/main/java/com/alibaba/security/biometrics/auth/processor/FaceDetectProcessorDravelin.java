package com.alibaba.security.biometrics.auth.processor;

import com.alibaba.security.biometrics.AuthContext;
import com.alibaba.security.biometrics.face.FaceDetectProcessor;
import com.alibaba.security.biometrics.face.auth.Setting;
import com.alibaba.security.biometrics.liveness.face.DetectConfig;
import com.alibaba.security.biometrics.liveness.face.LivenessDetector;
import com.dravelin.FaceSDK.DravelinLivenessDetector;

import java.util.HashMap;

/**
 *
 * 人脸检测逻辑处理类
 *
 */
public class FaceDetectProcessorDravelin extends FaceDetectProcessor implements LivenessDetector.DetectListener{

    protected LivenessDetector detector;


    /**
     * Handles BIO_FACE only when K_FACEDETECT_ONLY is true (false when absent) and K_ALG equals
     * ALG_DRAVELIN. ALG_DRAVELIN is also the default when K_ALG is absent.
     */
    @Override
    public boolean canHandle(AuthContext authContext) {

        return authContext!=null
                && authContext.getAuthParams()!=null
                && authContext.getAuthType()== AuthContext.AuthType.BIO_FACE
                && authContext.getAuthParams().getBoolean("K_FACEDETECT_ONLY")
                && authContext.getAuthParams().getInt("K_ALG", LivenessDetector.ALG_DRAVELIN)
                == LivenessDetector.ALG_DRAVELIN;

    }

    /**
     * The detector is reused across calls. It is rebuilt only when none exists or the current one
     * is not a DravelinLivenessDetector.
     */
    @Override
    protected LivenessDetector getDetector2(AuthContext authContext) {

        // 检测器未初始化时创建
        if (detector == null  || !( detector instanceof DravelinLivenessDetector) ){
            // 配置
            DetectConfig config = new DetectConfig();
            config.setDetectSetting(Setting.detectSetting);
            // The detection timeout is 60 * 1000 ms = 60 s.
            config.setTimeout(60 * 1000L);
            detector = new DravelinLivenessDetector(config);
            detector.setDetectListener(this);
            // 加载
            HashMap<String, String> ext = new HashMap<String, String>();
            // Initialization is tried at most twice. If both attempts fail, a RuntimeException is
            // thrown.
            boolean initResult = detector.init(authContext.getContext(), ext);
            //重试初始化
            if (!initResult ){
                initResult = detector.init(authContext.getContext(), ext);
            }
            if (!initResult){
                    detector = null;
                    throw new RuntimeException("Unable to init DravelinLivenessDetector");
            }else{
                // The AIMLESS detect type is set only after a successful init.
                detector.setDetectType(LivenessDetector.DetectType.AIMLESS);
            }

        }
        return detector;
    }

}
