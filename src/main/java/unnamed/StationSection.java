/*
 * Shows the delivery address of an order and, once a station query answers, a station block with
 * contact details. The constructor ties a QueryStationClient to this section as its DataCallback.
 * Each bind starts the query with the station id from storageComponent and fills the address, name
 * and phone from the first AddressComponent. onData passes the response to showStation. createView
 * hides the station block until a response arrives and hides the chat and call icons for non-zero
 * account types.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.order.sdk.component.Component;
import com.taobao.order.sdk.component.biz.AddressComponent;
import com.taobao.order.ui.common.AbsFragment;
import com.taobao.order.ui.detail.client.QueryStationClient;
import com.taobao.order.ui.detail.mtop.QueryStationResponseData;

public class StationSection extends BaseCell2 implements DataCallback {

    private TextView deliverAddressView;
    private TextView deliverNameView;
    private TextView deliverPhoneView;
    private TextView deliverNameTitleView;

    private TextView stationAddressView; // 驿站地址
    private TextView stationInfoView; // 驿站联系人和电话信息
    private View stationDivider; // 地址信息分割线

    private View stationLayout; // 驿站layout，需要查询驿站后才展现
    private View callPhoneIcon; // 拨打驿站电话图标
    private View callAtmIcon; // 在线咨询驿站的图标

    private QueryStationClient stationClient;

    public StationSection(AbsFragment fragment){
        super(fragment);
        // The client reports back through onData, because this section is its DataCallback.
        stationClient = new QueryStationClient(fragment,this);
    }


    @Override
    protected boolean onBind(Object info) {
        return bindAddress((Cell) info);
    }


    @Override
    public void onData(Object obj) {
        // The response is cast without a check; a null response hides the station block in
        // showStation.
        showStation((QueryStationResponseData) obj);
    }

    @Override
    protected View createView(ViewGroup parent) {
        ViewGroup view = (ViewGroup)LayoutInflater.from(activity).inflate(
                AppResources5.Layout2.orderdetail_address,parent,false);

        deliverAddressView = (TextView) view.findViewById(AppResources5.Id.tv_deliver_address);
        deliverNameView = (TextView) view.findViewById(AppResources5.Id.tv_deliver_name);
        deliverNameTitleView = (TextView) view.findViewById(AppResources5.Id.tv_deliver_name_title);
        deliverPhoneView = (TextView) view.findViewById(AppResources5.Id.tv_deliver_phone);

        stationDivider = view.findViewById(AppResources5.Id.station_divider);
        stationLayout = view.findViewById(AppResources5.Id.rl_station_layout);
        stationAddressView = (TextView)view.findViewById(AppResources5.Id.tv_station_address);
        stationInfoView = (TextView)view.findViewById(AppResources5.Id.tv_station_info);
        callPhoneIcon = view.findViewById(AppResources5.Id.iv_call_phone);
        callAtmIcon = view.findViewById(AppResources5.Id.iv_call_atm);

        // 判断是否开启atm与callPhone
        PersonalProxy personalService = MessageCenterBundle.getInstance().getService(PersonalProxy.class);
        if (personalService != null){
            // Icons are hidden here once per created view. showStation only shows the call icon
            // again for account type 0, so for other types a hidden icon stays hidden.
            int utIdentity = personalService.getAccountType(); //非0时隐藏在线咨询与拨号入口
            if (utIdentity != 0){
                callAtmIcon.setVisibility(View.GONE);
                callPhoneIcon.setVisibility(View.GONE);
                Log.d("Address", "atm & phone is gone, type="+utIdentity);
            }
        }

        // The station block stays hidden until showStation gets a non-null response.
        stationDivider.setVisibility(View.GONE);
        stationLayout.setVisibility(View.GONE);
        return view;
    }


    protected boolean bindAddress(Cell cell) {

        if(cell == null || cell.getComponents() == null){
            return false;
        }
        // The query restarts on every bind, whether or not an AddressComponent is found.
        stationClient.init(this.storageComponent.getCuntaoStationId());
        stationClient.start();

        for (Component component : cell.getComponents()) {
            if (component == null || !(component instanceof AddressComponent)) {
                continue;
            }
            final AddressComponent addressComponent = (AddressComponent) component;
            if (TextUtils.isEmpty(addressComponent.getValue())) {
                setTextOrHide(deliverAddressView, null);
            } else {
                // For example, value "X" with transit "Y" gives "收货地址：X  转运至：Y"; without a transit
                // value only the first part is shown.
                String text = "收货地址：" + addressComponent.getValue();
                if (!TextUtils.isEmpty(addressComponent.getTransitValue())) {
                    text += "  转运至：" + addressComponent.getTransitValue();
                }
                setTextOrHide(deliverAddressView, text);
            }

            if (TextUtils.isEmpty(addressComponent.getName())) {
                setTextOrHide(deliverNameView, null);
                // The name title follows the name and is hidden when there is no name.
                deliverNameTitleView.setVisibility(View.GONE);
            } else {
                setTextOrHide(deliverNameView, addressComponent.getName());
                deliverNameTitleView.setVisibility(View.VISIBLE);
            }

            // The mobile number is preferred; otherwise getPhone is passed on as it is.
            if (!TextUtils.isEmpty(addressComponent.getMobilePhone())) {
                setTextOrHide(deliverPhoneView, addressComponent.getMobilePhone());
            } else {
                setTextOrHide(deliverPhoneView, addressComponent.getPhone());
            }
            break;
        }
        // Returns true even when no AddressComponent was found.
        return true;
    }


    /**
     * A null result hides the block. Otherwise the block is shown. The call icon is shown when a
     * mobile number exists and the account type is 0; other icons only get listeners or are hidden.
     */
    public void showStation(QueryStationResponseData result){
        if(result == null){
            stationDivider.setVisibility(View.GONE);
            stationLayout.setVisibility(View.GONE);
        } else {
            stationDivider.setVisibility(View.VISIBLE);
            stationLayout.setVisibility(View.VISIBLE);
            stationAddressView.setText(result.getName());
            stationInfoView.setText(activity.getString(
                    AppResources5.StringIds.order_station_person_info,
                    result.getUserName(),
                    result.getMobile()));
            PersonalProxy personalService = MessageCenterBundle.getInstance().getService(PersonalProxy.class);

            if(personalService!=null){
                // The chat listener is attached for every account type; the chat icon's visibility
                // stays as createView left it.
                callAtmIcon.setOnClickListener(new StationChatClickListener(this,personalService,result));

                String mobile = result.getMobile();
                if (!StringUtils2.isEmpty(mobile)) {
                    callPhoneIcon.setOnClickListener(new StationCallClickListener(this,personalService,mobile));
                    if (personalService.getAccountType() == 0) {
                        callPhoneIcon.setVisibility(View.VISIBLE);
                    }
                } else{
                    // Without a mobile number the call icon is hidden, even for account type 0.
                    callPhoneIcon.setVisibility(View.GONE);
                }
            } else{
                callPhoneIcon.setVisibility(View.GONE);
                callAtmIcon.setVisibility(View.GONE);
            }

        }
    }

}
