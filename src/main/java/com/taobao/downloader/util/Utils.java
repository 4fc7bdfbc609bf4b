/*
 * Static helpers for the downloader: file digest checks, thread dispatch, id generation,
 * monitoring reports, host-to-IP rewriting and file replacement. Several of them read optional
 * hooks from Configuration and fall back to plain behaviour when a hook is null.
 */
package com.taobao.downloader.util;

import android.annotation.TargetApi;
import android.text.TextUtils;

import com.taobao.downloader.Configuration;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public class Utils {
    private static final char[] HEX_CHARS = {};
    /**
     * Shared by nextId, which is synchronized on the class.
     */
    private static int counter = 0;

    public static boolean verifyMd5(String md5, String path) {
        // A null or empty expected value passes. Otherwise the lowercased value must equal the
        // file's digest, and a null digest from a failed read fails the check.
        if (!TextUtils.isEmpty(md5) && !md5.toLowerCase().equals(getFileMd5(path))) {
            return false;
        }

        return true;
    }


    public static String getFileMd5(String path) {
        if (path == null) {
            return null;
        }

        // Stays null if opening, reading or hashing throws, since every exception is caught below.
        String strRet = null;
        FileInputStream fileInputStream = null;
        FileChannel channel = null;
        try {
            MessageDigest mdigest = MessageDigest.getInstance("");
            fileInputStream = new FileInputStream(path);
            channel = fileInputStream.getChannel();
            int n;
            // The file is read in 100 KB chunks. After each read the buffer position is reset so
            // the next read refills it from the start, and only the first n bytes of the backing
            // array go to the digest.
            ByteBuffer byteBuffer = ByteBuffer.allocate(1024 * 100);
            while ((n = channel.read(byteBuffer)) != -1) {
                mdigest.update(byteBuffer.array(), 0, n);
                byteBuffer.position(0);
                // Pauses briefly between chunks; an interrupt here leaves the loop through the
                // catch and yields null.
                Thread.sleep(1);
            }
            byte[] digestArr = mdigest.digest();
            strRet = toHex(digestArr);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return strRet;
    }

    /**
     * Expects at least 16 bytes and writes two chars per byte, high nibble first. The mask undoes
     * sign extension, so a byte 0xAB (int -85) gives nibbles 0xA and 0xB.
     */
    private static final String toHex(byte[] bytes) {
        final char[] hexChars = new char[32];

        for (int k = 0, j = 0; k < 16; k++) {
            int v = bytes[k];
            hexChars[j++] = HEX_CHARS[(v >>> 4) & 0x0f];
            hexChars[j++] = HEX_CHARS[v & 0x0f];
        }

        return new String(hexChars);
    }

    /**
     * Hands out 0 up to Integer.MAX_VALUE - 1 and then wraps to 0, so ids never turn negative.
     */
    public static synchronized int nextId() {
        if (counter >= Integer.MAX_VALUE) {//超过int最大值
            counter = 0;
        }
        return counter++;
    }


    @TargetApi(3)
    public static void runAsync(final Runnable task, boolean high) {
        // The high flag only reaches the configured executor; the fallback thread always runs at
        // background priority.
        if (Configuration.threadExecutor != null) {
            Configuration.threadExecutor.execute(task, high);
        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                    task.run();
                }
            }).start();
        }


    }


    //============================监控相关========================================

    public static void reportEvent(String code, String reason) {
        // Each report is dropped when no monitor is configured; events are sent as a count of 1,
        // keyed by code and reason joined with |.
        if (Configuration.monitor != null)
            Configuration.monitor.commitCount("download-sdk", "", code + "|" + reason, 1);
    }

    public static void reportLog(String code, String log) {
        if (Configuration.monitor != null)
            Configuration.monitor.commitLog("download-sdk", code, log);
    }

    public static void reportDetail(String code, String domain, String version, String detail) {
        if (Configuration.monitor != null)
            Configuration.monitor.commitDetail("download-sdk", code, domain, version, detail);
    }

    /**
     * Returns the url unchanged when no resolver is set, when the resolver gives an empty answer,
     * or when anything throws.
     */
    public static String replaceHost(String url) {
        if (Configuration.dnsResolver != null) {
            try {
                URL httpUrl = new URL(url);
                String host = httpUrl.getHost();
                int port = httpUrl.getPort();
                // When the url has an explicit port, host and port are replaced together by the
                // bare IP, so the port is dropped; replaceFirst reads this text as a regular
                // expression.
                String hostAndPort = port == -1 ? host : host + ":" + port;
                String ip = Configuration.dnsResolver.resolve(host);
                if (!TextUtils.isEmpty(ip)) {
                    url = url.replaceFirst(hostAndPort, ip);
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        return url;
    }


    /**
     * Deletes an existing target first. Returns false if that delete fails or anything throws,
     * otherwise whatever renameTo returns.
     */
    public static boolean renameFile(File me, File other) {
        try {
            if (other.exists()) {
                if (!other.delete()) {
                    return false;
                }
            }
            return me.renameTo(other);
        } catch (Throwable t) {

        }
        return false;
    }


}
