/*
 * Turns a confirmed cancel reason into a request: it logs a button click tagged with the info code
 * joined to the reason key, then posts an event through OrderEventFacade whose body holds the key,
 * using the owner's activity and the given listener.
 */
package unnamed;

import android.text.TextUtils;

import com.taobao.order.sdk.component.biz.StorageComponent;
import com.taobao.order.sdk.template.BasicInfo;
import com.taobao.order.sdk.template.event.json.CancelReason;
import com.taobao.order.ui.common.helper.ClickEventProfilerHelper;

class CancelReasonSubmitter implements CancelReasonCallback {
  final CancelReasonOperation owner;
  
  final BasicInfo info;
  
  final StorageComponent component;
  
  final OperateListener callback;
  
  CancelReasonSubmitter(CancelReasonOperation parent, BasicInfo basicInfo, StorageComponent storageComponent, OperateListener listener) {
    owner = parent;
    info = basicInfo;
    component = storageComponent;
    callback = listener;
  }
  
  @Override
  public void onReasonSelected(CancelReason reason) {
    if (reason == null || TextUtils.isEmpty(reason.key))
      return; 
    String key = reason.key;
    // Returns without acting when info is null.
    if (TextUtils.isEmpty(key) || info == null)
      return; 
    ClickEventProfilerHelper.commitClickEvent(new String[] { info.code + key }, ClickEventProfilerHelper.EventType.BUTTON);
    // The key goes in unquoted, so key "3" gives {"reasonId":3}.
    String url = "{\"reasonId\":" + key + "}";
    OrderEventFacade.getInstance().postMtopEvent(owner.fragment.getActivity(), info, url, component, callback);
  }
}
