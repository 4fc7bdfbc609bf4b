/*
 * Adapts the Logger4 interface to the LogUtils2 static methods one call each, returning whatever
 * LogUtils2 returns. logError maps to error, and logThrowable maps to errorWithThrowable.
 */
package unnamed;

/**
 * 项目日志输出
 * 
 * @see LogUtils2
 */
public class LogAdapter implements Logger4 {
    @Override
    public int verbose(String tagStr, String msg) {
        return LogUtils2.verbose(tagStr, msg);
    }

    @Override
    public int debug(String tagStr, String msg) {
        return LogUtils2.debug(tagStr, msg);
    }

    @Override
    public int info(String tagStr, String msg) {
        return LogUtils2.info(tagStr, msg);
    }

    @Override
    public int warn(String tagStr, String msg) {
        return LogUtils2.warn(tagStr, msg);
    }

    @Override
    public int logError(String tagStr, String msg) {
        return LogUtils2.error(tagStr, msg);
    }

    @Override
    public int logThrowable(String tagStr, String msg, Throwable tr) {
        return LogUtils2.errorWithThrowable(tagStr, msg, tr);
    }
}
