package unnamed;

import android.taobao.util.TaoLog;
import android.text.TextUtils;

/**
 * UTLog 接口实现
 * <p>
 * 使用Taolog进行日志记录
 * <p>
 * 
 *
 */
public class TaoLogAdapter implements UtAdapter {

    /**
     * 通过 TaoLog.Loge 输出日志
     * 
     * @param tag
     *            日志打印TAG
     * @param msg
     *            日志信息
     */
    @Override
    public void logDebug(String tag, String msg) {
        // A null or empty tag or message is dropped without logging. Every level below uses the
        // same guard.
        if (TextUtils.isEmpty(tag) || TextUtils.isEmpty(msg)) {
            return;
        }

        TaoLog.Loge(tag, msg);
    }

    /**
     * 通过 TaoLog.Logd 输出日志
     * 
     * @param tag
     *            日志打印TAG
     * @param msg
     *            日志信息
     */
    @Override
    public void logInfo(String tag, String msg) {
        if (TextUtils.isEmpty(tag) || TextUtils.isEmpty(msg)) {
            return;
        }

        TaoLog.Logd(tag, msg);
    }

    /**
     * 通过 TaoLog.Logi 输出日志
     * 
     * @param tag
     *            日志打印TAG
     * @param msg
     *            日志信息
     */
    @Override
    public void logWarn(String tag, String msg) {
        if (TextUtils.isEmpty(tag) || TextUtils.isEmpty(msg)) {
            return;
        }

        TaoLog.Logi(tag, msg);
    }

    /**
     * 通过 TaoLog.Logw 输出日志
     * 
     * @param tag
     *            日志打印TAG
     * @param msg
     *            日志信息
     */
    @Override
    public void logError(String tag, String msg) {
        if (TextUtils.isEmpty(tag) || TextUtils.isEmpty(msg)) {
            return;
        }

        TaoLog.Logw(tag, msg);
    }

    /**
     * Taolog 是否不可用
     * 
     * @return 是否不可用
     */
    @Override
    public boolean isDisabled() {
        // TaoLog's status is inverted, so true means logging is turned off.
        return !TaoLog.getLogStatus();
    }
}
