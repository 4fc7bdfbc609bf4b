/*
 * A static front end to the track adapter from AdapterRegistry. Each send method forwards to one
 * adapter method and does nothing when the adapter is null. Two kinds of shared static state feed
 * the events. extraParams is flattened into key=value strings and placed ahead of the varargs for
 * the ctrlClicked and commitEvent calls. Four common values, set by setCommonParams, are merged
 * into the properties of sendEventWithMap.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.taobao.android.detail.protocol.adapter.optional.ITrackAdapter;
import com.taobao.android.detail.protocol.model.constant.TrackType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

/**
 * <p>
 * 数据跟踪帮助类
 * </p>
 *
 */
public class TrackingHelper {
    /**
     * The adapter is read once, at class initialization. An adapter registered after that is not
     * seen here.
     */
    private static ITrackAdapter trackAdapter = AdapterRegistry.getTrackAdapter();
    public static String listParam = "";
    public static String listType = "";
    public static String bdid = "";
    public static String carrierId = "";
    /**
     * The caller's map is stored by reference, so later changes to it show up in the events that
     * follow.
     */
    private static Map<String, String> extraParams;
    /**
     * Reused by every sendEventWithMap call; buildCommonParamMap rewrites its four keys each time.
     */
    private static HashMap<String, String> cachedParams = null;

    /**
     * 数据跟踪时使用的辅助参数
     *
     * @param extras
     */
    public static void setExtraParams(Map<String, String> extras) {
        extraParams = extras;
    }


    /**
     * 数据跟踪
     *
     * @param activity
     * @param eventID,数据跟踪的事件id
     * @param pageName,数据跟踪使用的页面名称
     * @param measure,数据跟踪使用的参数
     */
    public static void sendEventWithThreeArgs(Activity activity, String eventID, String pageName, String measure) {

        if (trackAdapter != null) {
            // Forwards the three strings to the adapter's onPageEnter.
            trackAdapter.onPageEnter(activity, eventID, pageName, measure);
        }
    }

    /**
     * 数据跟踪
     *
     * @param activity  数据跟踪的所在页面的Activity对象
     * @param eventName 数据跟踪的事件id
     * @param arg       数据跟踪使用的参数
     */
    public static void sendEventWithTwoArgs(Activity activity, String eventName, String arg) {
        if (trackAdapter != null) {
            // Forwards to the adapter's onPageLeave.
            trackAdapter.onPageLeave(activity, eventName, arg);
        }
    }

    /**
     * 携带额外参数的数据跟踪
     *
     * @param activity
     * @param eventName
     * @param param
     */
    public static void sendEventWithProperties(Activity activity, String eventName, Properties param) {
        if (trackAdapter != null) {
            trackAdapter.updatePageProperties(activity, eventName, param);
        }
    }

    /**
     * 采用eventType指定的类型来发送数据跟踪
     *
     * @param eventType
     * @param eventName,事件名称
     * @param params
     */
    public static void sendTypedEvent(TrackType eventType, String eventName, String... params) {

        if (trackAdapter != null) {
            // The event id passed is null, and the params get the extraParams entries put in front
            // of them.
            trackAdapter.ctrlClicked(null, eventType, eventName, mergeExtraParams(params));
        }

    }

    /**
     * 类似sendTypedEvent，但是使用自定义事件id
     *
     * @param eventId,自定义事件id
     * @param eventType
     * @param eventName,事件名称
     * @param params
     */
    public static void sendNamedTypedEvent(String eventId, TrackType eventType, String eventName, String... params) {
        if (trackAdapter != null) {
            trackAdapter.ctrlClicked(eventId, eventType, eventName, mergeExtraParams(params));
        }
    }

    /**
     * 使用eventID作为事件id来数据埋点，pageName作为页面名称
     *
     * @param eventId
     * @param pageName
     * @param arg1
     * @param arg2
     * @param params
     */
    public static void sendIdEvent(int eventId, Object pageName, Object arg1, Object arg2, String... params) {
        if (trackAdapter != null) {
            // The adapter receives null as the string event name, plus the int eventId.
            trackAdapter.commitEvent(null, eventId, pageName, arg1, arg2, mergeExtraParams(params));
        }
    }

    /**
     * 同sendIdEvent，但采用自定义事件名
     *
     * @param eventName
     * @param eventId
     * @param eventName1
     * @param param
     * @param param1
     * @param params
     */
    public static void sendNamedIdEvent(String eventName, int eventId, Object eventName1, Object param, Object param1, String... params) {
        if (trackAdapter != null) {
            trackAdapter.commitEvent(eventName, eventId, eventName1, param, param1, mergeExtraParams(params));
        }
    }

    private static String[] mergeExtraParams(String... params) {
        ArrayList<String> extraStringList = buildExtraParamList();
        // Returns null only when extraParams is null and params itself is null. A call with no
        // varargs passes an empty array, so the result is then an empty array. For example,
        // extraParams {a=1} with params "b=2" gives ["a=1","b=2"], extras first.
        if (extraStringList == null && params == null) {
            return null;
        }
        if (extraStringList == null) {
            extraStringList = new ArrayList<String>();
        }
        if (params != null) {
            for (String str : params) {
                extraStringList.add(str);
            }
        }
        return extraStringList.toArray(new String[extraStringList.size()]);
    }

    /**
     * 将extraParams这个map转换为String的列表
     *
     * @return 转换得到的String列表，extraParams为null时为null
     */
    private static ArrayList<String> buildExtraParamList() {
        ArrayList<String> result;

        if (extraParams == null) {
            result = null;
        } else {
            result = new ArrayList<String>();
            Iterator<String> it = extraParams.keySet().iterator();
            String key;
            while (it.hasNext()) {
                key = it.next();
                // Builds each string by concatenation, so a null value gives "key=null". The order
                // follows the map's own iteration order.
                result.add(key + "=" + extraParams.get(key));
            }
        }

        return result;
    }


    /**
     * 使用类型为EventType的关键字，将参数obj作为数据埋点
     *
     * @param eventType
     * @param obj,数据埋点的参数
     */
    public static void sendObjectEvent(String eventType, Object obj) {
        if (trackAdapter != null) {
            trackAdapter.setPageObject(eventType, obj);
        }
    }

    /**
     * 将pageNmae作为要埋点的对象，params作为对方额外的参数
     *
     * @param pageName
     * @param params
     */
    public static void sendTrackEvent(String pageName, String... params) {
        if (trackAdapter != null) {
            // The params are passed without extraParams, unlike in the ctrlClicked and commitEvent
            // paths.
            trackAdapter.beginEvent(pageName, params);
        }
    }

    /**
     * 自定义事件
     *
     * @param pageName
     * @param args
     */
    public static void sendCustomEvent(String pageName, String... args) {
        if (trackAdapter != null) {
            trackAdapter.endEvent(pageName, args);
        }
    }

    /**
     * 数据跟踪的公共参数
     *
     * @param param1，list_param
     * @param param2，list_type
     * @param param3，bdid
     * @param param4，carrier_id
     */
    public static void setCommonParams(String param1, String param2, String param3, String param4) {
        // hasCarrierInfo reads these four values, and every sendEventWithMap call copies them.
        listParam = param1;
        listType = param2;
        bdid = param3;
        carrierId = param4;
    }

    /**
     * 查看是否设置了listType或carrierId参数
     *
     * @return 如果设置了其中之一返回true，否则返回false
     */
    public static boolean hasCarrierInfo() {
        // Only listType and carrierId are checked; listParam and bdid do not count.
        if (!TextUtils.isEmpty(listType) || !TextUtils.isEmpty(carrierId)) {
            return true;
        } else {
            return false;
        }
    }

    public static void sendEventWithMap(String eventId, HashMap<String, String> params) {

        if (null != params) {
            // The caller's map is changed in place, and the common values overwrite any keys of
            // the same name.
            params.putAll(buildCommonParamMap());
        } else {
            // With a null map, params is the shared cachedParams object itself.
            params = buildCommonParamMap();
        }
        Properties properties = new Properties();
        for (String key : params.keySet()) {
            // Null or empty values are skipped, because Properties, a Hashtable, rejects null
            // values. For example, when carrierId is empty, carrier_id is not sent.
            if (!TextUtils.isEmpty(params.get(key))) {
                properties.put(key, params.get(key));
            }
        }
        // Sent with a null activity; nothing is sent when the adapter is null.
        TrackingHelper.sendEventWithProperties(null, eventId, properties);
    }

    private static HashMap<String, String> buildCommonParamMap() {
        // Created lazily on first use and then kept for the life of the class.
        if (null == cachedParams) {
            cachedParams = new HashMap<String, String>();
        }
        cachedParams.put("list_param", listParam);
        cachedParams.put("list_type", listType);
        cachedParams.put("bdid", bdid);
        cachedParams.put("carrier_id", carrierId);
        return cachedParams;
    }

}
