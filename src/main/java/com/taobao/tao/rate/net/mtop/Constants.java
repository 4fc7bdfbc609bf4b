/*
 * Names remote mtop API methods, each paired with a version string, for the rate feature. The
 * pairs are grouped by area: interaction, user rate totals, component refresh, rate submission,
 * detail, edit, remove, anonymity and append. The class is final and holds only static string
 * constants.
 */
package com.taobao.tao.rate.net.mtop;

public final class Constants {
    /* interact begin */
    //query interact datas
    public static final String QUERY_INTERACT_DATAS_METHOD = "mtop.taobao.rate.interactDatas";
    /**
     * Each VERSION value goes with the METHOD constant just above it, and together they identify
     * one remote call, so a change to either must keep the pair matching.
     */
    public static final String QUERY_INTERACT_DATAS_VERSION = "1.0";

    //do interact
    public static final String INTERACT_METHOD = "mtop.taobao.rate.interact";
    public static final String INTERACT_VERSION = "1.0";

    //increase pv count
    public static final String INCREASE_PAGEVIEW_METHOD = "mtop.taobao.rate.incInteractCount";
    public static final String INCREASE_PAGEVIEW_VERSION = "1.0";

    /*new interact begin*/
    //remove interact
    public static final String INTERACT_REMOVE_METHOD = "mtop.cybertron.interact.interact.remove";
    /**
     * The add and remove pair sits in a separate cybertron namespace from the single older
     * interact method above.
     */
    public static final String INTERACT_REMOVE_VERSION = "1.0";

    //add interact
    public static final String INTERACT_ADD_METHOD = "mtop.cybertron.interact.interact.add";
    public static final String INTERACT_ADD_VERSION = "1.0";
    /*new interact end*/

    /* interact end */

    /* rate and append rate begin*/
    //get user rate collect
    public static final String RATE_COLLECT_METHOD = "mtop.kingtower.usermeta.get";
    //rate-rateCount  rate-ratePhotoCount  rate-rateBeThankedCount
    public static final String RATE_COLLECT_DATA_TAG = "rate-rateCount,rate-ratePhotoCount,rate-rateBeThankedCount";
    /**
     * This version belongs to the usermeta call, whose tag constant is one comma-separated string
     * naming three counters, not a list.
     */
    public static final String RATE_COLLECT_VERSION = "1.0";

    //刷新组件
    public static final String REFRESH_COMPONENT_METHOD = "mtop.createrate.asyncRefreshComponent";
    public static final String REFRESH_COMPONENT_VERSION = "1.0";

    //get user rates
    public static final String QUERY_USER_RATES_METHOD = "mtop.taobao.rate.myrate";
    public static final String QUERY_USER_RATES_VERSION = "1.0";

    //commit normal rate
    public static final String ORDER_DO_RATE_METHOD = "mtop.createrate.doRate";
    /**
     * Rate submission and rate detail use version 3.0, while most other pairs here use 1.0.
     */
    public static final String ORDER_DO_RATE_VERSION = "3.0";

    //get rate detail
    public static final String QUERY_RATE_DETAIL_METHOD = "mtop.taobao.rate.detail";
    public static final String QUERY_RATE_DETAIL_VERSION = "3.0";

    //edit rate
    public static final String RATE_EDIT_METHOD = "mtop.taobao.rate.edit";
    public static final String RATE_EDIT_VERSION = "1.0";

    //remove rate
    public static final String RATE_REMOVE_METHOD = "mtop.taobao.rate.remove";
    public static final String RATE_REMOVE_VERSION = "1.0";

    //anony rate
    public static final String RATE_ANONY_METHOD = "mtop.taobao.rate.anony";
    public static final String RATE_ANONY_VERSION = "1.0";

    //append rate
    public static final String APPEND_RATES_METHOD = "mtop.taobao.rate.appendRate";
    public static final String APPEND_RATES_VERSION = "1.0";

    //get append rate
    public static final String OLD_QUERY_APPEND_RATES_METHOD = "mtop.order.getAppendRates";
    /**
     * This pairs with the older append query name, which is distinct from APPEND_RATES_METHOD, the
     * call that commits an append.
     */
    public static final String OLD_QUERY_APPEND_RATES_VERSION = "1.0";

    public static final String QUERY_ORDER_RATE_INFO_METHOD = "mtop.createrate.getOrderRateInfo";
    /**
     * The order rate info query shares the createrate namespace with doRate and
     * asyncRefreshComponent, and it is the only pair on version 2.0.
     */
    public static final String QUERY_ORDER_RATE_INFO_VERSION = "2.0";

}
