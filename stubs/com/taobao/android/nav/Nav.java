/*
 * Stand-in for the maker's navigation library (outside code, not available): opens the in-app
 * screen whose intent filter takes a link (ACTION_VIEW on the URI, limited to this app), with the
 * extras, flags, category and request code given. The one-letter methods are the short names the
 * first commit calls: a(Context) = from, a(Bundle) = withExtras, a(int) = withFlags,
 * a(String) = withCategory, b(int) = forResult, b() = disableTransition, a(Uri) and b(String) = toUri,
 * static b(NavPreprocessor) = registerPreprocessor.
 */
package com.taobao.android.nav;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Nav {

    /**
     * Sees each link before it is opened; answering false stops the navigation.
     */
    public interface NavPreprocessor {
        boolean beforeNavTo(Intent intent);
    }

    private static final List<NavPreprocessor> PREPROCESSORS = new CopyOnWriteArrayList<NavPreprocessor>();

    public static void registerPreprocessor(NavPreprocessor preprocessor) {
        if (preprocessor != null) {
            PREPROCESSORS.add(preprocessor);
        }
    }

    public static void b(NavPreprocessor preprocessor) {
        registerPreprocessor(preprocessor);
    }

    private final Context context;
    private Bundle extras;
    private int flags;
    private String category;
    private int requestCode = -1;
    private boolean noTransition;

    private Nav(Context context) {
        this.context = context;
    }

    public static Nav from(Context context) {
        return new Nav(context);
    }

    public static Nav a(Context context) {
        return from(context);
    }

    public Nav withExtras(Bundle bundle) {
        if (bundle != null) {
            if (extras == null) {
                extras = new Bundle();
            }
            extras.putAll(bundle);
        }
        return this;
    }

    public Nav a(Bundle bundle) {
        return withExtras(bundle);
    }

    public Nav withFlags(int flags) {
        this.flags |= flags;
        return this;
    }

    public Nav a(int flags) {
        return withFlags(flags);
    }

    public Nav withCategory(String category) {
        this.category = category;
        return this;
    }

    public Nav a(String category) {
        return withCategory(category);
    }

    public Nav forResult(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public Nav b(int requestCode) {
        return forResult(requestCode);
    }

    public Nav disableTransition() {
        noTransition = true;
        return this;
    }

    public Nav b() {
        return disableTransition();
    }

    public boolean toUri(String url) {
        return !TextUtils.isEmpty(url) && toUri(Uri.parse(url));
    }

    public boolean b(String url) {
        return toUri(url);
    }

    public boolean a(Uri uri) {
        return toUri(uri);
    }

    /**
     * Starts the screen and answers true, or answers false when no screen of the app takes the link.
     */
    public boolean toUri(Uri uri) {
        if (context == null || uri == null) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(context.getPackageName());
        if (category != null) {
            intent.addCategory(category);
        }
        if (extras != null) {
            intent.putExtras(extras);
        }
        int intentFlags = flags;
        if (noTransition) {
            intentFlags |= Intent.FLAG_ACTIVITY_NO_ANIMATION;
        }
        if (!(context instanceof Activity)) {
            intentFlags |= Intent.FLAG_ACTIVITY_NEW_TASK;
        }
        intent.setFlags(intentFlags);
        for (NavPreprocessor preprocessor : PREPROCESSORS) {
            if (!preprocessor.beforeNavTo(intent)) {
                return false;
            }
        }
        List<ResolveInfo> matches = context.getPackageManager().queryIntentActivities(intent, 0);
        if (matches == null || matches.isEmpty()) {
            return false;
        }
        if (requestCode >= 0 && context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
        return true;
    }
}
