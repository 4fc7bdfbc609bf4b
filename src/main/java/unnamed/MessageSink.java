package unnamed;

import android.os.Message;

/**
 * 消息中心信息汇。
 */
public interface MessageSink {
    /**
     * 设置消息状态提示图标。
     */
    void setMessageState(String title, int icon);

    /**
     * 处理消息。
     *
     * @param message 待处理消息
     */
    void dispatchMessage(Message message);
}
