/*
 * Singleton that carries out template-defined operations. startOperate looks up the event for an
 * operation's BasicInfo, falling back to the template's "doAny" event for unknown ids.
 * dispatchEvent then either hands the event to the operation's listener or, for mtop events, sends
 * a network request. Sent operations are kept in a map keyed by BasicInfo so cancelOperate can
 * stop them, and OperateCallback removes the entry and reports the outcome when the request ends.
 * Alert and native events store a follow-up event id in the info, so the next startOperate on that
 * info runs the follow-up instead.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.order.sdk.component.biz.PageComponent;
import com.taobao.order.sdk.network.OrderRequestClient;
import com.taobao.order.sdk.template.BasicInfo;
import com.taobao.order.sdk.template.TemplateManager;
import com.taobao.order.sdk.template.event.AlertEvent;
import com.taobao.order.sdk.template.event.BaseEvent;
import com.taobao.order.sdk.template.event.CurrentViewUrlEvent;
import com.taobao.order.sdk.template.event.MtopEvent;
import com.taobao.order.sdk.template.event.NativeEvent;
import com.taobao.order.sdk.template.event.ToastEvent;
import com.taobao.order.sdk.template.event.UrlEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class OperateManager
{

    public final static String TAG = OperateManager.class.getSimpleName();

    /**
     * Created eagerly. After releaseInstance, the next getInstance makes a fresh manager with an
     * empty map, so cancelOperate can no longer find requests sent earlier.
     */
    private static OperateManager instance = new OperateManager();

    /**
     * Keyed by BasicInfo, so lookups depend on BasicInfo's equals and hashCode. sendMtopRequest
     * adds an entry, and an ending callback or cancelOperate removes it.
     */
    private HashMap<BasicInfo, OperateHolder> operateMap;

    public static OperateManager getInstance()
    {
        // Null only after releaseInstance.
        if (instance == null)
        {
            instance = new OperateManager();
        }
        return instance;
    }

    public static void releaseInstance()
    {
        instance = null;
    }

    private OperateManager()
    {
        operateMap = new HashMap<BasicInfo, OperateHolder>();
    }

    public void startOperate(Context context, OperateHolder operate)
    {
        if (operate == null)
        {
            throw new IllegalArgumentException("operate must not be null.");
        }
        BasicInfo info = operate.getInfo();
        // A null info does nothing at all, not even onFinish.
        if (info != null)
        {
            // nextEventId is set by alert and native events and takes precedence over eventId. It
            // is cleared once used, so a later tap on the same info shows the confirmation again.
            String operateId = TextUtils.isEmpty(info.nextEventId) ? info.eventId : info.nextEventId;
            info.nextEventId = null;
            BaseEvent eventDo = TemplateManager.getTemplateManager().getEventByEventId(operateId);
            if (eventDo != null)
            {
                // isDoAny records whether the template had an event for this id: false here, true
                // when the "doAny" fallback is used below.
                info.isDoAny = false;
                dispatchEvent(context, eventDo, operate);
            }
            else
            {
                info.isDoAny = true;
                BaseEvent eventObject = TemplateManager
                        .getTemplateManager().getEventByEventId("doAny");
                // If the template has no "doAny" event either, dispatchEvent receives null and
                // does nothing.
                dispatchEvent(context, eventObject, operate);
            }
        }
    }

    /**
     * Handles at most one branch, tested in a fixed order, and ignores events of any other type.
     * Every branch except mtop needs a listener and does nothing without one. The mtop branch
     * sends its request even with no listener.
     */
    private void dispatchEvent(Context context, BaseEvent event, OperateHolder operate)
    {
        if (event != null)
        {
            BasicInfo info = operate.getInfo();
            OperateListener listener = operate.getListener();
            // Without info no URL or parameters can be assembled, so the listener is only told the
            // operation finished.
            if (info == null)
            {
                if (listener != null)
                {
                    listener.onFinish();
                }
            }
            else if (event instanceof UrlEvent)
            {
                if (listener != null)
                {
                    UrlEvent urlEvent = (UrlEvent) event;
                    // H5 events become a full URL opened with isCurrentUrl false. Other URL events
                    // become a parameter map for a native page.
                    if (urlEvent.isH5)
                    {
                        String url = urlEvent.assemblyUrl(info, operate.getStorage(),
                                operate.getOperateType());
                        listener.openH5Url(info, url, false);
                    }
                    else
                    {
                        Map<String, String> params = urlEvent.assemblyParams(info, operate.getStorage(),
                                operate.getOperateType(), operate.getExtra());
                        listener.openPageWithParams(info, operate.getStorage(), params);
                    }
                }

            }
            else if (event instanceof MtopEvent)
            {
                MtopEvent mtopEvent = (MtopEvent) event;
                // sendMtopRequest puts more entries into this map, so assemblyParams must return a
                // non-null map that can be modified.
                Map<String, String> params = mtopEvent.assemblyParams(info, operate.getStorage(),
                        operate.getOperateType(), operate.getExtra());
                sendMtopRequest(operate, mtopEvent.getApi(), mtopEvent.getV(),
                        params);
            }
            else if (event instanceof AlertEvent)
            {
                if (listener != null)
                {
                    AlertEvent alertEvent = (AlertEvent) event;
                    // Storing the follow-up id makes the next startOperate on this info, such as
                    // the alert's confirm tap, run that event instead of showing the alert again.
                    info.nextEventId = alertEvent.getNextEventId();
                    listener.showAlert(info, operate.getStorage(), alertEvent.getTitle(),
                            alertEvent.getMsg());
                }
            }
            else if (event instanceof ToastEvent)
            {
                if (listener != null)
                {
                    ToastEvent toastEvent = (ToastEvent) event;
                    listener.showToast(info, operate.getStorage(), toastEvent.getMsg());
                }
            }
            else if (event instanceof NativeEvent)
            {
                if (listener != null)
                {
                    NativeEvent nativeEvent = (NativeEvent) event;
                    info.nextEventId = nativeEvent.getNextEventId();
                    // The assembled parameters are added to the event's native response,
                    // overwriting entries with the same key. That response map must therefore be
                    // non-null.
                    Map nativeResponse = nativeEvent.getNativeResponse();
                    Map<String, String> nativeParams = nativeEvent.assemblyParams(info,
                            operate.getStorage(), operate.getOperateType(), operate.getExtra());
                    if (nativeParams != null && nativeParams.size() > 0)
                    {
                        nativeResponse.putAll(nativeParams);
                    }
                    listener.onNativeEvent(info, operate.getStorage(), nativeResponse);
                }
            }
            else if (event instanceof CurrentViewUrlEvent)
            {
                if (listener != null)
                {
                    CurrentViewUrlEvent urlEvent = (CurrentViewUrlEvent) event;
                    listener.openH5Url(info, urlEvent.url, true);
                }
            }
        }
    }

    /**
     * Cancels any request this holder still has running, so one holder never has two requests at
     * once. The holder is registered only if its info has no entry yet, so an earlier holder with
     * an equal info keeps the slot.
     */
    private void sendMtopRequest(OperateHolder operate, String api, String v, Map<String, String> params)
    {
        if (operate.getRequestClient() != null)
        {
            operate.cancelRequest();
        }
        if (!operateMap.containsKey(operate.getInfo()))
        {
            operateMap.put(operate.getInfo(), operate);
        }
        if (!TextUtils.isEmpty(operate.getPageName()))
        {
            // Page, condition and app identity fields are written into the caller's map,
            // overwriting keys of the same name. For example, pageName "list" yields page=list.
            params.put("page", operate.getPageName());
        }
        if (!TextUtils.isEmpty(operate.getCondition()))
        {
            params.put("condition", operate.getCondition());
        }

        params.put("appName", OrderSdkConfig.getAppName());
        params.put("appVersion", OrderSdkConfig.getAppVersion());

        // OperateCallback is bound to this holder, so its own listener gets the result. All
        // parameters must be in place before initParam.
        MtopRequestHandler mRequestClient = new OrderRequestClient();
        operate.setRequestClient(mRequestClient);
        mRequestClient.initParam(api, v, OrderSdkConfig.getRequestConfig(), params, new OperateCallback(operate));

        // The request starts only after the client is stored in the holder, so cancelRequest and
        // cancelOperate can reach it from this point on.
        mRequestClient.onStartRequest();
    }

    /**
     * Cancels the request stored for an info and drops the entry. An entry whose holder has no
     * request client stays in the map. The holder's client field is not cleared, and this method
     * calls no listener method itself.
     */
    public void cancelOperate(BasicInfo info)
    {
        if (info != null)
        {
            OperateHolder pOperate = operateMap.get(info);
            if (pOperate != null)
            {
                if (pOperate.getRequestClient() != null)
                {
                    pOperate.getRequestClient().onCancelRequest();
                    operateMap.remove(info);
                }
            }
        }
    }

    /**
     * Relays a request's lifecycle to the holder's listener: onStart when it starts, then onFinish
     * followed by the matching result method. Every ending path removes the holder's info from the
     * map, even when there is no listener.
     */
    class OperateCallback implements MtopRequestListener
    {
        private OperateHolder operate;

        private OperateCallback(OperateHolder operate)
        {
            this.operate = operate;
        }

        @Override
        public void onSuccess(final MtopResponse response, final BaseOutDo result, Object id,
                              Map<String, String> params)
        {
            List<MainCell> list = null;
            PageComponent pageComponent = null;
            // Only list and detail pages parse the body into cells and a page component. For other
            // page types, onSuccess receives null for both.
            if ("list".equals(operate.getPageType())
                    || "detail".equals(operate.getPageType()))
            {
                // The response bytes are decoded with the platform default charset.
                String jsonStr = new String(response.getBytedata());
                JSONObject jsonData = JSON.parseObject(jsonStr);
                list = OrderResponseParser.parseGroups(jsonData);
                pageComponent = OrderResponseParser.parsePageComponent(jsonData);
            }
            BasicInfo info = operate.getInfo();
            if (operate.getListener() != null)
            {
                operate.getListener().onFinish();
                operate.getListener().onSuccess(info, response, list, pageComponent);
            }
            operateMap.remove(operate.getInfo());
        }

        @Override
        public void onError(final MtopResponse response, Object id, Map<String, String> params)
        {
            final BasicInfo info = operate.getInfo();
            if (operate.getListener() != null)
            {
                operate.getListener().onFinish();
                operate.getListener().onError(info, response);
            }
            operateMap.remove(operate.getInfo());
        }

        @Override
        public void onSystemError(final MtopResponse response, Object id, Map<String, String> params)
        {
            final BasicInfo info = operate.getInfo();
            if (operate.getListener() != null)
            {
                operate.getListener().onFinish();
                operate.getListener().onSystemError(info, response);
            }
            operateMap.remove(operate.getInfo());
        }

        @Override
        public void parseParamError(String userFiled, String msg, Map<String, String> params)
        {
            // A parameter error ends the operation with onFinish alone; no error callback follows.
            if (operate.getListener() != null)
            {
                operate.getListener().onFinish();
            }
            operateMap.remove(operate.getInfo());
        }

        @Override
        public void onStart(Map<String, String> params)
        {
            if (operate.getListener() != null)
            {
                operate.getListener().onStart();
            }
        }

    }

}
