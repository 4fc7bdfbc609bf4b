package com.taobao.wireless.trade.mbuy.sdk.engine;

import com.taobao.wireless.trade.mbuy.sdk.co.ComponentTag;

import java.util.HashMap;
import java.util.Map;

/**
 * The order engine of the purchase screen: it holds the components of the order being confirmed
 * and the rules that regroup them for the screen. Only this part is written so far; parsing the
 * order answer, linkage and submit are still missing (see the README's list of files left out).
 */
public class BuyEngine {

    private final Map<ComponentTag, SplitJoinRule> splitJoinRules = new HashMap<ComponentTag, SplitJoinRule>();

    private HashMap<String, Object> tempData;

    public BuyEngine() {
    }

    /** The rule replaces any earlier one for the same tag. */
    public void registerSplitJoinRule(ComponentTag tag, SplitJoinRule rule) {
        splitJoinRules.put(tag, rule);
    }

    /**
     * The order's temporary data that the address picker takes along ("tempData"); null while
     * no order answer has given any.
     */
    public HashMap<String, Object> getTempData() {
        return tempData;
    }
}
