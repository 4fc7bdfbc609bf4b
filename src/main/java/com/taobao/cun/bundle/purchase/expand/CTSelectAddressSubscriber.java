/*
 * Handles a tap on the address row, event 1008 in CTSubscribeRunner, by opening an address picker.
 * handleEvent reads the address component and its selected option. With no option it hands off to
 * AddressUtils. Otherwise it packs the seller, delivery id, agency info, source, sites, current
 * cuntao address and engine temp data into a Bundle for the navigator. LBS components also get the
 * located address id and a different request code.
 */
package com.taobao.cun.bundle.purchase.expand;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.taobao.android.purchase.protocol.event.PurchaseEvent;
import com.taobao.android.purchase.protocol.inject.wrapper.ProfileWrapper;
import com.taobao.android.trade.event.EventResult;
import com.taobao.cun.bundle.account.cunmin.CunAddress;
import com.taobao.cun.bundle.purchase.activity.CTPurchaseCoreActivity;
import com.taobao.tao.purchase.event.SelectAddressSubscriber;
import com.taobao.tao.purchase.inject.InjectEngine;
import com.taobao.tao.purchase.utils.AddressUtils;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.AddressComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.AddressOption;

import java.util.HashMap;

public class CTSelectAddressSubscriber extends SelectAddressSubscriber {

    public CTSelectAddressSubscriber() {
        InjectEngine.inject(this);
    }

    @Override
    public EventResult handleEvent(PurchaseEvent purchaseEvent) {
        // Without a navigator, nothing opens and the same result as the no-option path is
        // returned.
        if (navigator.get() == null) {
            return EventResult.e;
        }

        // 解析组件
        AddressComponent component = (AddressComponent) purchaseEvent.component;
        Context context = purchaseEvent.context;
        // The cast requires the event context to be a CTPurchaseCoreActivity; any other context
        // throws a ClassCastException.
        CTPurchaseCoreActivity activity = (CTPurchaseCoreActivity) context;

        String type = component.getLocationType();
        boolean isLbs = false;
        // isLbs is true only when the location type is exactly "lbs".
        if (!TextUtils.isEmpty(type) && "lbs".equals(type)) {
            isLbs = true;
        }

        ProfileWrapper.forwardQ();

        // 没有地址选项时单独处理
        AddressOption option = component.getSelectedOption();
        // With no selected option, the LBS and non-LBS no-address helpers take over, and no Bundle
        // is built.
        if (option == null) {
            if (isLbs) {
                AddressUtils.dealWithNoAddressLBS(context, navigator.get());
            } else {
                AddressUtils.dealWithNoAddress(context, navigator.get());
            }
            return EventResult.e;
        }

        String sellerId = component.getSellerId();
        String source = component.getSource();
        String chooseDeliveryId = option.getId();
        String agencyReceiveDesc = component.getAgencyReceiveDesc();
        boolean enableAgency = option.isEnableAgency();
        String sites = component.getSites();

        Bundle params = new Bundle();
        params.putString("sellerId", sellerId);
        params.putString("chooseDeliveryID", chooseDeliveryId);
        params.putString("agencyReceiveDesc", agencyReceiveDesc);
        params.putBoolean("enableAgency", enableAgency);
        params.putString("source", source);

        //下单地址选择的时候，带过去城市站点
        params.putString("sites", sites);

        if (activity != null) {//带上当前地址，如果有的话
            CunAddress cunAddress = activity.getCurrentAddress();
            if (cunAddress != null) {
                params.putString("cuntaoAddressId", cunAddress.id);
            }
        }

        // Temp data is added only when non-null; a HashMap is Serializable, so it fits in the
        // Bundle.
        HashMap<String, Object> tempData = (HashMap<String, Object>) activity.buyEngine.getTempData();
        if (tempData != null) {
            params.putSerializable("tempData", tempData);
        }

        // 根据是否定位弹起不同列表
        if (isLbs) {
            // 此情况下为Lbs，查看是否有已经定好位的地址
            if (!TextUtils.isEmpty(activity.queryKey.getAddressId())) {
                params.putString("defaultAddressId", activity.queryKey.getAddressId());
            }
            // The LBS and non-LBS paths differ only in defaultAddressId and in the request code:
            // 0x35 here, 0x34 below.
            navigator.get().navigateWithBundle(context, params, 0x35);
        } else {//去选地址组件
            navigator.get().navigateWithBundle(context, params, 0x34);
        }

        return EventResult.d;
    }

}
