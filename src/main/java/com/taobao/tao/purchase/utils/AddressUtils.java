package com.taobao.tao.purchase.utils;

import android.content.Context;
import android.os.Bundle;

import com.taobao.android.purchase.protocol.inject.definition.NavigateProtocol;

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
}
