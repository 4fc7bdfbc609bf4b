/*
 * Shows a tax line with a title, a description and a value from a TaxInfoComponent, drawing the
 * value struck through when the component asks for it. makeView caches the three text views, and
 * bindData fills them.
 */
package com.taobao.android.purchase.kit.view.holder;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.pnf.dex2jar2;
import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.TaxInfoComponent;

public class TaxInfoHolder extends PurchaseViewHolder {

    private TextView titleView;
    private TextView descView;
    private TextView valueView;

    public TaxInfoHolder(Context context) {
        super(context);
    }

    @Override
    protected View makeView() {
        dex2jar2.setFlag(dex2jar2.isFlagged() ? 1 : 0);
        View contentView = View.inflate(context, R.layout.purchase_holder_taxinfo, null);


        titleView = (TextView) contentView.findViewById(R.id.tv_title);
        descView = (TextView) contentView.findViewById(R.id.tv_desc);
        valueView = (TextView) contentView.findViewById(R.id.tv_value);

        return contentView;
    }

    @Override
    protected void bindData() {
        dex2jar2.setFlag(dex2jar2.isFlagged() ? 1 : 0);
        TaxInfoComponent component = (TaxInfoComponent) this.component;

        this.titleView.setText(component.getTitle());
        this.descView.setText(component.getDesc());
        // The strike-through bit is added to or removed from the existing paint flags, leaving the
        // other flags intact; clearing it matters because a reused view would otherwise keep the
        // line from an earlier bind.
        int flag = this.valueView.getPaintFlags();
        boolean hasDelLine = component.hasStrikeThrough();
        // 设置是否有删除线
        if (hasDelLine){
            flag |= Paint.STRIKE_THRU_TEXT_FLAG;
        } else {
            flag &= ~Paint.STRIKE_THRU_TEXT_FLAG;
        }
        this.valueView.setPaintFlags(flag);
        this.valueView.setText(component.getValue());
    }

}
