/*
 * Reloads the controller's current page using its current position, selected info and search key.
 * It then passes "reload" with the BUTTON event type to ClickEventProfilerHelper.a.
 */
package unnamed;

import android.view.View;

import com.taobao.order.ui.common.helper.ClickEventProfilerHelper;

import pnf.this_.object.does.not.Exist;

class ReloadClickListener3 implements android.view.View.OnClickListener {

    final OrderListPagerItem controller;


    ReloadClickListener3(OrderListPagerItem controller) {
        this.controller = controller;
    }


    @Override
    public void onClick(View view){
        Exist.b(Exist.a() ? 1 : 0);
        controller.reload(OrderListPagerItem.getCurrentPosition(controller), OrderListPagerItem.getSelectedInfo(controller), OrderListPagerItem.getSearchKey(controller));
        ClickEventProfilerHelper.a(new String[]{
            "reload"
        }, ClickEventProfilerHelper.EventType.BUTTON);
    }

}
