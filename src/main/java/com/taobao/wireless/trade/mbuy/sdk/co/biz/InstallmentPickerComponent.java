package com.taobao.wireless.trade.mbuy.sdk.co.biz;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.engine.BuyEngine;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The choice of the number of instalments (fields: title, desc, warning, poundageTitle,
 * totalPayTitle, currencySymbol, and orders: one OrderInstallmentPicker per order, each with its
 * plans and its chosen number, 0 for none).
 */
public class InstallmentPickerComponent extends Component {

    public InstallmentPickerComponent(JSONObject json, BuyEngine engine) {
        super(json, engine);
    }

    public String getTitle() {
        return fields.getString("title");
    }

    /** The chosen plan as shown. */
    public String getDesc() {
        return fields.getString("desc");
    }

    /** A note shown above the plans; may be empty. */
    public String getWarning() {
        return fields.getString("warning");
    }

    public String getPoundageTitle() {
        return fields.getString("poundageTitle");
    }

    public String getTotalPayTitle() {
        return fields.getString("totalPayTitle");
    }

    /** The currency symbol before the amounts. */
    public String getAmountPrefix() {
        String symbol = fields.getString("currencySymbol");
        return symbol != null ? symbol : "\u00a5";
    }

    /** The orders that may be paid in instalments. */
    public List<OrderInstallmentPicker> getOrderPickers() {
        List<OrderInstallmentPicker> pickers = new ArrayList<OrderInstallmentPicker>();
        JSONArray orders = fields.getJSONArray("orders");
        for (int i = 0; orders != null && i < orders.size(); i++) {
            pickers.add(new OrderInstallmentPicker(orders.getJSONObject(i)));
        }
        return pickers;
    }

    /** The chosen number of each order, in the order of getOrderPickers(); 0 where none is chosen. */
    public List<Integer> getSelectedNums() {
        List<Integer> selected = new ArrayList<Integer>();
        for (OrderInstallmentPicker picker : getOrderPickers()) {
            selected.add(picker.data.getIntValue("selectedNum"));
        }
        return selected;
    }

    /** Stores the chosen numbers, one per order as getSelectedNums() gives them, and asks for the order again. */
    public void setSelection(List<Integer> selected) {
        JSONArray orders = fields.getJSONArray("orders");
        for (int i = 0; orders != null && i < orders.size() && i < selected.size(); i++) {
            orders.getJSONObject(i).put("selectedNum", selected.get(i));
        }
        postSetNotification();
        notifyLinkageDelegate();
    }

    /** The fees of the chosen plans added up, e.g. "12.50". */
    public String getPoundage(List<Integer> selected) {
        return sum(selected, false);
    }

    /** What the orders with a chosen plan cost with their fees, e.g. "1012.50". */
    public String getTotalPay(List<Integer> selected) {
        return sum(selected, true);
    }

    private String sum(List<Integer> selected, boolean withOrderPay) {
        BigDecimal total = BigDecimal.ZERO;
        List<OrderInstallmentPicker> pickers = getOrderPickers();
        for (int i = 0; i < pickers.size() && i < selected.size(); i++) {
            InstallmentOption option = pickers.get(i).getOption(selected.get(i));
            if (option == null) {
                continue;
            }
            total = total.add(new BigDecimal(option.getPoundage()));
            if (withOrderPay) {
                total = total.add(new BigDecimal(pickers.get(i).getOrderPay()));
            }
        }
        return total.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * One order of the picker: {"icon", "title" (the shop), "currencySymbol", "orderPay",
     * "selectedNum", "options": [InstallmentOption]}.
     */
    public static class OrderInstallmentPicker {

        protected JSONObject data;

        public OrderInstallmentPicker(JSONObject data) {
            this.data = data;
        }

        /** The plans. */
        public List<InstallmentOption> getOptions() {
            List<InstallmentOption> options = new ArrayList<InstallmentOption>();
            JSONArray array = data.getJSONArray("options");
            for (int i = 0; array != null && i < array.size(); i++) {
                options.add(new InstallmentOption(array.getJSONObject(i)));
            }
            return options;
        }

        /** The plan with this number of instalments; null when there is none (0 is none). */
        public InstallmentOption getOption(int num) {
            for (InstallmentOption option : getOptions()) {
                if (option.getNum() == num) {
                    return option;
                }
            }
            return null;
        }

        /** The shop icon; may be empty. */
        public String getIcon() {
            return data.getString("icon");
        }

        /** The shop name. */
        public String getTitle() {
            return data.getString("title");
        }

        /** The currency symbol before the order amount. */
        public String getCurrencySymbol() {
            String symbol = data.getString("currencySymbol");
            return symbol != null ? symbol : "\u00a5";
        }

        /** What the order costs, e.g. "1000.00". */
        public String getOrderPay() {
            String pay = data.getString("orderPay");
            return pay != null ? pay : "0.00";
        }
    }
}
