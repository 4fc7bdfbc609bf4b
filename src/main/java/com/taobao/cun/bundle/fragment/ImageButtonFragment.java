/*
 * Shows an image button with an optional label, background and text colour. onInflate reads these
 * from layout XML attributes into fields, and onCreateView applies whichever were set to the new
 * view. setLabel can change the label later, and the click and visibility setters act on the view
 * only after it exists.
 */
package com.taobao.cun.bundle.fragment;

import android.app.Activity;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.cun.bundle.BaseFragment;

import unnamed.R;
import unnamed.StringUtils2;

public class ImageButtonFragment extends BaseFragment {

	private ImageView imageView;
	/**
	 * -1 means the resource was not given. It is the default passed to getResourceId, and
	 * onCreateView skips every field still at -1.
	 */
	private int imageId = -1;
	private TextView textView;
	private int background = -1;
	private String label;
	private int textColor = -1;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle inSavedState) {
		View view = inflater.inflate(R.layout.fragment_image_button, container, false);
		textView = (TextView) view.findViewById(R.id.button_label);
		if (textColor != -1) {
			// textColor holds a colour resource id, not a colour, so it is resolved through
			// getResources().
			textView.setTextColor(getResources().getColor(textColor));
		}
		updateText();
		imageView = (ImageView) view.findViewById(R.id.button_image);
		if (imageId != -1) {
			imageView.setImageResource(imageId);
		}
		
		if (background != -1) {
			view.setBackgroundResource(background);
		}
		return view;
	}
	
	/**
	 * Runs before onCreateView when the fragment is declared in a layout, so the fields are set
	 * before the view reads them. An empty or missing label leaves label as it was.
	 */
	@Override
	public void onInflate(Activity activity, AttributeSet attrs,
			Bundle savedInstanceState) {
		super.onInflate(activity, attrs, savedInstanceState);
		TypedArray typedArray = activity.obtainStyledAttributes(attrs, R.styleable.ImageButtonFragment);
		imageId = typedArray.getResourceId(R.styleable.ImageButtonFragment_button_image, -1);
		background = typedArray.getResourceId(R.styleable.ImageButtonFragment_button_backgroud, -1);
		textColor = typedArray.getResourceId(R.styleable.ImageButtonFragment_button_label_color, -1);
		String string = typedArray.getString(R.styleable.ImageButtonFragment_button_label);
		if (!TextUtils.isEmpty(string)) {
			label = string;
		}
		typedArray.recycle();
	}
	
	/**
	 * Does nothing before the view exists, and the listener is not stored for later.
	 */
	public void setOnClickListener(View.OnClickListener listener) {
		if (getView() != null) {
			getView().setOnClickListener(listener);
		}
	}
	
	public void setVisibility(int vis) {
		if (getView() != null) {
			getView().setVisibility(vis);
		}
	}
	
	public void setLabel(String string) {
		this.label = string;
		updateText();
	}

	/**
	 * Skips when the view is not created yet or the label is null or empty. So setLabel("") keeps
	 * the old text, and a label set early is shown by onCreateView.
	 */
	private void updateText() {
		if (textView != null && StringUtils2.isNotEmpty(label)) {
			textView.setText(label);
		}
	}
}
