package com.taobao.order.list.utils;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.order.cell.CellType;
import com.taobao.order.cell.MainOrderCell;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.component.Component;
import com.taobao.order.component.ComponentTag;
import com.taobao.order.component.basic.CheckBoxComponent;
import com.taobao.order.component.biz.PageComponent;
import com.taobao.order.common.helper.OrderUtils;
import com.taobao.order.template.BasicInfo;
import com.taobao.order.template.TemplateManager;
import com.taobao.order.utils.OrderConstants;

import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * Helpers of the order list and detail: the cells to show, the checked orders, the tabs.
 */
public class OrderTools {

    /**
     * The cells of one order that can be shown: the unknown ones are left out.
     */
    public static List<OrderCell> filterData(MainOrderCell mainOrderCell) {
        List<OrderCell> result = new ArrayList<OrderCell>();
        if (mainOrderCell == null || mainOrderCell.getOrderCells() == null) {
            return result;
        }
        for (OrderCell cell : mainOrderCell.getOrderCells()) {
            if (cell != null && cell.getCellType() != CellType.UNKNOWN) {
                result.add(cell);
            }
        }
        return result;
    }

    /**
     * The cells of all the orders of a page, one order after the other.
     */
    public static List<OrderCell> getOrderListCell(List<MainOrderCell> mainOrders, MtopResponse response, PageComponent page) {
        List<OrderCell> result = new ArrayList<OrderCell>();
        if (mainOrders == null) {
            return result;
        }
        for (MainOrderCell main : mainOrders) {
            result.addAll(filterData(main));
        }
        return result;
    }

    /**
     * True when no order of the list is checked.
     */
    public static boolean isUnCheckedAllCell(List<OrderCell> cells) {
        return getCheckedOrderIdList(cells).isEmpty();
    }

    /**
     * The ids of the checked orders, joined by ";".
     */
    public static String getCheckedOrderIds(List<OrderCell> cells) {
        return OrderUtils.generateOrderIds(getCheckedOrderIdList(cells));
    }

    private static List<String> getCheckedOrderIdList(List<OrderCell> cells) {
        List<String> ids = new ArrayList<String>();
        if (cells == null) {
            return ids;
        }
        for (OrderCell cell : cells) {
            if (cell == null || cell.getComponentList() == null || cell.getStorageComponent() == null) {
                continue;
            }
            for (Component component : cell.getComponentList()) {
                if (component instanceof CheckBoxComponent && ((CheckBoxComponent) component).isChecked()) {
                    String id = cell.getStorageComponent().getMainOrderId();
                    if (!TextUtils.isEmpty(id) && !ids.contains(id)) {
                        ids.add(id);
                    }
                }
            }
        }
        return ids;
    }

    /**
     * The batch buttons (such as paying several orders at once) offered under a tab.
     */
    public static List<BasicInfo> getBatchInfoList(BasicInfo tab) {
        List<BasicInfo> list = TemplateManager.getTemplateManager().getViewTemplate(OrderConstants.TEMPLATE_KEY_BATCH_OP);
        return list != null ? list : new ArrayList<BasicInfo>();
    }

    /**
     * The holder type that fills an empty tab with recommendations.
     */
    public static String getRecommendTabCode(Context context, BasicInfo tab) {
        return ComponentTag.RECOMMEND_HOLDER.getDesc();
    }

    /**
     * The tab of that code, or the first tab when none has it.
     */
    public static BasicInfo getBasicInfoByString(List<BasicInfo> tabs, String code) {
        if (tabs == null || tabs.isEmpty()) {
            return null;
        }
        for (BasicInfo info : tabs) {
            if (info != null && code != null && code.equals(info.code)) {
                return info;
            }
        }
        return tabs.get(0);
    }

    /**
     * The index of the tab with the same code, or -1.
     */
    public static int getPositionByBasicInfo(List<BasicInfo> tabs, BasicInfo info) {
        if (tabs == null || info == null) {
            return -1;
        }
        for (int i = 0; i < tabs.size(); i++) {
            BasicInfo tab = tabs.get(i);
            if (tab != null && tab.code != null && tab.code.equals(info.code)) {
                return i;
            }
        }
        return -1;
    }
}
