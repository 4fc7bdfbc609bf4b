/*
 * Holds global logging state: a flag that starts disabled, a config string, and a logger that
 * getLogger creates lazily as a DefaultLogger on first use.
 */
package unnamed;

/**
 * 日志配置
 */
public class LogConfig {
    private static boolean enabled = false;

    private static Logger3 logger;

    private static String configValue;

    public static boolean isEnabled() {
        return enabled;
    }

    public static String getConfigValue() {
        return configValue;
    }

    public static Logger3 getLogger() {
        if (logger == null) {
            logger = new DefaultLogger();
        }

        return logger;
    }
}
