/*
 * Wires purchase-screen clicks to their handlers. run registers the address, bridge and cascade
 * subscribers on the event center of the given context under ids 1008, 1012 and 1013, and
 * subscribes one handler per click key on EventBus. The three keys for those rows get a
 * CenterForwarder carrying the matching id, so such a click is reposted as a purchase event under
 * the id its subscriber was registered with.
 */
package com.taobao.tao.purchase.event;

import android.content.Context;
import android.view.View;

import com.taobao.android.purchase.protocol.event.PurchaseEvent;
import com.taobao.android.trade.event.EventCenter;
import com.taobao.android.trade.event.EventCenterCluster;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;

import unnamed.ArgsEvent;
import unnamed.EventBus;
import unnamed.Subscriber;
import unnamed.Tagged;

public class SubscribeRunner {

    /**
     * The forwarder ids below must stay equal to these register ids; changing one side alone
     * leaves those three clicks without a handler.
     */
    public static void run(Context context) {
        EventCenter eventCenter = EventCenterCluster.getCenter(context);
        eventCenter.register(1008, new SelectAddressSubscriber());
        eventCenter.register(1012, new EstablishBridgeSubscriber());
        eventCenter.register(1013, new CheckCascadeSubscriber());
        // The holders' clicks come through EventBus under their ObservedField keys.
        EventBus.subscribe("checkTerms", null, new CheckTermsSubscriber());
        EventBus.subscribe("checkToggle", null, new CheckToggleSubscriber());
        EventBus.subscribe("increaseQuantity", null, new IncreaseQuantitySubscriber());
        EventBus.subscribe("decreaseQuantity", null, new DecreaseQuantitySubscriber());
        EventBus.subscribe("openUrl", null, new OpenUrlSubscriber());
        EventBus.subscribe("checkInstallment", null, new CheckInstallmentSubscriber());
        EventBus.subscribe("selectInstallment", null, new SelectInstallmentSubscriber());
        EventBus.subscribe("editQuantity", null, new EditQuantitySubscriber());
        EventBus.subscribe("showDatePickerDialog", null, new SelectDateSubscriber());
        EventBus.subscribe("showSingleSelectDialog", null, new SingleSelectSubscriber());
        EventBus.subscribe("showMultiSelectDialog", null, new MultiSelectSubscriber());
        EventBus.subscribe("showDeliveryDialog", null, new SelectDeliverySubscriber());
        EventBus.subscribe("selectDeliveryDate", null, new SelectShipDateSubscriber());
        EventBus.subscribe("selectGift", null, new SelectGiftSubscriber());
        // The address, bridge and cascade rows are handled by the event center's subscribers above.
        EventBus.subscribe("selectAddress", null, new CenterForwarder(1008));
        EventBus.subscribe("establishBridge", null, new CenterForwarder(1012));
        EventBus.subscribe("checkCascade", null, new CenterForwarder(1013));
    }

    /**
     * Hands a holder's click (args: component, clicked view) on to the event center of the
     * clicked view's screen, as a purchase event of the given id.
     */
    static class CenterForwarder implements Subscriber<Tagged> {

        /**
         * Purchase event id to post, fixed per key in run.
         */
        private final int eventId;

        CenterForwarder(int eventId) {
            this.eventId = eventId;
        }

        @Override
        public void inform(Tagged e) {
            // Expects args[0] to be the clicked Component and args[1] its View; any other shape
            // fails the casts with a ClassCastException.
            Object[] args = ((ArgsEvent) e).getArgs();
            // Taking the context from the view posts to the event center of the screen that shows
            // the row, not necessarily the context passed to run.
            Context context = ((View) args[1]).getContext();
            EventCenterCluster.post(context, new PurchaseEvent(context, (Component) args[0], eventId));
        }
    }

}
