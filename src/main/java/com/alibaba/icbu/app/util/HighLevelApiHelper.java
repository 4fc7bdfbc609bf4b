package com.alibaba.icbu.app.util;

import android.os.Build;

import java.lang.reflect.Method;

/**
 * Calls a method that exists only from a given API level on, by reflection, so that code built
 * for older levels can still use it. Below that level, or when the method is missing, nothing is
 * called and null is returned.
 */
public class HighLevelApiHelper {

    public static Object invokeMethod(Class<?> clazz, Object target, String methodName, Class<?>[] paramTypes,
            Object[] args, int minSdk) {
        if (Build.VERSION.SDK_INT < minSdk) {
            return null;
        }
        try {
            Method method = clazz.getMethod(methodName, paramTypes);
            return method.invoke(target, args);
        } catch (Exception e) {
            return null;
        }
    }
}
