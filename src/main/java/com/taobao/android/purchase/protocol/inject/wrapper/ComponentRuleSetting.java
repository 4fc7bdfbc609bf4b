/*
 * Static front for the injected component rule; each method first checks whether a rule is present
 * and falls back to a fixed default when it is not.
 */
package com.taobao.android.purchase.protocol.inject.wrapper;

import android.content.Context;

import com.taobao.android.purchase.protocol.inject.definition.ComponentRule;
import com.taobao.tao.purchase.inject.ExternalInject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.engine.BuyEngine;

import java.util.List;

public class ComponentRuleSetting {

    @ExternalInject
    public static ComponentRule rule;

    public static void setupEngine(BuyEngine engine) {
        if (rule != null) {
            rule.attachEngine(engine);
        }
    }

    public static List<Component> filterComponents(Context context, List<Component> components) {

        List<Component> filtered = null;

        if (rule != null) {
            filtered = rule.filterComponents(context, components);
        }

        // With no rule, or when the rule returns null, the input list comes back unchanged, so the
        // result is null only if the caller passed null.
        return filtered !=null ? filtered : components;
    }

    // 给组件用的，统一判断是否可使用
    public static boolean accepts(Component component) {

        if (rule != null) {
            return rule.accepts(component);
        }
        // With no rule injected, every component is rejected.
        return false;
    }
}
