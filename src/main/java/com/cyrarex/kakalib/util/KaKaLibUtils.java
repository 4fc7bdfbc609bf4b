/*
 * Static helpers whose only shared state is the download message, which downloadPageMessageCheck
 * fills once on a background thread and openHuoyanDownloadPage reads. The white host list lives in
 * private shared preferences: writeWhiteHosts stores the raw string and isSafeUrl splits and
 * matches it on every call. Link opening goes through openAnUrlByBrowser, which tries each custom
 * intent from KaKaLibConfig before a plain ACTION_VIEW. The boolean helpers return false, rather
 * than throwing, on a null context or null input.
 */
package com.cyrarex.kakalib.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.Uri;
import android.taobao.util.PhoneInfo;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.util.DisplayMetrics;
import android.widget.TextView;

import com.cyrarex.kakalib.api.KaKaLibApiProcesser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The scanner's helpers: app version and device ids for the API requests, the white host list
 * that decides which scanned links open at once, opening links, apps and the download page, the
 * clipboard, the screen size and saving a picture.
 */
public class KaKaLibUtils {

    private static final String TAG = "KaKaLibUtils";

    private static final String PREFS = "kakalib_config";

    private static final String KEY_WHITE_HOSTS = "white_hosts";

    /** The scanner app's download page, used when the download message names none. */
    private static final String HUOYAN_DOWNLOAD_URL = "http://www.scanner.example/go/rgn/kaka/download.php";

    /**
     * Volatile so the background thread's write is seen by readers on other threads; it stays null
     * until the read finishes, and for good if the read fails.
     */
    private static volatile String downloadPageMessage;

    /**
     * Volatile so a second call on another thread sees that the read has already been started.
     */
    private static volatile boolean downloadPageMessageChecked;

    public static String getAppVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // Gives "" for a missing version name or a failed lookup, so the result is never null.
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getIMEI(Context context) {
        return PhoneInfo.getImei(context);
    }

    public static String getIMSI(Context context) {
        return PhoneInfo.getImsi(context);
    }

    public static Point getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }

    public static boolean isHttpUrl(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        String lower = text.trim().toLowerCase();
        return lower.startsWith("http://") || lower.startsWith("https://");
    }

    /** Stores the white host list (host names split by commas, blanks or lines). */
    public static void writeWhiteHosts(Context context, String hosts) {
        if (context == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // apply() writes in the background; the string is kept as given and only split when
        // isSafeUrl reads it.
        prefs.edit().putString(KEY_WHITE_HOSTS, hosts).apply();
    }

    /** True when the link's host is a stored white host or lies under one. */
    public static boolean isSafeUrl(String url, Context context) {
        if (context == null || !isHttpUrl(url)) {
            return false;
        }
        String host = Uri.parse(url.trim()).getHost();
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        host = host.toLowerCase();
        String hosts = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_WHITE_HOSTS, "");
        // Pieces are split on runs of commas, semicolons or whitespace; a leading separator yields
        // an empty piece, which the length check skips.
        for (String white : hosts.split("[,;\\s]+")) {
            white = white.trim().toLowerCase();
            // The dot makes the suffix match whole labels: a stored "example.com" matches
            // "example.com" and "shop.example.com" but not "badexample.com".
            if (white.length() > 0 && (host.equals(white) || host.endsWith("." + white))) {
                return true;
            }
        }
        return false;
    }

    /** Opens the link in a browser (or a custom one set in KaKaLibConfig); false when none can. */
    public static boolean openAnUrlByBrowser(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return false;
        }
        if (KaKaLibConfig.customOpenBrowserIntents != null) {
            for (Intent custom : KaKaLibConfig.customOpenBrowserIntents) {
                try {
                    // The custom intent is copied so the configured one keeps no link data;
                    // NEW_TASK lets a context that is not an activity start it.
                    Intent intent = new Intent(custom);
                    intent.setData(Uri.parse(url));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    // The first custom intent that starts wins; one that throws is logged and the
                    // next is tried, then the plain view intent.
                    return true;
                } catch (Exception e) {
                    KakaLibLog.Loge(TAG, "custom browser failed " + e.getLocalizedMessage());
                }
            }
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            // For example, when no installed app handles the link, startActivity throws and the
            // result is false.
            KakaLibLog.Loge(TAG, "openAnUrlByBrowser failed " + e.getLocalizedMessage());
            return false;
        }
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            // Absence shows only as NameNotFoundException; any found package counts as installed.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean openApp(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        // The launch intent is null for a package that is not installed or has no launcher
        // activity.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return false;
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Reads the scanner app's message once per process, off the caller's thread; it may name
     * the download page.
     */
    public static void downloadPageMessageCheck() {
        if (downloadPageMessageChecked) {
            return;
        }
        // The flag is set before the thread starts, so later calls return at once and a failed
        // read is not tried again in this process.
        downloadPageMessageChecked = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The read runs off the caller's thread; on failure the message stays null and
                    // is only logged.
                    downloadPageMessage = KaKaLibApiProcesser.readHuoyanPrMsg();
                } catch (Exception e) {
                    KakaLibLog.Loge(TAG, "downloadPageMessageCheck " + e.getLocalizedMessage());
                }
            }
        }).start();
    }

    /** Opens the scanner app's download page: the link of its message, else the usual page. */
    public static boolean openHuoyanDownloadPage(Context context) {
        String message = downloadPageMessage;
        // The message is used only when it is an http or https link; before the read finishes, or
        // after it fails, the built-in page opens instead.
        String url = isHttpUrl(message) ? message.trim() : HUOYAN_DOWNLOAD_URL;
        return openAnUrlByBrowser(context, url);
    }

    public static boolean copyTextToClipboard(Context context, String text) {
        if (context == null || text == null) {
            return false;
        }
        try {
            ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // "kakalib" is only the clip's label; the text is copied as given, empty text
            // included.
            manager.setPrimaryClip(ClipData.newPlainText("kakalib", text));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** Shows the text with its links made clickable. */
    public static void setTextViewFilterUrl(Context context, TextView textView, String text) {
        if (textView == null) {
            return;
        }
        textView.setText(text);
        // Links are added after setText, turning web addresses in the shown text into clickable
        // spans.
        Linkify.addLinks(textView, Linkify.WEB_URLS);
    }

    public static boolean saveFile(byte[] data, File file) {
        if (data == null || file == null) {
            return false;
        }
        FileOutputStream out = null;
        try {
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                // The mkdirs result is not checked; if the folder can't be made, opening the
                // stream throws IOException and the method returns false.
                parent.mkdirs();
            }
            out = new FileOutputStream(file);
            out.write(data);
            // FileOutputStream replaces any existing file's contents; the stream is closed in the
            // finally block on both paths.
            return true;
        } catch (IOException e) {
            KakaLibLog.Loge(TAG, "saveFile " + e.getLocalizedMessage());
            return false;
        } finally {
            if (out != null) {
                try {
                    // A failure to close is ignored and does not change the returned result.
                    out.close();
                } catch (IOException e) {
                }
            }
        }
    }
}
