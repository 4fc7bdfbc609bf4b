/*
 * Drives the cart's bottom settlement bar inside the activity's layout: the price, the fee tip,
 * the charge button, and two check-all boxes, one for edit mode and one for normal mode.
 * updateView picks the REAL_PAY, REAL_QUANTITY and CHECK_ALL components out of a list and writes
 * them into the views. It then syncs the current mode's box to the check-all component. A tap on a
 * box's layout flips that box, and onCheckedChanged passes the change on to the component and the
 * delegate.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.wireless.trade.mcart.sdk.co.ComponentTag;

import java.util.List;

/**
 * @Description: 购物车底部结算栏的显示类
 */
public class CartSettlementView implements View.OnClickListener, CheckBox.OnCheckedChangeListener{
	
	private LinearLayout editChargeLayout;
	
	private LinearLayout chargeLayout;
	
	private CheckBox editChargeCheck;
	
	private CheckBox chargeCheck;
	
	private Activity activity;

	private TextView priceView;
	
	private TextView feeTipView;
	
	CartMessageSender controller;

	CartDialog dialog;

	/**
	 * Set by each updateView call, and decides which of the two boxes onClick flips.
	 */
	private boolean editMode;
	
    /**
     * 结算按钮
     */
	Button chargeButton;
	
	/**
	 * Holds the last CHECK_ALL component seen. It is kept across calls, so a list without one
	 * leaves the old component in use.
	 */
	private CheckAllComponent checkAll;

	public CartSettlementView(Activity activity, CartMessageSender controller) {
		this.controller = controller;
		this.activity = activity;
		// initViews looks views up in the activity, so the activity's content view must already be
		// set.
		initViews();
 		if (dialog == null) {
 			dialog = new CartDialog(activity);
 			dialog.setTitle("亲，无法合并下单");
		}
		dialog.setPositiveText("我知道了");
 		dialog.setPositiveListener(new ChargeDialogClickListener(this));
	}
	
	private void initViews() {
		
		chargeCheck = (CheckBox) activity.findViewById(R.id.charge_check);
		
		editChargeCheck = (CheckBox) activity.findViewById(R.id.edit_charge_check);
		
		editChargeLayout = (LinearLayout) activity.findViewById(R.id.edit_charge_check_layout);
		
		chargeLayout = (LinearLayout) activity.findViewById(R.id.charge_check_layout);
		
		chargeCheck.setOnCheckedChangeListener(this);
		
		editChargeCheck.setOnCheckedChangeListener(this);
		
		editChargeLayout.setOnClickListener(this);
		
		chargeLayout.setOnClickListener(this);
		
		priceView = (TextView) activity.findViewById(R.id.closingcost_price);
		
		Typeface tf = Typeface.createFromAsset(activity.getAssets(),
					   "fonts/heavy.ttf");
		priceView.setTypeface(tf);
		
		feeTipView = (TextView) activity.findViewById(R.id.closingcost_fee_tip);
		
		// The fee tip's visibility is fixed here from the store config; updateView only changes
		// its text.
		if (CartManager.getStore().isShowFee()) {
			feeTipView.setVisibility(View.VISIBLE);
		} else {
			feeTipView.setVisibility(View.GONE);
		}
		
		chargeButton = (Button) activity.findViewById(R.id.cart_btn_charge);
		
		chargeButton.setOnClickListener(new ChargeButtonClickListener(this));
		
	}
	
	
	public void updateView(List<Component3> list, boolean editMode) {
		if (list != null) {
			RealPayComponent realPayItem = null;
			RealQuantityComponent realQuantityItem = null;
			// When a tag appears more than once in the list, the last matching item wins.
			for (Component3 item : list) {
		        switch (ComponentTag.fromString(item.getTag())) {

			        case REAL_PAY:
			        	realPayItem = (RealPayComponent) item;
			        	break;
			        case REAL_QUANTITY:
			        	realQuantityItem = (RealQuantityComponent) item;
			        	break;
			        case CHECK_ALL:
			        	checkAll = (CheckAllComponent) item;
						break;
					default:
						break;
		        }
			}

			if (realPayItem != null) {
				String priceFormat = realPayItem.getPriceTitle();
				// An empty price title keeps the previous price text and size.
				if (!TextUtils.isEmpty(priceFormat)) {
					adjustPriceTextSize(priceFormat);
					priceView.setText(realPayItem.getPriceTitle());
				}
					
				feeTipView.setText(realPayItem.getPostTitle());
			}
			if (realQuantityItem != null) {
				// A positive count goes into the label and makes the button clickable. Zero shows
				// 0 but leaves clickability as the last call set it.
				if (realQuantityItem.getValue() > 0) {
					chargeButton.setText("结算(" + realQuantityItem.getValue() + ")");
					chargeButton.setClickable(true);
				} else {
					chargeButton.setText("结算(0)");
				}
			} else {
				chargeButton.setText("结算");
				chargeButton.setClickable(false);
			}
			
			int  resId = CartManager.getStore().getSelectedIndex();
			// The store's selected index is used as a drawable resource id. Zero or below falls
			// back to the default check-all drawable.
			if(resId<=0){
				resId = R.drawable.cart_all_checkbox;
			}
			Drawable dr =  activity.getResources().getDrawable(resId) ;
			// The bounds are required here because setCompoundDrawables draws nothing without
			// them.
			dr.setBounds(0, 0, dr.getMinimumWidth(), dr.getMinimumHeight());
			
			this.editMode = editMode;
			if (checkAll != null) {
				if (editMode) {
					editChargeCheck.setCompoundDrawables(null, null, dr, null);
					bindEditListeners();
					// Setting the box from the component fires onCheckedChanged, which sends
					// nothing because the two states already match.
					if (checkAll.getChecked()) {
						editChargeCheck.setChecked(true);
					} else {
						editChargeCheck.setChecked(false);
					}
				} else {
					chargeCheck.setCompoundDrawables(null, null, dr, null);
					bindChargeListeners();
					if (checkAll.getChecked()) {
						chargeCheck.setChecked(true);
					} else {
						chargeCheck.setChecked(false);
					}
				}
			}
		}
	}
	
	private void bindEditListeners() {
		editChargeLayout.setOnClickListener(null);
		editChargeLayout.setOnClickListener(this);
		
		editChargeCheck.setOnCheckedChangeListener(null);
		editChargeCheck.setOnCheckedChangeListener(this);
	}
	
	private void bindChargeListeners() {
		chargeLayout.setOnClickListener(null);
		chargeLayout.setOnClickListener(this);
		
		chargeCheck.setOnCheckedChangeListener(null);
		chargeCheck.setOnCheckedChangeListener(this);
	}


	/**
	 * 按价格文本长度调节价格的字号
	 */
	private void adjustPriceTextSize(String priceFormat) {
		// Titles longer than seven characters use 14dip. A seven-character title such as 1234.56
		// stays at 18dip.
		if (priceFormat.length() > 7) {
			priceView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
		} else {
			priceView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
		}
	}


	@Override
	public void onClick(View v) {
		// Flipping the box fires onCheckedChanged, which does the notifying.
		if (editMode) {
			editChargeCheck.setChecked(!editChargeCheck.isChecked());
		} else {
			chargeCheck.setChecked(!chargeCheck.isChecked());
		}
	}


	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Only a change that differs from the component's state reaches the delegate and
		// setCheckedNotify, so the syncs made in updateView do not echo back.
		if(isChecked) {
			if (checkAll != null && !checkAll.getChecked()) {
				CartManager.getDelegate().onViewClicked(buttonView);
				checkAll.setCheckedNotify(true, CartManager.getProvider().getPageName());
			}
		} else {
			if (checkAll != null && checkAll.getChecked()) {
				CartManager.getDelegate().onViewClicked(buttonView);
				checkAll.setCheckedNotify(false, CartManager.getProvider().getPageName());
			}
		}
	}

}
