/*
 * Variant of RemindState that keeps its layout and time tip but turns the button into a buy
 * action. After login, a click posts a buy-now event instead of setting a reminder.
 */
package com.taobao.android.detail.kit.view.holder.bottombar.state;

import android.content.Context;
import android.view.View;

import com.taobao.android.detail.kit.R;
import com.taobao.android.detail.kit.inject.definition.HotWarmLoader;
import com.taobao.android.detail.kit.inject.provider.InterceptorManager;
import com.taobao.android.detail.kit.utils.LoginChecker;
import com.taobao.android.detail.sdk.event.bottom.BuyNowClickedEvent;
import com.taobao.android.detail.sdk.vmodel.bottombar.BottomBarHotSpotViewModel;
import com.taobao.android.trade.event.EventCenterCluster;

public class WarmState extends RemindState {

    boolean warmEnabled = false;
    HotWarmLoader warmLoader;
    private LoginChecker.IAim warmAim = new LoginChecker.IAim() {
        @Override
        public void onLoggedIn() {
            EventCenterCluster.post(context, new BuyNowClickedEvent());
        }
    };

    public WarmState(Context context, BottomBarHotSpotViewModel model) {
        super(context, model);
        warmEnabled = model.directBuy;
        warmLoader = InterceptorManager.hotProvider.getWarmLoader(context);
    }


    /**
     * Called from the RemindState constructor before this class's fields are assigned, so warmAim
     * is still null here. The listener reads warmAim only at click time, after initialization has
     * finished. This override makes no reminder status query.
     */
    @Override
    protected void bindRemindView(BottomBarHotSpotViewModel model) {
        remindButton.setText(context.getString(R.string.detail_hot_bottombar_warm_name));
        remindButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                LoginChecker.runAfterLogin(warmAim);
            }
        });
    }
}
