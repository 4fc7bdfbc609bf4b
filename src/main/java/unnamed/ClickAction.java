/*
 * Base for click handlers. handleClick makes sure the SDK is initialised with the fragment's
 * activity, runs the subclass's onClick, then reports the click for event statistics when event
 * names are set. A null fragment makes the whole call do nothing.
 */
package unnamed;

import com.taobao.order.sdk.component.biz.StorageComponent;
import com.taobao.order.ui.common.AbsFragment;
import com.taobao.order.ui.common.helper.ClickEventProfilerHelper;

public abstract class ClickAction
{

    /**
     * Names reported with each click. While this stays null, no statistics event is sent.
     */
    protected String[] eventNames = null;

    /**
     * 处理点击消息时调用
     *
     * @param fragment 所属的 Fragment
     * @param obj 给使用者的数据
     */
    public void handleClick(AbsFragment fragment, StorageComponent storage, Object obj)
    {

        if (fragment != null)
        {
            // Initialisation runs before onClick, so a subclass's onClick always finds the SDK
            // ready.
            if (!SdkInitHelper.isSdkReady())
            {
                SdkInitHelper.initSdk(fragment.getActivity());
            }
            onClick(fragment, storage, obj);
            if (getEventNames() != null)
                ClickEventProfilerHelper.profileClick(this.getEventNames(), this.getEventType());
        }

    }

    /**
     * 处理点击消息时调用
     *
     * @param fragment 所属的 Fragment
     * @param obj 给使用者的数据
     */
    protected abstract void onClick(AbsFragment fragment, StorageComponent storage, Object obj);

    /**
     * 控件名称，用于事件统计
     *
     * @return
     */
    protected String[] getEventNames()
    {
        return this.eventNames;
    }

    /**
     * 获取类型，主要是标记是点击事件 还是 tab事件之类的，各子类需要根据自身的功能进行重载
     *
     * @return
     */
    protected ClickEventProfilerHelper.EventType getEventType()
    {
        return ClickEventProfilerHelper.EventType.BUTTON;
    }
}
