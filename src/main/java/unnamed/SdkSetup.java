/*
 * Sets up a WebView core in three phases (setup, load, init), run one `SdkSetup` at a time on a
 * shared setup thread. `start2` copies the caller's options into `CoreSettings`. It then either
 * chooses the system WebView and stops, or starts the setup thread with this instance, or queues
 * the instance behind a running one. `run` calls `doSetup` to search candidate core packages and
 * keep the first whose shell and core dex load, then builds a `LoadTask` for the selected package
 * and finally runs an `InitTask` through `initCore`. State shared across instances lives in static
 * fields: the first successful setup result, the loaded and init-done flags guarded by
 * `sLoadLock`, and the queue and thread guarded by `sSetupQueue`. Before each phase the thread may
 * block in `awaitCallbacks` until `notifyWaiters` is called.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.webkit.ValueCallback;

import dalvik.system.DexClassLoader;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Sets up, loads and initialises the UC WebView core on a dedicated setup thread.
 */
public class SdkSetup implements Runnable {

    /**
     * Returns (and creates) a sub directory of the app's "ucmsdk" directory.
     */
    public static File ensureDir(Context context, String path) {
        // `getDir` with mode 0 returns the app-private "ucmsdk" directory and creates it if
        // needed. The path may contain slashes, so "cache7zso/abc" gives a nested directory below
        // it.
        File dir = new File(context.getDir("ucmsdk", 0), path);
        // The result of `mkdirs` is ignored, so the returned `File` may not exist if creation
        // failed; callers that list its files must handle a null listing.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * 解压热补shell+dx
     */
    private static File extractShellPatch(Context context) {
        // This array is the whole content of the cache file below. Its length is the only thing
        // compared to decide whether an existing file is current.
        byte[] shellPatchData = new byte[]{'P', 'K', 3, 4, 20, 0, 0, 0, 8, 0, -42, 120, 54, 71, 12, 81,
                -70, 92, 3, 1, 0, 0, -52, 1, 0, 0, 11, 0, 28, 0, 99, 108, 97, 115, 115, 101, 115, 46, 100,
                101, 120, 85, 84, 9, 0, 3, 4, -2, 0, 86, 4, -2, 0, 86, 117, 120, 11, 0, 1, 4, -23, 3, 0, 0,
                4, -23, 3, 0, 0, 75, 73, -83, -32, 50, 48, 54, 101, -32, 52, -55, -34, -20, 111, -5, -24,
                93, 70, -89, -11, 92, 81, -27, -14, -16, -9, -105, 119, -51, 42, 16, -23, 16, 59, -61, -56,
                -64, 80, -64, -64, -64, 80, 17, 102, 34, -60, 0, 5, 46, 64, 49, 54, 6, -120, 56, 51, 16,
                119, 0, 49, 80, -120, 97, 10, 3, 2, 48, 1, -15, 2, -88, -8, 6, 32, -2, 3, -60, 23, -128, -8,
                5, 16, 127, 0, 98, 78, -96, -124, 44, 16, 43, 0, -79, 30, 35, 68, 29, 19, -44, 60, 102, 40,
                27, 25, 48, -94, -79, 97, 124, 22, 40, 109, -55, 8, -109, 99, 4, -53, -103, 48, 66, -28,
                10, 4, 64, 60, 62, 6, 54, -101, -52, -68, -52, 18, 59, 6, 113, -97, -28, -4, 92, -3, -46,
                100, -3, -14, -44, -92, -20, -52, 18, -3, -16, -44, -92, -80, -52, -44, 114, 107, 6, 33,
                -97, -84, -60, -78, 68, -3, -100, -60, -68, 116, 125, -1, -92, -84, -44, -28, 18, 107, 6,
                -58, 48, 6, 30, -88, 2, 61, -112, 44, 3, 75, 73, 70, 102, 49, -48, -17, -20, 124, 16, 39,
                52, 54, -80, 92, 96, 100, -32, 70, 115, 35, -120, -122, -123, 15, -52, 79, 29, 80, 26, 22,
                78, -84, 72, 97, -60, -122, 20, 78, -116, 10, 16, 54, 40, -84, -104, 20, 32, 114, -96, 48,
                99, -122, -118, -125, -4, -59, 0, 101, -125, -3, 44, 0, 97, -125, -30, 4, 0, 80, 75, 1, 2,
                30, 3, 20, 0, 0, 0, 8, 0, -42, 120, 54, 71, 12, 81, -70, 92, 3, 1, 0, 0, -52, 1, 0, 0, 11,
                0, 24, 0, 0, 0, 0, 0, 0, 0, 0, 0, -76, -127, 0, 0, 0, 0, 99, 108, 97, 115, 115, 101, 115,
                46, 100, 101, 120, 85, 84, 5, 0, 3, 4, -2, 0, 86, 117, 120, 11, 0, 1, 4, -23, 3, 0, 0, 4,
                -23, 3, 0, 0, 80, 75, 5, 6, 0, 0, 0, 0, 1, 0, 1, 0, 81, 0, 0, 0, 72, 1, 0, 0, 0, 0};

        // The name is fixed, so every call reads and writes the same file in the app cache
        // directory.
        File file = new File(context.getCacheDir(), "sdk_shell_patch.jar");

        try {

            if (!file.exists()) {
                // A newly created file has length 0, which never equals the array length, so a
                // fresh file always falls through to the write below.
                file.createNewFile();
            }
            // An existing file whose size equals the array length is returned without comparing
            // its bytes.
            if (file.length() == shellPatchData.length) {
                return file;
            }

            FileOutputStream fos = null;
            try {
                // The stream opens without append, so a stale file of any other size is truncated
                // and fully rewritten.
                fos = new FileOutputStream(file);
                fos.write(shellPatchData);
            } finally {
                try {
                    if (fos != null) {
                        fos.close();
                    }
                } catch (Throwable ignored) {
                }
            }
        } catch (Throwable ignored) {
            // On any failure the file is deleted but still returned. `doSetup` checks `exists()`
            // before adding it to the dex path, so a failed write means the patch is simply left
            // out.
            file.delete();
        }
        return file;
    }

    /**
     * Holds the result map of the first successful `doSetup`, with keys such as "ClassLoader",
     * "UCMPackage" and "BREAKPAD_CONFIG". It is assigned only while null and under `sLoadLock`,
     * and it is reset to null when the load phase fails.
     */
    static HashMap<String, Object> sSetupResult = null;
    /**
     * Guards the assignment of `sSetupResult`, the load phase for a found package, and the whole
     * of `initCore`.
     */
    private static Object sLoadLock = new Object();
    /**
     * Serialises `extract7z`, so two setups never unpack into the same directory at the same time.
     */
    private static Object sClassLock = new Object();
    /**
     * The `InitTask` handed to the UI thread by `initCore`. It stays null when init runs on the
     * setup thread or has not started.
     */
    private static Runnable sPendingInit = null;
    /**
     * Set to true only at the end of a successful load of a searched package. Once true, later
     * runs skip the load phase.
     */
    static boolean sLoaded = false;
    /**
     * Set after the first `initCore` that gets past its guard, whether init succeeded or failed,
     * so init is attempted only once per process.
     */
    private static boolean sInitDone = false;
    /**
     * Instances whose `start2` was called while the setup thread existed. It is also the lock for
     * `sSetupThread`.
     */
    private static final LinkedList<Runnable> sSetupQueue = new LinkedList();
    /**
     * Non-null while a setup thread is alive. `start2` creates it and `runNextSetup` quits it and
     * clears it when the queue is empty.
     */
    private static HandlerThread sSetupThread = null;
    /**
     * `ICE_CREAM_SANDWICH` is API level 14, the same bound `applyVideoAcceleration` checks
     * numerically.
     */
    static final boolean HARDWARE_ACCEL_SUPPORTED = Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;

    /**
     * A `DexClassLoader` whose `findClass` first tries its own dex path and then asks the parent
     * again. It is used for both the shell class loader and the core class loader in `doSetup`.
     */
    public static final class ShellClassLoader extends DexClassLoader {
        public ShellClassLoader(String dexPath, String optimizedDirectory, String libraryPath,
                                ClassLoader parent) {
            super(dexPath, optimizedDirectory, libraryPath, parent);
        }

        /**
         * `loadClass` reaches `findClass` only after normal parent delegation has failed. Any
         * exception from the own-dex lookup is swallowed, and the parent's `loadClass` result or
         * its `ClassNotFoundException` decides the outcome.
         */
        @SuppressLint("NewApi")
        @Override
        protected final Class<?> findClass(final String className) throws ClassNotFoundException {
            Class<?> c = null;
            try {
                c = super.findClass(className);
            } catch (Exception ignored) {
            }

            return c == null ? getParent().loadClass(className) : c;
        }
    }

    private static boolean isSdcardPath(final String path) {
        // Null gives false. Otherwise the check is a case-insensitive prefix test after trimming,
        // so " /SDCard/core" gives true.
        return (path != null) && path.trim().toLowerCase()
                .startsWith("/sdcard");
    }

    /**
     * Decides whether video hardware acceleration is used and stores the result.
     */
    static void applyVideoAcceleration(boolean coreSupportsAcceleration) {
        // The stored setting works as a tri-state. -1 means unset and follows the platform check,
        // 1 forces on, and any other value forces off. For example, -1 on API 21 with core support
        // gives true.
        boolean accelerated = true;
        if (CoreSettings.getVideoAccelerated() == -1) {
            accelerated = HARDWARE_ACCEL_SUPPORTED;
        } else if (CoreSettings.getVideoAccelerated() != 1) {
            accelerated = false;
        }
        // A core without acceleration support overrides even an explicit request of 1, and this is
        // logged.
        if (!coreSupportsAcceleration && accelerated) {
            SetupLog.error("SetupTask", "UC Core not support Hardware accelerated.");
            accelerated = false;
        }
        // Below API 14 the stored value is always false. The error is logged only when
        // acceleration would otherwise have been on, which with -1 is never because
        // `HARDWARE_ACCEL_SUPPORTED` is then false.
        if (Build.VERSION.SDK_INT < 14) {
            if (accelerated) {
                SetupLog.error("SetupTask",
                        "Video Hardware accelerated is supported start at api level 14 and now is "
                                + Build.VERSION.SDK_INT);
            }
            SettingsStore.getInstance().setBoolean("video_hardward_accelerate", false);
        } else {
            SettingsStore.getInstance().setBoolean("video_hardward_accelerate", accelerated);
            if (accelerated) {
                // Flag 1048576 is added only when the stored result is true.
                CoreSettings.addFlag(1048576L);
            }
        }
    }

    /**
     * Unpacks a 7z-packed native library into `tarDir` by extracting into a fresh temporary
     * directory and then moving each file in. Hex-named marker files bracket the move, so an
     * interrupted run is redone on the next call. Failures carry a four-digit prefix such as
     * "1005:", which `doSetup`'s error parsing turns into its error code.
     */
    public static void extract7z(Context context, String src7zfile, String tarDir,
                                 boolean autoDelete) throws IOException {
        synchronized (sClassLock) {
            File tarDirFile = new File(tarDir);
            // 缺少 so，或者上次解压未完成时需要解压
            boolean needsExtract = !new File(tarDirFile, "libWebCore_UC.so").exists()
                    || ((new File(tarDirFile, "0ec41bd4a70f6449cf48c0bdb8f02b9a").exists()
                    || new File(tarDirFile, "e3218dcadfd5601476f8c642ca5fe0c1").exists())
                    && !new File(tarDirFile, "4e806c4c57a605e6977d9d6ac045f133").exists()
                    && !new File(tarDirFile, "5b5b38fc6526f5ea41ab996c22506dad").exists());

            // Extraction is skipped only when libWebCore_UC.so exists and no in-progress marker is
            // left without a matching finish marker.
            if (!needsExtract) {
                return;
            }
            // Called from `doSetup`, this exception escapes to the per-package catch there and
            // rejects the package with code 1005.
            if (!tarDirFile.exists() || !tarDirFile.isDirectory()) {
                throw new RuntimeException(String.format("1005:Directory [%s] not exists.", tarDir));
            }

            File file = new File(src7zfile);
            if (!file.exists()) {
                throw new RuntimeException(String.format("1006:7Z file [%s] not exists.", file.getAbsolutePath()));
            }
            // Entries in the shared cache7zso directory older than five minutes (5 * 60 * 1000 =
            // 300000 ms) are removed as leftovers of earlier runs. Younger ones are left alone
            // because they may belong to an extraction still in progress.
            File tempDir = ensureDir(context, "cache7zso/");
            File[] list = tempDir.listFiles();
            if (list != null) {
                for (File child : list) {
                    long now = System.currentTimeMillis();
                    long time = now - child.lastModified();
                    if (time > 5 * 60 * 1000) {
                        ArchiveExtractor.remove(child, false, null);
                    }
                }
            }

            // The temp file is created only to obtain a unique name. It is deleted at once and the
            // name is reused as this run's private subdirectory under cache7zso.
            File tmpFile = File.createTempFile("7znothing", "");
            String tmp7zOut = tmpFile.getName();
            tmpFile.delete();
            tempDir = ensureDir(context, "cache7zso/" + tmp7zOut);
            ArchiveExtractor.extract(true, context, file.getAbsolutePath(), tempDir.getAbsolutePath());
            // Before the move, the finish marker is removed and the start marker is created. A
            // crash during the move therefore leaves start-without-finish, which `needsExtract`
            // treats as incomplete.
            new File(tarDir, "4e806c4c57a605e6977d9d6ac045f133").delete();
            new File(tarDir, "0ec41bd4a70f6449cf48c0bdb8f02b9a").createNewFile();
            list = tempDir.listFiles();
            if (list != null) {
                for (File extracted : list) {
                    // Each extracted file replaces a same-named file in `tarDir`. The results of
                    // `delete` and `renameTo` are not checked.
                    File target = new File(tarDirFile, extracted.getName());
                    target.delete();
                    extracted.renameTo(target);
                }
            }
            // After every file is moved, the finish marker is written before the start marker is
            // removed. At each point in between, at least one of the two states is recorded on
            // disk.
            new File(tarDir, "4e806c4c57a605e6977d9d6ac045f133").createNewFile();
            new File(tarDir, "0ec41bd4a70f6449cf48c0bdb8f02b9a").delete();
            // `doSetup` passes true, so after a completed extraction the packed source file is
            // deleted. Later calls skip the work because libWebCore_UC.so now exists.
            if (autoDelete) {
                file.delete();
            }
        }
    }

    /**
     * Chooses the directory the native core is loaded from and records it through
     * `SettingsStore.setCoreDir`. The order of preference is: the given path (a directory, or a
     * file's parent), then the app's app_plugins_lib directory, then its lib directory, and
     * finally `System.loadLibrary`. Whenever it returns normally the result is true; a missing
     * library surfaces as the `UnsatisfiedLinkError` from `loadLibrary`.
     */
    static boolean loadWebCore(DownloadInfo flp, String absolutPath, Context context,
                               HashMap<String, Object> sdkOptions, Runnable runOnFileCheckFailed) {
        boolean init = true;
        if (absolutPath != null) {
            try {

                // The size check is called by reflection. A null result or any exception counts as
                // passing, and only an explicit false marks the files as bad.
                Boolean ret = (Boolean) ReflectUtil2.invokeStatic(
                        "com.uc.webview.browser.shell.SdkAuthentication", "checkedSoSize", new Class[]{
                                String.class, HashMap.class}, new Object[]{absolutPath, sdkOptions});
                if (ret == null || ret) {
                    init = true;
                } else {
                    init = false;
                }
            } catch (Throwable e) {
            }
        }
        if (!init) {
            // A failed check runs the callback but does not stop loading, so the callback must be
            // non-null whenever a path is given.
            runOnFileCheckFailed.run();
        }

        // 初始化Breakpad 用于搜集内核崩溃日志。
        if (flp != null) {
            BreakpadHelper.init(context, absolutPath, flp);
        }

        boolean loadSuccess = false;

        try {
            // A null or empty path, or one that does not exist, leaves `loadSuccess` false and
            // moves on to the fallbacks.
            if (absolutPath != null && absolutPath.length() != 0) {
                File soPath = new File(absolutPath);
                if (soPath.isDirectory()) {
                    SettingsStore.setCoreDir(context, absolutPath);
                    loadSuccess = true;
                } else if (soPath.exists()) {
                    SettingsStore.setCoreDir(context, soPath.getParent());
                    loadSuccess = true;
                }

            }
        } catch (Throwable ignored) {
        }
        if (!loadSuccess) {
            try {
                String libPath = context.getApplicationInfo().dataDir
                        + "/app_plugins_lib/libWebCore_UC.so";
                File soPath = new File(libPath);
                File fallbackPath = null;
                if (!soPath.exists()) {
                    String fallbackLibPath = context.getApplicationInfo().dataDir
                            + "/lib/libWebCore_UC.so";
                    fallbackPath = new File(fallbackLibPath);
                }
                // `fallbackPath` stays null when the app_plugins_lib copy exists, and that copy's
                // parent is then used. Otherwise the lib directory is used only if its copy
                // exists.
                if (fallbackPath == null || fallbackPath.exists()) {
                    SettingsStore.setCoreDir(context, fallbackPath == null ? soPath.getParent()
                            : fallbackPath.getParent());
                    loadSuccess = true;
                }
            } catch (Exception ignored) {
            }
        }
        if (!loadSuccess) {
            // This is the last resort when no directory was recorded. The system resolves
            // libWebCore_UC.so from the app's native library path.
            System.loadLibrary("WebCore_UC");
            loadSuccess = true;
        }

        return loadSuccess;
    }

    private static boolean hasCoreFactory() {
        try {
            // `bk` in `run` comes from here. When this class is already reachable from the app's
            // own class loader, the package search is skipped and the load phase takes the
            // `InitRunnable` path.
            Class.forName("com.uc.webkit.sdk.CoreFactoryImpl");
            return true;
        } catch (Exception e) {
            return false;
        }

    }

    public static Runnable getPendingTask() {
        // Returns the task that `initCore` posted to the UI thread, so other code can run it when
        // the posted message is delayed.
        return sPendingInit;
    }

    /**
     * Reads the so directory recorded in the "sdk_1" file of the given package.
     */
    private static String readSoPathFile(Context uCtx, String appName) {
        try {
            // `CONTEXT_IGNORE_SECURITY` opens the other package's context without the usual
            // security checks. A missing package throws and is logged by the outer catch, and null
            // is returned.
            Context rctx = uCtx.createPackageContext(appName, Context.CONTEXT_IGNORE_SECURITY);
            // `getFileStreamPath` resolves "sdk_1" inside that package's files directory.
            File f = rctx.getFileStreamPath("sdk_1");
            if (!f.exists()) {
                return null;
            }
            FileReader fl = null;
            BufferedReader fb = null;
            try {
                fl = new FileReader(f);
                fb = new BufferedReader(fl, 500);
                String soDir;
                // Only the first line is read, with a 500-character buffer. The trimmed value is
                // returned only if it names an existing file or directory. An empty file, or a
                // path that no longer exists, gives null.
                if ((soDir = fb.readLine()) != null) {
                    soDir = soDir.trim();
                    if (new File(soDir).exists()) {
                        return soDir;
                    }
                }
            } catch (Exception e) {
                // Read errors return null. An exception from the `close` calls in the finally
                // block reaches the outer catch and is logged instead.
                return null;
            } finally {
                if (fb != null) {
                    fb.close();
                }
                if (fl != null) {
                    fl.close();
                }
            }
        } catch (Exception e) {
            SetupLog.error("SetupTask", "getSoPathFromFile", e);
        }
        return null;
    }

    /**
     * Per-instance options. `doSetup` works on a copy, but `initCore` reads this map directly and
     * removes "wap_deny" after forwarding it.
     */
    HashMap<String, Object> mOptions = new HashMap<String, Object>();
    /**
     * Slots 0 to 6 hold the callbacks for "setup", "load", "init", "switch", "exception", "pause"
     * and "resume", in the order `setEventCallback` assigns them.
     */
    ValueCallback<SdkSetup>[] mCallbacks = new ValueCallback[7];
    /**
     * A single slot holding the latest error from any phase. Each failure overwrites the previous
     * one before the exception callback runs.
     */
    private final Object[] mErrors = new Object[1];
    /**
     * A `LoadTask` that reported `isDeferred` during the load phase, kept here instead of being
     * run immediately.
     */
    Runnable mPendingTask = null;

    public SdkSetup() {
    }

    public SdkSetup(SdkSetup self) {
        // The option entries are copied into the new map and the callback array is cloned. Later
        // `putOption` or `setEventCallback` calls on the copy do not affect the source, while the
        // option values themselves are shared.
        mOptions.putAll(self.mOptions);
        mCallbacks = self.mCallbacks.clone();
    }

    /**
     * 加入自定配置
     */
    public SdkSetup putOption(String key, Object value) {
        // A null value, or a null or empty key, is ignored without error. Returning `this` lets
        // calls be chained.
        if (value != null && key != null && key.length() != 0) {
            mOptions.put(key, value);
        }
        return this;
    }

    /**
     * 注册执行截段的回调点
     */
    public SdkSetup setEventCallback(String event, ValueCallback<SdkSetup> callback) {
        // A null event throws `NullPointerException` here, and an unknown name throws below.
        // Registering the same event again replaces the earlier callback.
        if (event.equals("setup")) {
            mCallbacks[0] = callback;
        } else if (event.equals("load")) {
            mCallbacks[1] = callback;
        } else if (event.equals("init")) {
            mCallbacks[2] = callback;
        } else if (event.equals("switch")) {
            mCallbacks[3] = callback;
        } else if (event.equals("exception")) {
            mCallbacks[4] = callback;
        } else if (event.equals("pause")) {
            mCallbacks[5] = callback;
        } else if (event.equals("resume")) {
            mCallbacks[6] = callback;
        } else {
            throw new RuntimeException("The given event:" + event + " is unknown.");
        }
        return this;
    }

    /**
     * 当"exception"事件被触发时，可以调用这个方法得到具体的错误原因。
     */
    public Throwable getError() {
        // Null until some phase fails. Every write to `mErrors` stores a `Throwable`, so the cast
        // holds.
        return (Throwable) mErrors[0];
    }

    public static SdkInfo getUCMPackage() {
        // Null before any setup succeeds and again after a load failure resets `sSetupResult`.
        return sSetupResult != null ? (SdkInfo) sSetupResult.get("UCMPackage") : null;
    }

    private static final Boolean getBooleanOption(HashMap<String, Object> options, String key) {
        Object obj = options.get(key);
        // A missing key gives null, which callers treat as "not set" and which leaves earlier
        // settings unchanged.
        if (obj != null) {
            if (obj instanceof Boolean) {
                return (Boolean) obj;
            }

            // Strings are matched case-insensitively, so "TRUE" gives true. Any other string or
            // type, for example "yes" or Integer 1, throws with code 1003.
            if (obj instanceof String) {
                if ("true".equalsIgnoreCase((String) obj)) {
                    return true;
                }
                if ("false".equalsIgnoreCase((String) obj)) {
                    return false;
                }
            }
            throw new RuntimeException("1003:String \"true\" or \"false\" or boolean value expected" +
                    " with key:" + key);
        }
        return null;
    }

    public static boolean getWaitFlag() {
        return sWaitFlag;
    }

    public static void notifyWaiters() {
        // Wakes every thread blocked in `awaitCallbacks` and clears the flag, so later phase
        // boundaries no longer block.
        synchronized (sWaitFlag) {
            if (sWaitFlag) {
                try {
                    sWaitFlag.notifyAll();
                } catch (Throwable ignored) {
                }
                sWaitFlag = false;
            }
        }
    }

    /**
     * When true, the setup thread stops at each phase boundary in `awaitCallbacks` until
     * `notifyWaiters` runs.
     */
    private static Boolean sWaitFlag = false;

    /**
     * 异步执行处理
     */
    public void start2() {
        // The flag is set under the class lock, so concurrent starters see a single transition.
        synchronized (SdkSetup.class) {
            if (!CoreSettings.initialized) {
                CoreSettings.initialized = true;
            }
        }
        // A stored "swv" setting overrides any SYSTEM_WEBVIEW value the caller passed in.
        if (CoreSettings.hasSetting("swv")) {
            boolean swv = CoreSettings.getBool("swv", false);
            mOptions.put("SYSTEM_WEBVIEW", swv);
        }
        CoreSettings.setContext((Context) mOptions.get("CONTEXT"));
        CoreSettings.applyOptions(mOptions);
        Boolean b = getBooleanOption(mOptions, "SYSTEM_WEBVIEW");
        SetupLog.info("SetupTask", "start: SYSTEM_WEBVIEW=" + b);
        // Choosing the system WebView sets flag 1 and state 2 and returns before a setup thread
        // exists. No phase runs and no callback fires.
        if (b != null && b) {
            CoreSettings.addFlag(1L);
            CoreSettings.setState(2);
            return;
        }
        // WEBVIEW_POLICY must be an Integer when present, or the cast throws out of `start2`.
        Integer n = (Integer) mOptions.get("WEBVIEW_POLICY");
        SetupLog.info("SetupTask", "start: WEBVIEW_POLICY=" + n);
        if (n != null) {
            CoreSettings.webViewPolicy = n.intValue();
        }
        b = getBooleanOption(mOptions, "MULTI_CORE_TYPE");
        SetupLog.info("SetupTask", "start: MULTI_CORE_TYPE=" + b);
        if (b != null) {
            CoreSettings.multiCoreType = b;
        }
        b = getBooleanOption(mOptions, "AC");
        SetupLog.info("SetupTask", "start: AC=" + b);
        if (b != null) {
            // true maps to 1 and false to 0. An absent option keeps the earlier value, which
            // `applyVideoAcceleration` treats as unset when it is -1.
            CoreSettings.setAccelerated(b ? 1 : 0);
        }
        b = getBooleanOption(mOptions, "VIDEO_AC");
        SetupLog.info("SetupTask", "start: VIDEO_AC=" + b);
        if (b != null) {
            CoreSettings.setVideoAccelerated(b ? 1 : 0);
        }
        synchronized (sSetupQueue) {
            // The first starter creates the thread with itself as the task. Later starters are
            // queued and run one by one on the same thread through `runNextSetup`.
            if (sSetupThread == null) {
                sSetupThread = new SetupThread("ucsdk_setup", this);
                sSetupThread.start();
            } else {
                sSetupQueue.add(this);
            }
        }
    }

    /**
     * Deletes the so, dex and marker files when the "delete_so" option is set.
     */
    static void cleanStaleSo(SdkInfo pkgInfo, File soPath, HashMap<String, Object> options) {
        Boolean b = getBooleanOption(options, "delete_so");
        // Nothing is deleted unless the "delete_so" option is true.
        if (b != null && b) {
            SetupLog.info("SetupTask", "deleteSo:" + b);
        } else {
            return;
        }
        if (!soPath.exists()) {
            SetupLog.info("SetupTask", soPath + "not exist.");
            return;
        }
        // A null package means `soPath` itself holds the markers. Otherwise only trusted packages
        // are cleaned, and their markers live in the second `sdkPaths` entry.
        boolean sysWvSo = pkgInfo == null;
        if (sysWvSo || pkgInfo.trusted) {
            File markerDir = sysWvSo ? soPath : new File(pkgInfo.sdkPaths.second);
            // Once the third marker exists, cleaning stops for good. See the marker sequence at
            // the end of this method.
            if (new File(markerDir, "05a353ddba13b936baa7f77d6bfc7b84").exists()) {
                return; // do nothing.
            }
            try {
                // Two named marker files in the parent of `soPath` are removed, then two more.
                // Each one is deleted only if present.
                File[] envarm = new File[]{
                        new File(soPath.getParent(), "4e806c4c57a605e6977d9d6ac045f133"),
                        new File(soPath.getParent(), "0ec41bd4a70f6449cf48c0bdb8f02b9a"),
                };
                for (File file : envarm) {
                    if (file.exists()) {
                        file.delete();
                    }
                }
                envarm = new File[]{
                        new File(soPath.getParent(), "2e67cdbeb4ec133dcc8204d930aa7145"),
                        new File(soPath.getParent(), "299772b0fd1634653ae3c31f366de3f8"),
                };
                for (File file : envarm) {
                    if (file.exists()) {
                        file.delete();
                    }
                }
            } catch (Exception e) {
                SetupLog.warn("SetupTask", "deleteSo:", e);
            }

            /**
             * Delete libWebCore_UC*
             */
            try {
                // Every listed library in `soPath` is deleted and logged. Deleting a file that
                // does not exist returns false without an error.
                String[] list = new String[]{
                        "libWebCore_UC.so",
                        "libandroid_uc_40.so",
                        "libandroid_uc_41.so",
                        "libandroid_uc_42.so",
                        "libandroid_uc_43.so",
                        "libandroid_uc_44.so",
                        "libandroid_uc_50.so",
                        "libskia_neon_uc.so"
                };
                for (String name : list) {
                    File xso = new File(soPath, name);
                    xso.delete();
                    SetupLog.info("SetupTask", "deleteSo:" + xso);
                }
            } catch (Exception e) {
                SetupLog.warn("SetupTask", "deleteSo:", e);
            }
            /**
             * Delete dex and odex.
             */
            if (!sysWvSo) {
                // For a package, its dex files and the optimised dex files in the `sdkPaths`
                // directory are removed too.
                try {
                    SetupLog.info("SetupTask", "delete dex and odex.");
                    new File(pkgInfo.sdkPaths.first).delete();
                    new File(pkgInfo.shellDex.first).delete();
                    new File(pkgInfo.coreDex.first).delete();
                    new File(pkgInfo.sdkPaths.second, "sdk_shell.dex").delete();
                    new File(pkgInfo.sdkPaths.second, "sdk_shell_patch.dex").delete();
                    new File(pkgInfo.sdkPaths.second, "browser_if.dex").delete();
                    new File(pkgInfo.sdkPaths.second, "core.dex").delete();
                } catch (Exception e) {
                    SetupLog.warn("SetupTask", "deleteSo:", e);
                }
            }

            /**
             * Create the next missing marker file.
             */
            try {
                // Each cleaning call creates only the first missing marker of three and then
                // returns. The first call creates one, the second the next, the third the last,
                // and a fourth call stops at the early return near the top, so cleaning happens at
                // most three times.
                File prop = new File(markerDir, "d45f3be9886325a1686339c2a5ed996a");
                if (!prop.exists()) {
                    prop.createNewFile();
                    return;
                }
                prop = new File(markerDir, "747966cf7868c9f8df9260c91649d929");
                if (!prop.exists()) {
                    prop.createNewFile();
                    return;
                }
                prop = new File(markerDir, "05a353ddba13b936baa7f77d6bfc7b84");
                if (!prop.exists()) {
                    prop.createNewFile();
                    return;
                }

            } catch (Exception e) {
                SetupLog.warn("SetupTask", "deleteSo:", e);
            }
        }
    }

    // Searches the available core packages and selects the first one that loads.
    private void doSetup(HashMap<String, Object> result, boolean loaded) {
        // When the core factory class is already on the classpath, no search is done and `result`
        // stays empty.
        if (loaded) {
            return;
        }
        Boolean grantAll = false;
        final ValueCallback<SdkSetup> setupCallback = mCallbacks[0];
        final ValueCallback<SdkSetup> errorCallback = mCallbacks[4];
        List<SdkInfo> packages = null;
        int code = 0;
        // The whole search runs under the class lock, the same lock `start2` uses, so no two
        // searches overlap.
        synchronized (SdkSetup.class) {
            try {
                // Read-only configurations.
                HashMap<String, Object> options = new HashMap<String, Object>();
                options.putAll(mOptions);
                for (Map.Entry<String, Object> entry : options.entrySet()) {
                    SetupLog.info("SetupTask", "setup: option ("
                            + entry.getKey() + "," + entry.getValue() +  ")");
                }

                final Context context = (Context) options.get("CONTEXT");
                result.put("CONTEXT", context);
                SetupLog.info("SetupTask", "setup: CONTEXT=" + context);
                String loadPolicy = (String) options.get("loadPolicy");
                SetupLog.info("SetupTask", "setup: loadPolicy=" + loadPolicy);
                if (loadPolicy == null) {
                    // The default policy searches both sources and puts UCMobile packages first.
                    loadPolicy = "UCMOBILE_OR_SPECIFIED";
                }
                result.put("loadPolicy", loadPolicy);

                String dexFilePath = (String) options.get("dexFilePath");
                String soFilePath = (String) options.get("soFilePath");

                // Setting `code` before throwing means the catch at the end records error 1 for a
                // path under /sdcard.
                if (isSdcardPath(dexFilePath) || isSdcardPath(soFilePath)) {
                    code = 1;
                    throw new RuntimeException("dexFilePath or soFilePath can't be in sdcard ");
                }

                // UCMOBILE_ONLY skips the specified directory and SPECIFIED_ONLY skips the
                // UCMobile search. Every other policy value searches both.
                if (!"UCMOBILE_ONLY".equals(loadPolicy)) {
                    if (dexFilePath != null && dexFilePath.length() != 0) {
                        SetupLog.info("SetupTask", "setup: Searching specified dir=" + dexFilePath);
                        packages = SdkInfo.findPackages(context, new File(dexFilePath),
                                soFilePath, null);
                    }
                }
                // 从ucmobile中获取内核路径。
                if (!"SPECIFIED_ONLY".equals(loadPolicy)) {
                    SetupLog.info("SetupTask", "setup: Searching UCMobile");
                    // One specific host package name always allows all builds. Other apps opt in
                    // through "grant_all_builds", given as a String or Boolean. Any other type is
                    // error 6.
                    if (context.getPackageName().equals("com.ucsdk.cts")) {
                        grantAll = true;
                    } else {
                        Object obj = options.get("grant_all_builds");
                        if (obj != null) {
                            if (obj instanceof String) {
                                grantAll = Boolean.parseBoolean((String) obj);
                            } else if (obj instanceof Boolean) {
                                grantAll = (Boolean) obj;
                            } else {
                                code = 6;
                                throw new RuntimeException("The value: " + obj + " of key: " +
                                        "grant_all_builds is error");
                            }
                        }
                    }
                    SetupLog.info("SetupTask", "setup: grant_all_builds=" + grantAll);
                    List<SdkInfo> p = SdkInfo.findPackages(context, "com.UCMobile", grantAll);
                    // SPECIFIED_OR_UCMOBILE appends UCMobile packages after the specified ones.
                    // Any other policy inserts them at the front, so they are tried first.
                    if (packages != null) {
                        if ("SPECIFIED_OR_UCMOBILE".equals(loadPolicy)) {
                            packages.addAll(p);
                        } else {
                            packages.addAll(0, p);
                        }
                    } else {
                        packages = p;
                    }
                }
                if (packages != null) {
                    for (SdkInfo info : packages) {
                        SetupLog.info("SetupTask", "setup: UCMPackageInfo item: {"
                                + info.packageName + "," + info.sdkPaths.first + ","
                                + info.sdkPaths.second + "," + info.libraryPath + "}");
                    }
                }

                // 1: verify sdk_shell; 2 and 4: verify the core dex files.
                Integer policy = (Integer) options.get("VERIFY_POLICY");
                SetupLog.info("SetupTask", "setup: VERIFY_POLICY=" + policy);
                // With no VERIFY_POLICY, no signature check runs.
                if (policy == null) {
                    policy = 0;
                }
                result.put("VERIFY_POLICY", policy);

                // Null means no search produced a list, for example SPECIFIED_ONLY without a
                // dexFilePath (code 2). An empty list means nothing was found (code 3).
                if (packages == null) {
                    code = 2;
                } else if (packages.size() <= 0) {
                    code = 3;
                } else {
                    SetupLog.info("SetupTask", "setup: selecting ucmobile from list.");

                    // 排除内核版本
                    String excludes = (String) options.get("core_ver_excludes");
                    SetupLog.info("SetupTask", "setup: core_ver_excludes=" + excludes);

                    ClassLoader parentLoader = SdkSetup.class.getClassLoader();
                    Iterator<SdkInfo> itr = packages.iterator();
                    // Each rejected package overwrites `code`, so if none is selected the error
                    // reports the reason of the last one tried.
                    code = 0;
                    for (; itr.hasNext();) {
                        final SdkInfo pkg = itr.next();
                        try {
                            SetupLog.info("SetupTask", "setup: check package: {" +
                                    pkg.packageName + "," + pkg.sdkPaths.first + "," + pkg.sdkPaths.second +
                                    "," + pkg.libraryPath + "}");
                            File parent = new File(pkg.shellDex.first).getParentFile();
                            boolean bootFromLocal = "specified".equals(pkg.packageName);
                            // A "specified" package whose core.jar has not been extracted is
                            // skipped with code 4.
                            if (bootFromLocal && !CoreLoader.isExtracted(parent, "core.jar")) {
                                // 内核下载完毕，但是没有解压。
                                SetupLog.info("SetupTask", "setup: check finish download and extract = false.");
                                code = 4;
                                continue;
                            }

                            // 检查 sdk shell 签名
                            if ((policy & 1) != 0) {
                                if (!SignatureVerifier.verify(pkg.shellDex.first, context, context,
                                        "com.UCMobile", null)) {
                                    SetupLog.info("SetupTask", "setup: check sdk_shell signature = false.");
                                    code = 5;
                                    continue;
                                }
                            }

                            // When the patch file exists it is appended with ':' to the shell dex
                            // path, so classes from both are visible through one loader.
                            File shellPatch = extractShellPatch(context);

                            // load sdk classes
                            ClassLoader cl;
                            cl = new ShellClassLoader(pkg.shellDex.first +
                                    (shellPatch.exists() ? ":" + shellPatch.getAbsolutePath() : ""),
                                    pkg.shellDex.second,
                                    pkg.libraryPath, parentLoader
                            );
                            Class<?> cls = null;
                            try {
                                // The version fields are read from the shell through its own
                                // loader. Any failure still leaves `versionCode` at 1 so the
                                // search can go on.
                                cls = Class.forName("com.uc.webview.browser.shell.Build$Version", false, cl);
                                String name = cls.getField("NAME").get(null).toString();
                                String type = cls.getField("SUPPORT_SDK_MIN").get(null).toString();
                                BuildInfo2.variant = name;
                                BuildInfo2.buildType = type;
                                BuildInfo2.sdkVersion.versionCode = cls.getField("API_LEVEL").getInt(null);
                            } catch (Exception e) {
                                BuildInfo2.sdkVersion.versionCode = 1;
                            }
                            try {
                                cls = Class.forName("com.uc.webview.browser.shell.Build", false, cl);
                                String coreVersion = cls.getField("CORE_VERSION").get(null).toString();
                                BuildInfo2.flavor = coreVersion;
                            } catch (Exception ignored) {
                            }
                            Class<?> loadArkCls = null;
                            // Without `grantAll`, an untrusted package must have a build TYPE
                            // starting with "ucrelease" or "ucpatch". For example, "ucdebug" is
                            // rejected with code 7.
                            if (!grantAll) {
                                cls = Class.forName("com.uc.webview.browser.shell.Build", false, cl);
                                String buildType = (String) cls.getField("TYPE").get(null);
                                if (!(pkg.trusted || buildType.startsWith("ucrelease") || buildType.startsWith("ucpatch"))) {
                                    SetupLog.info("SetupTask", "setup: check build type buildType = " + buildType);
                                    code = 7;
                                    continue;
                                }
                            }
                            // 检查是否存在排除版本。
                            if (isExcludedVersion(excludes, cl)) {
                                SetupLog.info("SetupTask", "setup: check excluded version = false.");
                                code = 8;
                                continue;
                            }

                            Method tryLoadUCCore = null;
                            Object ret = null;
                            int errorCode = 0;

                            loadArkCls = cl.loadClass("com.uc.webview.browser.shell.SdkAuthentication");
                            boolean isTryLoadUCC2 = true;
                            // The three-argument `tryLoadUCCore` that also receives the options is
                            // preferred. Its absence switches to the two-argument form below,
                            // whose exceptions go to the outer catch.
                            try {
                                tryLoadUCCore = loadArkCls.getMethod("tryLoadUCCore",
                                        new Class[]{Context.class, SdkInfo.class, HashMap.class});
                            } catch (Exception ignored) {
                                isTryLoadUCC2 = false;
                            }
                            if (isTryLoadUCC2) {
                                try {
                                    ret = ReflectUtil2.invokeMethod(null, loadArkCls,
                                            tryLoadUCCore, new Object[]{context, pkg, options});
                                } catch (Exception e) {
                                    try {
                                        // An exception message starting with four digits supplies
                                        // `errorCode`. For example, "9006: ..." gives 9006, and a
                                        // non-numeric or short message leaves 0.
                                        errorCode = Integer.parseInt(e.getMessage().substring(0, 4));
                                    } catch (Exception ignored) {
                                    }
                                    SetupLog.info("SetupTask", "setup: tryLoadUCCore(" +
                                            pkg.packageName + ")=" + e.getMessage());
                                }
                            } else {
                                ret = ReflectUtil2.invokeStatic(loadArkCls, "tryLoadUCCore", new Class[]{Context.class,
                                        SdkInfo.class}, new Object[]{context, pkg});
                            }

                            // Only a true result continues. Policy bit 2 then verifies the core
                            // dex and bit 4 verifies the SDK dex, and a failure of either gives
                            // code 10.
                            if (ret != null && (Boolean) ret) {
                                // 检查 core 签名。
                                if ((
                                        (policy & 2) != 0 && !SignatureVerifier.verify(pkg.coreDex.first,
                                                context, context, "com.UCMobile", null)
                                ) || (
                                        (policy & 4) != 0 && !SignatureVerifier.verify(pkg.sdkPaths.first,
                                                context, context, "com.UCMobile", null)
                                )
                                        ) {
                                    SetupLog.info("SetupTask", "setup: check core signature = false.");
                                    code = 10;
                                    continue;
                                }
                                // A second loader over the core and SDK dex replaces the shell
                                // loader. This is the loader stored as the result and later used
                                // by the load phase.
                                cl = new ShellClassLoader(pkg.coreDex.first +
                                        ":" + pkg.sdkPaths.first, pkg.coreDex.second,
                                        pkg.libraryPath, parentLoader
                                );
                                cls = Class.forName("com.uc.webkit.WebView", false, cl);
                                if (cls != null) {
                                    // A package with a library path gets its packed library
                                    // unpacked into that path before it is accepted.
                                    if (pkg.libraryPath != null && pkg.libraryPath.length() > 0) {
                                        // 解压 7z 格式的 so。
                                        extract7z(context, pkg.libraryPath + "/libWebViewCore7z_UC.so", pkg.libraryPath, true);
                                    }
                                    // A selected package ends the loop, so later candidates are
                                    // never tried.
                                    result.put("ClassLoader", cl);
                                    result.put("UCMPackage", pkg);
                                    break;
                                } else {
                                    SetupLog.info("SetupTask", "setup: check dynamic load result = false");
                                    code = 11;
                                    continue;
                                }

                            }

                            SetupLog.info("SetupTask", "setup: tryLoadUCCore(" + pkg.packageName
                                    + ")=" + ret);
                            // Codes above 9000 from `tryLoadUCCore` are reported as they are. A
                            // false result or any smaller code becomes 9.
                            if (errorCode > 9000) {
                                code = errorCode;
                            } else {
                                code = 9;
                            }

                            // Error 9006 triggers `cleanStaleSo` on the package's library path,
                            // which does anything only when delete_so is set.
                            if (errorCode == 9006) {
                                cleanStaleSo(pkg, new File(pkg.libraryPath), options);
                            }

                            continue;
                        } catch (Throwable e) {
                            int errorCode = 0;
                            try {
                                // The error code is the message's four-digit prefix, for example
                                // 1005 from `extract7z`. Without one, the hash of the exception's
                                // class name is used, so every failure still gives a non-zero
                                // code.
                                errorCode = Integer.parseInt(e.getMessage().substring(0, 4));
                            } catch (Exception ignored) {
                            }

                            if (errorCode > 0) {
                                code = errorCode;
                            } else {
                                code = e.getClass().getName().hashCode();
                            }
                            SetupLog.error("SetupTask", "setup", e);

                            continue;
                        }
                    }
                }

                if (!result.containsKey("ClassLoader")) {
                    // The handler gets message 0 with `arg1` 1 when no package was found, or 2
                    // when every package was rejected. The throw then carries the last code.
                    boolean shouldNotify = packages == null || packages.size() == 0;
                    Message msg = Message.obtain();
                    msg.what = 0;
                    msg.arg1 = shouldNotify ? 1 : 2;
                    CoreSettings.getHandler().sendMessage(msg);

                    throw new RuntimeException(code + ": Available UCMobile core not found for setup.");
                }

                CoreSettings.setProgressListener(null);

                // Get breakpad config.
                DownloadInfo flp = (DownloadInfo) options.get("BREAKPAD_CONFIG");
                result.put("BREAKPAD_CONFIG", flp);
                SetupLog.info("SetupTask", "setup: BREAKPAD_CONFIG=" + flp);

                // Save result. setup only do once.
                synchronized (sLoadLock) {
                    if (sSetupResult == null) {
                        sSetupResult = result;
                    }
                }
                if (setupCallback != null) {
                    try {
                        setupCallback.onReceiveValue(this);
                    } catch (Throwable ignore) {
                    }
                }
            } catch (Throwable e) {
                // Failures are recorded under "sdk_stp_le" and stored for `getError`. They are not
                // rethrown, so `run` still goes on to the load and init phases.
                Stats.instance.record("sdk_stp_le", code);
                CoreSettings.errorInfo.put("sdk_eci", code);
                mErrors[0] = e;
                if (errorCallback != null) {
                    try {
                        errorCallback.onReceiveValue(this);
                    } catch (Throwable ignore) {
                    }
                }
            }
        }

        boolean specified = false;
        // Flag 2 is set when any candidate came from the specified directory, even one that was
        // rejected, and cleared otherwise.
        if (packages != null) {
            for (SdkInfo pkg : packages) {
                if ("specified".equals(pkg.packageName)) {
                    specified = true;
                    break;
                }
            }
        }
        if (specified) {
            CoreSettings.addFlag(2L);
        } else {
            CoreSettings.removeFlag(2L);
        }
    }

    private void awaitCallbacks() {
        synchronized (sWaitFlag) {
            // Blocks only while the flag is set. The pause callback runs before the wait and the
            // resume callback after it, and exceptions, including interruption, are swallowed.
            if (sWaitFlag) {
                ValueCallback<SdkSetup> pause = mCallbacks[5];
                ValueCallback<SdkSetup> resume = mCallbacks[6];
                if (pause != null) {
                    try {
                        pause.onReceiveValue(this);
                    } catch (Throwable ignored) {
                    }
                }
                try {
                    sWaitFlag.wait();
                } catch (Throwable ignored) {
                }
                if (resume != null) {
                    try {
                        resume.onReceiveValue(this);
                    } catch (Throwable ignored) {
                    }
                }
            }
        }
    }

    @Override
    public void run() {
        try {
            // The search and load steps block, so running on the main looper is refused.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                throw new RuntimeException("Setup should not run in UI thread.");
            }
            final Context context = (Context) mOptions.get("CONTEXT");
            if (context == null) {
                throw new RuntimeException("OPTION_CONTEXT is required for setup.");
            }
            // "setup_priority" must be an Integer. It is applied to the current thread, and a
            // rejected value is ignored.
            Integer priority = (Integer) mOptions.get("setup_priority");
            SetupLog.info("SetupTask", "start: setup_priority=" + priority);
            if (priority != null) {
                try {
                    android.os.Process.setThreadPriority(priority);
                } catch (Throwable ignored) {
                }
            }
            // Only the first run fills in `dataDir`, from the context's application info.
            if (CoreSettings.dataDir == null) {
                CoreSettings.dataDir = context.getApplicationInfo().dataDir;
            }
            boolean bk = hasCoreFactory();
            HashMap<String, Object> result = new HashMap<String, Object>();
            // Captured before the phases start. When the core was already loaded, none of the
            // "sdk_stp*" stats are recorded, so they count only the first setup.
            boolean inited = CoreSettings.isLoaded();

            // setup
            awaitCallbacks();
            try {
                if (!inited) {
                    Stats.instance.record("sdk_stp");
                }
                doSetup(result, bk);
                if (!inited && sSetupResult != null) {
                    Stats.instance.record("sdk_stp_s");
                }
            } catch (Throwable ignored) {
            }

            // load
            awaitCallbacks();
            try {
                if (!sLoaded) {
                    final ValueCallback<SdkSetup> loadCallback = mCallbacks[1];
                    final ValueCallback<SdkSetup> errorCallback = mCallbacks[4];

                    try {
                        // With the core factory already present, an `InitRunnable` is wrapped in a
                        // `LoadTask` rooted at the cache directory. `sLoaded` is not set on this
                        // path.
                        if (bk) {
                            final String soFilePath = ((String) mOptions.get("soFilePath"));
                            SoFileCallback soFileCallback = new SoFileCallback(this, soFilePath);
                            LoadTask o = new LoadTask(context.getCacheDir(),
                                    new InitRunnable(this, soFilePath, context, soFileCallback),
                                    soFileCallback);

                            o.prepare();
                            // A deferred task is kept in `mPendingTask` instead of running now.
                            // Either way `loadType` becomes 1.
                            if (o.isDeferred()) {
                                mPendingTask = o;
                            } else {
                                o.run();
                            }
                            CoreSettings.loadType = 1;
                        } else {
                            // Only the instance whose own result map became `sSetupResult` loads.
                            // A later instance with a fresh map fails this identity check and
                            // loads nothing.
                            if (sSetupResult != null && sSetupResult == result) {
                                synchronized (sLoadLock) {
                                    CoreSettings.coreClassLoader = (ClassLoader) sSetupResult
                                            .get("ClassLoader");
                                    SetupLog.info("SetupTask",
                                            "load: SDKFactory.sClassLoader[" + CoreSettings.coreClassLoader
                                                    .hashCode() + "]"
                                    );
                                    SdkInfo pkgInfo = (SdkInfo) sSetupResult.get("UCMPackage");
                                    SetupLog.info("SetupTask", "load: UCMPackageInfo[" + pkgInfo + "]");
                                    String soDirPath;

                                    soDirPath = pkgInfo.libraryPath;

                                    // For a non-"specified" package, the library directory
                                    // recorded in that package's "sdk_1" file overrides
                                    // `libraryPath` when it can be read and exists.
                                    if (!"specified".equals(pkgInfo.packageName)) {
                                        final String soFile = readSoPathFile(context, pkgInfo.packageName);
                                        SetupLog.info("SetupTask", "getSoPathFromFile=" + soFile);
                                        if (soFile != null) {
                                            soDirPath = soFile;
                                        }

                                    }
                                    SetupLog.info("SetupTask", "load: soDirPath=" + soDirPath);
                                    LoadCallback loadCb = new LoadCallback(SdkSetup.this, soDirPath,
                                            pkgInfo
                                    );
                                    // The load task is rooted at the package's SDK dex directory
                                    // and uses the same callback object for loading and for
                                    // checks.
                                    LoadTask o = new LoadTask(new File(pkgInfo.sdkPaths.second),
                                            new LoadRunnable(SdkSetup.this, soDirPath, context,
                                                    loadCb
                                            ), loadCb
                                    );
                                    o.prepare();
                                    if (o.isDeferred()) {
                                        mPendingTask = o;
                                    } else {
                                        o.run();
                                    }
                                    // Builds a readable summary of the load policy, package name,
                                    // library path and the three dex paths for
                                    // `CoreSettings.setLoadInfo`.
                                    String shortInfo = (String) result.get("loadPolicy");
                                    StringBuilder sbuf = new StringBuilder();

                                    sbuf.append("Type:").append(shortInfo);
                                    if (pkgInfo.packageName != null) {
                                        sbuf.append("\nPackage Name:").append(pkgInfo.packageName);
                                    }
                                    sbuf.append("\nSo files path:").append(pkgInfo.libraryPath)
                                            .append("\nDex files:\n").append(pkgInfo.shellDex.first)
                                            .append("\n").append(pkgInfo.coreDex.first)
                                            .append("\n").append(pkgInfo.sdkPaths.first);
                                    CoreSettings.setLoadInfo(sbuf.toString());

                                    // `loadType` 2 marks a core from the specified directory and 3
                                    // one taken from an installed package.
                                    if ("specified".equals(pkgInfo.packageName)) {
                                        CoreSettings.loadType = 2;
                                    } else {
                                        CoreSettings.loadType = 3;
                                    }
                                    sLoaded = true;
                                }
                            }
                        }
                        SetupLog.info("SetupTask", "load: load finished");
                        // The load callback fires after the factory path or a completed package
                        // load, but not when this instance skipped loading.
                        if (loadCallback != null && (bk || sLoaded)) {
                            try {
                                loadCallback.onReceiveValue(this);
                            } catch (Throwable ignore) {
                            }
                        }
                    } catch (Throwable e) {
                        SetupLog.error("SetupTask", "load error:" + e.getMessage());
                        // A load failure clears the shared setup result, so `getUCMPackage`
                        // returns null and `initCore` skips the package flag and breakpad start.
                        sSetupResult = null;
                        int code = 0;
                        try {
                            // Same four-digit prefix rule as in `doSetup`. A zero code falls back
                            // to the hash of the exception's class name.
                            code = Integer.parseInt(e.getMessage().substring(0, 4));
                        } catch (Exception ignored) {
                        }
                        Stats.instance.record("sdk_stp_le", code == 0 ? e.getClass()
                                .getName().hashCode() : code);
                        mErrors[0] = e;
                        if (errorCallback != null) {
                            try {
                                errorCallback.onReceiveValue(this);
                            } catch (Throwable ignore) {
                            }
                        }
                    }
                }
                if (!inited && sLoaded) {
                    Stats.instance.record("sdk_stp_l");
                }
            } catch (Throwable ignored) {
            }

            // init
            awaitCallbacks();
            try {
                // Init runs even after earlier failures. `initCore` guards itself with `sLoaded`
                // and `sInitDone`.
                initCore(context);
                // Load state 2 is the state set on failure, so "sdk_stp_i" is recorded only for a
                // first, successful init.
                if (!inited && CoreSettings.isLoaded() && CoreSettings.getLoadState() != 2) {
                    Stats.instance.record("sdk_stp_i");
                }
            } catch (Throwable ignored) {
            }

            // next
            runNextSetup();
        } catch (Throwable e) {
            // Errors outside the phase blocks, such as running on the UI thread or a missing
            // CONTEXT, reach the exception callback here.
            mErrors[0] = e;
            if (mCallbacks[4] != null) {
                try {
                    mCallbacks[4].onReceiveValue(this);
                } catch (Throwable ignore) {
                }
            }
            // The queue is advanced only when this ran on the setup thread. A direct call from
            // another thread leaves the queue untouched.
            if (isSetupThread()) {
                runNextSetup();
            }
        }
    }

    // Quits the setup thread when no setup is queued, otherwise posts the next one to it.
    private static void runNextSetup() {
        synchronized (sSetupQueue) {
            // An empty queue quits the thread and clears the field, so the next `start2` creates a
            // new thread.
            if (sSetupQueue.size() <= 0) {
                sSetupThread.quit();
                sSetupThread = null;
            } else {
                if (sSetupThread != null) {
                    // Posts the next queued instance to the same looper. Its `run` calls this
                    // method again when it ends, which chains the queue one setup at a time.
                    new Handler(sSetupThread.getLooper()).post(sSetupQueue.poll());
                }
            }
        }
    }

    /**
     * 排除内核版本
     */
    private static final boolean isExcludedVersion(String excludes, ClassLoader cl) {
        if (excludes != null) {
            try {
                if (excludes.length() > 0) {
                    String[] list = excludes.split(",");
                    if (list.length > 0) {
                        Class<?> clz = Class.forName("com.uc.webview.browser.shell.Build", false, cl);
                        String coreVersion = clz.getField("CORE_VERSION").get(null).toString();
                        SetupLog.info("SetupTask",
                                "isExcludedVersion: excludeRules=" + excludes + ", coreVersion=" +
                                        coreVersion
                        );
                        // An empty version is never excluded. Any exception, such as a missing
                        // field, also makes the method return false.
                        if (coreVersion == null || coreVersion.length() <= 0) {
                            return false;
                        }

                        for (String item : list) {
                            item = item.trim();
                            if (item.length() > 0 && coreVersion.contains(item)) {
                                return true;
                            }
                        }
                    }
                }
            } catch (Exception ignore) {
            }
        }
        return false;
    }

    private void initCore(Context context) {
        final ValueCallback<SdkSetup> errorCallback = mCallbacks[4];
        int code = 0;
        synchronized (sLoadLock) {
            // Init runs only once, and only after a load. If it is skipped while the core is not
            // loaded, state 2 is set.
            if (sInitDone || !sLoaded) {
                if (!CoreSettings.isLoaded()) {
                    CoreSettings.setState(2);
                }
                return;
            }

            try {
                InitTask o = new InitTask(this, context);
                // With "init_setup_thread" set to true, init runs here on the setup thread.
                // Otherwise it is posted to the UI thread.
                Boolean initThread = (Boolean) mOptions.get("init_setup_thread");
                SetupLog.info("SetupTask", "init: init_setup_thread=" + initThread);
                if (initThread != null && initThread) {
                    o.run();
                } else {
                    // After posting, the setup thread polls every 400 ms until the task is done.
                    // The UI thread must be free to run the task, or this loop never ends.
                    sPendingInit = o;
                    CoreSettings.clearListeners();
                    CoreSettings.postToUi(o);
                    SetupLog.info("SetupTask", "init: runOnUIThread and waiting.");
                    while (!o.done) {
                        SetupLog.warn("SetupTask", "init: wait for initRun...");
                        CoreSettings.waitFor(400L);
                    }
                }

                // An error captured by the task is rethrown so that the catch below records it.
                if (o.error != null) {
                    throw o.error;
                }
                SetupLog.info("SetupTask", "init: initRun finished.");

                CoreSettings.applySettings();

                if (sSetupResult != null) {
                    SdkInfo info = (SdkInfo) sSetupResult.get("UCMPackage");
                    // Flag 524288 is added when the selected package is not "specified" and that
                    // package is installed.
                    if (!"specified".equals(info.packageName) &&
                            CoreSettings.isInstalled(context, info.packageName)) {
                        CoreSettings.addFlag(524288L);
                    }
                }

                CoreSettings.bindContext(context);

                StatsClient statsClient = CoreSettings.getStatsClient();
                if (statsClient != null) {
                    // "wap_deny" is forwarded as a string, with null becoming empty, and then
                    // removed from this instance's options.
                    if (mOptions.containsKey("wap_deny")) {
                        Object value = mOptions.get("wap_deny");
                        statsClient.put("SDKWapDeny",
                                value == null ? "" : value.toString());
                        mOptions.remove("wap_deny");
                    }
                    if (mOptions.containsKey("proxy_adblock")) {
                        Object value = mOptions.get("proxy_adblock");
                        boolean adblock = false;
                        // A String is parsed, null gives false, and any other value must be a
                        // Boolean or the cast fails into the init error path.
                        if (value instanceof String) {
                            adblock = Boolean.parseBoolean((String) value);
                        } else if (value == null) {
                            adblock = false;
                        } else {
                            adblock = (Boolean) value;
                        }
                        statsClient.put("SDKAdBlock", adblock);
                    }
                    statsClient.put("UBISiProfileId", BuildInfo2.buildCode);
                    statsClient.put("UBISiPrd", BuildInfo2.productName);
                }

                SetupLog.info("SetupTask", "init: init success.");

            } catch (Throwable e) {
                SetupLog.error("SetupTask", "init error:" + e.getMessage());
                code = 0;
                try {
                    // The four-digit prefix rule applies again. The failure also sets state 2
                    // before the exception callback runs.
                    code = Integer.parseInt(e.getMessage().substring(0, 4));
                } catch (Exception ignored) {
                }
                Stats.instance.record("sdk_stp_le", code == 0 ? e.getClass().getName()
                        .hashCode() : code);
                CoreSettings.setState(2);
                mErrors[0] = e;
                if (errorCallback != null) {
                    try {
                        errorCallback.onReceiveValue(this);
                    } catch (Throwable ignore) {
                    }
                }
            }
            // Set even after a failure, so a later run never retries init.
            sInitDone = true;
            // 启动内核breakpad，抓取内核的异常
            if (sSetupResult != null && sSetupResult.get("BREAKPAD_CONFIG") != null) {
                BreakpadHelper.start();
            }
        }
    }

    public static boolean isSetupThread() {
        // Compares the current thread with the setup thread by identity. Once the thread has quit
        // and the field is null, this is always false.
        return Thread.currentThread() == sSetupThread;
    }
}
