/*
 * Decides whether the device can run the camera-based flow. check() runs a fixed sequence of tests
 * and stops at the first one that fails, storing a numeric code that getErrorCode() then reports.
 * The tests run in this order: CPU ABI, the x86 opt-in flag, camera permission, then a camera
 * facing the way DisplayUtil.useBackCamera() selects. errorCode is instance state reset at the
 * start of every check, so read it after check(); it describes only the latest call, and 0 means
 * every test passed.
 */
package com.alibaba.security.biometrics.face.auth.service.enviroment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;

import com.alibaba.security.biometrics.face.auth.util.DisplayUtil;
import com.alibaba.security.biometrics.face.auth.util.PermissionHelper;
import com.alibaba.security.biometrics.face.auth.util.SystemUtil;
import com.alibaba.security.biometrics.util.LogUtil;

/**
 * 通用的设备、系统权限检查器<br/>
 *
 */
public class CommonInspector implements Inspector {
    /**
     * 错误码
     */
    private int errorCode;

    @Override
    public int getErrorCode() {
        return errorCode;
    }

    // context
    private Context context;
    /**
     * 
     * 构造
     */
    public CommonInspector(Context context) {
        this.context = context;
    }

    @Override
    public boolean check(Bundle extData) {
        return checkEnvironment(extData);
    }

    // 检测环境
    private boolean checkEnvironment(Bundle extData) {
        boolean result = false;
        // Reset so a code from an earlier failed check does not linger after a passing one.
        errorCode = 0;

        // 检测cpu
        LogUtil.debug("Build.CPU_ABI:" + Build.CPU_ABI + ", Build.CPU_ABI2:" + Build.CPU_ABI2);
        // The primary ABI must be one of the four listed, compared ignoring case; for example
        // "mips" yields 154 without reaching the later tests.
        if (!"armeabi-v7a".equalsIgnoreCase(Build.CPU_ABI) && !"armeabi".equalsIgnoreCase(Build.CPU_ABI)
            && !"x86".equalsIgnoreCase(Build.CPU_ABI) && !"arm64-v8a".equalsIgnoreCase(Build.CPU_ABI)) {
            errorCode = 154;
        } else {
            // 检测x86开关
            boolean supportX86 = extData != null && extData.getBoolean("KEY_SUPPORT_X86", false);
            // x86直接报错误
            if (!supportX86 && SystemUtil.isX86()) {
                // An x86 device is rejected with the same 154 unless extData carries
                // KEY_SUPPORT_X86 set to true; a null extData counts as false.
                errorCode = 154;
            }
            // 检测相机权限
            else if (!hasCameraPermission()) {
                errorCode = 102;
            }
            // 检测有没有所需的摄像头
            else if (!hasCamera(DisplayUtil.useBackCamera())) {
                errorCode = 103;
            } else {
                result = true;
            }
        }

        LogUtil.info("check mErrorCode:" + errorCode);
        return result;
    }

    /**
     * Returns true as soon as one camera faces the requested way: back when checkBackCamera is
     * true, front otherwise.
     */
    @SuppressWarnings("deprecation")
    @SuppressLint
        ("NewApi")
    protected boolean hasCamera(boolean checkBackCamera) {
        boolean result = false;
        LogUtil.debug("checkBackCamera=" + checkBackCamera);

        // Stays 0 when the API level is 8 or lower or the query throws, so the loop is skipped and
        // the result is false.
        int numCameras = 0;
        // 检测摄像机
        try {
            // 调用android.hardware.Camera的getNumberOfCameras()方法需要API版本号大于8。
            if (Integer.parseInt(Build.VERSION.SDK) > 8) {
                // 2.3及以上，使用API提供的方法
                numCameras = Camera.getNumberOfCameras();

            }
        } catch (Throwable e) {
            LogUtil.error(e.toString());
        }

        for (int i = 0; i < numCameras; i++) {
            // A camera whose info cannot be read is skipped rather than ending the scan.
            try {
                Camera.CameraInfo info = new Camera.CameraInfo();
                Camera.getCameraInfo(i, info);
                if (!checkBackCamera && info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    result = true;
                    break;
                } else if (checkBackCamera && info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    result = true;
                    break;
                }
            } catch (Throwable e) {
                // ignored
            } finally {
                if (result) {
                    break;
                }
            }
        }

        return result;
    }

    /**
     * 检测相机权限
     */
    protected boolean hasCameraPermission() {

        // Checks the permission for the pid and uid that PermissionHelper reads from Binder.
        return PermissionHelper.checkPermission(context, "android.permission.CAMERA")
            == PackageManager.PERMISSION_GRANTED;

    }

}
