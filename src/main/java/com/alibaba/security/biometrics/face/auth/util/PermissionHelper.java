/*
 * Checks one permission for the pid and uid of the current binder caller; outside a binder call
 * these are this process's own ids.
 */
package com.alibaba.security.biometrics.face.auth.util;

import android.content.Context;
import android.os.Binder;

/**
 * 权限工具类<br/>
 *
 */
public class PermissionHelper {
    /**
     *
     * 功能：检查权限<br/>
     *
     *<br/>
     *
     * 参数:@param context
     * 参数:@param permission<br/>
     */
    public static int checkPermission(Context context, String permission) {
        // A null context or permission throws IllegalArgumentException rather than returning a
        // denied result.
        if (permission == null || context == null) {
            throw new IllegalArgumentException("context or permission is null");
        }

        int pid = Binder.getCallingPid();
        int uid = Binder.getCallingUid();
        return context.checkPermission(permission, pid, uid);
    }

}
