/*
 * Turns OrderPresenter navigation hooks into action-bar events. URL opens aimed at the current
 * view, and page-with-params opens, go to the listener taken from the wrapped ActionBarCallback.
 * Neither override calls the inherited handling.
 */
package unnamed;

import com.taobao.order.sdk.component.biz.StorageComponent;
import com.taobao.order.sdk.template.BasicInfo;
import com.taobao.order.ui.common.AbsFragment;
import com.taobao.order.ui.list.callback.ActionBarCallback;

import java.util.Map;

/**
 * 顶部操作栏跳转事件的适配器
 */
public class ActionBarCallbackAdapter extends OrderPresenter {
    final ActionBarCallback callback;

    public ActionBarCallbackAdapter(ActionBarCallback callback, AbsFragment fragment) {
        super(fragment);

        this.callback = callback;
    }

    @Override
    public void openH5Url(BasicInfo actionClick, String url, boolean isCurrentView) {
        // A URL not aimed at the current view is dropped: no event is emitted and the base
        // handling is not run.
        if (isCurrentView) {
            ActionBarCallback.getListener(callback).onEvent(ActionBarCallback.ActionBarEventType.CURRENT_VIEW_URL, url);
        }
    }

    @Override
    public void openPageWithParams(BasicInfo actionClick, StorageComponent actionTrigger, Map<String, String> extParams) {
        // Always emits NATIVE_LIST with a null payload. The click info, trigger and extra params
        // are ignored.
        ActionBarCallback.getListener(callback).onEvent(ActionBarCallback.ActionBarEventType.NATIVE_LIST, null);
    }
}
