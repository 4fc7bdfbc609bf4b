/*
 * Shows an invalid group component's title on a row tinted with the PC_B_I color resource. It
 * reuses the order info layout, has no @ScanEvent or bound root view, and bindData sets only the
 * title.
 */
package com.taobao.android.purchase.kit.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pnf.dex2jar2;
import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.InvalidGroupComponent;

public class InvalidGroupViewHolder extends PurchaseViewHolder {

    protected TextView titleView;

    public InvalidGroupViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View makeView() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        View view = View.inflate(context, R.layout.purchase_holder_order_info, null);
        // The color is resolved once when the view is made, not on each bind, so rebinding does
        // not change the background.
        view.setBackgroundColor(context.getResources().getColor(R.color.PC_B_I));
        titleView = (TextView) view.findViewById(R.id.tv_title);
        return view;
    }

    @Override
    protected void bindData() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        titleView.setText(((InvalidGroupComponent) component).getTitle());
    }
}
