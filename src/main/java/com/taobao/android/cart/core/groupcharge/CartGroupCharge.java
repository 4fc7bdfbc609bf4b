/*
 * Shows the group-charge panel inside an activity. show() inflates the ViewStub that holds the
 * panel if it is still in place, looks up CartGroupChargeFragment in the support fragment manager
 * and passes it the data. handleBackKey forwards to the fragment found by the most recent show,
 * and returns false before the first show.
 */
package com.taobao.android.cart.core.groupcharge;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewStub;

import com.taobao.android.cart.core.R;
import com.taobao.wireless.trade.mcart.sdk.co.biz.GroupChargeTotalData;

/**
 * Desc: 凑单
 */
public class CartGroupCharge {

    private CartGroupChargeFragment fragment;
    private Activity activity;

    public CartGroupCharge(Activity activity) {
        this.activity = activity;
    }

    public void show(GroupChargeTotalData data) {
        fragment = findFragment();
        fragment.show(data);
    }

    public void release() {
        //no-op
    }

    private CartGroupChargeFragment findFragment() {
        View view = activity.findViewById(R.id.layout_group_charge_fragment);
        // An inflated ViewStub removes itself from the hierarchy, so only the first show inflates.
        if(view instanceof ViewStub){
            ((ViewStub) view).inflate();
        }
        // Precondition: the activity must be a FragmentActivity, and the inflated layout must
        // contain the fragment with id fragment_group_charge, because show() calls the result
        // without a null check.
        FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
        return (CartGroupChargeFragment) fragmentManager
                .findFragmentById(R.id.fragment_group_charge);
    }

    public boolean handleBackKey() {
        return fragment == null ? false : fragment.onBackKeyDown();
    }

}
