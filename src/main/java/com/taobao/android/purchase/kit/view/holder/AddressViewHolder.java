/*
 * Renders the selected shipping address of an address component as a card: recipient, phone, the
 * address parts joined into one line, and an optional agency tag, with a navigation arrow that
 * follows the enabled state. makeView inflates the layout and caches the child views, so it must
 * run before bindData and setEnabled, which write to them. The holder keeps the last non-null
 * option across binds, so a component that briefly reports no selection leaves the previous
 * address on screen. The root view carries bind event id 1008 through @BindEvent.
 */
package com.taobao.android.purchase.kit.view.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pnf.dex2jar0;
import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.protocol.event.BindEvent;
import com.taobao.android.purchase.protocol.event.ScanEvent;
import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.AddressComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.AddressOption;

@ScanEvent
public class AddressViewHolder extends PurchaseViewHolder {

    @BindEvent(1008)
    public View rootView;
    protected TextView titleView;
    protected TextView mobileView;
    protected TextView addressView;
    protected TextView agencyView;
    protected View arrowView;
    /**
     * Last option shown. It persists across bindData calls and stays null until the component
     * first reports a selection.
     */
    protected AddressOption option;

    public AddressViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View makeView() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        rootView = View.inflate(context, R.layout.purchase_holder_address, null);
        titleView = (TextView) rootView.findViewById(R.id.tv_title);
        mobileView = (TextView) rootView.findViewById(R.id.tv_mobile);
        addressView = (TextView) rootView.findViewById(R.id.tv_address);
        agencyView = (TextView) rootView.findViewById(R.id.tv_agency);
        arrowView = rootView.findViewById(R.id.iv_arrow);
        return rootView;
    }

    @Override
    public void bindData() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        AddressOption latestOption = ((AddressComponent) component).getSelectedOption();

        // keep the last known option when the component has none
        if (latestOption != null) {
            option = latestOption;
        }

        // While no option has ever been seen, no text is written, and the views keep whatever the
        // inflated layout holds.
        if (option != null) {
            String name = option.getFullName();
            // A null full name becomes empty, so the title shows only the fixed label and not the
            // word null.
            if (name == null) {
                name = "";
            }

            // The parts are appended after the fixed label in the order province, city, area,
            // town, village, detail, with no separators, and null parts are skipped. For example
            // province "A", a null city, area "B" and detail "C" give the label followed by "ABC".
            StringBuilder builder = new StringBuilder("收货地址：");
            String p = option.getProvinceName();
            String c = option.getCityName();
            String d = option.getAreaName();
            String town = option.getTownName();
            String v = option.getVillageName();
            String detail = option.getAddressDetail();


            if (p != null) {
                builder.append(p);
            }
            if (c != null) {
                builder.append(c);
            }
            if (d != null) {
                builder.append(d);
            }
            if (town != null) {
                builder.append(town);
            }
            if (v != null) {
                builder.append(v);
            }
            if (detail != null) {
                builder.append(detail);
            }

            titleView.setText("收货人：" + name);
            mobileView.setText(option.getMobile());
            addressView.setText(builder.toString());

            String displayName = option.getAgencyName();

            // A null or empty agency name hides the tag with GONE. Any other name is wrapped in
            // parentheses, so "X" is shown as "(X)".
            if (TextUtils.isEmpty(displayName)) {
                agencyView.setVisibility(View.GONE);
            } else {
                agencyView.setVisibility(View.VISIBLE);
                agencyView.setText("(" + displayName + ")");
            }
        }
    }

    @Override
    public void setEnabled() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        super.setEnabled();
        // INVISIBLE rather than GONE keeps the arrow's space in the layout, so the row does not
        // reflow when the enabled state flips.
        arrowView.setVisibility(isEnabled() ? View.VISIBLE : View.INVISIBLE);
    }
}
