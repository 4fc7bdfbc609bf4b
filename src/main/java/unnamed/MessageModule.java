/*
 * Singleton bundle proxy for the message center. install creates the instance, registers the
 * message tab and publishes a MessageState as the MessageSink service; uninstall removes that
 * service and clears the instance. Other classes reach services and the message state through
 * getInstance, which returns null before install and after uninstall.
 */
package unnamed;

import android.os.Bundle;

import com.taobao.cun.bundle.basic.BasicBundleActivator;
import com.taobao.cun.bundle.messagecenter.fragment.MessageFragment;
import com.taobao.cun.bundle.messagecenter.R;

/**
 * 消息模块。
 */
public class MessageModule extends BundleProxy {

    /**
     * 单例实例
     */
    private static MessageModule instance;

    /**
     * 消息状态。
     */
    private MessageState messageState;

    /**
     * Constructs a <code>MessageModule</code>.
     *
     * @param activator Bundle管理逻辑单元
     */
    MessageModule(BasicBundleActivator activator) {
        super(activator);
    }

    /**
     * 实例化宿主管理单元。
     */
    public static void install(BasicBundleActivator activator) {
        instance = new MessageModule(activator);
        instance.initialize();
    }

    /**
     * 卸载宿主管理单元。
     */
    public static void uninstall() {
        // Needs a prior install; a second uninstall finds instance null and fails.
        instance.teardown();
        instance = null;
    }

    /**
     * @return {@link #instance}
     */
    public static MessageModule getInstance() {
        return instance;
    }

    /**
     * 注册主页的消息选项卡。
     */
    private void registerMessageTab() {
        HomeNavigator navigator = getService(HomeNavigator.class);

        Bundle extras = new Bundle();
        extras.putString("spm-cnt", SpmUtils.buildPageSpm("7857228"));

        // Position 2 is the tab that CartBadgeListener and NotificationListener select.
        navigator.addTab(2, "message_center", R.string.message_tab_title,
                        R.drawable.message_tab_icon, MessageFragment.class, true, extras);
    }

    /**
     * 初始化模块。
     */
    void initialize() {
        // 注册位于首页索引2的消息选项卡
        registerMessageTab();

        messageState = new MessageState();
        // The state is also kept in a field, so NotificationListener can read its title and icon
        // through getMessageState.
        putService(MessageSink.class, messageState);
    }

    /**
     * 关闭模块。
     */
    void teardown() {
        clearService(MessageSink.class);
        messageState = null;
    }

    /**
     * @return the {@link #messageState}
     */
    public MessageState getMessageState() {
        return messageState;
    }
}
