package com.taobao.android.trade.cart.ui;

/**
 * The groups that checked cart items are settled in. An item's group key starts with its group's
 * key; items of different groups cannot be ordered together.
 */
public enum GroupChargeType {

    /** Ordinary shops; the group of every item that no rule puts elsewhere. */
    BC("BC", "普通商品"),

    /** Supermarket items. */
    SM("SM", "超市商品");

    private final String key;

    private final String title;

    GroupChargeType(String key, String title) {
        this.key = key;
        this.title = title;
    }

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }
}
