/*
 * Each log method reads the shared volatile level and drops messages below it. scheduleCrashCheck
 * does two things: it reads, deletes and reports a record left by an earlier crash on a background
 * thread, and it installs a handler that writes the next crash to the same file. Each call adds
 * one more handler in front of whichever handler was set before.
 */
package unnamed;

import android.app.Application;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Log facade of the chat channel and its callers: each message goes to android.util.Log when its
 * priority (android.util.Log's VERBOSE..ERROR) is at least the level set by setLogLevel; a level
 * above ERROR turns logging off. scheduleCrashCheck keeps the stack trace of an uncaught crash in
 * the files directory and, at the next start, hands its lines to IMChannel.onCrash (looked up by
 * name, so that this log facade does not need the whole chat channel to build).
 */
public class CrashReporter {

    /**
     * The default is VERBOSE, so every message is logged until setLogLevel raises the level. The
     * field is volatile, so a level set on one thread is seen by the others.
     */
    private static volatile int logLevel = Log.VERBOSE;

    public static void setLogLevel(int level) {
        logLevel = level;
    }

    /**
     * With the level at WARN (5), logDebug (3) is dropped and logError (6) passes; a level of 7
     * drops every message.
     */
    private static boolean loggable(int priority) {
        return priority >= logLevel;
    }

    public static void logVerbose(String tag, String msg) {
        if (loggable(Log.VERBOSE)) {
            // String.valueOf makes a null message log as the text "null".
            Log.v(tag, String.valueOf(msg));
        }
    }

    public static void logDebug(String tag, String msg) {
        if (loggable(Log.DEBUG)) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void logInfo(String tag, String msg) {
        if (loggable(Log.INFO)) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void logWarn(String tag, String msg) {
        if (loggable(Log.WARN)) {
            Log.w(tag, String.valueOf(msg));
        }
    }

    public static void logWarnException(String tag, Throwable tr) {
        if (loggable(Log.WARN)) {
            Log.w(tag, tr);
        }
    }

    public static void logWarnException(String tag, String msg, Throwable tr) {
        logWarnWithThrowable(tag, msg, tr);
    }

    public static void logWarnWithThrowable(String tag, String msg, Throwable tr) {
        if (loggable(Log.WARN)) {
            Log.w(tag, String.valueOf(msg), tr);
        }
    }

    public static void logError(String tag, String msg) {
        if (loggable(Log.ERROR)) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void logErrorWithThrowable(String tag, String msg, Throwable tr) {
        if (loggable(Log.ERROR)) {
            Log.e(tag, String.valueOf(msg), tr);
        }
    }

    public static void scheduleCrashCheck(final Application app, int appId) {
        // The app id is part of the file name, so each id keeps its own record; id 3 uses
        // im_crash_3.txt.
        final File record = new File(app.getFilesDir(), "im_crash_" + appId + ".txt");
        if (record.isFile()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    String[] lines = readLines(record);
                    // The file is deleted after reading even if the read failed, so a bad record
                    // is not read again at the next start.
                    record.delete();
                    if (lines.length > 0) {
                        reportToChannel(lines);
                    }
                }
            }, "im-crash-check").start();
        }
        // The handler in place before this one is kept, so each crash still reaches it after being
        // written.
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                try {
                    // FileWriter replaces the file's content, so only the newest crash is kept.
                    FileWriter writer = new FileWriter(record);
                    writer.write(Log.getStackTraceString(throwable));
                    writer.close();
                } catch (IOException e) {
                    Log.w("CrashReporter", "cannot keep the crash", e);
                }
                if (previous != null) {
                    previous.uncaughtException(thread, throwable);
                }
            }
        });
    }

    private static void reportToChannel(String[] lines) {
        try {
            // The channel is reached by reflection. A missing class or method, or an exception
            // thrown inside onCrash, is logged as a warning instead of being thrown.
            Class.forName("com.alibaba.mobileim.channel.IMChannel")
                    .getMethod("onCrash", String[].class).invoke(null, (Object) lines);
        } catch (Exception e) {
            Log.w("CrashReporter", "cannot hand the kept crash on", e);
        }
    }

    private static String[] readLines(File file) {
        List<String> lines = new ArrayList<String>();
        try {
            BufferedReader reader = new BufferedReader(new FileReader(file));
            try {
                String line;
                while ((line = reader.readLine()) != null) {
                    // Trimming strips the indentation from the stack trace lines.
                    lines.add(line.trim());
                }
            } finally {
                reader.close();
            }
        } catch (IOException e) {
            Log.w("CrashReporter", "cannot read the kept crash", e);
        }
        // When reading fails partway, the lines read before the failure are still returned.
        return lines.toArray(new String[lines.size()]);
    }
}
