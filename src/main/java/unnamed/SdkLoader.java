/*
 * Static entry points that install, configure and shut down the SDK core. installPlayer and
 * installCoreJar each reset a block of CoreSettings flags and stat codes, build a CoreLoader that
 * puts one archive into its own directory, attach a handler for each lifecycle event and start it.
 * The stats callback and the event handlers then set those flags and codes again as the install
 * proceeds. The shared registry collects options through invoke, and InstallCallback copies it
 * when the core.jar install succeeds. shutdown, setListeners and the path setters act directly on
 * CoreSettings.
 */
package unnamed;

import android.content.Context;
import android.webkit.ValueCallback;

import com.uc.webview.export.WebView;

import java.io.File;
import java.util.concurrent.Callable;

public final class SdkLoader {
    /**
     * Option registry shared by invoke and the core.jar success handler, created once in the
     * static initializer.
     */
    static SdkSetup registry;

    static {
        registry = new SdkSetup();
    }

    // 安装 libu3player.so
    static void installPlayer(Context context, String libPath, Callable condition) {
        // Player files go in the loader's player directory, which is separate from the core
        // directory used by installCoreJar.
        File dir = CoreLoader.getPlayerDir(context);
        // Clears flags 1024 through 65536, the seven that Stats1Callback, UnzipCallback and
        // DownloadCallback set, so values from an earlier attempt do not carry over.
        CoreSettings.clearFlag(1024);
        CoreSettings.clearFlag(2048);
        CoreSettings.clearFlag(4096);
        CoreSettings.clearFlag(8192);
        CoreSettings.clearFlag(16384);
        CoreSettings.clearFlag(32768);
        CoreSettings.clearFlag(65536);
        // Removes the four error codes that Stats1Callback can store, all keyed with the suffix 1.
        CoreSettings.statCodes.remove("sdk_ecur1");
        CoreSettings.statCodes.remove("sdk_ecdl1");
        CoreSettings.statCodes.remove("sdk_ecv1");
        CoreSettings.statCodes.remove("sdk_ecuz1");
        ValueCallback stats1 = new Stats1Callback();
        // Each event name maps to a handler: "check" runs the caller's condition, "exception"
        // retries up to three times a minute apart, and "exists" may delete files once ten seconds
        // have passed.
        new CoreLoader(context, libPath, dir.getAbsolutePath(), "libu3player.so", stats1).on("beginDownload", new DownloadCallback())
                .on("beginUnZip", new UnzipCallback())
                .on("unzipSuccess", new ZipSuccessCallback())
                .on("check", new WifiCheckCallback(condition))
                .on("success", new SuccessCallback(context))
                .on("failed", new FailureCallback())
                .on("exception", new RetryCallback2())
                .on("exists", new DownloadCheckCallback(dir))
                .start();
    }

    public static SdkSetup invoke(String opt, Object value) {
        // Stores the option in the shared registry and returns what putOption returns, so callers
        // can chain further options.
        return registry.putOption(opt, value);
    }

    public static void installCoreJar(Context context, String jarPath, Callable<Boolean> condition) {
        File dir = CoreLoader.getCoreDir(context);

        // 迁移旧的 app_ucmobile 目录
        File oldDir = new File(context.getApplicationInfo().dataDir, "app_ucmobile");
        // An app_ucmobile directory found in the app data dir is renamed to ucmobile under the
        // core directory.
        if (oldDir.exists()) {
            oldDir.renameTo(new File(CoreLoader.getCoreDir(context).getAbsolutePath() + "/ucmobile"));
        }

        File oldOdexDir = new File(context.getApplicationInfo().dataDir, "app_odex_ucsdk");
        // The app_odex_ucsdk directory is passed to deleteFiles with false and no directory as the
        // third argument.
        if (oldOdexDir.exists()) {
            ArchiveExtractor.deleteFiles(oldOdexDir, false, null);
        }

        // Clears flags 8 through 512, including the five that Stats0Callback sets during this
        // install.
        CoreSettings.clearFlag(8);
        CoreSettings.clearFlag(16);
        CoreSettings.clearFlag(32);
        CoreSettings.clearFlag(64);
        CoreSettings.clearFlag(128);
        CoreSettings.clearFlag(256);
        CoreSettings.clearFlag(512);
        // Removes the four error codes that Stats0Callback can store, keyed with the suffix 0.
        CoreSettings.statCodes.remove("sdk_ecur0");
        CoreSettings.statCodes.remove("sdk_ecdl0");
        CoreSettings.statCodes.remove("sdk_ecv0");
        CoreSettings.statCodes.remove("sdk_ecuz0");
        ValueCallback stats0 = new Stats0Callback();//安装进度统计
        CoreLoader coreLoader = new CoreLoader(context, jarPath, dir.getAbsolutePath(), "core.jar", stats0);
        final Callable<Boolean> condition2 = condition;
        // The caller's condition goes to the "check" handler, a successful install hands the
        // extracted directory to InstallCallback, and no unzipSuccess handler is registered here.
        coreLoader.on("beginDownload", new BeginDownloadCallback())//开始下载core.jar包
                .on("beginUnZip", new CheckCallback())//开始unzip core.jar包
                .on("check", new BeginUnzipCallback(condition2))
                .on("success", new InstallCallback(context))
                .on("failed", new ExceptionFailureCallback())
                .on("exception", new ExceptionCallback())
                .on("exists", new ExistingCallback(dir))
                .start();
    }

    public static void installCoreAsync(Context context, String jarPath, Callable<Boolean> condition) {
        // Runs the install on a new InstallThread so the caller does not wait for it.
        InstallThread InstallThread = new InstallThread(context, jarPath, condition);
        InstallThread.start();
    }

    public static void shutdown() {
        // Destroys the core instance if one exists; any Throwable from destroy is ignored, and the
        // reference is left in place.
        if (CoreSettings.coreInstance != null) {
            try {
                CoreSettings.coreInstance.destroy();
            } catch (Throwable t) {
            }
        }
    }



    public static void setListeners(ProgressCallback progressCallback, ResultCallback6 resultCallback) {
        // Listeners are forwarded only when a core instance exists and the WebView core type is
        // not 2; otherwise the call does nothing.
        if (WebView.getCoreType() != 2 && CoreSettings.coreInstance != null) {
            CoreSettings.coreInstance.setListeners(progressCallback, resultCallback);
        }
    }

    public static void setPathCallback(ValueCallback<String> pathCallback) {
        // Stored in CoreSettings, where other code can read it later.
        CoreSettings.pathCallback = pathCallback;
    }

    public static void setCorePath(String path) {
        CoreSettings.setCorePath(path);
    }
}
