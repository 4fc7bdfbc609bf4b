package com.taobao.tao.log;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Process;
import android.text.TextUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Helpers of the log controller and the file writer: levels, module filters, file names, the
 * process and the day's end.
 */
public class TLogUtils {

    /** Size at which a log file is closed and a new one started. */
    private static final long LOG_FILE_LENGTH = 2 * 1024 * 1024;

    /** Files of one prefix kept in the log folder; older ones are deleted. */
    private static final int MAX_FILES_PER_PREFIX = 7;

    private static final String FILE_SUFFIX = ".tlog";

    private static String sProcessName;

    public static String getAppBuildVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName + "_" + info.versionCode;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * "VERBOSE", "DEBUG", "INFO", "WARN", "ERROR" in any case, or their first letter; anything
     * else is E.
     */
    public static LogLevel convertLogLevel(String level) {
        if (TextUtils.isEmpty(level)) {
            return LogLevel.E;
        }
        String upper = level.trim().toUpperCase(Locale.US);
        if (upper.equals("VERBOSE") || upper.equals("V")) {
            return LogLevel.V;
        } else if (upper.equals("DEBUG") || upper.equals("D")) {
            return LogLevel.D;
        } else if (upper.equals("INFO") || upper.equals("I")) {
            return LogLevel.I;
        } else if (upper.equals("WARN") || upper.equals("WARNING") || upper.equals("W")) {
            return LogLevel.W;
        }
        return LogLevel.E;
    }

    /**
     * "module:level,module:level" (or "=") to a filter keyed by the lower-case module, which
     * the controller compares with the part of a tag before its first dot. "off" or an empty
     * text gives an empty filter.
     */
    public static Map<String, LogLevel> makeModule(String modules) {
        Map<String, LogLevel> result = new HashMap<String, LogLevel>();
        if (TextUtils.isEmpty(modules) || "off".equalsIgnoreCase(modules.trim())) {
            return result;
        }
        for (String item : modules.split("[,;]")) {
            String[] pair = item.split("[:=]");
            if (pair.length == 2 && !TextUtils.isEmpty(pair[0].trim())) {
                result.put(pair[0].trim().toLowerCase(Locale.US), convertLogLevel(pair[1]));
            }
        }
        return result;
    }

    /**
     * RC4 over length bytes of src from offset, with the key's bytes; RC4 is the same both
     * ways, so encrypt only names the direction. Null without a key.
     */
    public static byte[] encryptRC4(byte[] src, int offset, int length, String key, boolean encrypt) {
        if (src == null || TextUtils.isEmpty(key) || offset < 0 || length < 0 || offset + length > src.length) {
            return null;
        }
        byte[] k = key.getBytes();
        int[] s = new int[256];
        for (int i = 0; i < 256; i++) {
            s[i] = i;
        }
        for (int i = 0, j = 0; i < 256; i++) {
            j = (j + s[i] + (k[i % k.length] & 0xFF)) & 0xFF;
            int t = s[i];
            s[i] = s[j];
            s[j] = t;
        }
        byte[] out = new byte[length];
        for (int n = 0, i = 0, j = 0; n < length; n++) {
            i = (i + 1) & 0xFF;
            j = (j + s[i]) & 0xFF;
            int t = s[i];
            s[i] = s[j];
            s[j] = t;
            out[n] = (byte) (src[offset + n] ^ s[(s[i] + s[j]) & 0xFF]);
        }
        return out;
    }

    public static boolean isApkDebugable(Context context) {
        try {
            return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            return false;
        }
    }

    /** The end of today (the coming midnight) in milliseconds. */
    public static long getTimesnight() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 24);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    /** Chars of the entry's text, which LogCache counts against its memory limit. */
    public static int countLengthOfLog(TLogEntity entity) {
        int length = 0;
        if (entity.tag != null) {
            length += entity.tag.length();
        }
        if (entity.format != null) {
            length += entity.format.length();
        }
        if (entity.content != null) {
            for (Object item : entity.content) {
                length += item != null ? String.valueOf(item).length() : 4;
            }
        }
        return length;
    }

    public static long getLogFileLength(Context context) {
        return LOG_FILE_LENGTH;
    }

    public static String getProcessName(Context context) {
        if (sProcessName != null) {
            return sProcessName;
        }
        if (context != null) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> processes = am != null ? am.getRunningAppProcesses() : null;
            if (processes != null) {
                for (ActivityManager.RunningAppProcessInfo info : processes) {
                    if (info.pid == Process.myPid()) {
                        sProcessName = info.processName;
                        return sProcessName;
                    }
                }
            }
            return context.getPackageName();
        }
        return null;
    }

    public static boolean isMainProcess() {
        Context context = TLogInitializer.getContext();
        if (context == null) {
            return true;
        }
        return context.getPackageName().equals(getProcessName(context));
    }

    /**
     * A log file is named PREFIX-yyyyMMddHHmmss.tlog, the prefix being TLogConstant.FILE_PREFIX
     * and the process; a null prefix means this process's. Null when there is no log folder.
     */
    public static String getAbsoluteFileName(Context context, String prefix) {
        String path = TLogInitializer.getPath();
        if (path == null) {
            return null;
        }
        if (TextUtils.isEmpty(prefix)) {
            String process = getProcessName(context);
            prefix = TLogConstant.FILE_PREFIX + "_" + (process == null ? "" : process.replace(':', '_'));
        }
        String time = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
        return path + File.separator + prefix + "-" + time + FILE_SUFFIX;
    }

    /** The prefix of a name made by getAbsoluteFileName (before its last '-'). */
    public static String getPrefixName(String fileName) {
        if (fileName == null) {
            return null;
        }
        String name = new File(fileName).getName();
        int dash = name.lastIndexOf('-');
        if (dash > 0) {
            return name.substring(0, dash);
        }
        return name.endsWith(FILE_SUFFIX) ? name.substring(0, name.length() - FILE_SUFFIX.length()) : name;
    }

    /**
     * The log files of a prefix (of every prefix when it is empty) written on the last numOfDay
     * days, today being the first, and on the given days (yyyyMMdd).
     */
    public static List<String> getFilePath(String prefix, int numOfDay, String[] days) {
        List<String> paths = new ArrayList<String>();
        String path = TLogInitializer.getPath();
        File[] files = path == null ? null : new File(path).listFiles();
        if (files == null) {
            return paths;
        }
        List<String> wanted = new ArrayList<String>();
        for (int i = 0; days != null && i < days.length; i++) {
            wanted.add(days[i].trim());
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
        Calendar day = Calendar.getInstance();
        for (int i = 0; i < numOfDay; i++) {
            wanted.add(format.format(day.getTime()));
            day.add(Calendar.DAY_OF_MONTH, -1);
        }
        for (File file : files) {
            String name = file.getName();
            int dash = name.lastIndexOf('-');
            if (file.isFile() && name.endsWith(FILE_SUFFIX) && dash > 0 && name.length() > dash + 8
                    && (TextUtils.isEmpty(prefix) || name.startsWith(prefix))
                    && wanted.contains(name.substring(dash + 1, dash + 9))) {
                paths.add(file.getAbsolutePath());
            }
        }
        return paths;
    }

    /** The network library's own log files of those days: the one of this build keeps none. */
    public static List<String> getTnetFilePath(String prefix, int numOfDay, String[] days) {
        return null;
    }

    /** Deletes the oldest files of this prefix beyond MAX_FILES_PER_PREFIX. */
    public static void checkFile(final String prefix) {
        String path = TLogInitializer.getPath();
        if (path == null || prefix == null) {
            return;
        }
        File[] files = new File(path).listFiles();
        if (files == null) {
            return;
        }
        File[] own = new File[files.length];
        int count = 0;
        for (File file : files) {
            if (file.isFile() && file.getName().startsWith(prefix + "-")) {
                own[count++] = file;
            }
        }
        own = Arrays.copyOf(own, count);
        Arrays.sort(own, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        for (int i = MAX_FILES_PER_PREFIX; i < own.length; i++) {
            own[i].delete();
        }
    }
}
