/*
 * Shows the latest logistics message and time for an order-detail cell and makes the block
 * tappable. accepts reads the logistics component and uses a placeholder message when both its
 * message and time are empty. It then tags the root view with the cell's storage component.
 * onClick reads that tag back and sends event 11. accepts returns true for every cell, including
 * null cells and cells without the component.
 */
package com.taobao.android.order.kit.component.biz;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.android.order.kit.R;
import com.taobao.android.order.kit.component.common.AbsHolder;
import com.taobao.android.order.kit.event.EventParam;
import com.taobao.android.order.kit.render.ICellHolderFactory;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.component.ComponentTag;
import com.taobao.order.component.ComponentType;
import com.taobao.order.component.biz.LogisticsHolderComponent;
import com.taobao.order.component.biz.StorageComponent;

public class LogisticsHolder extends AbsHolder<OrderCell> implements View.OnClickListener{
	private TextView infoText;
	private TextView timeText;

	public LogisticsHolder(Context context) {
        super(context);
	}

    @Override
    protected View createView(ViewGroup parent){
        View root = LayoutInflater.from(context).inflate(R.layout.order_detail_logistic, parent, false);
        infoText = (TextView) root.findViewById(R.id.tv_logistic_info);
        timeText = (TextView) root.findViewById(R.id.tv_logistic_info_time);
        return root;
    }

	@Override
	protected boolean accepts(OrderCell orderCell) {
        if (orderCell == null) {
            // A null cell is accepted without touching any view.
            return true;
        }
		LogisticsHolderComponent logisticsHolderComponent = (LogisticsHolderComponent) orderCell.getComponent(ComponentType.BIZ, ComponentTag.LOGISTICS_HOLDER);
		// Without the component, the view's visibility, tag and listener stay as an earlier bind
		// left them.
		if (logisticsHolderComponent != null) {

			// The placeholder is used only when both values are empty. In that case timeText is
			// hidden.
			if (TextUtils.isEmpty(logisticsHolderComponent.getMessage()) && TextUtils.isEmpty(logisticsHolderComponent.getTime())) {
			    setTextOrHide(infoText, "暂无物流信息！");
			    setTextOrHide(timeText, logisticsHolderComponent.getTime());
			} else {
			    setTextOrHide(infoText, logisticsHolderComponent.getMessage());
			    setTextOrHide(timeText, logisticsHolderComponent.getTime());
			}

			// The tag, keyed by the layout id, carries the storage component to onClick, so the
			// holder itself serves as the listener on every bind.
			view.setTag(R.layout.order_detail_logistic, orderCell.getStorageComponent());
			view.setVisibility(View.VISIBLE);
			view.setOnClickListener(this);
			
		}
		return true;
	}

	@Override
	public void onClick(View v) {
		// Sends the storage component stored by the most recent bind that had a logistics
		// component.
		sendEvent(11, new EventParam((StorageComponent) v.getTag(R.layout.order_detail_logistic)));
		
	}

	/**
	 * Builds a new logistics holder for the given context.
	 */
	public static class Factory implements ICellHolderFactory{
		@Override
		public AbsHolder createHolder(Context context) {
			return new LogisticsHolder(context);
		}
	}

}
