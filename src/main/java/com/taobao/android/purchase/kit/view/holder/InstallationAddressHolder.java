/*
 * Renders a service address component. When an option is selected, its address detail and its name
 * and mobile appear in a container, which is hidden otherwise. The description line is rewritten
 * on every bind. Unlike the shipping address holder, nothing is kept between binds, so a missing
 * selection hides the details at once. The root view carries bind event id 1000 through
 * @BindEvent.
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
import com.taobao.wireless.trade.mbuy.sdk.co.biz.ServiceAddressComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.ServiceAddressOption;
import com.taobao.wireless.trade.mbuy.sdk.co.misc.ServiceAddressState;

@ScanEvent
public class InstallationAddressHolder extends PurchaseViewHolder {

    @BindEvent(1000)
    public View rootView;

    private TextView detailView;
    private TextView nameView;
    private TextView descView;
    private View detailContainer;

    public InstallationAddressHolder(Context context) {
        super(context);
    }

    @Override
    protected View makeView() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        rootView = View.inflate(context, R.layout.purchase_holder_installation_address, null);
        detailContainer = rootView.findViewById(R.id.ll_detail_container);
        descView = (TextView) rootView.findViewById(R.id.tv_desc);
        detailView = (TextView) rootView.findViewById(R.id.tv_detail);
        nameView = (TextView) rootView.findViewById(R.id.tv_name);
        return rootView;
    }

    @Override
    protected void bindData() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        ServiceAddressComponent addressComponent = (ServiceAddressComponent) component;
        ServiceAddressOption addressOption = addressComponent.getSelectedOption();
        // With no selected option, the whole detail container is removed with GONE. Its text views
        // keep their old text but are not visible.
        if (addressOption != null) {
            detailContainer.setVisibility(View.VISIBLE);
            detailView.setText(addressOption.getAddressDetail());
            // Name and mobile are joined with a single space. Java string concatenation renders a
            // null part as the text "null".
            nameView.setText(addressOption.getFullName() + " " + addressOption.getMobile());
        } else {
            detailContainer.setVisibility(View.GONE);
        }

        // precedence: a non-empty getDesc() text, then the state's text, then empty, so the description
        // is always overwritten
        if (!TextUtils.isEmpty(((ServiceAddressComponent) component).getDesc())) {
            descView.setText(((ServiceAddressComponent) component).getDesc());
        } else {
            // Reached only when the description is null or empty. A null state then clears the
            // line.
            ServiceAddressState state = ((ServiceAddressComponent) component).getState();
            if (state != null) {
                descView.setText(state.getText());
            } else {
                descView.setText("");
            }
        }
    }
}
