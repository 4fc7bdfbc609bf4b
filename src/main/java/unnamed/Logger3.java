/*
 * Logging contract: error with one message or varargs, and debug with varargs.
 */
package unnamed;

/**
 * 日志打印类
 * 
 */
public interface Logger3 {
    /**
     * 错误日志
     */
    void error(String tag, String... args);
    void error(String tag, String msg);
    /**
     * 调试日志
     */
    void debug(String tag, String... args);
}
