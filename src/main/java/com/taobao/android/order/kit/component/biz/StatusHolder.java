/*
 * Shows the order status header: a coloured background, the status text, a description and an
 * optional flag icon, all taken from the cell's BIZ/STATUS component. createView caches only the
 * status container. accepts finds the component and passes it to bindStatus, which looks up the
 * child views inside that container on every bind. A cell is rejected when its component list is
 * null or it has no status component.
 */
package com.taobao.android.order.kit.component.biz;

import android.content.Context;
import android.graphics.Color;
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
import com.taobao.order.cell.OrderCell;
import com.taobao.order.component.ComponentTag;
import com.taobao.order.component.ComponentType;
import com.taobao.order.component.biz.StatusComponent;

public class StatusHolder extends AbsHolder<OrderCell> {

    private View statusContainer;

    public StatusHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView(ViewGroup container) {
        ViewGroup rootView = (ViewGroup) LayoutInflater.from(context)
                .inflate(R.layout.order_detail_status_tb, container,
                        false);
        // Kept so that bindStatus can find its child views. Because that lookup happens on every
        // bind, no other view fields are needed.
        statusContainer = rootView.findViewById(R.id.ll_order_status);
        return rootView;
    }

    @Override
    protected boolean accepts(OrderCell cell) {
        // A null component list is rejected before getComponent is called on the cell.
        if (cell.getComponentList() == null) {
            return false;
        }
        // bindStatus dereferences the component, so a cell without a BIZ/STATUS component
        // is not accepted.
        StatusComponent statusCom = (StatusComponent)cell.getComponent(ComponentType.BIZ, ComponentTag.STATUS);
        if (statusCom == null) {
            return false;
        }
        bindStatus(statusCom);
        return true;
    }

    /**
     * Every field is written on each call, and hidden views are switched back to VISIBLE as
     * needed, so a reused holder shows no leftovers from an earlier order.
     */
    private void bindStatus(StatusComponent statusCom) {
        TextView statusView = (TextView) statusContainer.findViewById(R.id.tv_orderStatus);
        TextView statusDescribe = (TextView) statusContainer.findViewById(R.id.tv_order_status_describe);
        AliImageView statusIcon = (AliImageView) statusContainer.findViewById(R.id.order_status_iv);
        View linearStatus = statusContainer.findViewById(R.id.ll_order_status);
        // A non-empty bgColor must be a format Color.parseColor accepts, such as "#RRGGBB", or it
        // throws IllegalArgumentException. An empty or null value uses the resource colour
        // instead.
        if (!TextUtils.isEmpty(statusCom.getBgColor())) {
            linearStatus.setBackgroundColor(Color.parseColor(statusCom.getBgColor()));
        } else {
            linearStatus.setBackgroundColor(context.getResources().getColor(R.color.order_status_bg_color));
        }
        setTextOrHide(statusView, statusCom.getText());
        setTextOrHide(statusDescribe,statusCom.getStringExtraValues());
        // The icon is set to GONE rather than left with its old image, so a reused holder without
        // a flag picture shows no icon and takes no space.
        if (!TextUtils.isEmpty(statusCom.getFlagPic())) {
            statusIcon.setVisibility(View.VISIBLE);
            ImageManagerHelper.getInstance().display(statusCom.getFlagPic(), statusIcon, false, Integer.MAX_VALUE);
        } else {
            statusIcon.setVisibility(View.GONE);
        }
    }



    /**
     * 工厂类
     */
    public static class Factory implements ICellHolderFactory {
        @Override
        public AbsHolder createHolder(Context context) {
            return newHolder(context);
        }

        /**
         * Returns the concrete StatusHolder type, unlike createHolder, which returns AbsHolder.
         */
        public StatusHolder newHolder(Context context) {
            return new StatusHolder(context);
        }
    }

}
