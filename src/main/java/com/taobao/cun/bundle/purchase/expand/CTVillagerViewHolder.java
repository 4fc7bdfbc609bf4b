/*
 * Shows the buyer line of the villager address block on the purchase page and lets agent accounts
 * tap it to pick another villager. makeView inflates the layout and wires the tap only for agents;
 * bindData takes the component's CTVillagerModel and writes the title. A tap registers
 * villagerReceiver and routes to the villager manager page; the first VillagerMessage that arrives
 * unregisters the receiver, and a matching selection copies its values into the model, rewrites
 * the component's villagers array and notifies the linkage delegate.
 */
package com.taobao.cun.bundle.purchase.expand;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.purchase.protocol.event.ScanEvent;
import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;
import com.taobao.cun.bundle.account.cunmin.AccountService;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.framework.Message;
import com.taobao.cun.bundle.framework.MessageReceiver;
import com.taobao.cun.bundle.messagecenter.MessageFactory;
import com.taobao.cun.bundle.profile.VillagerMessage;
import com.taobao.cun.bundle.purchase.R;
import com.taobao.cun.bundle.purchase.activity.CTPurchaseCoreActivity;
import com.taobao.cun.util.StringUtil;
import com.taobao.cun.util.UrlBuilder;

@ScanEvent
public class CTVillagerViewHolder extends PurchaseViewHolder {

    protected TextView titleView;
    protected TextView changeView;

    /**
     * Starts as an empty model; for agents bindData swaps in the component's own instance, so
     * later selections also change the component's model.
     */
    private CTVillagerModel villager = new CTVillagerModel();
    public View addressView;

    public CTVillagerViewHolder (Context context){
        super(context);
    }

    @Override
    protected View makeView() {
        AccountService accountService = BundlePlatform.getService(AccountService.class);
        addressView = View.inflate(context, R.layout._purchase_address_component_agent, null);
        // 初始化组件的一些控件
        titleView = (TextView) addressView.findViewById(R.id.tv_title);
        changeView = (TextView) addressView.findViewById(R.id.tv_change);

        // For non-agent accounts no listener is set, so the block is display only.
        if (accountService.isAgent()) {
            addressView.setOnClickListener(clickListener);
        }

        return addressView;
    }

    @Override
    public void bindData() {
        AccountService accountService = BundlePlatform.getService(AccountService.class);
        // 根据组件所携带的数据信息来初始化组件的控件数据
        if (accountService.isAgent()) {
            // Any other component type leaves the current model in place.
            if (component instanceof  CTVillagerAddressComponent) {
                villager = ((CTVillagerAddressComponent)component).getVillagerModel();
            }
        }

        // Both branches set the same title; only whether the activity instance exists chooses
        // between them.
        if (CTPurchaseCoreActivity.getInstance() != null) {
            refreshBuyerTitle();
        } else {
            refreshBuyerTitleFallback();
        }
    }

    private void refreshBuyerTitle() {
        AccountService accountService = BundlePlatform.getService(AccountService.class);
        if (accountService.isAgent()) {
            titleView.setText(buyerTitle());
        }
    }

    /**
     * Activity实例不存在时的fallback
     */
    private void refreshBuyerTitleFallback() {
        AccountService accountService = BundlePlatform.getService(AccountService.class);
        if (accountService.isAgent()) {
            titleView.setText(buyerTitle());
        }
    }

    /**
     * Joins name and phone with two spaces after the fixed buyer label; it is only called for
     * agent accounts.
     */
    private String buyerTitle() {
        // emptyIfBlank keeps a null name or phone from showing as the text "null".
        return "购买人：" + StringUtil.emptyIfBlank(StringUtil.emptyIfBlank(villager.villagerName) + "  " + StringUtil.emptyIfBlank(villager.villagerPhone));
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // If tv_change was not found in the layout, the tap does nothing.
            if (changeView != null) {

                // Registered before routing so the picker's reply is caught; the receiver removes
                // itself on its first message, and each new tap registers it again.
                BundlePlatform.registerReceiver(VillagerMessage.class, villagerReceiver);
                UrlBuilder urlBuilder = new UrlBuilder();
                urlBuilder.setHost("villagemanager")
                        .addParam("from", "buy_order")
                        .addParam("cancelMsg", MessageFactory.createVillagerSelectedJson(1).toJSONString());
                BundlePlatform.route(context, urlBuilder.build());
            }
        }
    };

    private MessageReceiver<VillagerMessage> villagerReceiver = new MessageReceiver() {
        @Override
        public void onMessage(Message message) {
            handleVillagerMessage((VillagerMessage)message);
        }

        public void handleVillagerMessage(VillagerMessage villagerMessage) {
            // Unregistering first means any message, selection or cancel, ends the listening.
            BundlePlatform.unregisterReceiver(VillagerMessage.class, this);
            if (villagerMessage.hasType(0)) {
                // Only type-0 messages named VillagerSelected_buy_order are applied; others are
                // just dropped.
                if (StringUtil.equalsSafe(villagerMessage.getName(),"VillagerSelected_buy_order")) {
                    Log.d("PURCHASE", "select msg:" + villagerMessage.toString());
                    // The message's phone, address and remark getters fill the model's id, name
                    // and phone respectively.
                    villager.villagerId = villagerMessage.getPhone();
                    villager.villagerName = villagerMessage.getAddress();
                    villager.villagerPhone = villagerMessage.getRemark();
                    syncVillagerToComponent();
                }
            }
            if (villagerMessage.hasType(1)){
                Log.d("PURCHASE", "cancel msg:" + villagerMessage.toString());
            }
        }
    };


    /**
     * Makes the component's villagers array hold exactly the current model, creating the array if
     * absent, so the next order data carries the selection; notifyLinkageDelegate runs even when
     * the model is null.
     */
    private void syncVillagerToComponent() {
        if (villager != null) {
            JSONObject villagerObject = villager.toJson();
            JSONArray villagers = component.getFields().getJSONArray("villagers");
            if (villagers == null) {
                villagers = new JSONArray();
                component.getFields().put("villagers", villagers);
            }else {
                // Clearing before the add keeps a single entry, matching the first-entry read in
                // CTVillagerAddressComponent.
                villagers.clear();
            }

            villagers.add(villagerObject);
        }

        component.notifyLinkageDelegate();
    }
}
