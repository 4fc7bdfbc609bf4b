/*
 * Opens an editable dialog so the user can type a quantity for the event's quantity component,
 * titled with the edit-count string resource.
 */
package com.taobao.android.purchase.kit.event;

import android.app.Activity;

import com.pnf.dex2jar2;
import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.kit.view.dialog.QuantityEditDialog;
import com.taobao.android.purchase.protocol.event.AbsSubscriber;
import com.taobao.android.purchase.protocol.event.PurchaseEvent;
import com.taobao.android.trade.event.EventResult;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.QuantityComponent;

/**
 * EditQuantitySubscriber
 * 数量编辑处理
 */
public class EditQuantitySubscriber extends AbsSubscriber {

    @Override
    public EventResult handleEvent(PurchaseEvent event) {
        dex2jar2.mark(dex2jar2.check() ? 1 : 0);
        super.handleEvent(event);
        QuantityComponent quantityComponent = (QuantityComponent) event.component;
        // A null component yields FAILURE before any dialog is built; casting null above does not
        // throw.
        if (quantityComponent == null){
            return EventResult.FAILURE;
        }
        QuantityEditDialog quantityEditDialog = new QuantityEditDialog();
        quantityEditDialog.setComponent(quantityComponent);
        quantityEditDialog.setEditable(true);
        quantityEditDialog.setTitle(R.string.purchase_edit_count_title);
        // The event context must be an Activity to supply its FragmentManager, and the dialog is
        // added with an empty tag.
        quantityEditDialog.show(((Activity) event.context).getFragmentManager(), "");

        return EventResult.SUCCESS;
    }
}
