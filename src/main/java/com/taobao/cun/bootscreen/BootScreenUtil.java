/*
 * Helpers for the boot screen: whether a splash is well formed, whether it may be shown now, and
 * whether its downloaded file is ready, plus debug logging. isShowable checks the time window and
 * show count first and only then asks other bundles through the router, reading the answer with
 * BooleanResultHandler.
 */
package com.taobao.cun.bootscreen;

import com.taobao.cun.CunAppContext;
import com.taobao.cun.bootscreen.data.Splash;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.framework.router.RouteResultHandler;
import com.taobao.cun.downloader.FileDownloader;
import com.taobao.cun.ui.UIHelper;
import com.taobao.cun.util.Logger;
import com.taobao.cun.util.MD5Helper;
import com.taobao.cun.util.StringUtil;
import com.taobao.cun.util.UrlBuilder;

import java.io.File;

public class BootScreenUtil {

    /**
     * A splash needs a non-blank id and content URL; every other class filters on this.
     */
    public static boolean isValid(Splash splash) {
        return splash != null && StringUtil.containsNonWhitespace(splash.id) && StringUtil.containsNonWhitespace(splash.contentUrl);
    }

    public static boolean isShowable(Splash splash) {
        boolean result = isInTimeRange(splash) && hasRemainingShows(splash);
        if (result) {
            // let other bundles veto the splash through the router
            BooleanResultHandler handler = new BooleanResultHandler();
            // The splash's ext value is passed so the route's handler can decide on it.
            UrlBuilder builder = new UrlBuilder().setHost("bootscreen/extendCheck").addParam("ext", splash.ext);
            BundlePlatform.routeWithHandler(CunAppContext.getApplication(), builder.build(), handler);
            // With no action for the route the router answers code 2, which allows the splash.
            result = handler.result;
        }
        return result;
    }

    /**
     * The cached file must exist; when an md5 is given it must match the file's hash, and a blank
     * md5 skips that check.
     */
    public static boolean isResourceReady(Splash splash) {
        File file = FileDownloader.getInstance().getCacheFile(splash.contentUrl);
        return file != null && file.isFile() && file.exists()
                && (StringUtil.isEmptyOrWhitespace(splash.contentMd5) 
                        || splash.contentMd5.equals(MD5Helper.md5File(file)));
    }

    private static boolean isInTimeRange(Splash splash) {
        long now = System.currentTimeMillis();
        // Both bounds are inclusive and compared in epoch milliseconds.
        return now >= splash.startTime && now <= splash.endTime;
    }

    private static boolean hasRemainingShows(Splash splash) {
        // With screens 3, a splash shown 2 times may show once more; at 3 it is spent.
        return splash.screens > splash.showTimes;
    }

    /**
     * Every message goes to the debug log with a timestamp; in debug mode it is also shown as a
     * toast.
     */
    public static void log(String msg) {
        Logger.logDebug("boot-screen", msg + " @" + System.currentTimeMillis());
        if (CunAppContext.isDebugMode()) {
            UIHelper.showImageTextToast(CunAppContext.getApplication(), R.drawable.toast_info, StringUtil.emptyIfBlank(msg));
        }
    }

    static class BooleanResultHandler implements RouteResultHandler {

        /**
         * Stays false if onResult is never called, so the splash is then not shown.
         */
        private boolean result = false;

        private BooleanResultHandler() {

        }

        @Override
        public void onResult(int code, Object data) {
            // Only code 0 with data Boolean.FALSE blocks the splash; any other code, or code 0
            // with other data, allows it.
            result = code != 0 || !Boolean.FALSE.equals(data);
        }

    }

}
