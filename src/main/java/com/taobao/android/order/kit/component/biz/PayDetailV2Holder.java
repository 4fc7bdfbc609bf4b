/*
 * Renders pay details in two stacked sections: the order price breakdown and, when present, a
 * payment breakdown separated by a divider. accepts empties both containers, reads the
 * PAY_DETAIL_V2 component, adds one styled row per fee to each section, and toggles the second
 * section, the divider and the first section's bottom padding by whether payment rows exist. Rows
 * are inflated fresh on each bind, so a reused holder shows nothing from a previous cell.
 */
package com.taobao.android.order.kit.component.biz;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.order.kit.R;
import com.taobao.android.order.kit.component.common.AbsHolder;
import com.taobao.android.order.kit.render.ICellHolderFactory;
import com.taobao.android.order.kit.utils.ImageManagerHelper;
import com.taobao.android.order.kit.utils.TextPriceHelper;
import com.taobao.android.order.kit.utils.Tools;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.component.ComponentTag;
import com.taobao.order.component.ComponentType;
import com.taobao.order.component.biz.PayDetailComponentV2;
import com.taobao.order.model.FeeInfo;

import java.util.List;

/**
 * 支付信息
 */
public class PayDetailV2Holder extends AbsHolder<OrderCell> {

    private ViewGroup priceDetailContainer; // 订单价格明细
    private ViewGroup payDetailContainer;   // 支付明细
    private View divider;

    /**
     * 9 dp converted to pixels once in the constructor; at density 3 this is 27 px.
     */
    private int padding;

    public PayDetailV2Holder(Context context) {
        super(context);
        padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9, context.getResources().getDisplayMetrics());
    }

    @Override
    protected View createView(ViewGroup parent) {

        ViewGroup rootView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.order_detail_paydetail_v2, parent, false);
        priceDetailContainer = (ViewGroup) rootView.findViewById(R.id.order_price_detail_container);
        payDetailContainer = (ViewGroup) rootView.findViewById(R.id.order_pay_detail_container);
        divider = rootView.findViewById(R.id.order_pay_detail_divider);
        return rootView;
    }

    @Override
    protected boolean accepts(OrderCell cell) {
        // Returns before the containers are cleared, so a rejected cell leaves the previous rows
        // in place.
        if(cell.getComponentList() == null) return false;

        priceDetailContainer.removeAllViews();
        payDetailContainer.removeAllViews();

        PayDetailComponentV2 component = (PayDetailComponentV2) cell.getComponent(ComponentType.BIZ, ComponentTag.PAY_DETAIL_V2);

        // 订单价格明细
        List<FeeInfo> priceInfos = component.getOrderPriceDetails();
        // A null or empty price list adds nothing, since addFeeRows returns early.
        addFeeRows(priceDetailContainer,priceInfos);

        List<FeeInfo> payInfos = component.getPayDetails();
        // With payment rows, the price section drops its bottom padding so the divider and payment
        // section follow directly; without them it gets padding on all four sides and both are
        // hidden. Both branches set every visibility, so a reused holder never keeps a previous
        // state.
        if (payInfos != null && payInfos.size() > 0) { // 支付明细
            addFeeRows(payDetailContainer, payInfos);
            priceDetailContainer.setPadding(padding, padding, padding, 0);
            divider.setVisibility(View.VISIBLE);
            payDetailContainer.setVisibility(View.VISIBLE);
        } else {
            priceDetailContainer.setPadding(padding, padding, padding, padding);
            payDetailContainer.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }

        return true;
    }


    /**
     * Returns silently on a null or empty list or a null container. Names are shown or hidden via
     * setTextOrHide, while values go through TextPriceHelper and the same css is applied to both
     * views.
     */
    private void addFeeRows(ViewGroup container,List<FeeInfo> feeInfos){
        if(feeInfos == null || feeInfos.isEmpty() || container == null) return;

        for(int i=0;i<feeInfos.size();i++){
            FeeInfo info = feeInfos.get(i);

            View view = LayoutInflater.from(getContext()).inflate(R.layout.order_detail_paydetail_item, container, false);
            TextView nameView = (TextView) view.findViewById(R.id.tv_payinfo_name);
            setTextOrHide(nameView,info.name);
            TextView val = (TextView) view.findViewById(R.id.tv_payinfo_value);
            TextPriceHelper.setPriceText(val,info.value,true);

            Tools.applyCss(nameView,info.css);
            Tools.applyCss(val,info.css);

            // Set after applyCss, so for highlighted rows the highlight colour is the value's
            // final text colour; the name keeps its css styling.
            if (info.highLight) {
                val.setTextColor(getContext().getResources().getColor(R.color.order_detail_highlight_text_color));
            }

            // 设置图片
            AliImageView icon = (AliImageView) view.findViewById(R.id.order_pay_detail_icon);
            String iconUrl = info.icon;
            if (!TextUtils.isEmpty(iconUrl)) {
                ImageManagerHelper.getInstance().display(iconUrl, icon, icon.getWidth(), icon.getHeight(), false, 0);
                icon.setVisibility(View.VISIBLE);
            } else {
                icon.setVisibility(View.GONE);
            }

            // Containers were emptied first, so inserting at index i keeps rows in list order.
            container.addView(view,i);
        }
    }

    /**
     * createHolder delegates to newHolder, which returns the concrete PayDetailV2Holder type.
     */
    public static class Factory implements ICellHolderFactory{
        @Override
        public AbsHolder createHolder(Context context) {
            return newHolder(context);
        }

        public PayDetailV2Holder newHolder(Context context) {
            return new PayDetailV2Holder(context);
        }
    }
}
