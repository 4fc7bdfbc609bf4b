/*
 * Wires the purchase page's event handlers into the trade event bus. A loader is built with a
 * Context. registerSubscribers fetches the EventCenter that EventCenterCluster gives for that
 * context and binds a new subscriber object to each numeric event ID. unregisterSubscribers asks
 * the cluster to remove that context's center again. Both calls reach the cluster through the same
 * mContext, so the loader that registered should be the one that unregisters. Each subscriber
 * casts event.component to the type it expects, so an ID must only be raised with a matching
 * component.
 */
package com.taobao.android.purchase.kit;

import android.content.Context;

import com.pnf.dex2jar2;
import com.taobao.android.purchase.kit.event.CheckCouponSubscriber;
import com.taobao.android.purchase.kit.event.CheckInstallmentToggleSubscriber;
import com.taobao.android.purchase.kit.event.CheckTermsSubscriber;
import com.taobao.android.purchase.kit.event.CheckToggleSubscriber;
import com.taobao.android.purchase.kit.event.DecreaseQuantitySubscriber;
import com.taobao.android.purchase.kit.event.EditQuantitySubscriber;
import com.taobao.android.purchase.kit.event.IncreaseQuantitySubscriber;
import com.taobao.android.purchase.kit.event.InstallationAddressSubscriber;
import com.taobao.android.purchase.kit.event.MultiSelectSubscriber;
import com.taobao.android.purchase.kit.event.OpenCouponDetailSubscriber;
import com.taobao.android.purchase.kit.event.OpenShopPromotionDetailSubscriber;
import com.taobao.android.purchase.kit.event.OpenUrlSubscriber;
import com.taobao.android.purchase.kit.event.RichSelectSubscriber;
import com.taobao.android.purchase.kit.event.SelectDateSubscriber;
import com.taobao.android.purchase.kit.event.SelectDeliverySubscriber;
import com.taobao.android.purchase.kit.event.SelectGiftSubscriber;
import com.taobao.android.purchase.kit.event.SelectInstallmentSubscriber;
import com.taobao.android.purchase.kit.event.ShipDatePickerSubscriber;
import com.taobao.android.purchase.kit.event.SingleSelectSubscriber;
import com.taobao.android.purchase.kit.event.TownRemindConfirmSubscriber;
import com.taobao.android.purchase.kit.event.TownRemindUpdateSubscriber;
import com.taobao.android.purchase.kit.event.VerificationCodeSubscriber;
import com.taobao.android.trade.event.EventCenter;
import com.taobao.android.trade.event.EventCenterCluster;

import java.util.Map;

public class PurchaseExtLoader {

    /**
     * Context given to the constructor; it selects the EventCenter in both registerSubscribers and
     * unregisterSubscribers.
     */
    private Context mContext;

    public PurchaseExtLoader(Context context) {
        mContext = context;
    }

    /**
     * Creates a new subscriber instance for every ID on each call. IDs need not be listed in
     * numeric order, but 1015 must stay bound to OpenUrlSubscriber because OpenUrlEvent raises
     * that ID.
     */
    public void registerSubscribers(Map<String, Object> params) {
        dex2jar2.mark(dex2jar2.check() ? 1 : 0);
        EventCenter eventCenter = EventCenterCluster.getInstance(mContext);
        // 按事件ID注册订阅者
        eventCenter.register(1000, new InstallationAddressSubscriber());
        eventCenter.register(1003, new SelectGiftSubscriber());
        eventCenter.register(1004, new ShipDatePickerSubscriber());
        eventCenter.register(1005, new OpenCouponDetailSubscriber());
        eventCenter.register(1006, new SelectInstallmentSubscriber());
        eventCenter.register(1007, new SelectDateSubscriber());
        eventCenter.register(1009, new CheckCouponSubscriber());
        eventCenter.register(1010, new OpenShopPromotionDetailSubscriber());
        eventCenter.register(1011, new CheckInstallmentToggleSubscriber());
        eventCenter.register(1014, new SelectDeliverySubscriber());
        eventCenter.register(1019, new DecreaseQuantitySubscriber());
        eventCenter.register(1017, new EditQuantitySubscriber());
        eventCenter.register(1018, new IncreaseQuantitySubscriber());
        eventCenter.register(1016, new MultiSelectSubscriber());
        eventCenter.register(1020, new SingleSelectSubscriber());
        eventCenter.register(1015, new OpenUrlSubscriber());
        eventCenter.register(1022, new CheckToggleSubscriber());
        eventCenter.register(1021, new CheckTermsSubscriber());
        eventCenter.register(1023, new VerificationCodeSubscriber());
        eventCenter.register(10027, new TownRemindConfirmSubscriber());
        eventCenter.register(10028, new TownRemindUpdateSubscriber());
        eventCenter.register(1029, new RichSelectSubscriber());
    }

    /**
     * Does not unregister the subscribers one by one; it drops the whole center held for mContext
     * instead.
     */
    public void unregisterSubscribers() {
        EventCenterCluster.removeInstance(mContext);
    }

}
