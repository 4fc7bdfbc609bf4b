/*
 * Resolves the current process name. It first matches this pid among the ActivityManager's running
 * processes, then falls back to reading /proc/<pid>/cmdline. The stream-reading and closing
 * helpers swallow errors, so failures show up as an empty name rather than as exceptions.
 */
package com.taobao.cun.bundle.extension;

import android.app.ActivityManager;
import android.content.Context;

import com.taobao.cun.bundle.basic.BundlePlatform;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

public class BundleUtil {

    /**
     * Get the name of the current process, falling back to /proc/PID/cmdline
     * when ActivityManager has no matching entry.
     *
     * @return process name
     */
    public static String getCurrentProcessName() {
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) BundlePlatform.getContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        // Callers get this empty string if the file cannot be opened or read.
        String processName = "";
        try {
            File cmdlineFile = new File("/proc/" + android.os.Process.myPid() + "/cmdline");
            // trim also strips the trailing NUL byte that ends each cmdline argument, since it
            // removes every character up to U+0020 from both ends.
            processName = readStream(new FileInputStream(cmdlineFile)).trim();
        } catch (Exception e) {
            BundleRuntime.printIfDebug(e);
        }
        return processName;
    }

    private static String readStream(InputStream is) {
        BufferedReader reader = null;
        StringBuilder sb = new StringBuilder();
        try {
            reader = new BufferedReader(new InputStreamReader(is));
            String line;
            // Stops at end of stream or at the first empty line. It also stops once the text
            // reaches 50 * 1024 = 51200 characters, so at most one line beyond that limit is
            // appended.
            while ((line = reader.readLine()) != null && !line.isEmpty()) {
                sb.append(line);
                if (sb.length() >= 50 * 1024) break;
            }
        } catch (Exception e) {
            BundleRuntime.printIfDebug(e);
        } finally {
            // The raw stream is closed as well, so it is released even if the reader was never
            // constructed.
            closeSilently(is);
            closeSilently(reader);
        }
        return sb.toString();
    }

    private static void closeSilently(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // ignored
            }
        }
    }
}
