/*
 * Thin static wrappers that hand sharing and clipboard requests to the object returned by ajx.f(),
 * with arguments unchanged. Unlike NavUtils and LogUtils, these methods check no argument for
 * null, so all checking rests with the callee.
 */
package com.taobao.tao.detail.util;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;

import unnamed.ajx;

public class ShareUtils {
    public static void shareItem(Activity activity, String content, String shareUrl, String shareTitle, String imageUrl) {
        ajx.f().a(activity, content, shareUrl, shareTitle, imageUrl);
    }

    public static void shareItem(Activity activity, String content, String shareUrl, String shareTitle, String imageUrl, HashMap<String, String> extInfo) {
        ajx.f().a(activity, content, shareUrl, shareTitle, imageUrl, extInfo);
    }

    public static void copyToClipBoard(Context context, String label, String text) {
        ajx.f().a(context, label, text);
    }
}
