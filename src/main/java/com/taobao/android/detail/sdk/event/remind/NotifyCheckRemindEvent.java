/*
 * Event with fixed id 29907 asking for the remind button state to be checked again; the bottom bar
 * view model is private and can be reached only through getParam.
 */
package com.taobao.android.detail.sdk.event.remind;

import com.taobao.android.detail.sdk.vmodel.bottombar.BottomBarWgtViewModel;
import com.taobao.android.trade.event.Event;

/**
 * 通栏通知检查提醒按钮状态事件
 *
 */

public class NotifyCheckRemindEvent implements Event{

    private BottomBarWgtViewModel bottomBarViewModel;

    public NotifyCheckRemindEvent(BottomBarWgtViewModel bottomBarViewModel){
        this.bottomBarViewModel = bottomBarViewModel;
    }

    @Override
    public int getEventId() {
        return 29907;
    }

    @Override
    public Object getParam() {
        return bottomBarViewModel;
    }
}
