/*
 * Holds a parsed safe mode config with two groups of settings, gray and release, and decides once
 * per instance which group this device belongs to. isInGray is the gate every getter passes
 * through. Forced gray from the options, a device ID listed in forceInGrayIds, or a hash-derived
 * bucket compared with gray.percent each put the device in gray, and the outcome is cached in
 * evaluated and inGray. loadFromFile rebuilds a config from the bytes
 * SafeModeStreamProcess.saveToFile wrote, using the same file name rule.
 */
package com.tmall.biz;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.tmall.SafeWatcher;
import com.tmall.util.SafeModeUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class SafeModeConfig {
    public GrayConfig gray = new GrayConfig();
    public ReleaseConfig release = new ReleaseConfig();
    public long version;
    /**
     * evaluated and inGray cache the gray decision so the device ID and hash are worked out once
     * per instance; forceGray is checked before the cache, so it always wins.
     */
    private boolean evaluated = false;
    private boolean inGray = false;

    /**
     * Settings shared by both groups, filled in by SafeModeStreamProcess; a group missing from the
     * JSON keeps enable false, fetchWaitingTime 0 and empty collections.
     */
    class DefaultConfig {
        public boolean enable;
        public long fetchWaitingTime;
        public HashMap<String, String> patches;
        public ArrayList<HashMap<String, String>> delFiles;

        private DefaultConfig() {
            patches = new HashMap<String, String>();
            delFiles = new ArrayList<>();
        }

    }

    public final class GrayConfig extends DefaultConfig {
        public String percent;
        /**
         * index is the start offset of a five-character window in the doubled hash string; percent
         * is a decimal string in percent units.
         */
        public int index;
        public ArrayList<String> forceInGrayIds;

        public GrayConfig() {
            super();
            forceInGrayIds = new ArrayList<>();
        }
    }

    public final class ReleaseConfig extends DefaultConfig {

    }

    public boolean isInGray() {
        //强制灰度时直接使用灰度配置
        if (SafeWatcher.getInstance().options.forceGray) {
            return true;
        }
        if (evaluated) {
            return inGray;
        }
        // No percent means not gray, and this is cached without reading the device ID or checking
        // forceInGrayIds.
        if (TextUtils.isEmpty(gray.percent)) {
            evaluated = true;
            inGray = false;
            return inGray;
        }
        // Marked evaluated before the outcome is known, so every later return, including the
        // parse-failure one, is cached.
        evaluated = true;
        String imei;
        try {
            TelephonyManager tm = (TelephonyManager) SafeWatcher.getInstance().options.context.getSystemService(Context.TELEPHONY_SERVICE);
            imei = tm.getDeviceId();// 获得手机的imei
        } catch (Exception e) {
            Log.e(SafeModeConfig.class.getSimpleName(), "can't get imei");
            imei = "";
        }
        if (TextUtils.isEmpty(imei)) {
            //如果拿不到imei，就用random数字
            Random random = new Random();
            imei = new String("" + random.nextInt(100000));
        }
        if (gray.forceInGrayIds.contains(imei)) {
            inGray = true;
            return inGray;
        }

        int percentInt = 0;
        String encrpyted;
        float floatPercent;
        try {
            encrpyted = SafeModeUtils.hash(imei);
            floatPercent = Float.valueOf(gray.percent);
        } catch (NumberFormatException e) {
            Log.e(SafeModeConfig.class.getSimpleName(), "NumberFormatException");
            inGray = false;
            return inGray;
        }

        if (!TextUtils.isEmpty(encrpyted)) {
            // Doubling the hash lets a window starting near its end still take five characters.
            String replicated = encrpyted + encrpyted;
            int length = encrpyted.length();
            String substring = replicated.substring(gray.index, gray.index + 5);
            byte[] bytes = substring.getBytes();
            String str = new String(bytes);
            int parseInt = Integer.valueOf(str, 16);
            // Five hex digits reach at most 1048575, reduced here to 0..99999 and compared with
            // percent times 1000. Example: window "0c350" is 50000; percent "10" gives a threshold
            // of 10000, so 50000 is not gray.
            percentInt = parseInt % 100000;
            inGray = (percentInt <= (int) (floatPercent * 1000));
        } else {
            //如果哈希处理失败，就用random数字
            Random random = new Random();
            int nextInt = random.nextInt(100000);
            inGray = (nextInt <= (int) (floatPercent * 1000));
        }
        return inGray;
    }

    /**
     * The wait that fetchConfig uses when this object is initialConfig; a group missing from the
     * JSON gives 0.
     */
    public long getFetchWaitingTime() {
        if (isInGray()) {
            return gray.fetchWaitingTime;
        } else {
            return release.fetchWaitingTime;
        }
    }


    public boolean isEnable() {
        return isInGray() ? gray.enable : release.enable;
    }

    public HashMap<String, String> getPatches() {
        return isInGray() ? gray.patches : release.patches;
    }

    public ArrayList<HashMap<String, String>> getDelFiles() {
        return isInGray() ? gray.delFiles : release.delFiles;
    }


    /**
     * Reads the file that saveToFile writes: in the app's private "sm" directory, named
     * options.fileName, with "_pre" appended outside release builds. The bytes are read without
     * signature checking, and a missing file, read failure or parse failure returns null.
     */
    public static SafeModeConfig loadFromFile() {
        File sm = null;
        if (SafeWatcher.getInstance().options.isRelease) {
            sm = new File(SafeWatcher.getInstance().options.context.getDir("sm", Context.MODE_PRIVATE), SafeWatcher.getInstance().options.fileName);
        } else {
            sm = new File(SafeWatcher.getInstance().options.context.getDir("sm", Context.MODE_PRIVATE), SafeWatcher.getInstance().options.fileName + "_pre");
        }
        if (!sm.exists()) {
            return null;
        }
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(sm);
            byte[] contains = SafeModeStreamProcess.getInstance().readPlain(fileInputStream);
            if (contains == null) {
                Log.e(SafeModeConfig.class.getSimpleName(), "readAndVerify failed!");
            } else {
                return SafeModeStreamProcess.getInstance().parseConfig(contains);
            }
        } catch (FileNotFoundException e) {
            Log.e(SafeModeConfig.class.getSimpleName(), "file not found");
        } catch (Exception e) {
            Log.e(SafeModeConfig.class.getSimpleName(), "exception");
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    Log.e(SafeModeConfig.class.getSimpleName(), "close fileInputStream failed!");
                }
            }
        }
        return null;
    }
}
