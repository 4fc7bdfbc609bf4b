/*
 * Click handler for the villager row: it subscribes the holder's villager callback and then
 * navigates to the villager manager route.
 */
package unnamed;

import android.view.View;

class VillagerClickListener implements View.OnClickListener {
    final VillagerHolder holder;

    VillagerClickListener(VillagerHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {

        // changeView is set only in agent mode, so for other users the click does nothing.
        if (holder.changeView != null) {
            // Subscribed before navigating so the callback is in place when the villager page
            // reports back; VillagerSelectListener removes it on the first message it receives.
            PurchaseServiceManager.getInstance().subscribe(VillageManagerCommand.class, holder.villagerCallback);
            PurchaseServiceManager.getInstance().navigate(holder.getHolderContext(), "redirectTo?checkList=login&callback=villagemanager?from=buy_order");
        }
    }

}
