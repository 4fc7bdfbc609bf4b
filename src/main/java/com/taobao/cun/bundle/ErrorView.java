/*
 * Shows an error placeholder made of an image, a title, a content line and an action button, all
 * inflated into this RelativeLayout. Initial values come from ErrorView XML attributes and are
 * applied once the child views are found. Setters can replace each value later, and
 * setNetworkError applies a preset set of network-error strings and an image.
 */
package com.taobao.cun.bundle;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import pnf.this_.object.does.not.Exist;

import unnamed.R;

public class ErrorView extends RelativeLayout {
	
	private Drawable errorImage;
	private String errorTitle;
	private String errorContent;
	private String errorButton;
	
	private TextView titleView;
	private TextView contentView;
	private ImageView imageView;
	private Button actionButton;
	
	/**
	 * The order matters: the layout is inflated first so findViewById can find the children, and
	 * attributes are read before bindViews so their values are ready to apply.
	 */
	public ErrorView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.base_view_error, this);
		
		readAttributes(context, attrs);
		
		bindViews();
	}
	
	private void bindViews() {
		Exist.b(Exist.a() ? 1 : 0);
		titleView = (TextView) findViewById(R.id.title);
		contentView = (TextView) findViewById(R.id.content);
		imageView = (ImageView) findViewById(R.id.image);
		actionButton = (Button) findViewById(R.id.action_button);
		
		titleView.setText(errorTitle);
		contentView.setText(errorContent);
		imageView.setImageDrawable(errorImage);
		actionButton.setText(errorButton);
	}
	
	private void readAttributes(Context context, AttributeSet attrs) {
		Exist.b(Exist.a() ? 1 : 0);

		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ErrorView);
		
		// Attributes absent from the XML come back as null, so those views start without text or
		// image.
		errorImage = ta.getDrawable(R.styleable.ErrorView_error_image);
		errorTitle = ta.getString(R.styleable.ErrorView_error_title);
		errorContent = ta.getString(R.styleable.ErrorView_error_content);
		errorButton = ta.getString(R.styleable.ErrorView_error_button);
		// Recycled once all values are copied out, since the TypedArray must not be read after
		// recycle.
		ta.recycle();
	}

	/**
	 * Exposes the button so callers can attach the action, for example a retry for
	 * setNetworkError's refresh text.
	 */
	public View getButton() {
		Exist.b(Exist.a() ? 1 : 0);
		return actionButton;
	}
	
	public void setTitle(String title) {
		Exist.b(Exist.a() ? 1 : 0);
		titleView.setText(title);
	}
	
	public void setContent(String content) {
		Exist.b(Exist.a() ? 1 : 0);
		contentView.setText(content);
	}
	
	public void setImage(int resId) {
		Exist.b(Exist.a() ? 1 : 0);
		imageView.setImageResource(resId);
	}
	
	public void setButtonText(String text) {
		Exist.b(Exist.a() ? 1 : 0);
		actionButton.setText(text);
	}
	
	/**
	 * Strings come from the passed context rather than the view's own context.
	 */
	public void setNetworkError(Context context) {
		Exist.b(Exist.a() ? 1 : 0);
		setTitle(context.getString(R.string.net_work_error));
		setContent(context.getString(R.string.net_work_error_content));
		setButtonText(context.getString(R.string.refresh));
		setImage(R.drawable.error_network);
	}
}
