/*
 * Stand-in for the maker's runtime permission library (outside code, not available): runs the
 * granted action when the app holds every permission asked for, and the denied action otherwise.
 * The system's permission dialog is a device matter: a run grants permissions beforehand.
 * The one-letter methods are the short names the first commit calls: a(Context, String[]) starts
 * a request, a(String) sets its explanation, a(Runnable) and b(Runnable) the granted and denied
 * actions, b() runs it.
 */
package com.taobao.runtimepermission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

public class PermissionUtil {

    private final Context context;
    private final String[] permissions;
    private String explanation;
    private Runnable granted;
    private Runnable denied;

    private PermissionUtil(Context context, String[] permissions) {
        this.context = context;
        this.permissions = permissions;
    }

    public static PermissionUtil a(Context context, String[] permissions) {
        return new PermissionUtil(context, permissions);
    }

    public PermissionUtil a(String explanation) {
        this.explanation = explanation;
        return this;
    }

    public PermissionUtil a(Runnable granted) {
        this.granted = granted;
        return this;
    }

    public PermissionUtil b(Runnable denied) {
        this.denied = denied;
        return this;
    }

    public String getExplanation() {
        return explanation;
    }

    public void b() {
        boolean all = context != null;
        if (permissions != null && context != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    all = false;
                }
            }
        }
        Runnable action = all ? granted : denied;
        if (action != null) {
            action.run();
        }
    }
}
