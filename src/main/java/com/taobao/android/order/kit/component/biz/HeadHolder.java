/*
 * Renders the shop header of an order: shop icon and name, order status with an optional
 * confirm-time line, and an optional selection checkbox. accepts stores the cell's storage
 * component in a field that the click and checked-change callbacks read later, so those events use
 * the most recently bound storage component. Tapping the tab sends event 9, tapping the status
 * area sends event 6 with item info, and toggling the checkbox writes the new state into the
 * cell's checkbox field before sending event 12. Listeners, texts and visibilities are set on each
 * bind so a recycled view does not keep state from an earlier order.
 */
package com.taobao.android.order.kit.component.biz;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.order.kit.R;
import com.taobao.android.order.kit.component.common.AbsHolder;
import com.taobao.android.order.kit.event.EventParam;
import com.taobao.android.order.kit.render.ICellHolderFactory;
import com.taobao.android.order.kit.utils.Constants;
import com.taobao.android.order.kit.utils.ImageManagerHelper;
import com.taobao.android.order.kit.utils.Tools;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.component.ComponentTag;
import com.taobao.order.component.ComponentType;
import com.taobao.order.component.basic.CheckBoxComponent;
import com.taobao.order.component.biz.ItemComponent;
import com.taobao.order.component.biz.SellerComponent;
import com.taobao.order.component.biz.StatusComponent;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.template.BasicInfo;

public class HeadHolder extends AbsHolder<OrderCell> implements View.OnClickListener, CompoundButton.OnCheckedChangeListener{
	private View tabView;
	private LinearLayout statusLayout;
	private AliImageView shopIcon;
    private View checkboxLayout;
    private CheckBox checkBox;
    private ImageView uncheckIcon;
    private TextView shopNameText;
	private TextView statusText;
    private TextView confirmTimeText;
    /**
     * Written by each call to accepts that gets past the null cell check, and read by onClick and
     * onCheckedChanged.
     */
    private StorageComponent storageComponent;
	
	public HeadHolder(Context context) {
		super(context);
	}

	@Override
	protected View createView(ViewGroup parent) {
		View root = LayoutInflater.from(getContext()).inflate(R.layout.order_list_item_shop, parent, false);
		tabView = root.findViewById(R.id.ll_tab);
		statusLayout = (LinearLayout) root.findViewById(R.id.tv_orderStatus_layout);
		shopIcon = (AliImageView) root.findViewById(R.id.orderlist_shop_icon);
        checkboxLayout = root.findViewById(R.id.orderlist_checkbox_layout);
        checkBox = (CheckBox) root.findViewById(R.id.orderlist_shop_check);
        uncheckIcon = (ImageView) root.findViewById(R.id.orderlist_shop_uncheck_iv);
        shopNameText = (TextView) root.findViewById(R.id.tv_shopName);
		statusText = (TextView) root.findViewById(R.id.tv_orderStatus);
        confirmTimeText = (TextView) root.findViewById(R.id.tv_order_confirm_time);
		return root;
	}

	@Override
	protected boolean accepts(final OrderCell orderCell) {
		if (orderCell == null || orderCell.getComponentList() == null) {  
            return false;  
        }
		// The field is assigned before the null check, so a cell without a storage component still
		// replaces the previous value with null.
		this.storageComponent = orderCell.getStorageComponent();
		if (storageComponent == null) {
			return false;
		}

		// Only an enabled shop gets the tab tap handler and the right arrow. setCompoundDrawables
		// draws with the drawable's own bounds, so the bounds are set from its minimum size.
		if (!storageComponent.isShopDisable()) {
			tabView.setOnClickListener(this);
			Drawable arrowRight = context.getResources().getDrawable(R.drawable.order_head_arrow);
			arrowRight.setBounds(0, 0, arrowRight.getMinimumWidth(), arrowRight.getMinimumHeight());
			shopNameText.setCompoundDrawables(null, null, arrowRight, null);
		} else {
			tabView.setOnClickListener(null);
			shopNameText.setCompoundDrawables(null, null, null, null);
		}
		
		SellerComponent sellerComponent = (SellerComponent) orderCell.getComponent(ComponentType.BIZ, ComponentTag.SELLER);
		if (sellerComponent != null) {
			//店铺图标
			if (!TextUtils.isEmpty(sellerComponent.getShopIcon())) {
				ImageManagerHelper.getInstance().display(sellerComponent.getShopIcon(), shopIcon, false);
			} else {
				shopIcon.setImageResource(R.drawable.order_tb_icon_detail_shop);
			}
			//店铺名字
			String shopName = "";
			if (!TextUtils.isEmpty(sellerComponent.getShopName())) {
				shopName = sellerComponent.getShopName();
			} else if(!TextUtils.isEmpty(sellerComponent.getShopNick())){
				shopName = sellerComponent.getShopNick();
			}
			shopNameText.setText(shopName);
		} else {
			shopIcon.setImageResource(R.drawable.order_tb_icon_detail_shop);
			shopNameText.setText("");
		}
		
		StatusComponent statusComponent = (StatusComponent) orderCell.getComponent(ComponentType.BIZ, ComponentTag.STATUS);
		if (statusComponent != null) {
			statusText.setText(TextUtils.isEmpty(statusComponent.getText()) ? "" : statusComponent.getText());
            String timeout = statusComponent.getOrderTimeout();
            // The confirm-time line is shown only when the status carries a non-empty timeout
            // text.
            if (TextUtils.isEmpty(timeout)) {
                confirmTimeText.setVisibility(View.GONE);
            } else {
                confirmTimeText.setText(timeout);
                confirmTimeText.setVisibility(View.VISIBLE);
            }
		} else {
			statusText.setText("");
            confirmTimeText.setVisibility(View.GONE);
		}

        final ItemComponent itemComponent = (ItemComponent) orderCell.getComponent(ComponentType.BIZ, ComponentTag.ITEM);
		if (itemComponent != null) {
            // The item's basic info is stored as a tag on the status layout, keyed by the goods
            // layout id. The click handler reads it back from the clicked view.
            BasicInfo pair = Tools.buildItemBasicInfo(itemComponent, storageComponent);
            statusLayout.setTag(R.layout.order_list_item_goods, pair);
			statusLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventParam mEventParam = new EventParam((BasicInfo)v.getTag(R.layout.order_list_item_goods), HeadHolder.this.storageComponent);
                    mEventParam.setComponent(itemComponent);
                    // The "ut_src" extra marks this event as coming from a tap on the order status
                    // area.
                    mEventParam.putExtra("ut_src", "clickedOrderStatus");
                    sendEvent(6, mEventParam);
                }
            });
		} else {
			statusLayout.setOnClickListener(null);
		}


        // The icon is a 16 × 16 dp square; for example, at density 3.0 that is 48 × 48 pixels. A
        // new params object is built on each bind, so rules added in an earlier bind do not carry
        // over.
        RelativeLayout.LayoutParams shopRotateLayoutParams = new RelativeLayout.LayoutParams((int) (16 * Constants.density), (int) (16 * Constants.density));
        shopRotateLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);

		CheckBoxComponent checkBoxComponent = (CheckBoxComponent) orderCell.getComponent(ComponentType.CHECKBOX, null);
		if (checkBoxComponent != null) {
            CheckBoxComponent.CheckBoxField checkBoxField = checkBoxComponent.getCheckBoxField();
            // A disabled field replaces the checkbox with a plain icon, and taps on that icon are
            // routed to this holder's onClick.
            if (checkBoxField.disabled) {
                checkBox.setVisibility(View.GONE);
                uncheckIcon.setVisibility(View.VISIBLE);
                uncheckIcon.setOnClickListener(this);
            } else{
                // The cell is kept as the checkbox tag so onCheckedChanged can find which cell's
                // checkbox field to update.
                checkBox.setTag(orderCell);
                // The listener is detached while the stored state is applied. This way, restoring
                // the checked state on a recycled view neither fires event 12 nor writes back into
                // the cell.
                checkBox.setOnCheckedChangeListener(null);
                this.checkBox.setChecked(checkBoxField.checked);
                this.checkBox.setEnabled(true);
                checkBox.setOnCheckedChangeListener(this);
                checkBox.setVisibility(View.VISIBLE);
                uncheckIcon.setVisibility(View.GONE);
            }

			checkboxLayout.setVisibility(View.VISIBLE);

            //【□】【图片】{
            shopRotateLayoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.orderlist_checkbox_layout);
            shopRotateLayoutParams.leftMargin = 0;
            this.shopIcon.setLayoutParams(shopRotateLayoutParams);
		} else {
			checkboxLayout.setVisibility(View.GONE);
            // Without a checkbox, the icon aligns to the parent's left edge with a margin of 12 ×
            // density.
            shopRotateLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            shopRotateLayoutParams.leftMargin = (int) (12 * Constants.density);
            //【图片】{
		}
        shopIcon.setLayoutParams(shopRotateLayoutParams);

		
		return true;
	}


	@Override
	public void onClick(View v) {
		// Only the tab view's id leads to an event here.
		if (v.getId() == R.id.ll_tab) {
			sendEvent(9, new EventParam(storageComponent));
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Without an OrderCell tag there is no cell to update, so nothing is written and no event
		// is sent.
		if (buttonView == null || !(buttonView.getTag() instanceof OrderCell)) {
			return;
		}
		CheckBoxComponent checkBoxComponent = (CheckBoxComponent) ((OrderCell)buttonView.getTag()).getComponent(ComponentType.CHECKBOX, null);
		if (checkBoxComponent != null) {
			CheckBoxComponent.CheckBoxField checkBoxField = checkBoxComponent.getCheckBoxField();
			if (checkBoxField != null) {
				// The new state is stored in the cell's own data, so it is applied again the next
				// time this cell is bound.
				checkBoxField.checked = isChecked;
			}
		}
		
		// The checked state is sent as the string "true" or "false" under "isChecked", together
		// with the storage component from the last bind.
		sendEvent(12, new EventParam(storageComponent).putExtra("isChecked", String.valueOf(isChecked)));
	}

	/**
	 * Lets the renderer build a new header holder per context; create delegates to createHolder.
	 */
	public static class Factory implements ICellHolderFactory{
		public AbsHolder create(Context context) {
			return createHolder(context);
		}

		public HeadHolder createHolder(Context context){
			return new HeadHolder(context);
		}
	}

}
