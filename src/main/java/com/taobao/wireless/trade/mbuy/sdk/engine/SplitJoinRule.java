package com.taobao.wireless.trade.mbuy.sdk.engine;

import com.taobao.wireless.trade.mbuy.sdk.co.Component;

import java.util.List;

/**
 * Rewrites the components of one group of the order before they are shown, e.g. folds an item's
 * parts into one entry. Registered with BuyEngine for the tag that heads the group.
 */
public interface SplitJoinRule {

    List<Component> execute(List<Component> inputComponents);
}
