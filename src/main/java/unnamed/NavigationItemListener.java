/*
 * Handles spinner picks on the order list action bar. It looks up the chosen entry in the
 * manager's action bar templates, logs the click and hands the entry to the action bar callback.
 */
package unnamed;

import com.taobao.order.sdk.template.TemplateManager;
import com.taobao.order.ui.common.helper.ClickEventProfilerHelper;

/**
 * 事件监听
 *
 */
class NavigationItemListener implements SpinnerItemView.SpinnerSelectListener {
    
    final OrderListViewManager manager;

    NavigationItemListener(OrderListViewManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public boolean onSpinnerSelected(int itemPosition, long arg1) {
        // The templates are loaded here on demand, because onCreate may have left them null. A
        // second null result is only logged.
        if (this.manager.actionBarDatas == null) {
            this.manager.actionBarDatas = TemplateManager.getTemplateManager()
                    .getViewTemplate(TemplateKeys.templateKey0);
        }
        if (this.manager.actionBarDatas == null) {
            LogUtils2.debug(OrderListViewManager.TAG, "onNavigationItemSelected() mActionBarDatas is null");
        } else if (itemPosition >= manager.actionBarDatas.size() || itemPosition < 0) {
            LogUtils2.debug(OrderListViewManager.TAG,
                    "onNavigationItemSelected()  itemPosition indexOut is " + itemPosition);

        } else {
            // The manager creates this callback only when it binds a spinner view. Without it the
            // pick is dropped silently.
            if (this.manager.actionBarCallback != null) {
                ClickEventProfilerHelper.commitClickEvent(new String[] { this.manager.actionBarDatas
                        .get(itemPosition).code }, ClickEventProfilerHelper.EventType.ListItem);
                this.manager.actionBarCallback.onItemSelected(manager.fragment,
                        this.manager.actionBarDatas.get(itemPosition), manager.actionBarEventListener);
            }

        }
        // Always reports false to the spinner.
        return false;
    }

   
}
