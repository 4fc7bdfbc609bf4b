/*
 * Shows a town-address reminder row. makeView inflates the layout and makes this holder the click
 * listener for the three action texts. bindData picks which actions are visible from the
 * component, then sets the address text. onClick turns a tap into a PurchaseEvent with code 10027
 * for confirm, or 10028 for update and supplement alike. makeView must run before bindData or
 * onClick, because both use the views it looks up.
 */
package com.taobao.android.purchase.kit.view.holder;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.pnf.dex2jar2;
import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.protocol.event.PurchaseEvent;
import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;
import com.taobao.android.trade.event.EventCenter;
import com.taobao.android.trade.event.EventCenterCluster;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.TownRemindComponent;

/**
 * Shows a town address with the getKeyword() keyword bolded inside getAddress(). Depending on
 * needsSupplement(), it offers either confirm and update actions or a single supplement action.
 */
public class TownRemindViewHolder extends PurchaseViewHolder implements View.OnClickListener {

    /**
     * The address text. Of the three action texts below, confirm and update are shown together and
     * supplement is shown alone.
     */
    private TextView townAddressView;
    private TextView confirmAddressView;
    private TextView updateAddressView;
    private TextView supplementAddressView;

    public TownRemindViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View makeView() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        View view = View.inflate(context, R.layout.purchase_holder_town_remind, null);
        townAddressView = (TextView) view.findViewById(R.id.tv_town_address);
        confirmAddressView = (TextView) view.findViewById(R.id.tv_confirm_address);
        updateAddressView = (TextView) view.findViewById(R.id.tv_update_address);
        supplementAddressView = (TextView) view.findViewById(R.id.tv_supplement_address);

        // All three action texts share this holder's onClick, which tells them apart by view id.
        confirmAddressView.setOnClickListener(this);
        updateAddressView.setOnClickListener(this);
        supplementAddressView.setOnClickListener(this);
        return view;
    }

    @Override
    protected void bindData() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        TownRemindComponent component = (TownRemindComponent) this.component;
        if (!component.needsSupplement()) {
            confirmAddressView.setVisibility(View.VISIBLE);
            updateAddressView.setVisibility(View.VISIBLE);
            supplementAddressView.setVisibility(View.GONE);

            confirmAddressView.setText(component.getConfirmText());
            updateAddressView.setText(component.getUpdateText());
        } else {
            confirmAddressView.setVisibility(View.GONE);
            updateAddressView.setVisibility(View.GONE);
            supplementAddressView.setVisibility(View.VISIBLE);

            supplementAddressView.setText(component.getSupplementText());
        }

        // The address is set after either branch, so it is refreshed whichever actions are shown.
        highlightAddress(component.getKeyword(), component.getAddress());
    }

    /**
     * Only the first match is bolded, because indexOf returns the earliest one. For keyword "Town"
     * in "Old Town, New Town", start is 4 and characters 4 to 8 are bold. A null or empty keyword
     * or address, or no match, shows the plain address.
     */
    private void highlightAddress(String keyword, String fullAddress) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        if (!TextUtils.isEmpty(keyword) && !TextUtils.isEmpty(fullAddress)) {
            int start = fullAddress.indexOf(keyword);
            if (start < 0) {
                townAddressView.setText(fullAddress);
                return;
            }

            SpannableString spannable = new SpannableString(fullAddress);
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the bold from spreading onto text inserted at either
            // edge of the span.
            spannable.setSpan(new StyleSpan(Typeface.BOLD), start, start + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            townAddressView.setText(spannable);
        } else {
            townAddressView.setText(fullAddress);
        }
    }

    @Override
    public void onClick(View view) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        EventCenter center = EventCenterCluster.a(context);
        // Only confirm uses code 10027. Update and supplement share 10028, and a click from any
        // other view id creates no event.
        if (view.getId() == R.id.tv_confirm_address) {
            PurchaseEvent event = new PurchaseEvent(context, component, 10027);
            center.a(event);
        } else if (view.getId() == R.id.tv_update_address || view.getId() == R.id.tv_supplement_address) {
            PurchaseEvent event = new PurchaseEvent(context, component, 10028);
            center.a(event);
        }
    }
}
