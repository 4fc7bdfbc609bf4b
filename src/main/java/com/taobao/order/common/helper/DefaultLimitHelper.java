/*
 * Wraps a throttling dialog for an order list screen: the constructor builds the dialog once from
 * the activity, setDialogVisible shows or hides it, and the dialog's refresh callback reloads list
 * data through that same activity. With a null activity neither field is set, so setDialogVisible
 * does nothing and isShowing reports false.
 */
package com.taobao.order.common.helper;

import com.taobao.order.common.widget.DefaultLimitDialog;
import com.taobao.order.list.OrderCoreSearchResultActivity;
import com.taobao.order.list.OrderListBaseActivity;

public class DefaultLimitHelper {

    private DefaultLimitDialog limitDialog ;

    private OrderListBaseActivity activity ;

    public DefaultLimitHelper(OrderListBaseActivity activity) {
        if(activity != null){
            this.activity = activity ;
            this.limitDialog = new DefaultLimitDialog(activity);
        }
    }


    public void setDialogVisible(boolean isVisible) {
        if (limitDialog == null) {
            return;
        }

        if (isVisible) {
            // The listener is set again on every show; a refresh from a search results screen
            // reloads with that screen's search key, and any other list screen reloads with a null
            // key.
            limitDialog.setOnRefreshListener(new DefaultLimitDialog.OnLimitRefreshListener() {
                @Override
                public void onLimitRefresh() {
                    if (activity instanceof OrderCoreSearchResultActivity){
                        activity.requestData(true,((OrderCoreSearchResultActivity) activity).getSearchKey());
                    }else {
                        activity.requestData(true,null);
                    }
                }
            });
            limitDialog.show();
        } else {
            limitDialog.dismiss();
        }
    }

    public boolean isShowing() {
        return limitDialog == null ? false : limitDialog.isShowing();
    }
}
