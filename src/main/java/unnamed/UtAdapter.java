package unnamed;

/**
 * Optional. TrackLogger calls it only when it is registered, and isDisabled feeds
 * TrackLogger.isSilenced.
 */
public interface UtAdapter {

    /**
     * 判断日志是否被静默，如果被静默则无需进行日志输出相关的计算
     * @return 判断是否被静默
     */
    boolean isDisabled();
    /**
     * 记录debug日志
     * @param tag 日志标签名
     * @param message 日志消息
     */
    void logDebug(String tag, String message);

    /**
     * 记录info日志
     * @param tag 日志标签名
     * @param message 日志消息
     */
    void logInfo(String tag, String message);

    /**
     * 记录warn日志
     * @param tag 日志标签名
     * @param message 日志消息
     */
    void logWarn(String tag, String message);

    /**
     * 记录error日志
     * @param tag 日志标签名
     * @param message 日志消息
     */
    void logError(String tag, String message);
}
