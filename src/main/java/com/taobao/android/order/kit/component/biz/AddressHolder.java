/*
 * Binds an order cell's address component into a delivery block with address, receiver name and
 * phone text views. createView inflates the layout and caches the four views, and accepts writes
 * into those cached fields on each bind, so it must run after createView. Any cell that has a
 * component list is accepted. Fields with no value are passed as null, so a reused view is not
 * left showing data from an earlier order.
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
import com.taobao.android.order.kit.render.ICellHolderFactory;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.component.ComponentTag;
import com.taobao.order.component.ComponentType;
import com.taobao.order.component.biz.AddressComponent;

public class AddressHolder extends AbsHolder<OrderCell>{
	private TextView addressText;
	private TextView nameText;
	private TextView phoneText;
	private TextView nameTitleText;

	public AddressHolder(Context context) {
		super(context);
	}
	

	@Override
	protected View createView(ViewGroup parent) {
		ViewGroup rootView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.order_detail_address, parent, false);
		addressText = (TextView) rootView.findViewById(R.id.tv_deliver_address);
		nameText = (TextView) rootView.findViewById(R.id.tv_deliver_name);
		nameTitleText = (TextView) rootView.findViewById(R.id.tv_deliver_name_title);
		phoneText = (TextView) rootView.findViewById(R.id.tv_deliver_phone);
        return rootView;
    }

	@Override
	protected boolean accepts(OrderCell orderCell) {
		// A null cell or a null component list is the only case that returns false.
		if (orderCell == null || orderCell.getComponentList() == null) {  
            return false;  
        }
		AddressComponent addessComponent = (AddressComponent) orderCell.getComponent(ComponentType.BIZ, ComponentTag.ADDRESS);
		if (addessComponent != null) {
			//地址设置
            if (!TextUtils.isEmpty(addessComponent.getValue())) {
                StringBuffer sb = new StringBuffer();
                sb.append("收货地址：").append(addessComponent.getValue());
                // The transit destination is appended only after a non-empty address, so a transit
                // value on its own never reaches the view.
                if (!TextUtils.isEmpty(addessComponent.getTransitValue())) {
                    sb.append("  转运至：").append(addessComponent.getTransitValue());
                }
                setTextOrHide(addressText, sb.toString());
            } else {
                setTextOrHide(addressText, null);
            }
            //姓名设置
            if (!TextUtils.isEmpty(addessComponent.getName())) {
                setTextOrHide(nameText, addessComponent.getName());
                // The name title label follows the name: it is visible when there is a name and
                // gone when the name is empty.
                nameTitleText.setVisibility(View.VISIBLE);
            } else {
                setTextOrHide(nameText, null);
                nameTitleText.setVisibility(View.GONE);
            }
            //手机号设置
            if (!TextUtils.isEmpty(addessComponent.getMobilePhone())) {
                setTextOrHide(phoneText, addessComponent.getMobilePhone());
            } else {
            	setTextOrHide(phoneText, addessComponent.getPhone());
            }
		} else {
			// A missing address component still accepts the cell. Every text field gets null and
			// the title is hidden, so recycled views keep no data from the last bind.
			setTextOrHide(addressText, null);
			setTextOrHide(nameText, null);
			setTextOrHide(phoneText, null);
			nameTitleText.setVisibility(View.GONE);
		}
		return true;
	}

	/**
	 * Lets the renderer build a new holder for a given context; create simply delegates to
	 * createHolder.
	 */
	public static class Factory implements ICellHolderFactory{
		public AbsHolder create(Context context) {
			return createHolder(context);
		}
		
		public AddressHolder createHolder(Context context){
			return new AddressHolder(context);
		}
	}

}
