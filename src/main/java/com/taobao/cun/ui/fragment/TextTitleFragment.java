/*
 * Title bar with a back button, a title and an optional right-side button that is either an image
 * with a number badge or a text label. Settings come from XML attributes in onInflate or from
 * setters. The click, color and badge setters store the value and also apply it at once if the
 * view already exists, while onCreateView applies whatever has been stored.
 */
package com.taobao.cun.ui.fragment;

import android.app.Activity;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.cun.ui.BadgeView;
import com.taobao.cun.ui.R;

public class TextTitleFragment extends Fragment {
	private View leftBtn, rightBtn;
	private boolean needBack = true;
	private TextView titleView;
	private String title = "";
	private int titleColor = 0;
	private View.OnClickListener leftClick, rightClick;
	private BadgeView rightImageBadge;
	private int rightImageId = -1;
	private View rightImage;
	private int rightImageNumber;
	private int rightTextId = -1;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_text_title, container,
				false);
		leftBtn = view.findViewById(R.id.back);
		// needBack defaults to true, so without attributes the back button is shown.
		leftBtn.setVisibility(needBack?View.VISIBLE:View.GONE);
		if(leftClick != null){
			leftBtn.setOnClickListener(leftClick);
		}else {
			// Without a stored leftClick the back button finishes the host activity; a later
			// setLeftClick replaces this on the same view.
			view.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					getActivity().finish();
				}
			});
		}
		titleView = (TextView) view.findViewById(R.id.title);
		titleView.setText(title);
		// 0 counts as unset here, so setTitleColor(0) before the view exists has no effect, though
		// after creation it is applied directly.
		if(titleColor != 0){
			titleView.setTextColor(titleColor);
		}
		// The image button takes precedence over the text one. Only -1 counts as unset, and both
		// ids start as -1 until onInflate or setRightButton runs.
		if(rightImageId != -1){
		    rightBtn  = view.findViewById(R.id.right_image_content);
            rightBtn.setVisibility(View.VISIBLE);
            rightBtn.setOnClickListener(rightClick);
			rightImage = view.findViewById(R.id.right_image);
		    rightImageBadge = (BadgeView) view.findViewById(R.id.right_image_badge);
			rightImageBadge.setOnClickListener(null);
            rightImageBadge.setText(String.valueOf(rightImageNumber));
            // Zero and negative counts hide the badge, matching setRightNumber.
            rightImageBadge.setVisibility(rightImageNumber<=0?View.GONE:View.VISIBLE);
        }else if(rightTextId != -1){
			rightBtn = view.findViewById(R.id.next);
			rightBtn.setVisibility(View.VISIBLE);
			rightBtn.setOnClickListener(rightClick);
			((TextView)rightBtn).setText(rightTextId);
		}
		return view;
	}

	@Override
	public void onInflate(Activity activity, AttributeSet attrs,
						  Bundle savedInstanceState) {
		super.onInflate(activity, attrs, savedInstanceState);

		TypedArray getArray = activity.obtainStyledAttributes(attrs,
				R.styleable.TextTitleFragment);
		needBack = getArray.getBoolean(R.styleable.TextTitleFragment_needBack, true);
		// Overwrites the empty default, with null when the attribute is absent.
		title = getArray.getString(R.styleable.TextTitleFragment_title_text);
		rightImageId = getArray.getResourceId(R.styleable.TextTitleFragment_rightImage, -1);
		rightTextId = getArray.getResourceId(R.styleable.TextTitleFragment_rightText2, -1);
		getArray.recycle();
	}


	public void setLeftClick(View.OnClickListener leftClick) {
		this.leftClick = leftClick;
		if(leftBtn != null){
			leftBtn.setOnClickListener(leftClick);
		}

	}


	public void setRightClick(View.OnClickListener rightClick) {
		this.rightClick = rightClick;
		if(rightBtn != null){
			rightBtn.setOnClickListener(rightClick);
		}
	}


	public void setRightNumber(int rightImageNumber) {
		this.rightImageNumber = rightImageNumber;
        if(rightImageBadge != null){
            rightImageBadge.setText(String.valueOf(rightImageNumber));
			rightImageBadge.setVisibility(rightImageNumber>0?View.VISIBLE:View.GONE);
        }
	}

	public void setRightButton(int image, int text) {
		// Only stores the ids; they take effect at the next onCreateView, not on a view that
		// already exists.
		rightImageId = image;
		rightTextId = text;
	}

	public void setTitleColor(int color) {
		titleColor = color;
		if(titleView != null){
			titleView.setTextColor(titleColor);
		}
	}

	public TextView getRightBtn() {
		// When no right button was set up, falls back to looking up the text button in the created
		// view.
		if (rightBtn == null && getView() != null) {
			rightBtn = getView().findViewById(R.id.next);
		}
		// Returns null when the cached view is not a TextView or none was found.
		return rightBtn instanceof TextView ? (TextView) rightBtn : null;
	}

	/**
	 * Null unless onCreateView took the image branch.
	 */
	public View getRightImage() {
		return rightImage;
	}
}
