/*
 * Shows whether a gift can be chosen for an ActivityComponent, using the shared select-row layout.
 * bindData asks canSelectGift for a pair: its first value decides whether the row is enabled, and
 * its second value supplies the message shown when it is not.
 */
package com.taobao.tao.purchase.ui.holder;

import android.content.Context;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import com.taobao.tao.purchase.core.R;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.ActivityComponent;

import unnamed.ObservedField;
import unnamed.ObservedType;

@ObservedType
public class GiftViewHolder extends PurchaseViewHolder{

    @ObservedField(key = "selectGift")
    public View view;

    protected TextView tvTitle;
    protected TextView tvDesc;
    protected View vArrow;

    public GiftViewHolder(Context activity) {
        super(activity);
    }

    @Override
    protected View makeView() {
        // The root is kept in a field so that bindData can switch the whole row's enabled state.
        view = View.inflate(context, R.layout.purchase_select, null);
        tvTitle = (TextView)view.findViewById(R.id.tv_title);
        tvDesc = (TextView)view.findViewById(R.id.tv_desc);
        vArrow = view.findViewById(R.id.iv_arrow);
        return view;
    }

    @Override
    protected void bindData() {
        ActivityComponent mComponent = (ActivityComponent)component;
        Pair<Boolean, String> giftPair = mComponent.canSelectGift();
        // When enabled, the row shows the fixed title "选择赠品", the component title as description
        // (null becomes "") and the arrow. When disabled, the pair's second value replaces the
        // title, and the description and arrow are hidden.
        if(giftPair.first) {
            view.setEnabled(true);
            String giftStr = mComponent.getTitle();
            tvTitle.setText("选择赠品");
            tvDesc.setText(giftStr == null? "" : giftStr);
            tvDesc.setVisibility(View.VISIBLE);
            vArrow.setVisibility(View.VISIBLE);
        } else { // disable
            view.setEnabled(false);
            tvTitle.setText(giftPair.second);
            tvDesc.setVisibility(View.GONE);
            vArrow.setVisibility(View.GONE);
        }
    }
}
