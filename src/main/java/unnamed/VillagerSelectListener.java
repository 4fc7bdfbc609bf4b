/*
 * Receives the villager manager's reply after a VillagerClickListener navigation. It unsubscribes
 * itself on the first message, and for a select command from the buy-order source copies the
 * villager's id, name and phone into the holder and calls notifyVillagerChanged.
 */
package unnamed;

import android.util.Log;

class VillagerSelectListener implements EventHandler2<VillageManagerCommand> {

    final VillagerHolder holder;

    VillagerSelectListener(VillagerHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onVillagerMessage(VillageManagerCommand villageManagerCommand) {
        // Unsubscribes on every message, so a later message is only received after a new click
        // subscribes again.
        PurchaseServiceManager.getInstance().unsubscribe(VillageManagerCommand.class, holder.villagerCallback);
        // Both command 0 and the exact source string must match; any other message leaves the
        // holder's model unchanged.
        if (villageManagerCommand.isCommand(0)
               && StringUtils2.equals(villageManagerCommand.getSource(), "VillagerSelected_buy_order")) {
            Log.d("PURCHASE", "select msg:" + villageManagerCommand.toString());
            holder.villagerModel.villagerId = villageManagerCommand.getVillagerId();
            holder.villagerModel.villagerName = villageManagerCommand.getVillagerName();
            holder.villagerModel.villagerPhone = villageManagerCommand.getVillagerPhone();
            holder.notifyVillagerChanged();
        }

        // Command 1 is only logged and changes nothing.
        if (villageManagerCommand.isCommand(1)) {
                Log.d("PURCHASE", "cancel msg:" + villageManagerCommand.toString());
        }

    }
}
