/*
 * Shows the delivery address card on the purchase page. makeView inflates the layout and caches
 * its four text views, and bindData later fills them, so makeView must run first. bindData records
 * the component's selected address option, then uses the current address held by the running
 * CTPurchaseCoreActivity, falling back to the account's default address. bindAddress writes the
 * recipient, the phone, the joined address line and the service station line.
 */
package com.taobao.cun.bundle.purchase.expand;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taobao.android.purchase.protocol.event.BindEvent;
import com.taobao.android.purchase.protocol.event.ScanEvent;
import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;
import com.taobao.cun.bundle.account.cunmin.AccountProfile;
import com.taobao.cun.bundle.account.cunmin.AccountService;
import com.taobao.cun.bundle.account.cunmin.CunAddress;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.purchase.R;
import com.taobao.cun.bundle.purchase.activity.CTPurchaseCoreActivity;
import com.taobao.cun.ui.UIHelper;
import com.taobao.cun.util.StringUtil;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.AddressComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.AddressOption;

@ScanEvent
public class CTAddressViewHolder extends PurchaseViewHolder {

    protected TextView titleView;
    protected TextView mobileView;
    protected TextView addressView;
    protected TextView agencyView;

    /**
     * Replaced only when the selected option is non-null, so a later null selection keeps the
     * previous option; no shown method reads it.
     */
    private AddressOption addressOption;
    /**
     * Carries event id 1008, the same id that CTSubscribeRunner pairs with
     * CTSelectAddressSubscriber.
     */
    @BindEvent(1008)
    public View rootView;

    public CTAddressViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View makeView() {
        rootView = View.inflate(context, R.layout._purchase_address_component, null);

        titleView = (TextView) rootView.findViewById(R.id.tv_title);
        mobileView = (TextView) rootView.findViewById(R.id.tv_mobile);
        addressView = (TextView) rootView.findViewById(R.id.tv_address);
        agencyView = (TextView) rootView.findViewById(R.id.tv_agency);
        
        return rootView;
    }

    @Override
    public void bindData() {
        AddressOption ao = ((AddressComponent) component).getSelectedOption();
        if (ao != null) {
            addressOption = ao;
        }
        
        // If getInstance returns null, nothing is bound and the views keep whatever text they
        // already had.
        CTPurchaseCoreActivity activity = CTPurchaseCoreActivity.getInstance();
        if (activity != null) {
            CunAddress cunAddress = activity.getCurrentAddress();
            if (cunAddress != null) {
                bindAddress(cunAddress);
            } else {//否则，拿用户默认地址
                // Fallback used only when the activity has no current address; if the profile or
                // its default address is null, the views are left untouched.
                AccountService service = BundlePlatform.getService(AccountService.class);
                AccountProfile profile = service.getUserProfile();
                if (profile != null && profile.defaultAddress != null) {
                    bindAddress(profile.defaultAddress);
                }
            }
        }
    }

    /**
     * A null address skips the name, phone and address lines. agencyView is only ever made visible
     * here and never hidden, so with no station its visibility stays as the layout or an earlier
     * bind left it.
     */
    private void bindAddress(CunAddress cunAddress) {
        CunAddress.Address address = cunAddress.address;
        if (address != null) {
            titleView.setText("收货人：" + StringUtil.emptyIfBlank(address.name));
            mobileView.setText(address.mobile);

            String province = StringUtil.emptyIfBlank(address.province);
            String city = StringUtil.emptyIfBlank(address.city);
            String area = StringUtil.emptyIfBlank(address.area);
            String town = StringUtil.emptyIfBlank(address.town);
            String village = StringUtil.emptyIfBlank(address.village);
            String addressDetail = StringUtil.emptyIfBlank(address.addressDetail);
            // Blank parts become empty strings and drop out of the joined text. For example,
            // province "P", a blank city and area "A" give "收货地址：PA" followed by the town, village
            // and detail. The prefix means the string passed is never empty.
            UIHelper.setTextOrHide(addressView, "收货地址：" + province + city + area + town + village + addressDetail);
        }

        CunAddress.Station station = cunAddress.station;
        if (station != null) {
            agencyView.setVisibility(View.VISIBLE);
            StringBuilder sb = new StringBuilder();
            sb.append(rootView.getResources().getString(R.string.agency_station_label));

            String stationName = StringUtil.emptyIfBlank(station.name);
            // Each non-blank partner part is appended after a space. Name "S", partner "L" and a
            // blank mobile give "S L". A blank name with partner "L" gives " L", with a leading
            // space.
            if (!StringUtil.isEmptyOrWhitespace(station.partnerName)) {
                stationName = stationName + " " + station.partnerName;
            }
            if (!StringUtil.isEmptyOrWhitespace(station.partnerMobile)) {
                stationName = stationName + " " + station.partnerMobile;
            }
            // Only when the name and both partner parts are blank is the unbound-station text
            // used; the result is then wrapped as label + "(" + text + ")".
            if (TextUtils.isEmpty(stationName)) {
                stationName = rootView.getResources().getString(R.string.agency_station_unbind);
            }

            sb.append("(").append(stationName).append(")");
            agencyView.setText(sb);
        }
    }
}
