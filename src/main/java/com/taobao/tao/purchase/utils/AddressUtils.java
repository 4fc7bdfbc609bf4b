package com.taobao.tao.purchase.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.taobao.android.purchase.protocol.inject.definition.NavigateProtocol;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentTag;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.AddressComponent;
import com.taobao.wireless.trade.mbuy.sdk.engine.BuyEngine;

/**
 * Sends the buyer who has no delivery address to the address screens. PurchaseCoreActivity takes
 * the answers: 69 builds the order again, or ends the page; 1003 rebuilds it with the located
 * address.
 */
public class AddressUtils {

    public static final int REQUEST_ADD_ADDRESS = 69;
    public static final int REQUEST_LBS_ADDRESS = 1003;

    public static void dealWithNoAddress(Context context, NavigateProtocol navigator) {
        if (navigator != null) {
            navigator.navigateWithBundle(context, new Bundle(), REQUEST_ADD_ADDRESS);
        }
    }

    public static void dealWithNoAddressLBS(Context context, NavigateProtocol navigator) {
        if (navigator != null) {
            navigator.navigateWithBundle(context, new Bundle(), REQUEST_LBS_ADDRESS);
        }
    }

    /**
     * Applies the address that the picker gave back ("addressid", or the location "lon"/"lat") to
     * the order's address component, which then has the order adjusted.
     */
    public static void dealWithAddress(Intent data, BuyEngine engine) {
        AddressComponent address = (AddressComponent) engine.findComponent(ComponentTag.ADDRESS, null);
        if (data == null || address == null) {
            return;
        }
        for (String key : new String[] {"addressid", "lon", "lat"}) {
            if (data.hasExtra(key)) {
                address.getFields().put(key.equals("addressid") ? "selectedId" : key, data.getStringExtra(key));
            }
        }
        address.postSetNotification();
        address.notifyLinkageDelegate();
    }
}
