/*
 * Callback for the cancel-reason dialog. It turns a chosen reason into a click-tracking event and
 * a request posted through OrderEventFacade. It reuses the click info, storage component and
 * result listener captured at construction.
 */
package unnamed;

import android.text.TextUtils;

import com.taobao.order.sdk.component.biz.StorageComponent;
import com.taobao.order.sdk.template.BasicInfo;
import com.taobao.order.sdk.template.event.json.CancelReason;
import com.taobao.order.ui.common.helper.ClickEventProfilerHelper;

class CancelReasonListener implements CancelReasonCallback {
    final BasicInfo info;
    final StorageComponent component;
    final OperateListener callback;
    final CancelOrderAction action;

    CancelReasonListener(CancelOrderAction action, BasicInfo info, StorageComponent component, OperateListener callback) {
        this.action = action;
        this.info = info;
        this.component = component;
        this.callback = callback;
    }

    @Override
    public void onReasonSelected(CancelReason reason) {
        String key;
        // A null reason, or a reason with an empty key, ends the call before any tracking or
        // posting.
        if (reason != null && !TextUtils.isEmpty(reason.key)) {
            key = reason.key;
        } else {
            return;
        }

        if (TextUtils.isEmpty(key)) {
            return;
        }

        // The tracking name is the click code with the key appended; for example, code cancelOrder
        // and key 3 give cancelOrder3.
        ClickEventProfilerHelper.commitClickEvent(new String[] { info.code + key }, ClickEventProfilerHelper.EventType.BUTTON);

        // The key is inserted without quotes, so key 3 produces {"reasonId":3}.
        String param = "{\"reasonId\":" + key + "}";
        OrderEventFacade.getInstance().postMtopEvent(action.fragment.getActivity(), info, param, component, callback);
    }
}
