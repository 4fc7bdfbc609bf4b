/*
 * Describes one component event and sends it to JavaScript through a callback context held in a
 * static field, so every instance shares the context registered last. registerCallBackContext must
 * run before fireEvent or fireLoadUrlEvent has any effect. After unregisterCallBackContext,
 * fireLoadUrlEvent does nothing and fireEvent only logs an error.
 */
package android.taobao.windvane.wvc.event;

import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.util.TaoLog;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 事件处理类
 */
public class WVMotionEvent {
    public String id = "";
    public String eventName = "";
    public int row = 0;
    public int section = 0;
    public int currentItem = 0;
    static WVCallBackContext callBackContext;
    public WVMotionEvent(String name) {
        this.eventName = name;
    }

    public static final String ACTION_NONE = "";
    public static final String ACTION_COLLAPSE = "oncollapse"; // 折叠
    public static final String ACTION_EXPAND = "onexpand";     // 展开
    public static final String ACTION_CLICK = "onclick";  // 点击
    public static final String ACTION_LOAD_MORE = "onloadmore"; // 加载更多
    public static final String ACTION_TAB_CHANGE = "onchange";    // tab切换

    /**
     * vue事件变量映射
     */
    private static Map<String, String> eventTypeMap = new HashMap<>();

    static {
        // Maps the on-prefixed action names to the short type sent to the page, for example
        // onclick to click; ACTION_NONE has no entry.
        eventTypeMap.put(ACTION_CLICK, "click");
        eventTypeMap.put(ACTION_LOAD_MORE, "loadmore");
        eventTypeMap.put(ACTION_TAB_CHANGE, "change");
        eventTypeMap.put(ACTION_COLLAPSE, "collapse");
        eventTypeMap.put(ACTION_EXPAND, "expand");
    }

    public static void registerCallBackContext(WVCallBackContext context) {
        callBackContext = context;
    }

    public static void unregisterCallBackContext() {
        callBackContext = null;
    }

    public static void fireLoadUrlEvent(String url) {
        if (callBackContext != null) {
            callBackContext.getWebview().loadUrl(url);
        }
    }

    public void fireEvent() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", id);
        jsonObject.put("name", eventName);
        // Names missing from the map, such as ACTION_NONE, give a null type.
        jsonObject.put("type", eventTypeMap.get(eventName));
        jsonObject.put("row", row);
        jsonObject.put("currentItem", currentItem);
        jsonObject.put("section", section);
        if (callBackContext != null) {
            // The payload goes out as the WV.Event.Component event, carrying id, name, type, row,
            // currentItem and section.
            callBackContext.fireEvent("WV.Event.Component", jsonObject.toString());
        } else {
            TaoLog.e("Taponclick", "callBackContext == null");
        }

        if (TaoLog.getLogStatus()) {
            TaoLog.d("Taponclick", jsonObject.toString());
        }


    }
}
