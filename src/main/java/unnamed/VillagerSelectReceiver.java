package unnamed;

import com.taobao.android.trade.cart.CartFragment;

/**
 * Waits for the villager that an agent chooses on the village manager page before checking out
 * the cart for that villager; it listens for one answer only.
 */
public class VillagerSelectReceiver implements EventHandler2<VillageManagerCommand> {

    private final CartFragment fragment;

    public VillagerSelectReceiver(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handle(VillageManagerCommand command) {
        VillageManagerBundle.getInstance().removeListener(VillageManagerCommand.class, this);
        if (command.isCommand(0) && fragment.mToChargeList != null && !fragment.mToChargeList.isEmpty()) {
            fragment.doCharge4Agent(fragment.mToChargeList, command);
        }
    }
}
