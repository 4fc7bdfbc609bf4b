/*
 * Image-and-label button whose image, background, label color and label text come from XML
 * attributes read in onInflate and are applied when the view is created. Resource ids use -1 for
 * unset, and the setters that touch the view do nothing until it exists.
 */
package com.taobao.cun.ui.fragment;

import android.app.Activity;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.cun.ui.R;
import com.taobao.cun.util.StringUtil;

public class ImageButtonFragment extends Fragment {
	private TextView textView;
	private ImageView imageView;
	private String label;

	private int imageId = -1, background = -1, textColor = -1;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_image_button,
				container, false);
		textView = (TextView) view.findViewById(R.id.button_label);
		if(textColor!=-1){
			// textColor holds a color resource id, not a color value
			textView.setTextColor(getResources().getColor(textColor));
		}
		updateText();
		imageView = (ImageView) view.findViewById(R.id.button_image);
		if(imageId!=-1){
			imageView.setImageResource(imageId);
		}
		if(background!=-1){
			view.setBackgroundResource(background);
		}
		return view;
	}

	@Override
	public void onInflate(Activity activity, AttributeSet attrs,
						  Bundle savedInstanceState) {
		super.onInflate(activity, attrs, savedInstanceState);

		TypedArray getArray = activity.obtainStyledAttributes(attrs,
				R.styleable.ImageButtonFragment);
		imageId = getArray.getResourceId(R.styleable.ImageButtonFragment_button_image, -1);
		background = getArray.getResourceId(R.styleable.ImageButtonFragment_button_backgroud, -1);
		textColor = getArray.getResourceId(R.styleable.ImageButtonFragment_button_label_color, -1);
		// An empty or missing label attribute leaves any earlier label in place.
		String label = getArray.getString(R.styleable.ImageButtonFragment_button_label);
		if (!TextUtils.isEmpty(label)) {
			this.label = label;
		}
		getArray.recycle();
	}

	public void setOnClickListener(View.OnClickListener listener) {
		// The listener is not stored, so calls made before onCreateView are dropped; setVisibility
		// below behaves the same way.
		if (getView() != null) {
			getView().setOnClickListener(listener);
		}
	}

	public void setVisibility(int visibility){
		if (getView() != null) {
			getView().setVisibility(visibility);
		}
	}
	public void setLabel(String text){
		// The label is stored first, so a label set before the view exists is shown by
		// onCreateView.
		label = text;
		updateText();
	}

	private void updateText() {
		if(textView !=null) {
			// Blank or null labels are not written, so the TextView keeps its previous text rather
			// than being cleared.
			if (StringUtil.containsNonWhitespace(label)) {
				textView.setText(label);
			}
		}
	}
}
