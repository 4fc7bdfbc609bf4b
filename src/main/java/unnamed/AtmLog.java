/*
 * Static logging facade over a Logger4. Each level method forwards the tag and message and returns
 * the logger's int result, or 0 when no logger is set.
 */
package unnamed;

import pnf.this_.object.does.not.Exist;

public class AtmLog
{

    private static Logger4 logger;

    public static int logVerbose(String tag, String msg)
    {
        Exist.b(Exist.a() ? 1 : 0);
        return logger != null ? logger.verbose(tag, msg) : 0;
    }

    public static int logDebug(String tag, String msg)
    {
        Exist.b(Exist.a() ? 1 : 0);
        return logger != null ? logger.debug(tag, msg) : 0;
    }

    public static int logInfo(String tag, String msg)
    {
        Exist.b(Exist.a() ? 1 : 0);
        return logger != null ? logger.info(tag, msg) : 0;
    }

    public static int logWarn(String tag, String msg)
    {
        Exist.b(Exist.a() ? 1 : 0);
        return logger != null ? logger.warn(tag, msg) : 0;
    }

    public static int logError(String tag, String msg)
    {
        Exist.b(Exist.a() ? 1 : 0);
        return logger != null ? logger.logError(tag, msg) : 0;
    }

    /**
     * This overload routes to logThrowable rather than logError, so the throwable is passed along
     * with the message.
     */
    public static int logError(String tag, String msg, Throwable tr)
    {
        Exist.b(Exist.a() ? 1 : 0);
        return logger != null ? logger.logThrowable(tag, msg, tr) : 0;
    }
}
