/*
 * Routes integer event codes to bundle-level actions through the BundleServiceHolder singleton.
 * The chat event opens a "chatTo" page built from an Object[] attachment, and the ATM event opens
 * the "atm" page for an Activity attachment. Every other code is wrapped in an EventMessage and
 * handed to addModule. Either page event whose attachment has the wrong shape does nothing at all.
 */
package unnamed;

import android.app.Activity;

/**
 * 依赖于BundleService的事件路由器，用于在bundle之间做一次事件的动态绑定
 * 
 * @see BundleServiceHolder
 * @see EventMessage
 */
public class ActionRouter {

    /**
     * Passing a null attachment means the two page events do nothing, while any other code still
     * reaches addModule.
     */
    public static void dispatch(int eventType) {
        dispatch(eventType, null);
    }

    /**
     * 事件分发器，根据不同的事件类型执行不同操作
     * 
     * @param eventType 事件类型
     * @param attachment 携带参数，根据不同的事件有不同意义
     */
    public static void dispatch(int eventType, Object attachment) {
        if (eventType == EventType2.OPEN_CHAT) {
            // 打开聊天会话
            if (attachment instanceof Object[] && ((Object[]) attachment).length >= 3) {
                // The expected layout is {Activity, targetId, targetName}. Elements past index 2
                // are ignored, and a wrong element type throws ClassCastException here.
                Object[] array = (Object[]) attachment;
                Activity activity = (Activity) array[0];
                String targetId = (String) array[1];
                String targetName = (String) array[2];

                // targetDisplayName 用targetName代替
                String uri = "chatTo?targetId=" + StringUtils2.urlEncode(targetId) + "&targetName=" + StringUtils2.urlEncode(targetName)
                        + "&targetDisplayName=" + StringUtils2.urlEncode(targetName);

                BundleServiceHolder.getInstance().openPage(activity, uri);
            }
        } else if (eventType == EventType2.OPEN_ATM_MAIN) {
            // 打开atm主界面
            if (attachment instanceof Activity) {
                Activity activity = (Activity) attachment;
                BundleServiceHolder.getInstance().openPage(activity, "atm");
            }
        } else {
            // Any code that is not one of the two page events ends up here, whatever the
            // attachment is, including null.
            EventMessage msg = new EventMessage(eventType, attachment);
            BundleServiceHolder.getInstance().addModule(msg);
        }
    }
}
