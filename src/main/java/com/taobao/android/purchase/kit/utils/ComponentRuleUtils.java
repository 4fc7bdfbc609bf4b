/*
 * Shapes the component list before display. The item join rule, registered on a BuyEngine, folds
 * an item's item, info and pay components into one ItemSyntheticComponent. filterVisibleComponents
 * then drops hidden components and view type 33 components the rule setting rejects, pre-fills
 * contact inputs, and after each kept component asks PurchaseUtils to append the separator that
 * suits it and the next shown component.
 */
package com.taobao.android.purchase.kit.utils;

import android.content.Context;

import com.pnf.dex2jar2;
import com.taobao.android.purchase.kit.model.ItemSyntheticComponent;
import com.taobao.android.purchase.kit.view.PurchaseViewFactory;
import com.taobao.android.purchase.protocol.inject.wrapper.ComponentRuleSetting;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentStatus;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentTag;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.ItemComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.ItemInfoComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.ItemPayComponent;
import com.taobao.wireless.trade.mbuy.sdk.engine.BuyEngine;
import com.taobao.wireless.trade.mbuy.sdk.engine.SplitJoinRule;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>此类功能：此类封装一些组件逻辑； join rule 等
 */
public class ComponentRuleUtils {

    public static void registerItemJoinRule(BuyEngine buyEngine) {
        buyEngine.registerSplitJoinRule(ComponentTag.ITEM, new SplitJoinRule() {
            @Override
            public List<Component> execute(List<Component> inputComponents) {
                dex2jar2.setFlag(dex2jar2.isEnabled() ? 1 : 0);
                // One synthetic is built per call; if several inputs share a tag the last one
                // wins, and a tag that is absent leaves its field null.
                ItemSyntheticComponent synthetic = new ItemSyntheticComponent();
                for (Component component : inputComponents) {
                    switch (ComponentTag.fromTag(component.getTag())) {
                        case ITEM:
                            synthetic.itemComponent = (ItemComponent) component;
                            break;
                        case ITEM_INFO:
                            synthetic.itemInfoComponent = (ItemInfoComponent) component;
                            break;
                        case ITEM_PAY:
                            synthetic.itemPayComponent = (ItemPayComponent) component;
                            break;
                    }
                }

                // Second pass: the synthetic takes the ITEM component's place, ITEM_INFO and
                // ITEM_PAY are dropped, and the rest keep their order. Input [header, ITEM,
                // ITEM_INFO, ITEM_PAY, footer] gives [header, synthetic, footer].
                List<Component> outputComponents = new ArrayList<>(inputComponents.size());
                for (Component comp : inputComponents) {
                    switch (ComponentTag.fromTag(comp.getTag())) {
                        case ITEM:
                            outputComponents.add(synthetic);
                            break;
                        case ITEM_INFO:
                            break;
                        case ITEM_PAY:
                            break;
                        default:
                            outputComponents.add(comp);
                    }
                }
                return outputComponents;
            }
        });
    }

    /**
     * 过滤掉不可见的组件，然后在每相邻的组件之间添加分割线
     *
     * @param context    : 添加分割线时需要
     * @param components : 原始的组件数组
     * @return 过滤并添加分割线后的组件数组
     */
    public static List<Component> filterVisibleComponents(Context context,
                                                          List<Component> components) {
        List<Component> result = new ArrayList<>(components.size());
        int length = components.size();
        for (int index = 0; index < length; index++) {
            Component component = components.get(index);
            if (component.getStatus() == ComponentStatus.HIDDEN) {
                continue;
            }
            // 视图类型为 33 的组件由规则决定是否保留
            if (PurchaseViewFactory.getViewType(component) != 33) {
                // Contact auto-fill is applied only to components whose view type is not 33; type
                // 33 ones are instead kept or dropped by ComponentRuleSetting.
                PurchaseUtils.fillContactsInput(context, component);
            } else {
                if (!ComponentRuleSetting.accepts(component)) {
                    continue;
                }
            }
            // 添加该组件
            result.add(component);

            // 在list中添加分割线
            PurchaseUtils.appendDividerLine(context, index, components, result);

        }
        return result;
    }

}
