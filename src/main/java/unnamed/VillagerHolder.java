/*
 * Renders the purchaser row for agent users and lets them pick a villager. makeView inflates the
 * agent layout and attaches VillagerClickListener only when PersonalProxy reports an agent, and
 * bindData takes the component's villager model and writes its name and phone into the title. On a
 * pick, VillagerSelectListener updates villagerModel and calls notifyVillagerChanged, which
 * rewrites the component's villagers array to that single entry and notifies the linkage delegate.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.cun.bundle.purchase.activity.CTPurchaseCoreActivity;
import com.taobao.cun.bundle.purchase.expand.CTVillagerModel;
import com.taobao.tao.purchase.ui.holder.PurchaseViewHolder;

@ObservedType
public class VillagerHolder extends PurchaseViewHolder {
    /**
     * Holds the inflated agent layout; for non-agents makeView leaves it null.
     */
    @InjectView(viewId = "selectVillager")
    public View villagerView;
    protected TextView titleView;
    protected TextView changeView;
    /**
     * For agents bindData replaces this with the component's own model, so later edits by the
     * select listener change the component's model directly.
     */
    CTVillagerModel villagerModel = new CTVillagerModel();
    private View.OnClickListener clickListener = new VillagerClickListener(this);

    /**
     * Kept as a field so the very same instance can be subscribed by the click listener and
     * unsubscribed by itself.
     */
    EventHandler2<VillageManagerCommand> villagerCallback = new VillagerSelectListener(this);

    public VillagerHolder(Context context) {
        super(context);
    }

    // Gives the click listener access to the holder's context
    Context getHolderContext() {
        return context;
    }

    /**
     * The array is cleared rather than appended to, so afterwards it holds only the current
     * villager; a missing array is created and stored in the fields first.
     */
    final void notifyVillagerChanged() {
        if (villagerModel != null) {
            JSONObject villager = villagerModel.toJson();
            JSONArray villagers = component.getFields().getJSONArray("villagers");
            if (villagers == null) {
                villagers = new JSONArray();
                component.getFields().put("villagers", villagers);
            } else {
                villagers.clear();
            }
            villagers.add(villager);
        }
        // Runs even when villagerModel is null, so the delegate is notified either way.
        component.notifyLinkageDelegate();
    }

    @Override
    protected View makeView() {
        boolean isAgent = PurchaseServiceManager.getInstance().getService(PersonalProxy.class).isAgent();

        // Non-agents get no inflated view and no click listener.
        if (isAgent) {
            villagerView = View.inflate(context, AppResources6.LayoutRes._purchase_address_component_agent, null);
            titleView = (TextView) villagerView.findViewById(AppResources6.IdRes.tv_title);
            changeView = (TextView) villagerView.findViewById(AppResources6.IdRes.tv_change);

            villagerView.setOnClickListener(clickListener);
        }

        return villagerView;
    }

    @Override
    public View initView() {
            return this.makeView();
    }

    @Override
    public void bindData() {

        boolean isAgent = PurchaseServiceManager.getInstance().getService(PersonalProxy.class).isAgent();

        // The instanceof check keeps a component of another type from replacing the model.
        if (isAgent&&component instanceof VillagerComponent) {
            villagerModel = ((VillagerComponent)component).getVillagerModel();
        }

        boolean isInOrder = CTPurchaseCoreActivity.getInstance() != null;
        if (isInOrder) {

            bindPurchaserTitle();
        } else {
            bindTitle();
        }
    }

    private void bindPurchaserTitle() {
        PersonalProxy personalProxy = PurchaseServiceManager.getInstance().getService(PersonalProxy.class);
        personalProxy.getUserInfo();
        boolean isAgent = personalProxy.isAgent();
        if (isAgent) {
            String purchaserTitle = "购买人：";
            // Name and phone are joined by two spaces and null parts become empty, e.g. name A and
            // phone B give "A  B".
            String receiverAddressValue = StringUtils2.nullToEmpty(villagerModel.villagerName)+"  "+StringUtils2.nullToEmpty(villagerModel.villagerPhone);
            // titleView exists only in agent mode, which the isAgent check above guards.
            titleView.setText(purchaserTitle + receiverAddressValue);


        }
    }

    private void bindTitle() {
        PersonalProxy personalProxy = PurchaseServiceManager.getInstance().getService(PersonalProxy.class);
        boolean isAgent = personalProxy.isAgent();
        // Non-agents leave the title untouched.
        if (isAgent) {
            String purchaserTitle = "购买人：";
            String receiverAddressValue = StringUtils2.nullToEmpty(villagerModel.villagerName)+"  "+StringUtils2.nullToEmpty(villagerModel.villagerPhone);
            titleView.setText(purchaserTitle + receiverAddressValue);
        }
    }
}
