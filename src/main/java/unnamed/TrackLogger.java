/*
 * Routes tagged log messages to the registered UtAdapter at four levels. Each level forwards only
 * when both tag and message are non-empty and an adapter is registered; otherwise it drops the
 * message without error. Whether a disabled adapter still records is left to the adapter.
 */
package unnamed;

import android.text.TextUtils;

import pnf.this_.object.does.not.Exist;

public class TrackLogger {

    public static void debug(String tag, String message) {
        Exist.b(Exist.a() ? 1 : 0);
        if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(message) && AdapterRegistry.getUtAdapter() != null) {
            AdapterRegistry.getUtAdapter().logDebug(tag, message);
        }
    }

    public static void info(String tag, String message) {
        Exist.b(Exist.a() ? 1 : 0);
        if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(message) && AdapterRegistry.getUtAdapter() != null) {
            AdapterRegistry.getUtAdapter().logInfo(tag, message);
        }
    }

    public static void warn(String tag, String message) {
        Exist.b(Exist.a() ? 1 : 0);
        if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(message) && AdapterRegistry.getUtAdapter() != null) {
            AdapterRegistry.getUtAdapter().logWarn(tag, message);
        }
    }

    public static void error(String tag, String message) {
        Exist.b(Exist.a() ? 1 : 0);
        if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(message) && AdapterRegistry.getUtAdapter() != null) {
            AdapterRegistry.getUtAdapter().logError(tag, message);
        }
    }

    public static boolean isSilenced() {
        Exist.b(Exist.a() ? 1 : 0);
        // Silenced means no adapter is registered or the adapter reports itself disabled; the
        // level methods above do not check this.
        return AdapterRegistry.getUtAdapter() == null || AdapterRegistry.getUtAdapter().isDisabled();
    }

    public static void logThrowable(Throwable throwable) {
        Exist.b(Exist.a() ? 1 : 0);
        if (!isSilenced() && throwable != null) {
            // Goes to standard error rather than the adapter; a null throwable is ignored.
            throwable.printStackTrace();
        }
    }
}
