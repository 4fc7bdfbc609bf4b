/*
 * Pluggable policy for purchase components: it is attached to and detached from a buy engine, can
 * narrow a component list for a context, and decides whether a single component is usable.
 */
package com.taobao.android.purchase.protocol.inject.definition;

import android.content.Context;

import com.taobao.tao.purchase.inject.Definition;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.engine.BuyEngine;

import java.util.List;

public interface ComponentRule extends Definition {

    void attachEngine(BuyEngine engine);

    void detachEngine(BuyEngine engine);

    List<Component> filterComponents(Context context, List<Component> components);

    boolean accepts(Component component);
}
