/*
 * Creates the liveness detector and the action strategy for a request, choosing by the SDK type in
 * FaceParamsHelper. SDK type 0 gets a detector loaded by class name and a GroupActionStrategy. Any
 * other type gets a DravelinLivenessDetector tuned from the params, falling back to Setting
 * defaults. Strategies exist only for types 0 and 1, so another type yields a detector but a null
 * strategy. Type 1 uses the K_STRATEGY action list when one is supplied and a fixed default set
 * otherwise.
 */
package com.alibaba.security.biometrics.face;

import com.alibaba.security.biometrics.auth.params.FaceParamsHelper;
import com.alibaba.security.biometrics.face.auth.Setting;
import com.alibaba.security.biometrics.face.auth.model.strategy.ActionStrategy;
import com.alibaba.security.biometrics.face.auth.model.strategy.FixActionStrategy;
import com.alibaba.security.biometrics.face.auth.model.strategy.GroupActionStrategy;
import com.alibaba.security.biometrics.face.auth.model.strategy.UnrepeatActionStrategy;
import com.alibaba.security.biometrics.liveness.face.DetectConfig;
import com.alibaba.security.biometrics.liveness.face.LivenessDetector;
import com.alibaba.security.biometrics.util.LogUtil;
import com.dravelin.FaceSDK.DravelinLivenessDetector;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Liveness detector factory
 *
 */
public class LivenessDetectorFactory {

    /**
     * 根据参数create 检测器对象
     *
     * @param bundle 参数
     * @return detector
     */
    public static LivenessDetector createDetector(FaceParamsHelper bundle) {
        // SDK type 0 loads MegviiLivenessDetector by reflection with a default config. Any other
        // type builds a DravelinLivenessDetector. Either path may return null, so callers must
        // check.
        LivenessDetector detector = null;

        if (bundle.getSdkType() == 0) {
            detector = instantiateDetector(
                    "com.alibaba.security.biometrics.face.megvii.MegviiLivenessDetector",
                    new DetectConfig());
        } else {
            try {
                DetectConfig detectConfig = new DetectConfig();
                // The detect mode and the 60000 timeout are fixed, and logging follows LogUtil's
                // debug flag.
                detectConfig.setDetectMode(Setting.DETECT_MODE);
                detectConfig.setTimeout(60000L);
                detectConfig.setLogEnabled(LogUtil.debugEnabled);

                // Each threshold below uses the params value when its key is present and the
                // matching Setting constant otherwise.
                detectConfig.setActiveActionThreshold(bundle.getParams().getFloat(
                        "KEY_ACTIVE_ACTION_THRESHOLD",
                        Setting.ACTIVE_ACTION_THRESHOLD));

                detectConfig.setNotActiveActionThreshold(bundle.getParams().getFloat(
                        "KEY_NOTACTIVE_ACTION_THRESHOLD",
                        Setting.NOTACTIVE_ACTION_THRESHOLD));

                detectConfig.setNfT(bundle.getParams().getInt("K_NF_T", Setting.NF_T));

                detectConfig.setYawThreshold(bundle.getParams().getFloat(
                        "KEY_YAW_THRESHOLD",
                        Setting.YAW_THRESHOLD));

                detectConfig.setPitchThreshold(bundle.getParams().getFloat(
                        "KEY_PITCH_THRESHOLD",
                        Setting.PITCH_THRESHOLD));

                detectConfig.setCompressQuality(bundle.getParams().getInt(
                        "KEY_COMPRESS_QUALITY",
                        Setting.COMPRESS_QUALITY));

                detector = new DravelinLivenessDetector(detectConfig);
            } catch (Exception e) {
                LogUtil.logException(e);
            }
        }
        return detector;
    }

    /**
     * 创建活体检测策略，针对不同SDK
     *  * GroupActionStrategy 目前是megvii在用
     *
     * @param bundle 动作策略参数
     * @return ActionStrategy 动作执行策略
     */
    public static ActionStrategy createActionStrategy(FaceParamsHelper bundle) {

        ActionStrategy actionStrategy = null;
        if (bundle.getSdkType() == 0) {
            // megvii 使用 GroupActionStrategy
            actionStrategy = new GroupActionStrategy();
        } else if (bundle.getSdkType() == 1) {
            // The K_STRATEGY values are mapped in order through DetectType.fromValue, so [a, b]
            // becomes a FixActionStrategy that runs a and then b. An empty array yields an empty
            // FixActionStrategy.
            if (bundle.getParams().containsKey("K_STRATEGY")) {
                ArrayList<LivenessDetector.DetectType> actionList = new ArrayList<LivenessDetector.DetectType>();
                int[] strategy = bundle.getParams().getIntArray("K_STRATEGY");
                // A key that is present but holds null falls through to the default strategy.
                if (null != strategy) {
                    for (int s : strategy) {
                        actionList.add(LivenessDetector.DetectType.fromValue(s));
                    }
                    return new FixActionStrategy(actionList);
                }
            }
            // Default for type 1: an UnrepeatActionStrategy over pitch-down, yaw and mouth
            // actions.
            actionStrategy = new UnrepeatActionStrategy(Arrays.asList(
                    LivenessDetector.DetectType.POS_PITCH_DOWN,
                    LivenessDetector.DetectType.POS_YAW,
                    LivenessDetector.DetectType.MOUTH
            ));

        }

        // Null for SDK types other than 0 and 1.
        return actionStrategy;
    }

    /**
     * Loads the class by name and calls its public constructor that takes a DetectConfig. The
     * result is returned only if it implements LivenessDetector, and it is null otherwise.
     */
    private static LivenessDetector instantiateDetector(String className,
                                                        DetectConfig detectConfig) {
        LivenessDetector detector = null;
        try {
            Class<?> clz = Class.forName(className);
            Constructor<?> constructor = clz.getConstructor(DetectConfig.class);
            Object detectorObj = constructor.newInstance(detectConfig);
            if (detectorObj instanceof LivenessDetector) {
                detector = (LivenessDetector) detectorObj;
            }
        } catch (ClassNotFoundException e) {
            // A missing class is logged at info level. Every other reflection failure is logged as
            // an error with its exception, and in each of these cases detector stays null.
            LogUtil.info("LivenessDetector is not supported:+" + className);
        } catch (InstantiationException e) {
            LogUtil.error("LivenessDetector is not supported:+" + className, e);
        } catch (IllegalAccessException e) {
            LogUtil.error("LivenessDetector is not supported:+" + className, e);
        } catch (NoSuchMethodException e) {
            LogUtil.error("LivenessDetector is not supported:+" + className, e);
        } catch (IllegalArgumentException e) {
            LogUtil.error("LivenessDetector is not supported:+" + className, e);
        } catch (InvocationTargetException e) {
            // InvocationTargetException wraps an exception thrown by the detector's own
            // constructor.
            LogUtil.error("LivenessDetector is not supported:+" + className, e);
        }
        return detector;
    }

}
