/*
 * Carries one captcha run's data between caller and service: extras holds input settings the
 * service reads, and result holds what it writes back.
 */
package com.alibaba.security.biometrics.face.auth.model.captcha;

import android.os.Bundle;

/**
 * 二次验证数据类
 */
public class FaceCaptchaData {

    /**
     * 输入参数，如 K_ANGLE、K_TIMEOUT
     */
    protected Bundle extras = new Bundle();

    public Bundle getExtras() {
        return extras;
    }

    public Bundle getResult() {
        return result;
    }

    /**
     * 输出结果，如 SensorData
     */
    protected Bundle result = new Bundle();
}
