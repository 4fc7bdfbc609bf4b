/*
 * Reports whether the device is an x86 platform, judged from its ABI fields.
 */
package com.alibaba.security.biometrics.face.auth.util;

import android.os.Build;
import android.util.Log;

/**
 * 
 * 系统信息工具<br/>
 *
 */
public class SystemUtil {
    /**
     *
     * 判断该机型是否为x86平台：检查CPU_ABI、CPU_ABI2，以及API 21及以上的SUPPORTED_ABIS<br/>
     */
    public static boolean isX86() {

        boolean result = true;
        // This is an exact, case-insensitive match, so "x86_64" in CPU_ABI does not count here.
        if ("x86".equalsIgnoreCase(Build.CPU_ABI) || "x86".equalsIgnoreCase(Build.CPU_ABI2)) {
            return result;
        }

        Log.d("SystemUtil", "Build.VERSION.SDK_INT=" + Build.VERSION.SDK_INT);
        // SUPPORTED_ABIS exists only from API 21, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            String[] abis = Build.SUPPORTED_ABIS;
            if (abis != null) {
                // This is a substring match on the lowercased name, so "x86_64" in SUPPORTED_ABIS
                // does count.
                for(String abi: abis) {
                    Log.d("SystemUtil", abi);
                    if(abi != null && abi.toLowerCase().contains("x86")) {
                        return result;
                    }
                }
            }

        }
        result = false;
        return result;
    }
}
