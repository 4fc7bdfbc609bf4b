package unnamed;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicLong;

import com.alibaba.mobileim.channel.message.MessageItem;

/**
 * Helpers for chat messages: ids for messages made on this side, MD5 of request parameters, the
 * process and build facts that the channel logs.
 */
public class MsgUtils {

    private static final AtomicLong LAST_ID = new AtomicLong();

    /**
     * A message id unique in this process: the current time in microseconds, moved on by one
     * when two ids are asked for in the same microsecond.
     */
    public static long generateUuid() {
        long now = System.currentTimeMillis() * 1000;
        while (true) {
            long last = LAST_ID.get();
            long next = now > last ? now : last + 1;
            if (LAST_ID.compareAndSet(last, next)) {
                return next;
            }
        }
    }

    /** Lower-case hex MD5 of the string's UTF-8 bytes. */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The name of this process, or null when the system does not list it. */
    public static String getProcessName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && am.getRunningAppProcesses() != null) {
            int pid = android.os.Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return null;
    }

    public static boolean isDebuggable(Application app) {
        return app != null && (app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** Device and thread facts appended to the channel's consistency reports. */
    public static String getDebugInfo() {
        return "model=" + Build.MODEL + " sdk=" + Build.VERSION.SDK_INT + " thread=" + Thread.currentThread().getName();
    }

    public static boolean isBlank(String text) {
        return TextUtils.isEmpty(text) || text.trim().length() == 0;
    }

    /** Whether a picture's address names a GIF file (case ignored, query left out). */
    public static boolean isGifUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        int query = url.indexOf('?');
        String path = query < 0 ? url : url.substring(0, query);
        return path.toLowerCase().endsWith(".gif");
    }

    /** The picture's address asking for the given size (width and height query parameters). */
    public static String appendImageSize(String url, int width, int height) {
        return url + (url.indexOf('?') < 0 ? "?" : "&") + "width=" + width + "&height=" + height;
    }

    /** The preview picture of an image message's address, at the preview size. */
    public static String getPreviewUrl(String url, int width, int height) {
        return appendImageSize(url, width, height);
    }
    /**
     * A location message's content as the channel sends it: "longitude,latitude,text" (the text
     * may hold commas). The parts go to the item; content that does not hold two numbers first
     * is kept as the text.
     */
    public static void unpackContent(String content, MessageItem item) {
        if (content == null) {
            return;
        }
        String[] parts = content.split(",", 3);
        try {
            double longitude = Double.parseDouble(parts[0].trim());
            item.setLatitude(Double.parseDouble(parts[1].trim()));
            item.setLongitude(longitude);
            item.setContent(parts.length > 2 ? parts[2] : "");
        } catch (RuntimeException e) {
            item.setContent(content);
        }
    }

    /**
     * The request's parameters with the time in seconds ("t") and a signature ("sign"): MD5 of
     * the parameters sorted by name as name=value joined by "&amp;", followed by the account's
     * login token.
     */
    public static Map<String, String> signParams(AccountContext account, Map<String, String> params) {
        Map<String, String> signed = new TreeMap<String, String>(params);
        signed.put("t", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : signed.entrySet()) {
            if (text.length() > 0) {
                text.append('&');
            }
            text.append(entry.getKey()).append('=').append(entry.getValue());
        }
        text.append(account.getLoginToken());
        signed.put("sign", md5(text.toString()));
        return signed;
    }

    /** The name an uploaded picture is stored under: MD5 of its local path or address. */
    public static String buildImageFileName(String path) {
        return md5(path);
    }

    /** The name an uploaded animated picture is stored under, made as for other pictures. */
    public static String buildGifFileName(String url) {
        return buildImageFileName(url);
    }
}
