/*
 * Renders an order's fee breakdown: one row per postage fee, promotion and extra pay item, above
 * the actual amount paid. The layout's last child is kept as the fixed actual-fee row; accepts
 * strips every other child, inserts fresh rows ahead of it in collection order, then fills the
 * cached name and price views. A cell with a component list but no PAY_DETAIL component is still
 * accepted, showing no fee rows and an empty total.
 */
package com.taobao.android.order.kit.component.biz;

import android.content.Context;
import android.text.TextUtils;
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
import com.taobao.order.cell.OrderCell;
import com.taobao.order.component.ComponentTag;
import com.taobao.order.component.ComponentType;
import com.taobao.order.component.biz.PayDetailComponent;

import java.util.ArrayList;
import java.util.List;

public class PayDetailHolder extends AbsHolder<OrderCell> {

    /**
     * Both views are found once in createView and live in the layout's last child, which
     * clearFeeViews keeps.
     */
    private TextView actualFeeNameView;
    private TextView actualFeeValueView;
    private int bigPriceSize;

    public PayDetailHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView(ViewGroup parent) {
        ViewGroup view = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.order_detail_paydetail, parent, false);
        actualFeeNameView = (TextView) view.findViewById(R.id.tv_order_total_pay_title);
        actualFeeValueView = (TextView) view.findViewById(R.id.tv_order_total_pay_price);
        bigPriceSize = getContext().getResources().getDimensionPixelSize(R.dimen.order_detail_price_big_size);
        return view;
    }

    @Override
    protected boolean accepts(OrderCell cell) {
        // Returns before clearing, so a rejected cell leaves the previous fee rows in place.
        if(cell.getComponentList() == null) return false;

        // Must run before addFeeItems, which inserts rows at indices 0 to n-1 and relies on only
        // the kept child being present.
        clearFeeViews((ViewGroup) view);

        PayDetailComponent component = (PayDetailComponent) cell.getComponent(ComponentType.BIZ, ComponentTag.PAY_DETAIL);
        List<PayDetailComponent.FeeInfo> feeInfos = collectFees(component);
        // collectFees returns null only when the component is missing.
        if(feeInfos != null)addFeeItems(feeInfos);

        PayDetailComponent.FeeInfo actualFee = component == null ? null : component.getActualFee();
        // Without an actual fee, the name is hidden and the price cleared, so a reused holder
        // does not show the previous order's amount.
        if(actualFee != null){
            setTextOrHide(actualFeeNameView,actualFee.name);
            TextPriceHelper.setPriceText(actualFeeValueView,actualFee.value,true);
        }else{
            setTextOrHide(actualFeeNameView,null);
            actualFeeValueView.setText("");
        }
        return true;
    }

    // 移除除最后一个子视图以外的所有费用行
    private void clearFeeViews(ViewGroup parent){
        int count = parent.getChildCount();
        // With 5 children this calls removeViews(0, 4), leaving only the child at index 4; it
        // relies on the root having at least one child.
        parent.removeViews(0,count - 1);
    }


    /**
     * Row i is inserted at index i, so fee rows stay in order above the kept child: with 2 fees
     * the kept child ends at index 2.
     */
    private void addFeeItems(List<PayDetailComponent.FeeInfo> feeInfos) {
        if(feeInfos == null || feeInfos.isEmpty() || view == null) return;

        for(int i=0;i<feeInfos.size();i++){
            PayDetailComponent.FeeInfo info = feeInfos.get(i);

            // The local view shadows the field, which is why the parent and insert target use
            // this.view; rows get layout params from the root without being attached yet.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.order_detail_paydetail_item, (ViewGroup) this.view, false);
            TextView nameView = (TextView) view.findViewById(R.id.tv_payinfo_name);
            setTextOrHide(nameView,info.name);
            TextView valView = (TextView) view.findViewById(R.id.tv_payinfo_value);
            setTextOrHide(valView,info.value);

            // 设置图片
            AliImageView icon = (AliImageView) view.findViewById(R.id.order_pay_detail_icon);
            String iconUrl = info.icon;
            if (!TextUtils.isEmpty(iconUrl)) {
                ImageManagerHelper.getInstance().display(iconUrl, icon, icon.getWidth(), icon.getHeight(), false, 0);
                icon.setVisibility(View.VISIBLE);
            } else {
                icon.setVisibility(View.GONE);
            }

            ((ViewGroup) this.view).addView(view,i);
        }
    }


    /**
     * Concatenates postage fees, then promotions, then extra pay infos, skipping null lists. A
     * null component gives null; a component whose lists are all null gives an empty list, which
     * addFeeItems ignores.
     */
    private List<PayDetailComponent.FeeInfo> collectFees(PayDetailComponent component) {
        if(component == null) {
            return null;
        } else {
            List<PayDetailComponent.FeeInfo> feeInfos = new ArrayList<>();
            if (component.getPostFees() != null) {
                feeInfos.addAll(component.getPostFees());
            }

            if (component.getPromotions() != null) {
                feeInfos.addAll(component.getPromotions());
            }

            if (component.getExtraPayInfos() != null) {
                feeInfos.addAll(component.getExtraPayInfos());
            }

            return feeInfos;
        }

    }



    /**
     * createHolder delegates to newHolder, which returns the concrete PayDetailHolder type.
     */
    public static class Factory implements ICellHolderFactory{
        @Override
        public AbsHolder createHolder(Context context) {
            return newHolder(context);
        }

        public PayDetailHolder newHolder(Context context) {
            return new PayDetailHolder(context);
        }
    }
}
