/*
 * Presents a DeliveryMethodComponent in two stacked rows: the upper one shows the delivery method
 * and its description, and the lower one shows the date from the component's
 * DeliveryMethodDatePicker. makeView finds both rows and their children and fixes the lower title
 * to "配送时间". bindData always fills the upper row, then decides whether the lower row, its text and
 * its arrow appear.
 */
package com.taobao.tao.purchase.ui.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.tao.purchase.core.R;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.DeliveryMethodComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.DeliveryMethodDatePicker;

import unnamed.ObservedField;
import unnamed.ObservedType;

@ObservedType
public class DeliverySelectViewHolder extends PurchaseViewHolder {

	@ObservedField(key = "showDeliveryDialog")
	public RelativeLayout rlUpper;

	@ObservedField(key = "selectDeliveryDate")
	public RelativeLayout rlLower;

	private TextView tvTitleUpper;

	private TextView tvDescUpper;

	private TextView tvTitleLower;

	private TextView tvDescLower;

	private View ivArrowLower;

	public DeliverySelectViewHolder(Context activity) {
		super(activity);
	}

	@Override
	protected View makeView() {
		View view = View.inflate(context, R.layout.purchase_delivery, null);
		rlUpper = (RelativeLayout) view.findViewById(R.id.rl_upper);
		rlLower = (RelativeLayout) view.findViewById(R.id.rl_lower);
		// Lookups go through rlUpper and rlLower rather than the root because both rows hold views
		// with the same ids. Searching the root would return the first match both times.
		tvTitleUpper = (TextView) rlUpper.findViewById(R.id.tv_title);
		tvDescUpper = (TextView) rlUpper.findViewById(R.id.tv_desc);
		tvTitleLower = (TextView) rlLower.findViewById(R.id.tv_title);
		tvDescLower = (TextView) rlLower.findViewById(R.id.tv_desc);
		ivArrowLower = rlLower.findViewById(R.id.iv_arrow);
		tvTitleLower.setText("配送时间");
		return view;
	}

	@Override
	protected void bindData() {
		DeliveryMethodComponent shipDateComponent = (DeliveryMethodComponent) component;
		String desc = shipDateComponent.getDesc();
		if (desc == null) {
			desc = "未选择";
		}
		tvTitleUpper.setText(shipDateComponent.getTitle());
		tvDescUpper.setText(desc);

		DeliveryMethodDatePicker shipLater = shipDateComponent.getDatePicker();
		if (shipLater != null) {
			boolean arrowVisible = shipLater.isSelectable();
			String selectedDesc = shipLater.getSelectedText();
			// The lower row is hidden only when there is no selected text and the date cannot be
			// picked. For example, empty text with isSelectable true still shows the row, with
			// "未选择" and the arrow.
			if (TextUtils.isEmpty(selectedDesc) && !arrowVisible) {
				rlLower.setVisibility(View.GONE);
			} else {
				rlLower.setVisibility(View.VISIBLE);
				tvDescLower.setText(TextUtils.isEmpty(selectedDesc) ? "未选择" : selectedDesc);
				if (arrowVisible) {
					String dateStr = shipLater.getSelectedDate();
					// A non-empty selected date replaces the text set just above, but only when
					// the date is selectable. A fixed date keeps showing getSelectedText or the
					// placeholder.
					if(!TextUtils.isEmpty(dateStr)) {
						tvDescLower.setText(dateStr);
					}

					ivArrowLower.setVisibility(View.VISIBLE);
				} else {
					ivArrowLower.setVisibility(View.GONE);
				}
			}

		} else {
			// 隐藏选择栏
			rlLower.setVisibility(View.GONE);
		}
	}
}
