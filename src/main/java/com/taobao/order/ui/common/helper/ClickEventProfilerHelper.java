/*
 * Static wrappers around the TBS statistics API for button clicks and page enter, leave and
 * destroy events. Internal click ids are renamed through a fixed lookup table before sending.
 * Fragments call enterPage, leavePage and destroyPage from their lifecycle methods in that order.
 */
package com.taobao.order.ui.common.helper;

import android.text.TextUtils;

import com.taobao.statistic.CT;
import com.taobao.statistic.TBS;

import java.util.HashMap;
import java.util.Map;

public abstract class ClickEventProfilerHelper {

    public enum EventType {
        BUTTON,
        ListItem
    }
    /**
     * Filled once in the static block. Ids missing from the table are reported under their own
     * text.
     */
    private static Map<String,String> utNameMap = new HashMap<String,String>();
    //UT tracker
    static{
        utNameMap.put("all", "all_order");
        utNameMap.put("waitPay", "unpaid_order");
        utNameMap.put("waitSend", "unshippid_order");
        utNameMap.put("waitConfirm", "unsigned_order");
        utNameMap.put("cancelOrder", "cancel_order");
        utNameMap.put("pay","selfpayment");
        utNameMap.put("helpPay","pay_for_another");
        utNameMap.put("notifyDelivery","ship_remind");
        utNameMap.put("delayTimeout","extend_shipping");
        utNameMap.put("viewLogistic","check_shipping");
        utNameMap.put("confirmGood","confirm_shipping");
    }


    /**
     * ids[0] names the control and any further entries go along as extra arguments. Example:
     * {"pay","a=1"} is sent as ctrlClicked(Button, "selfpayment", ["a=1"]). A null array or an
     * empty first id sends nothing.
     */
    public static void trackButtonClick(String[] ids,  EventType eventType) {
        if (ids == null) {
            return;
        }

        CT ct = CT.Button;

        String name = ids[0];
        if(utNameMap.containsKey(ids[0])){
            name = utNameMap.get(ids[0]);
        }

        if(ids.length == 1 && !TextUtils.isEmpty(ids[0])){
            TBS.Adv.ctrlClicked(ct, name);
        } else if(ids.length > 1 && !TextUtils.isEmpty(ids[0])) {
                // Copies everything after the first id, so the control name is not repeated among
                // the arguments.
                String[] map = new String[ids.length - 1];
                System.arraycopy(ids, 1, map, 0, ids.length - 1);
                if(map.length > 0) {
                    TBS.Adv.ctrlClicked(ct, name, map);
                }
                else {
                    TBS.Adv.ctrlClicked(ct, name);
                }
        }
    }

    /**
     * 进入页面，调用相应组件计算耗时
     *
     * @param pageName
     */
    public static void enterPage(String pageName, String argument) {
        TBS.Page.enterWithPageName(pageName, argument);
    }

    /**
     * 离开页面，调用相应组件计算耗时
     *
     * @param pageName
     */
    public static void leavePage(String pageName, String argument) {
        // An empty page name skips the call instead of reporting a nameless page.
        if (!TextUtils.isEmpty(pageName)) {
            TBS.Adv.leave(pageName, argument);
        }
    }

    public static void destroyPage(String pageName) {
        if (!TextUtils.isEmpty(pageName)) {
            // goBack runs before destroy for the same non-empty name. Empty names skip both calls.
            TBS.Page.goBack();
            TBS.Page.destroy(pageName);
        }
    }
}
