package com.taobao.tao.purchase.ui;

/**
 * The kinds of rows in the purchase list. A row's view type is its index here; UNKNOWN marks a
 * component that has no native row.
 */
public enum PurchaseViewType {
    UNKNOWN,
    ITEM_INFO,
    TABLE,
    LABEL,
    INPUT,
    DATEPICKER,
    INSTALLMENT,
    SELECT,
    CASCADE,
    ACTIVITY,
    QUANTITY,
    TERMS,
    ORDER_INFO,
    ORDER_GROUP,
    ORDER_PAY,
    TIPS,
    BRIDGE,
    ADDRESS,
    DELIVERY_METHOD,
    INVALID_GROUP,
    LINE,
    MULTISELECT,
    TOGGLE,
    EXPAND;

    public int getIndex() {
        return ordinal();
    }

    /** The number of native row types; indexes from here on belong to the callers' own rows. */
    public static int size() {
        return values().length;
    }

    /** UNKNOWN for an index that is no row type. */
    public static PurchaseViewType getPurchaseViewTypeByIndex(int index) {
        PurchaseViewType[] types = values();
        return index >= 0 && index < types.length ? types[index] : UNKNOWN;
    }
}
