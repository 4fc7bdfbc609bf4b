/*
 * Current time in milliseconds from the mtop SDK's corrected clock, not the device's.
 */
package com.taobao.android.detail.kit.utils;

import mtopsdk.mtop.global.SDKUtils;

/**
 * 时间：以网关校正过的时间为准，倒计时与服务器一致。
 */
public class TimeUtils {

    public static long getCurrentTime() {
        return SDKUtils.getCorrectionTimeMillis();
    }
}
