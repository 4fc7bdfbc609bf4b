/*
 * Customizes the buy engine's component list. attachEngine installs a parser that builds
 * CTDeliveryComponent and CTVillagerAddressComponent from matching JSON. filterComponents then
 * works on a copy of the list: it sets delivery visibility, renames or drops agency pay, hides
 * tagged components, moves the villager address to the top and places agency pay plus a separator
 * right after the address. The kit's visibility filter runs last. hiddenTags is static and shared
 * by every instance.
 */
package com.taobao.cun.bundle.purchase.expand;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.purchase.kit.model.LineComponent;
import com.taobao.android.purchase.kit.utils.ComponentRuleUtils;
import com.taobao.android.purchase.protocol.inject.definition.ComponentRule;
import com.taobao.android.purchase.protocol.inject.wrapper.ComponentRuleSetting;
import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.account.cunmin.AccountService;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.purchase.R;
import com.taobao.tao.purchase.inject.Implementation;
import com.taobao.tao.purchase.inject.InjectType;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentStatus;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentTag;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.AddressComponent;
import com.taobao.wireless.trade.mbuy.sdk.engine.BuyEngine;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import unnamed.ComponentBuilder2;

@Implementation(target = ComponentRuleSetting.class, injectType = InjectType.STATIC)
public class CTComponentRule implements ComponentRule {
    /**
     * Each constructor call adds the same three tags again; the HashSet ignores the duplicates, so
     * the set keeps three entries.
     */
    private static HashSet<String> hiddenTags = new HashSet<String>();
    private ComponentBuilder2 expandParseRule;

    public CTComponentRule() {
        hiddenTags.add(ComponentTag.ORDER_INFO.toString());
        hiddenTags.add(ComponentTag.INSTALLMENT.toString());
        hiddenTags.add(ComponentTag.SERVICE_ADDRESS.toString());

        // Returns null for JSON that matches neither the delivery check nor the villager check.
        expandParseRule = new ComponentBuilder2() {
            @Override
            public Component create(JSONObject json, BuyEngine buyEngine) {
                String type = json.getString("type");
                String tag = json.getString("tag");

                if (CTDeliveryComponent.isDeliveryTag(type, tag)) {
                    return new CTDeliveryComponent(json, buyEngine);
                }

                if (CTVillagerAddressComponent.isVillagerComponent(type, tag)) {
                    return new CTVillagerAddressComponent(json, buyEngine);
                }

                return null;
            }
        };
    }

    @Override
    public boolean accepts(Component container) {
        return false;
    }

    @Override
    public List<Component> filterComponents(Context context, List<Component> components) {
        // Removals and inserts below act on this copy, not on the caller's list.
        List<Component> list = new ArrayList<Component>(components);

        Component agencyPayComponent = null;
        AddressComponent addressComponent = null;
        CTVillagerAddressComponent cvac = null;//村民地址组件

        // The loop only records and mutates components and never changes the list, so the iterator
        // stays valid. If several components share a tag, only the last one is remembered.
        for (Iterator<Component> iterator = list.listIterator(); iterator.hasNext(); ) {
            Component component = iterator.next();

            // 如果是菜鸟配送
            if ("cainiaoSecDelivery".equals(component.getTag())) {
                // The cast assumes any component with this tag is a CTDeliveryComponent, as the
                // parse rule creates; any other class throws a ClassCastException.
                CTDeliveryComponent ctdc = (CTDeliveryComponent) component;
                // Shown when the order has sec post, hidden otherwise.
                ctdc.setStatus(ctdc.isSecPost() ? ComponentStatus.NORMAL : ComponentStatus.HIDDEN);
                if (ctdc.getParent() != null) {
                }


            } else if (ComponentTag.AGENCY_PAY.toString().equals(component.getTag())) {//代付款
                String title = CunAppContext.getApplication().getResources().getString(R.string.service_center_pay);
                // Overwrites the display name in the component's fields with the local
                // service-center-pay string.
                component.getFields().put("name", title);

                agencyPayComponent = component;
            } else if (ComponentTag.ADDRESS.toString().equals(component.getTag())) {
                addressComponent = (AddressComponent) component;
            } else if ("villager".equals(component.getTag())) {
                cvac = (CTVillagerAddressComponent) component;
            } else {
                // Only components matching none of the tags above are checked against hiddenTags.
                if (hiddenTags.contains(component.getTag())) {
                    component.setStatus(ComponentStatus.HIDDEN);
                }
            }
        }

        // 如果是服务点，则不展示 代付款 开关
        if (agencyPayComponent != null) {
            AccountService accountService = BundlePlatform.getService(AccountService.class);
            // For an agent, agency pay is removed and forgotten, which also skips the reordering
            // after the address below.
            if (accountService.isAgent()) {
                list.remove(agencyPayComponent);
                agencyPayComponent = null;
            }
        }

        // The villager component moves to index 0 before the address index is looked up, so the
        // insertion below uses the shifted position.
        if (cvac != null) {//如果有村民地址组件，放在组件列表的最上方
            list.remove(cvac);
            list.add(0, cvac);
        }

        // 把代付款组件和分隔线放到地址后面去
        if (addressComponent != null && agencyPayComponent != null) {
            list.remove(agencyPayComponent);
            // Example: [villager, address, X, agencyPay] loses agencyPay, the address is found at
            // 1, agencyPay goes to 2 and the separator to 3, giving [villager, address, agencyPay,
            // line, X].
            int addressIndex = list.indexOf(addressComponent);
            list.add(addressIndex + 1, agencyPayComponent);

            LineComponent ec2 = new LineComponent(CunAppContext.getApplication()) {
                @Override
                public void initLines(Context context) {
                }
            };
            list.add(addressIndex + 2, ec2);
        }
        // Visibility filtering runs only after all reordering is done.
        return ComponentRuleUtils.filterVisibleComponents(context, list);
    }

    @Override
    public void attachEngine(BuyEngine engine) {
        //注册扩展组件解析规则
        engine.setExpandParseRule(expandParseRule);
        ComponentRuleUtils.registerItemJoinRule(engine);
    }

    @Override
    public void detachEngine(BuyEngine engine) {

    }

}
