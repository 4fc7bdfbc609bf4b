package com.taobao.order.event;

import com.taobao.android.order.kit.event.EventParam;
import com.taobao.android.trade.event.Event;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.order.utils.OrderProfiler;

/**
 * <p>描述：</p>
 * 淘宝内部 Subscriber 的基类 <br/>
 * 使用OrderProfiler工具类将需要记录的参数记录下来
 *
 * <ul>
 * <li> handleEvent : 统一触发OrderProfiler进行点击流跟踪 <br/>
 * </li>
 * </ul>
 * <p>
 * 子类需要重写 {@link AbsOrderSubscriber#handleAction(int, EventParam, HandlerParam)}
 * </p>
 * <pre>
 *     OrderProfiler.onClick(getParams());
 * </pre>
 */
public abstract class AbsOrderSubscriber implements EventSubscriber {
    /**
     * Tracking arguments are set by subclasses and never cleared, so an event that sets none
     * reports the last ones again.
     */
    private String[] params = null;

    private HandlerParam handlerParam;

    public AbsOrderSubscriber(HandlerParam handlerParam) {
        this.handlerParam = handlerParam;
    }

    /**
     * Final so every subscriber is tracked. handleAction is skipped when the event, an EventParam
     * or handlerParam is missing, yet tracking still runs. Its result is ignored and null is
     * returned.
     */
    @Override
    public final EventResult handleEvent(Event event) {
        if (event != null && event.getParam() instanceof EventParam && handlerParam != null) {
            EventParam params = (EventParam) event.getParam();
            handleAction(event.getEventId(), params, handlerParam);
        }
        if (getParams() != null) {
            OrderProfiler.onClick(getParams());
        }
        return null;
    }

    /**
     * Subscribers run on the main thread because they touch the activity.
     */
    @Override
    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }


    /**
     * 返回给OrderProfiler切入点部分的参数<br/>
     *
     * @return
     */
    protected String[] getParams() {
        return params;
    }

    protected void setParams(String[] params) {
        this.params = params;
    }

    /**
     * 回调本方法处理给定Param所引发的 Event
     *
     * @param code 交易中定义的Action
     * @param orderCell 事件携带的参数
     * @param handlerParam 封装了Activity相关操作
     *
     * @return 是否对于事件收纳
     */
    protected abstract boolean handleAction(int code, EventParam orderCell, HandlerParam handlerParam);

}
