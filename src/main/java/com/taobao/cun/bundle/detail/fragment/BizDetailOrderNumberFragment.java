/*
 * Quantity picker fragment that keeps number between minLimit and maxLimit (1 and 999 by default).
 * The initial label and value can come from XML attributes in onInflate. setOrder and setMaxLimit
 * clamp the value and refresh the text and the enabled state of the minus and plus buttons once
 * the view exists.
 */
package com.taobao.cun.bundle.detail.fragment;

import android.app.Activity;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.cun.bundle.BaseFragment;

import unnamed.AppResources;
import unnamed.SubClickListener;
import unnamed.AddClickListener;

/**
 * 详情-数量选择框
 *
 */
public class BizDetailOrderNumberFragment extends BaseFragment {
	private static final int MIN = 1;
	private static final int MAX = 999;
	
	private int minLimit = MIN;
	/**
	 * setMaxLimit keeps this between minLimit and MAX.
	 */
	private int maxLimit = MAX;
	
	private String label = "";
	private TextView labelView;
	public TextView orderNumber;
	
	public int number;
	private View sub;
	private View add;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(AppResources.layout.fragment_biz_detail_order_number, container, false);
		
		orderNumber = (TextView) rootView.findViewById(AppResources.id.number);
		sub = rootView.findViewById(AppResources.id.sub);
		add = rootView.findViewById(AppResources.id.add);
		labelView = (TextView) rootView.findViewById(AppResources.id.label);
		
		// Shows any value set before the view was created.
		orderNumber.setText(String.valueOf(number));
		labelView.setText(label);
		
		updateButtonStatus();
		sub.setOnClickListener(new SubClickListener(this));
		add.setOnClickListener(new AddClickListener(this));
		return rootView;
	}
	
	@Override
	public void onInflate(Activity activity, AttributeSet attrs,
			Bundle savedInstanceState) {
		super.onInflate(activity, attrs, savedInstanceState);
		// Runs when the fragment is declared in a layout, before onCreateView, so label and number
		// are ready when the view is built.
		TypedArray a = activity.obtainStyledAttributes(attrs, AppResources.styleable.BizDetailOrderNumberFragment);
		
		label = a.getString(AppResources.styleable.BizDetailOrderNumberFragment_label);
        // Falls back to minLimit when the attribute is absent; only negative values are replaced
        // afterwards.
        number =  a.getInt(AppResources.styleable.BizDetailOrderNumberFragment_default_number, minLimit);
        if (number < 0){
        	number = minLimit;
        }
        
        // TypedArray must be recycled after use.
        a.recycle();
	}
	
	public int getOrder(){
    	return number;
    }

	/**
	 * Example: 1500 becomes min(1500, 999) = 999; 0 becomes max(0, 1) = 1.
	 */
	public void setOrder(int order){
		number = Math.min(order, maxLimit);
		number = Math.max(number, minLimit);
		
		if (orderNumber != null){
			orderNumber.setText(String.valueOf(number));
			updateButtonStatus();
		}
	}

	public void setMaxLimit(int limit){
		// Example: a limit of 0 gives max(0, 1) = 1, and a limit of 5000 gives 999; the current
		// number is then re-clamped to the new bound.
		maxLimit = Math.min(limit, MAX);
		maxLimit = Math.max(maxLimit, minLimit);

		setOrder(number);
	}
	
	public void setLabel(String label){
    	this.label = label;
    	if (labelView != null){
    		labelView.setText(label);
    	}
    }
	
	/**
	 * Needs the views from onCreateView; at number 1 the minus button is disabled, and at maxLimit
	 * the plus button is disabled.
	 */
	public final void updateButtonStatus(){
		sub.setEnabled(number > minLimit);
		add.setEnabled(number < maxLimit);
    }
}
