/*
 * Keeps process-wide detail settings in static fields and lets the host app plug in its own
 * implementations. Each setter stores its argument in a static field of an adapter class, or in
 * DetailConfig for ttid and env. checkRemoteDebug decides whether remote debug logging is on for
 * this user and device. It first checks a comma-delimited user id whitelist read from switcher
 * config, and otherwise takes a hash-based sample of the device id. The result stays in
 * remoteDebug until the next check.
 */
package com.taobao.tao.detail.biz;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.login4android.api.Login;
import com.taobao.tao.detail.biz.adapter.DetailCacheAdapter;
import com.taobao.tao.detail.biz.adapter.DetailProfilerAdapter;
import com.taobao.tao.detail.biz.adapter.DetailSwitcherAdapter;
import com.taobao.tao.detail.biz.adapter.LoginAdapter;
import com.taobao.tao.detail.biz.adapter.UTAdapter;
import com.taobao.wireless.detail.DetailConfig;
import com.ut.device.UTDevice;

import java.security.MessageDigest;
import java.util.HashSet;

public class DetailBizConfig {

    public static String debugId;
    /**
     * 是否是debug模式
     */
    public static boolean debugLog = true;
    /**
     * setDetailConfig writes DetailConfig.ttid and DetailConfig.env, not these two fields.
     */
    @Deprecated
    public static String ttid;
    @Deprecated
    public static String env = "m";
    public static final HashSet<String> SUPPORTED_BIZ_SET = new HashSet<String>();
    /**
     * Stays false until checkRemoteDebug runs.
     */
    public static boolean remoteDebug = false;

    /**
     * 设置debugid
     */
    public static void setDebugId(String id) {
        debugId = id;
    }

    /**
     * 设置ttid和env参数
     */
    public static void setDetailConfig(String appttid, String appenv) {
        DetailConfig.ttid = appttid;
        DetailConfig.env = appenv;
    }


    /**
     * 设置性能统计
     */
    public static void setDetailProfiler(
            DetailProfilerAdapter.DetailProfiler profiler) {
        DetailProfilerAdapter.detailProfiler = profiler;
    }

    /**
     * 设置UT参数
     */
    public static void setUt(UTAdapter.Ut appUt) {
        UTAdapter.ut = appUt;
    }

    /**
     * 设置Cache
     */
    public static void setDetailCache(DetailCacheAdapter.ICache appCache) {
        DetailCacheAdapter.detailCache = appCache;
    }

    /**
     * 设置开关
     */
    public static void setSwitcher(DetailSwitcherAdapter.Switcher appSwitcher) {
        DetailSwitcherAdapter.switcher = appSwitcher;
    }

    /**
     * 设置登录
     */
    public static void setLogin(LoginAdapter.Login appLogin) {
        LoginAdapter.login = appLogin;
    }

    /**
     * 检测是否远程日志命中 1.检测userid白名单 2.检测抽样比例
     */
    public static void checkRemoteDebug(Context context) {
        // The whitelist is checked first, so the MD5 sampling only runs for users who are not on
        // it.
        remoteDebug = checkWhiteList() || checkSampleRate(context);
    }

    private static boolean checkWhiteList() {
        String userIdList = DetailSwitcherAdapter.getConfig("detail_debug_userid_list", "");
        // The list needs a comma before and after each id, for example ",123,456,", so that id 12
        // does not match inside 123.
        return userIdList.contains("," + Login.getUserId() + ",");
    }

    /**
     * Maps the device id's MD5 to a digit string and aligns it to the rate's length. The device is
     * sampled when that string compares below the rate. An empty rate samples every device.
     */
    private static boolean checkSampleRate(Context context) {
        // With the default "0" no device is sampled: the digit string is cut to its last digit,
        // and no digit compares below "0".
        String rate = DetailSwitcherAdapter.getConfig("detail_debug_sample_sign", "0");
        if (TextUtils.isEmpty(rate)) {
            return true;
        }
        String utdid = UTDevice.getUtdid(context);
        if (TextUtils.isEmpty(utdid)) {
            // Without a device id the device is not sampled.
            return false;
        }
        String digitalMd5 = null;

        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset.
            byte[] md5 = md.digest(utdid.getBytes());
            // 摘要转成十六进制字符串
            StringBuilder hex = new StringBuilder();
            for (byte b : md5) {
                // Two lowercase hex characters per byte, 32 in all.
                hex.append(String.format("%02x", b & 0xff));
            }
            digitalMd5 = digitalizeMd5(hex.toString());
        } catch (Exception e) {
            // On failure digitalMd5 stays null, and the check falls through to false.
            e.printStackTrace();
        }

        if (!TextUtils.isEmpty(digitalMd5)) {
            int subIndex = 0;
            // Aligns the lengths so that the string compare acts as a numeric one. Rate "25"
            // against digits "904817" keeps the tail "17", and 17 < 25 samples the device. Rate
            // "1000" against "47" pads to "0047", which is also below.
            if (rate.length() >= digitalMd5.length()) {
                subIndex = rate.length() - digitalMd5.length();
                StringBuffer zero = new StringBuffer();
                for (int i = 0; i < subIndex; i++) {
                    zero.append("0");
                }
                digitalMd5 = zero.append(digitalMd5).toString();
            } else {
                subIndex = digitalMd5.length() - rate.length();
                digitalMd5 = digitalMd5.substring(subIndex);
            }
            int result = digitalMd5.compareTo(rate);
            return result < 0;
        }

        // Also reached when the digest holds no decimal digit, because digitalizeMd5 then returns
        // an empty string.
        return false;
    }

    /**
     * Keeps only the decimal digits of a hex string, in order; for example, "a3f90b" gives "390".
     */
    private static String digitalizeMd5(String utdid) {
        if (TextUtils.isEmpty(utdid)) {
            return null;
        }

        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < utdid.length(); i++) {
            int ascii = utdid.charAt(i);
            // c stays 0 for characters outside the hex ranges, so each of those appends '0'.
            char c = 0;
            if (0x30 <= ascii && ascii <= 0x39) {
                c = (char) (ascii - 0x30);
            } else if (0x61 <= ascii && ascii <= 0x66) {
                // Letters are skipped so that the kept digits stay evenly spread over 0-9.
                continue;
            } else if (0x41 <= ascii && ascii <= 0x46) {
                continue;
            }

            // c + 0x30 is cast back to a char, so each kept hex digit appends one decimal digit.
            // For example, '7' becomes "7".
            builder.append((char) (c + 0x30));
        }

        return builder.toString();
    }

}
