/*
 * Turns a row's module name into a view type number, and that number into a new holder. The
 * ViewType constants each pair a number from 0 to 3 with a module name and a holder constructor.
 * The adapter calls the two methods in turn: name to number, then number to holder. The value -1
 * marks a row that has no match.
 */
package com.taobao.refundorder.ui;

import android.text.TextUtils;

import com.order.pojo.refundorder.querylist.ViewModules;
import com.taobao.android.magic.MagicViewHolder;
import com.taobao.refundorder.RefundOrderListActivity;
import com.taobao.refundorder.ui.holder.RefundOrderGoodsHolder;
import com.taobao.refundorder.ui.holder.RefundOrderOperateHolder;
import com.taobao.refundorder.ui.holder.RefundOrderPayHolder;
import com.taobao.refundorder.ui.holder.RefundOrderShopHolder;

public class RefundOrderItemViewFactory {

	enum ViewType {

		/**
		 * The numbers must stay within 0 to 3 to match the adapter's getViewTypeCount, so a new
		 * constant needs that count raised.
		 */
		SHOP(0, "OrderDescView") {
			@Override
			public MagicViewHolder createHolder(RefundOrderListActivity activity) {
				return new RefundOrderShopHolder(activity);
			}
		},
		GOODS(1, "ItemDescView") {
			@Override
			public MagicViewHolder createHolder(RefundOrderListActivity activity) {
				return new RefundOrderGoodsHolder(activity);
			}
		},

		PAY(2, "OrderFeeView") {
			@Override
			public MagicViewHolder createHolder(RefundOrderListActivity activity) {
				return new RefundOrderPayHolder(activity);
			}
		},
		BUTTON(3, "OrderButtonView") {
			@Override
			public MagicViewHolder createHolder(RefundOrderListActivity activity) {
				return new RefundOrderOperateHolder(activity);
			}
		};

		private int type;
		private String moduleName;

		private ViewType(int type, String moduleName) {
			this.setType(type);
			this.setModuleName(moduleName);
		}

		public int getType() {
			return type;
		}

		private void setType(int type) {
			this.type = type;
		}

		public String getModuleName() {
			return moduleName;
		}

		private void setModuleName(String moduleName) {
			this.moduleName = moduleName;
		}

		public abstract MagicViewHolder createHolder(RefundOrderListActivity activity);
	}
	
	/**
	 * Example: "ItemDescView" gives 1; a null module, an empty name or an unknown name gives -1.
	 * The comparison is exact and case-sensitive.
	 */
	public static int getViewType(ViewModules modules){
		String moduleName = modules == null ? null : modules.moduleName;
		if (modules == null || TextUtils.isEmpty(moduleName)) {
			return -1;
		}
		ViewType[] values = ViewType.values();
		for (int i = 0; i < values.length; i++) {
			if (values[i].getModuleName().equals(moduleName)) {
				return values[i].getType();
			}
		}

		return -1;
		
		
	}

	public static MagicViewHolder createViewHolder(int type, RefundOrderListActivity activity) {
		// Any other number with no matching constant also falls through to null at the end.
		if (type == -1) {
			return null;
		}
		ViewType[] values = ViewType.values();
		for (int i = 0; i < values.length; i++) {
			if (type == values[i].getType()) {
				return values[i].createHolder(activity);
			}
		}
		return null;
	}
}
