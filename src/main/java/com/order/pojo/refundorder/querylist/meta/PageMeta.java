package com.order.pojo.refundorder.querylist.meta;

import java.io.Serializable;

/**
 * How the refund list page shows: whether the apply menu and the second tab are offered.
 */
public class PageMeta implements Serializable {

    public boolean showMenuApply;
    public boolean showTaobaoTab;
}
