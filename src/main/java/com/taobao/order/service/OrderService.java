/*
 * A request's path runs startOrderOperate → dispatchEvent → sendRequestMtop. The remote listener
 * then parses the answer, calls finish, and reports onMtopEnd before the outcome. All callers
 * share the singleton and its operateMap, which tracks in-flight requests by BasicInfo. Alert and
 * native events also leave a follow-up id in info.nextEventId, which the next startOrderOperate on
 * that same info consumes once.
 */
package com.taobao.order.service;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.order.cell.CellType;
import com.taobao.order.cell.MainOrderCell;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.component.ComponentTag;
import com.taobao.order.component.ComponentType;
import com.taobao.order.component.biz.PageComponent;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.template.BasicInfo;
import com.taobao.order.template.TemplateManager;
import com.taobao.order.template.event.AlertEvent;
import com.taobao.order.template.event.BaseEvent;
import com.taobao.order.template.event.CurrentViewUrlEvent;
import com.taobao.order.template.event.MtopEvent;
import com.taobao.order.template.event.NativeEvent;
import com.taobao.order.template.event.ToastEvent;
import com.taobao.order.template.event.UrlEvent;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * Runs order events: looks the event up in the templates (an unknown one goes to "doAny"), then
 * hands a page, alert, toast or native action to the operation's callback, or sends the request
 * and parses a list or detail answer into orders. One request per button or tab is in flight.
 */
public class OrderService {

    /**
     * Built lazily by getInstance; free() drops it.
     */
    private static OrderService instance;

    /**
     * Keyed by BasicInfo's equals/hashCode, holding at most one operation per key; an operation
     * leaves it when its request ends or is cancelled.
     */
    private final Map<BasicInfo, OrderEventOperation> operateMap = new HashMap<BasicInfo, OrderEventOperation>();

    public static synchronized OrderService getInstance() {
        if (instance == null) {
            instance = new OrderService();
        }
        return instance;
    }

    /**
     * The next getInstance builds a fresh instance with an empty operateMap.
     */
    public static synchronized void free() {
        instance = null;
    }

    public void startOrderOperate(OrderEventOperation operation) {
        if (operation == null || operation.getInfo() == null) {
            return;
        }
        BasicInfo info = operation.getInfo();
        // A follow-up id wins over eventId. Example: an alert stored "x" in nextEventId, so this
        // call runs "x"; a later click on the same info runs eventId again.
        String eventId = TextUtils.isEmpty(info.nextEventId) ? info.eventId : info.nextEventId;
        // Cleared before dispatch, so the follow-up runs only once; dispatchEvent may set a new
        // one for an alert or native event.
        info.nextEventId = null;
        BaseEvent event = TemplateManager.getTemplateManager().getEventByEventId(eventId);
        // isDoAny tells the callbacks, through info, whether the template's own event ran or the
        // "doAny" fallback did.
        if (event != null) {
            info.isDoAny = false;
        } else {
            info.isDoAny = true;
            event = TemplateManager.getTemplateManager().getEventByEventId("doAny");
        }
        dispatchEvent(event, operation);
    }

    private void dispatchEvent(BaseEvent event, OrderEventOperation operation) {
        // Reached when even "doAny" has no template; the call then does nothing.
        if (event == null) {
            return;
        }
        BasicInfo info = operation.getInfo();
        StorageComponent storage = operation.getComponent();
        OrderOperateCallback callback = operation.getOperateCallback();
        // The request branch does not need a callback: the request is still sent, and only its
        // notifications are skipped.
        if (event instanceof MtopEvent) {
            MtopEvent mtopEvent = (MtopEvent) event;
            Map<String, String> params = mtopEvent.assemblyParams(info, storage, operation.getIndex(), operation.getExtra());
            sendRequestMtop(operation, mtopEvent.getApi(), mtopEvent.getV(),
                    params != null ? params : new HashMap<String, String>());
        } else if (callback == null) {
            return;
        } else if (event instanceof UrlEvent) {
            UrlEvent urlEvent = (UrlEvent) event;
            if (urlEvent.isH5) {
                // Web links are built into a full URL, while native links pass their params; both
                // get the clicked row index.
                callback.onH5(info, urlEvent.assemblyUrl(info, storage, operation.getIndex()), false);
            } else {
                callback.onNativeUrl(info, storage, urlEvent.assemblyParams(info, storage, operation.getIndex(), operation.getExtra()));
            }
        } else if (event instanceof AlertEvent) {
            AlertEvent alertEvent = (AlertEvent) event;
            // Stores the alert's follow-up, so the next startOrderOperate with this info runs that
            // event instead of eventId.
            info.nextEventId = alertEvent.getNextEventId();
            callback.onAlert(info, storage, alertEvent.getTitle(), alertEvent.getMsg());
        } else if (event instanceof ToastEvent) {
            callback.onToast(info, storage, ((ToastEvent) event).getMsg());
        } else if (event instanceof NativeEvent) {
            NativeEvent nativeEvent = (NativeEvent) event;
            info.nextEventId = nativeEvent.getNextEventId();
            Map<String, Object> fields = new HashMap<String, Object>();
            if (nativeEvent.getNativeResponse() != null) {
                // The native response goes in first and the assembled params second, so a shared
                // key takes the param's value. Example: response {a:1} and params {a:"2"} give
                // fields {a:"2"}.
                fields.putAll(nativeEvent.getNativeResponse());
            }
            Map<String, String> params = nativeEvent.assemblyParams(info, storage, operation.getIndex(), operation.getExtra());
            if (params != null) {
                fields.putAll(params);
            }
            callback.onNative(info, storage, fields);
        } else if (event instanceof CurrentViewUrlEvent) {
            // Same callback as a web UrlEvent, but with isCurrentView set to true.
            callback.onH5(info, ((CurrentViewUrlEvent) event).url, true);
        }
    }

    /**
     * Sends the request; an earlier request of the same button or tab is cancelled first.
     */
    public void sendRequestMtop(final OrderEventOperation operation, String api, String version, Map<String, String> params) {
        BasicInfo info = operation.getInfo();
        // Cancelling before putting keeps one request per info. An operation without info is never
        // tracked, so cancelOrderOperate cannot reach it.
        if (info != null) {
            cancelOrderOperate(info);
            operateMap.put(info, operation);
        }
        MtopRequest request = new MtopRequest();
        request.setApiName(api);
        request.setVersion(version);
        request.setNeedEcode(true);
        request.setNeedSession(true);
        request.setData(JSON.toJSONString(params));
        RemoteBusiness business = RemoteBusiness.build(request).registeListener(new IRemoteBaseListener() {
            @Override
            public void onSuccess(int requestType, MtopResponse response, BaseOutDo outDo, Object context) {
                List<MainOrderCell> cells = null;
                PageComponent page = null;
                String tag = operation.getTag();
                // Only list and detail answers are parsed; other tags reach onMtopSuccess with
                // null cells and a null page.
                if ((OrderEventOperation.EVENT_OPERATE_TAG_LIST.equals(tag) || OrderEventOperation.EVENT_OPERATE_TAG_DETAIL.equals(tag))
                        && response != null && response.getBytedata() != null) {
                    JSONObject json = JSON.parseObject(new String(response.getBytedata()));
                    cells = parseGroups(json);
                    page = parsePageComponent(json);
                    // The tag tells an item row where it leads: the order's detail on the list, the item on the detail.
                    for (int i = 0; cells != null && i < cells.size(); i++) {
                        if (cells.get(i).getStorageComponent() != null) {
                            cells.get(i).getStorageComponent().setApiTag(tag);
                        }
                    }
                }
                // Runs before the callback, so a callback that sends a new request for the same
                // info finds nothing left to cancel.
                finish(operation);
                OrderOperateCallback callback = operation.getOperateCallback();
                if (callback != null) {
                    // On every outcome, onMtopEnd comes before the result, pairing with the
                    // onMtopStart in sendRequestMtop.
                    callback.onMtopEnd();
                    callback.onMtopSuccess(operation.getInfo(), response, cells, page);
                }
            }

            @Override
            public void onError(int requestType, MtopResponse response, Object context) {
                finish(operation);
                OrderOperateCallback callback = operation.getOperateCallback();
                if (callback != null) {
                    callback.onMtopEnd();
                    callback.onMtopError(operation.getInfo(), response);
                }
            }

            @Override
            public void onSystemError(int requestType, MtopResponse response, Object context) {
                finish(operation);
                OrderOperateCallback callback = operation.getOperateCallback();
                if (callback != null) {
                    callback.onMtopEnd();
                    callback.onMtopSystemError(operation.getInfo(), response);
                }
            }
        });
        business.reqMethod(MethodEnum.POST);
        // Kept on the operation so cancelOrderOperate can reach the request.
        operation.setBusiness(business);
        if (operation.getOperateCallback() != null) {
            // Sent before startRequest, so the callback always hears start before end.
            operation.getOperateCallback().onMtopStart();
        }
        business.startRequest();
    }

    /**
     * Cancels the request in flight of that button or tab; its callback hears nothing more.
     */
    public void cancelOrderOperate(BasicInfo info) {
        if (info == null) {
            return;
        }
        // Removed before cancelling, so a later finish by this operation finds it gone and changes
        // nothing.
        OrderEventOperation operation = operateMap.remove(info);
        if (operation != null && operation.getBusiness() != null) {
            operation.getBusiness().cancelRequest();
        }
    }

    private void finish(OrderEventOperation operation) {
        // The identity check keeps a newer request safe: if operation B has replaced A under the
        // same info, A's late finish leaves B in the map.
        if (operation.getInfo() != null && operateMap.get(operation.getInfo()) == operation) {
            operateMap.remove(operation.getInfo());
        }
    }

    /**
     * data.data.group: each group maps a node code to its cells; the storage cell gives the order
     * its storage component, which every other cell of the order shares.
     */
    static List<MainOrderCell> parseGroups(JSONObject json) {
        JSONObject data = json != null ? json.getJSONObject("data") : null;
        JSONObject inner = data != null ? data.getJSONObject("data") : null;
        JSONArray groups = inner != null ? inner.getJSONArray("group") : null;
        // A missing level at any depth gives null rather than an empty list; an empty group array
        // gives an empty list.
        if (groups == null) {
            return null;
        }
        List<MainOrderCell> result = new ArrayList<MainOrderCell>();
        for (int i = 0; i < groups.size(); i++) {
            JSONObject group = groups.getJSONObject(i);
            Iterator<String> codes = group.keySet().iterator();
            // Each key of a group yields one MainOrderCell, built from that key's array of cells.
            while (codes.hasNext()) {
                JSONArray cells = group.getJSONArray(codes.next());
                MainOrderCell main = new MainOrderCell();
                for (int j = 0; cells != null && j < cells.size(); j++) {
                    OrderCell cell = new OrderCell(cells.getJSONObject(j));
                    // The storage cell itself is not listed. Cells are linked in array order, so
                    // only cells after it get its component: [storage, item] links item to it,
                    // while [item, storage] gives item whatever main held beforehand.
                    if (cell.getCellType() == CellType.STORAGE) {
                        main.setStorageComponent((StorageComponent) cell.getComponent(ComponentType.BIZ, ComponentTag.STORAGE));
                    } else {
                        cell.setStorageComponent(main.getStorageComponent());
                        main.addOrderCell(cell);
                    }
                }
                // Added even when the key's value is not an array, giving an order with no cells.
                result.add(main);
            }
        }
        return result;
    }

    /**
     * data.data.meta.page, or null.
     */
    static PageComponent parsePageComponent(JSONObject json) {
        JSONObject data = json != null ? json.getJSONObject("data") : null;
        JSONObject inner = data != null ? data.getJSONObject("data") : null;
        JSONObject meta = inner != null ? inner.getJSONObject("meta") : null;
        JSONObject page = meta != null ? meta.getJSONObject("page") : null;
        return page != null ? new PageComponent(page) : null;
    }
}
