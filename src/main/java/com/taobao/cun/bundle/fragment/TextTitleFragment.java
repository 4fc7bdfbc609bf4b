/*
 * Builds a title bar with a back button, a title and an optional right button that is either an
 * image with a number badge or a text. onInflate reads the layout attributes, onCreateView builds
 * the view from them, and the setters update stored fields and also any views that already exist.
 * A back button with no custom listener finishes the host activity.
 */
package com.taobao.cun.bundle.fragment;

import android.app.Activity;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.cun.bundle.BaseFragment;
import com.taobao.cun.ui.BadgeView;

import unnamed.R;

public class TextTitleFragment extends BaseFragment {
	
	
	private boolean needBack = true;
	private View.OnClickListener leftClick;
	private View rightBtn;
	private View leftBtn;
	private String title = "";
	/**
	 * Badge count; the badge is shown only when it is above 0.
	 */
	private int rightImageNumber;
	private View.OnClickListener rightClick;
	private int rightImageId = -1;
	private int rightTextId = -1;
	private View rightImage;
	private View rightText;
	private BadgeView rightImageBadge;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_text_title, container,
				false);

		leftBtn= view.findViewById(R.id.back);
		// needBack defaults to true, so the button shows unless the attribute turns it off.
		leftBtn.setVisibility(needBack ? View.VISIBLE : View.GONE);
		if (leftClick != null) {
			leftBtn.setOnClickListener(leftClick);
		} else {
			// Without a custom listener, back finishes the activity. setLeftClick called later
			// replaces this handler.
			view.findViewById(R.id.back).setOnClickListener(
					new View.OnClickListener() {

						@Override
						public void onClick(View view) {
							getActivity().finish();
						}
					});
		}
		TextView tv = (TextView) view.findViewById(R.id.title);
		tv.setText(title);
		view.setBackgroundColor(getResources().getColor(R.color.titlebar_background));
		// 249 out of 255 leaves the bar nearly opaque.
		view.getBackground().setAlpha(249);
		// The image button wins over the text button when both are set. The fields start at -1,
		// which counts as unset, until onInflate reads them.
		if(rightImageId != -1) {
			rightBtn= view.findViewById(R.id.right_image_content);
			rightBtn.setVisibility(View.VISIBLE);
			rightBtn.setOnClickListener(rightClick);
			rightImage = view.findViewById(R.id.right_image);
			rightImageBadge = (BadgeView) view.findViewById(R.id.right_image_badge);
			// A null listener is passed to setOnClickListener on the badge.
			rightImageBadge.setOnClickListener(null);
			rightImageBadge.setText(String.valueOf(rightImageNumber));
			rightImageBadge.setVisibility(rightImageNumber > 0 ? View.VISIBLE : View.GONE);

		} else if (rightTextId != -1) {
			// When neither right resource is set, rightBtn stays null and setRightClick only
			// stores the listener.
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
		TypedArray typedArray = activity.obtainStyledAttributes(attrs, R.styleable.TextTitleFragment);
		needBack = typedArray.getBoolean(R.styleable.TextTitleFragment_needBack, true);
		// getString returns null when the attribute is absent, which replaces the "" default.
		title =  typedArray.getString(R.styleable.TextTitleFragment_title_text);
		rightImageId = typedArray.getResourceId(R.styleable.TextTitleFragment_rightImage, -1);
		rightTextId = typedArray.getResourceId(R.styleable.TextTitleFragment_rightText2, -1);
		typedArray.recycle();
	}


	public void setLeftClick(View.OnClickListener leftClick) {
		this.leftClick = leftClick;
		if (leftBtn != null) {
			leftBtn.setOnClickListener(leftClick);
		}
	}


	public void setRightClick(View.OnClickListener rightClick) {
		this.rightClick = rightClick;
		if (rightBtn != null) {
			rightBtn.setOnClickListener(rightClick);

		}
	}
	
	/**
	 * Stored before the view exists so onCreateView applies it. After that it updates the badge
	 * directly, so 0 or less hides it.
	 */
	public void setRightNumber(int number) {
		this.rightImageNumber = number;
		if (rightImageBadge != null) {
			rightImageBadge.setText(String.valueOf(rightImageNumber));
			rightImageBadge.setVisibility(rightImageNumber > 0 ? View.VISIBLE : View.GONE);
		}
	}
	
	/**
	 * Null unless the image branch of onCreateView ran.
	 */
	public View getRightImage() {
		return rightImage;
	}
}
