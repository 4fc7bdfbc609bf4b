/*
 * Shows an activity component's gift row. It always shows the title, then either a fixed "choose
 * gift" prompt with an arrow or the component's reason text with no arrow. The choice comes from
 * canSelectGift(). bindData stores the selectable flag in selected, and isEnabled() combines it
 * with the base state. As a result the holder reports enabled only after a bind that found a gift
 * selectable.
 */
package com.taobao.android.purchase.kit.view.holder;

import android.content.Context;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import com.pnf.dex2jar0;
import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.protocol.event.BindEvent;
import com.taobao.android.purchase.protocol.event.ScanEvent;
import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.ActivityComponent;

@ScanEvent
public class GiftHolder extends PurchaseViewHolder {

    @BindEvent(1003)
    public View rootView;
    private TextView titleView;
    private TextView descView;
    private View arrowView;
    /**
     * False until bindData runs, so the holder reports disabled before its first bind.
     */
    private boolean selected;

    public GiftHolder(Context context) {
        super(context);
    }

    @Override
    protected View makeView() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        rootView = View.inflate(context, R.layout.purchase_holder_gift, null);

        titleView = (TextView) rootView.findViewById(R.id.tv_title);
        descView = (TextView) rootView.findViewById(R.id.tv_desc);
        arrowView = rootView.findViewById(R.id.v_arrow);

        return rootView;
    }

    @Override
    protected void bindData() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        ActivityComponent component = (ActivityComponent) this.component;
        String title = component.getTitle();
        titleView.setText(title == null ? "" : title);


        // The pair's first element is the selectable flag (a Boolean). The second is the text
        // shown when no gift can be chosen.
        Pair pair = component.canSelectGift();

        selected = (Boolean) pair.first;

        if (selected) {
            descView.setText("选择赠品");
            arrowView.setVisibility(View.VISIBLE);
        } else {
            descView.setText((CharSequence) pair.second);
            arrowView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isEnabled() {

        // A row whose gift cannot be selected counts as disabled even when the base class would
        // enable it.
        return super.isEnabled() && selected;
    }
}
