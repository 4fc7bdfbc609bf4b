/*
 * Picks a bottom-bar rule on the template component from the item's node bundle, then builds a
 * BottomBarViewModel from both. The checks run in a fixed order: seckill first, then a hot node,
 * then wait-for-start. A null bundle leaves the component's rule unchanged.
 */
package com.taobao.android.detail.sdk.factory.impl;

import com.taobao.android.detail.sdk.factory.base.IBottomBarViewModelFactory;
import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.vmodel.bottombar.BottomBarViewModel;
import com.taobao.android.detail.sdk.vmodel.main.MainViewModel;

/**
 * 底部操作栏的视图模型工厂: the item's data picks the bar's rule in the page template (its
 * buttons), then the bar is built.
 */
public class BottomBarViewModelFactory implements IBottomBarViewModelFactory {
    @Override
    public MainViewModel createMainViewModel(ComponentModel component, NodeBundle context) {
        return buildModel(component, context);
    }

    /**
     * Every branch builds the same BottomBarViewModel; only the rule set on the component
     * beforehand differs. For example, a seckill item that also has a hot node gets "seckill",
     * because that check comes first.
     */
    public MainViewModel buildModel(ComponentModel component, NodeBundle context) {
        BottomBarViewModel componentActionBlock;
        if (context != null && context.feature != null && context.feature.seckill) {
            component.updateRule("seckill");
            componentActionBlock = new BottomBarViewModel(component, context);
        }
        else if (context != null && context.vertical != null && context.vertical.hotNode != null) {
            component.updateRule("hotspot");
            componentActionBlock = new BottomBarViewModel(component, context);
        } else {
            // A wait-for-start item with a waitForStartSm node gets both calls, "waitForStartSM"
            // before "waitForStart".
            if (context != null && context.trade != null && context.trade.waitForStart && context.vertical != null && context.vertical.waitForStartSm != null) {
                component.updateRule("waitForStartSM");
            }

            if (context != null && context.trade != null && context.trade.waitForStart) {
                component.updateRule("waitForStart");
                componentActionBlock = new BottomBarViewModel(component, context);
            } else {
                // No rule is set here, so the component keeps whatever rule it already has.
                componentActionBlock = new BottomBarViewModel(component, context);
            }
        }

        return componentActionBlock;
    }
}
