/*
 * Serves order list, search, detail and event requests: each public call builds an
 * OrderEventOperation and hands it to the OrderService singleton. List, search and detail go out
 * as direct mtop requests, while events go through startOrderOperate. Tab and event-code lookups
 * are answered from TemplateManager, which the private constructor touches once so that it is set
 * up together with the lazily created singleton. Request parameters can be changed by mock keys in
 * the OrderSdk shared preferences. free() releases template, event type and service state but
 * leaves this singleton in place.
 */
package com.taobao.order;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.service.OrderEventOperation;
import com.taobao.order.service.OrderOperateCallback;
import com.taobao.order.service.OrderService;
import com.taobao.order.template.BasicInfo;
import com.taobao.order.template.TemplateManager;
import com.taobao.order.template.event.EventType;
import com.taobao.order.utils.OrderProfiler;
import com.taobao.order.utils.WarnCode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * APIs
 */
public class OrderEngine {

  private OrderEngine() {
    //init template
    TemplateManager.getTemplateManager();
  }

  public static OrderEngine getInstance() {
    return SingletonHolder.instance;
  }

  /**
   * Holder idiom: the JVM initialises this class only on the first getInstance call, which gives
   * lazy, thread-safe creation without locks.
   */
  static class SingletonHolder {
    private static OrderEngine instance = new OrderEngine();
  }

  /**
   * Static and separate from the instance: afterwards getInstance still returns the same
   * OrderEngine, and its constructor does not run again.
   */
  public static void free() {
    TemplateManager.free();
    EventType.free();
    OrderService.free();
  }

  public List<BasicInfo> getTabInfos() {
    return TemplateManager.getTemplateManager().getViewTemplate("tabs");
  }

  /**
   * Same lookup as getBasicInfoByEventCode.
   */
  public BasicInfo findValidBasicInfo(String template, String code) {
    return getBasicInfoByEventCode(template, code);
  }

  public boolean validBasicEvent(String eventId) {
    return TemplateManager.getTemplateManager().getEventByEventId(eventId) != null;
  }

  /**
   * Returns null for an empty template or code, for a template with no map, or when the code is
   * absent from that template's map.
   */
  public BasicInfo getBasicInfoByEventCode(String template, String code) {
    if (TextUtils.isEmpty(template) || TextUtils.isEmpty(code)) {
      return null;
    }

    BasicInfo info = null;
    Map<String, BasicInfo> map = TemplateManager.getTemplateManager().getViewTemplateMap(template);

    if (map != null) {
      info = map.get(code);
    }
    return info;
  }

  public BasicInfo queryOrderList(Context orderContext, BasicInfo info, String anchor,
                                  OrderOperateCallback operateCallback) {
    return searchOrder(orderContext, info, anchor, "", operateCallback);
  }

  public BasicInfo searchOrder(Context orderContext, BasicInfo info, String anchor,
                               String condition, OrderOperateCallback operateCallback) {
    // Uses a list-tagged operation with no component and index -1; null is stored as the
    // operation's condition, so the caller's condition reaches only the request params below.
    OrderEventOperation operation =
        createSearchOperation(info, anchor, null, null, -1, OrderEventOperation.EVENT_OPERATE_TAG_LIST,
            operateCallback);
    Map<String, String> params = new HashMap<>();
    // info must be non-null: its code becomes tabCode, and anchor is sent as the page.
    params.put("tabCode", info.code);
    params.put("page", anchor);
    if (!TextUtils.isEmpty(condition)) {
      params.put("condition", condition);
    }
    SharedPreferences preferences = OrderSdk.getSharedPreferences();
    if (preferences != null) {
      String userId = preferences.getString("mockUserId", null);
      if (!TextUtils.isEmpty(userId)) {
        params.put("testUserId", userId);
      }
      // The mock keys are read in order, so a non-empty mockOrderId replaces a mockItemTitle
      // condition, and either one replaces the caller's condition; with both set, condition ends
      // up as {"orderId":...}.
      String itemTitle = preferences.getString("mockItemTitle", null);
      if (!TextUtils.isEmpty(itemTitle)) {
        JSONObject object = new JSONObject();
        object.put("itemTitle", itemTitle);
        params.put("condition", object.toJSONString());
      }
      String orderId = preferences.getString("mockOrderId", null);
      if (!TextUtils.isEmpty(orderId)) {
        JSONObject object = new JSONObject();
        object.put("orderId", orderId);
        params.put("condition", object.toJSONString());
      }
    }
    // Network timing begins only for the first page, anchor "1".
    if ("1".equals(anchor)) {
      OrderProfiler
          .commitBegin(WarnCode.MODULE, WarnCode.FROM_LIST, WarnCode.NET_TIME);
    }
    // OrderSdk supplies the API name and version, taking preference overrides when they are
    // non-empty and defaults otherwise; the same info object is returned.
    OrderService.getInstance().sendRequestMtop(operation, OrderSdk.getListApiName(),
        OrderSdk.getListApiV(), params);
    return info;
  }

  public BasicInfo queryOrderDetail(Context orderContext, String mainOrderId,
                                    boolean isArchive, StorageComponent component,
                                    OrderOperateCallback operateCallback) {
    // The fresh info placed on the operation is also the object returned to the caller.
    BasicInfo info = new BasicInfo();
    info.eventId = "queryOrderDetail";

    // A supplied component is changed in place; otherwise a new one is made. Either way it carries
    // the order id and the archive flag as "true" or "false".
    if (component != null) {
      component.setMainOrderId(mainOrderId);
      component.setArchive(String.valueOf(isArchive));
    } else {
      component = new StorageComponent();
      component.setMainOrderId(mainOrderId);
      component.setArchive(String.valueOf(isArchive));
    }

    OrderEventOperation operation =
        createOperation(info, component, -1, OrderEventOperation.EVENT_OPERATE_TAG_DETAIL, null,
            operateCallback);
    Map<String, String> params = new HashMap<>();
    params.put("bizOrderId", mainOrderId);
    params.put("archive", String.valueOf(isArchive));
    SharedPreferences preferences = OrderSdk.getSharedPreferences();
    if (preferences != null) {
      // The default here is "" rather than null; both count as empty.
      String userId = preferences.getString("mockUserId", "");
      if (!TextUtils.isEmpty(userId)) {
        params.put("testUserId", userId);
      }
    }
    // Unlike the list, detail timing begins on every call.
    OrderProfiler
        .commitBegin(WarnCode.MODULE, WarnCode.FROM_DETAIL, WarnCode.NET_TIME);
    OrderService.getInstance().sendRequestMtop(operation, OrderSdk.getDetailApiName(),
        OrderSdk.getDetailApiV(), params);
    return info;
  }

  public BasicInfo queryOrderDetail(Context orderContext, String mainOrderId,
                                    boolean isArchive, OrderOperateCallback callback) {
    // Passes a null component, so the overload above creates one.
    return queryOrderDetail(orderContext, mainOrderId, isArchive, null, callback);
  }

  public BasicInfo triggerEvent(Context orderContext, BasicInfo info,
                                StorageComponent component, OrderOperateCallback operateCallback) {
    // Delegates with null data and index -1, and returns the caller's info rather than the copy
    // the operation receives.
    triggerEvent(orderContext, info, null, component, -1, operateCallback);
    return info;
  }

  public BasicInfo triggerEvent(Context orderContext, BasicInfo info,
                                StorageComponent component, int index,
                                OrderOperateCallback operateCallback) {
    triggerEvent(orderContext, info, null, component, index, operateCallback);
    return info;
  }

  public BasicInfo triggerEvent(Context orderContext, BasicInfo info, String data,
                                StorageComponent component, OrderOperateCallback operateCallback) {
    // The operation gets a new BasicInfo into which only code, eventId and nextEventId are copied;
    // later field changes on info do not reach it.
    BasicInfo newInfo = new BasicInfo();
    newInfo.code = info.code;
    newInfo.eventId = info.eventId;
    newInfo.nextEventId = info.nextEventId;

    OrderEventOperation operation =
        createOperation(newInfo, component, -1, "mtop", data, operateCallback);
    startOperation(operation);
    return info;
  }

  public BasicInfo triggerEvent(Context orderContext, BasicInfo info, String data,
                                StorageComponent component, int index,
                                OrderOperateCallback operateCallback) {
    BasicInfo newInfo = new BasicInfo();
    newInfo.code = info.code;
    newInfo.eventId = info.eventId;
    newInfo.nextEventId = info.nextEventId;

    OrderEventOperation operation =
        createOperation(newInfo, component, index, "mtop", data, operateCallback);
    startOperation(operation);
    return info;
  }

  /**
   * Builds an info from the event id alone, with code explicitly null, and then calls the indexed
   * overload with index -1.
   */
  public BasicInfo triggerEvent(Context orderContext, String eventId, String data,
                                StorageComponent component, OrderOperateCallback operateCallback) {
    BasicInfo info = new BasicInfo();
    info.eventId = eventId;
    info.code = null;
    return triggerEvent(orderContext, info, data, component, -1, operateCallback);
  }

  public BasicInfo triggerEvent(Context orderContext, String eventId, String data,
                                StorageComponent component, int index,
                                OrderOperateCallback operateCallback) {
    BasicInfo info = new BasicInfo();
    info.eventId = eventId;
    info.code = null;
    return triggerEvent(orderContext, info, data, component, index, operateCallback);
  }

  /**
   * For list, search and detail, the info given here is the object on the operation; triggerEvent,
   * however, returns the caller's info while its operation holds a copy.
   */
  public void cancelQuery(BasicInfo info) {
    OrderService.getInstance().cancelOrderOperate(info);
  }

  /**
   * Shared builder for detail and event operations; extra carries the event data string.
   */
  private OrderEventOperation createOperation(BasicInfo basicInfo, StorageComponent component,
                                              int position, String tag, String extra,
                                              OrderOperateCallback operateCallback) {
    OrderEventOperation operation = new OrderEventOperation();
    operation.setTag(tag);
    operation.setInfo(basicInfo);
    operation.setComponent(component);
    operation.setIndex(position);
    operation.setOperateCallback(operateCallback);
    operation.setExtra(extra);
    return operation;
  }

  /**
   * Differs from createOperation by setting anchor and condition instead of extra.
   */
  private OrderEventOperation createSearchOperation(BasicInfo basicInfo, String anchor, String condition, StorageComponent component,
      int position, String tag, OrderOperateCallback operateCallback) {
    OrderEventOperation operation = new OrderEventOperation();
    operation.setTag(tag);
    operation.setInfo(basicInfo);
    operation.setComponent(component);
    operation.setIndex(position);
    operation.setOperateCallback(operateCallback);
    operation.setAnchor(anchor);
    operation.setCondition(condition);
    return operation;
  }

  /**
   * Events go through startOrderOperate, whereas queries call sendRequestMtop directly.
   */
  private void startOperation(OrderEventOperation operation) {
    OrderService.getInstance().startOrderOperate(operation);
  }
}
