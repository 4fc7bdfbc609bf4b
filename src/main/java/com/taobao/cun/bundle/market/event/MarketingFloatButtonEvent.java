package com.taobao.cun.bundle.market.event;

public class MarketingFloatButtonEvent {
    public String url;

    /**
     * Only url is set, and it is not checked for null.
     */
    public static MarketingFloatButtonEvent create(String target) {
        MarketingFloatButtonEvent event = new MarketingFloatButtonEvent();
        event.url = target;
        return event;
    }
}
