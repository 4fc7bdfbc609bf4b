package unnamed;

import com.taobao.android.trade.event.ThreadMode;

/**
 * 数据监听者
 */
public interface EventSubscriber<T extends EventSource> {

    /**
     * 接收到数据
     */
    EventResult handleEvent(T eventSource);

    /**
     * 标识当前回调接口是在哪个线程中接受数据的
     */
    ThreadMode getThreadMode();
}
