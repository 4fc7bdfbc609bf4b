/*
 * Renders the delivery-address card of the purchase page: makeView inflates the layout and keeps
 * its four text views, then bindData fills them. bindData first stores the component's address
 * data, then picks a source: while CTPurchaseCoreActivity has a live instance it reads the
 * signed-in user's info from PersonalProxy, otherwise it reads the stored AddressData. Both paths
 * set the receiver line, the phone and one joined address line, then call bindAgencyStation, which
 * adds the station label from the raw user profile. makeView must run before bindData, because the
 * binders write to the views it sets.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taobao.cun.bundle.purchase.activity.CTPurchaseCoreActivity;
import com.taobao.tao.purchase.ui.holder.PurchaseViewHolder;

@ObservedType
public class AddressHolder extends PurchaseViewHolder {

    /**
     * Reassigned by makeView to the inflated layout; bindAgencyStation reads string resources
     * through it.
     */
    @InjectView(viewId = "selectAddress")
    public View rootView;
    protected TextView titleView;
    protected TextView mobileView;
    protected TextView addressView;
    protected TextView agencyView;

    /**
     * Last non-null address seen from the component, kept across binds so a later null result does
     * not clear it.
     */
    private AddressData addressData;

    public AddressHolder(Context context) {
        super(context);
    }

    @Override
    protected View makeView() {
        rootView = View.inflate(context, AppResources6.LayoutRes._purchase_address_component, null);
        titleView = (TextView) rootView.findViewById(AppResources6.IdRes.tv_title);
        mobileView = (TextView) rootView.findViewById(AppResources6.IdRes.tv_mobile);
        addressView = (TextView) rootView.findViewById(AppResources6.IdRes.tv_address);
        agencyView = (TextView) rootView.findViewById(AppResources6.IdRes.tv_agency);
        return rootView;
    }

    @Override
    public void bindData() {
        // The cast assumes the bound component is an AddressComponent2.
        AddressData address = (AddressData) ((AddressComponent2) component).getAddressData();
        if (null != address) {
            addressData = address;
        }

        // A live CTPurchaseCoreActivity instance selects the user-profile source; without one the
        // component's own address data is used.
        boolean isInOrder = CTPurchaseCoreActivity.getInstance() != null;
        if (isInOrder) {
            bindOrderAddress();
        } else {
            bindComponentAddress();
        }
    }

    private void bindOrderAddress() {
        PersonalProxy personalProxy = PurchaseServiceManager.getInstance().getService(PersonalProxy.class);
        UserInfo userInfo = personalProxy.getUserInfo();
        // When the user info is null, no view is set and the agency line is not refreshed either.
        if (userInfo != null) {
            String receiverTitle = "收货人：";
            String receiverAddressValue = StringUtils2.nullToEmpty(userInfo.receiverName);
            titleView.setText(receiverTitle + receiverAddressValue);
            mobileView.setText(userInfo.mobile);

            String provinceText = StringUtils2.nullToEmpty(userInfo.province);
            String cityText = StringUtils2.nullToEmpty(userInfo.city);
            String districtText = StringUtils2.nullToEmpty(userInfo.district);
            String villageText = StringUtils2.nullToEmpty(userInfo.village);
            String address = StringUtils2.nullToEmpty(userInfo.addressDetail);
            // The parts are joined with no separator and null parts become empty, e.g. province A,
            // city B, empty district and village, and detail C give the label followed by ABC.
            DialogHelper.setTextOrHide(addressView, "收货地址：" + provinceText + cityText + districtText + villageText + address);

            bindAgencyStation();
        }
    }

    private void bindComponentAddress() {
        // No address has been received yet, so the views keep whatever they showed before.
        if (addressData == null) {
            return;
        }
        titleView.setText("收货人：" + StringUtils2.nullToEmpty(addressData.getReceiverName()));
        mobileView.setText(addressData.getMobile());

        String provinceText = StringUtils2.nullToEmpty(addressData.getProvince());
        String cityText = StringUtils2.nullToEmpty(addressData.getCity());
        String districtText = StringUtils2.nullToEmpty(addressData.getDistrict());
        String villageText = StringUtils2.nullToEmpty(addressData.getVillage());
        String address = StringUtils2.nullToEmpty(addressData.getAddressDetail());
        DialogHelper.setTextOrHide(addressView, "收货地址：" + provinceText + cityText + districtText + villageText + address);

        bindAgencyStation();
    }

    private void bindAgencyStation() {
        PersonalProxy personalProxy = PurchaseServiceManager.getInstance().getService(PersonalProxy.class);
        RawUserProfile rawUserProfile = personalProxy.getRawUserProfile();
        // A null profile leaves agencyView as it was, visibility included.
        if (rawUserProfile != null) {
            agencyView.setVisibility(View.VISIBLE);
            StringBuilder stringBuilder = new StringBuilder(rootView.getResources().getString(AppResources6.StringRes.agency_station_label));
            String stationName = StringUtils2.nullToEmpty(rawUserProfile.stationName);
            // Station info is appended after a space only when it is not blank, e.g. name X and
            // info Y give "X Y"; an empty name with info Y gives " Y".
            if (!StringUtils2.isBlank(rawUserProfile.stationInfo)) {
                stationName += " " + rawUserProfile.stationInfo;
            }

            // The unbound text resource is used only when the combined string is empty, i.e. no
            // name and blank info.
            stationName = TextUtils.isEmpty(stationName) ? rootView.getResources().getString(AppResources6.StringRes.agency_station_unbind) : stationName;

            // The final text is the label followed by the name in parentheses, e.g. label(X Y).
            stringBuilder.append("(").append(stationName).append(")");

            agencyView.setText(stringBuilder);
        }
    }

}
