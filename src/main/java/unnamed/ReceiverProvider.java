package unnamed;

import android.content.BroadcastReceiver;

/**
 * Optional adapter. AdapterRegistry returns null while no provider is set.
 */
public interface ReceiverProvider {

    /**
     * 获取Receiver对应的Intent Action
     * @return Receiver对应的Intent Action
     */
    String getAction();
    /**
     * 创建Receiver
     *
     * @param counter 注册状态的引用计数器
     */
    BroadcastReceiver createReceiver(Counter counter);

    /**
     * 注销Receiver
     *
     * @param counter BroadcastReceiver对应的引用计数器
     */
    void unregister(Counter counter);

}
