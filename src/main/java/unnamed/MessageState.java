package unnamed;

import android.os.Message;

/**
 * Holds the title and small icon that notifications use; they stay null and 0 until
 * setMessageState is called.
 */
class MessageState implements MessageSink {

    @Override
    public void setMessageState(String title, int icon) {
        this.title = title;
        this.iconRes = icon;
    }

    @Override
    public void dispatchMessage(Message message) {
        RegisterDeviceProxy.getInstance().logout(message);
    }

    /**
     * 标题
     */
    private String title;

    /**
     * 图标
     */
    private int iconRes;

    /**
     * @return the title of this message state
     */
    public String getTitle() {
        return title;
    }

    /**
     * @return the icon resource
     */
    public int getIconRes() {
        return iconRes;
    }

}
