/*
 * Opens address selection for the purchase screen's address row. Without an injected navigator
 * nothing happens, and without a selected option the no-address flow runs and the event stays
 * unhandled. Otherwise the row's seller, source, selected option, agency settings and sites, plus
 * the buy engine's temporary data, are packed into a bundle and handed to the navigator. Rows
 * whose location type is lbs get a separate navigation code.
 */
package com.taobao.tao.purchase.event;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.pnf.dex2jar0;
import com.taobao.android.purchase.protocol.event.AbsSubscriber;
import com.taobao.android.purchase.protocol.event.PurchaseEvent;
import com.taobao.android.purchase.protocol.inject.definition.NavigateProtocol;
import com.taobao.android.purchase.protocol.inject.wrapper.ProfileWrapper;
import com.taobao.android.trade.event.EventResult;
import com.taobao.tao.purchase.PurchaseCoreActivity;
import com.taobao.tao.purchase.inject.ExternalInject;
import com.taobao.tao.purchase.inject.InjectEngine;
import com.taobao.tao.purchase.inject.Lazy;
import com.taobao.tao.purchase.utils.AddressUtils;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.AddressComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.AddressOption;

import java.util.HashMap;

public class SelectAddressSubscriber extends AbsSubscriber {

    @ExternalInject
    public Lazy<NavigateProtocol> navigator;

    public SelectAddressSubscriber() {
        InjectEngine.inject(this);
    }

    @Override
    public EventResult handleEvent(PurchaseEvent event) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        if (navigator.get() == null) {
            return EventResult.UNHANDLED;
        }
        AddressComponent address = (AddressComponent) event.component;
        Context context = event.context;
        PurchaseCoreActivity activity = (PurchaseCoreActivity) context;
        String locationType = address.getLocationType();
        // Only the exact value lbs switches to the location-based flow; an empty or different
        // location type keeps the plain address flow.
        boolean isNeedLBSAddress = !TextUtils.isEmpty(locationType) && "lbs".equals(locationType);
        ProfileWrapper.forwardQ();
        AddressOption option = address.getSelectedOption();
        // With no selected option the picker is not opened; the no-address helper matching the
        // location type is called instead.
        if (option == null) {
            if (isNeedLBSAddress) {
                AddressUtils.dealWithNoAddressLBS(context, navigator.get());
            } else {
                AddressUtils.dealWithNoAddress(context, navigator.get());
            }
            return EventResult.UNHANDLED;
        }
        String sellerId = address.getSellerId();
        String source = address.getSource();
        String addressId = option.getId();
        String agencyReceiveDesc = address.getAgencyReceiveDesc();
        boolean enableAgency = option.isEnableAgency();
        String sites = address.getSites();
        Bundle bundle = new Bundle();
        bundle.putString("sellerId", sellerId);
        bundle.putString("chooseDeliveryID", addressId);
        bundle.putString("agencyReceiveDesc", agencyReceiveDesc);
        bundle.putBoolean("enableAgency", enableAgency);
        bundle.putString("source", source);
        bundle.putString("sites", sites);
        Object tempData = activity.buyEngine.getTempData();
        // The temporary data is passed only when present, and the cast requires it to be a
        // HashMap.
        if (tempData != null) {
            bundle.putSerializable("tempData", (HashMap) tempData);
        }
        if (isNeedLBSAddress) {
            // The query key's address id, when non-empty, becomes the default selection in the
            // location-based flow.
            if (!TextUtils.isEmpty(activity.queryKey.getAddressId())) {
                bundle.putString("defaultAddressId", activity.queryKey.getAddressId());
            }
            // The lbs case uses navigation code 53; the plain case below uses code 52 with the
            // same bundle.
            navigator.get().navigateWithBundle(context, bundle, 53);
            return EventResult.HANDLED;
        }
        navigator.get().navigateWithBundle(context, bundle, 52);
        return EventResult.HANDLED;
    }
}
