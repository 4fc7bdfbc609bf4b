/*
 * Process-wide library settings held in static fields with plain getters and setters and no
 * synchronization. The static initializer routes the default camera orientation through the device
 * check in setCameraDisplayOrientation. sdkGlobalInit enables logging unless release mode is set
 * and starts a background fetch of the white hosts.
 */
package com.cyrarex.kakalib.util;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

public class KaKaLibConfig {

    public static final boolean isJar = true;
    protected static final String TAG = "KaKaLibConfig";
    
    public static final String HUOYAN_SDK_VERSION = "huoyanSDK2.6.0.26-SNAPSHOT";

    public static boolean USE_CO_API = false;

    /* 自定义打开浏览器的intent */
    public static ArrayList<Intent> customOpenBrowserIntents;
    public static int initLayoutId;
    /**
     * Overwritten at class load by the static block, which may adjust this 90.
     */
    private static int cameraDisplayOrientation = 90;
    public static boolean needInitAnim = true;
    public static boolean isReleaseMode = false;
    public static boolean needInitTaosdk = true;
    public static boolean needUserTrack = true;
    public static boolean needCatchCrash = false;

    public static String clientIdentification = "";
    public static String clientAppkey = "";
    
    /**
     * 使用系统自带的搜索等待框
     */
    public static boolean useSystemProgressDialog = false;
    
    /**
     * 默认使用前置摄像头
     */
    public static boolean useFrontCameraDefault = false;

    private static String MTOP_HOST = "https://api.m.taobao.com";

    private static String logoSearchBusinessType;
    
    private static boolean needZoom = true;//二维码扫描的缩放默认是开的
    private static boolean needDumpPreviewImage = false;//采集预览图像到本地存储卡中 ，测试用 默认是关闭的

    public static int getCameraDisplayOrientation() {
        return cameraDisplayOrientation;
    }

    public static void setCameraDisplayOrientation(int cameraDisplayOrientation) {
        // When Build.MODEL contains "M9" and Build.BRAND matches the checked brand, 90 is added,
        // so passing 90 stores 180 while other devices store 90. The sum does not wrap: passing
        // 270 stores 360.
        KaKaLibConfig.cameraDisplayOrientation = android.os.Build.MODEL.contains("M9") && android.os.Build.BRAND.contains("Meizu") ? (cameraDisplayOrientation + 90) : cameraDisplayOrientation;
    }

    static {
        // Running at class load makes the default go through the same device check as later calls.
        setCameraDisplayOrientation(90);
    }

    public static void sdkGlobalInit(Context context) {
        // isReleaseMode must be set before this call; logging stays on while it is false.
        KakaLibLog.setLogSwitcher(!KaKaLibConfig.isReleaseMode);
        // The fetch runs on its own thread and is not awaited, so init returns at once.
        new Thread(new WhiteHostsRunnable(context)).start();
    }

    public static void setMTOP_HOST(String mTOP_HOST) {
        MTOP_HOST = mTOP_HOST;
    }

    public static String getMTOP_HOST() {
        return MTOP_HOST;
    }

    public static String getLogoSearchBusinessType() {
        return logoSearchBusinessType;
    }

    public static void setLogoSearchBusinessType(String logoSearchBusinessType) {
        KaKaLibConfig.logoSearchBusinessType = logoSearchBusinessType;
    }

    /**
     * 二维码扫描的时候，缩放图片用
     */
    public static boolean isNeedZoom() {
        return needZoom;
    }
    /**
     * 二维码扫描的时候，缩放图片用,打开关闭
     */
    public static void setNeedZoom(boolean needZoom) {
        KaKaLibConfig.needZoom = needZoom;
    }
    public static boolean isNeedDumpPreviewImage() {
    	// Release mode forces false, whatever the setter stored.
    	return isReleaseMode?false:needDumpPreviewImage;
    }
    public static void setNeedDumpPreviewImage(boolean needDumpPreviewImage) {
        KaKaLibConfig.needDumpPreviewImage = needDumpPreviewImage;
    }

}
