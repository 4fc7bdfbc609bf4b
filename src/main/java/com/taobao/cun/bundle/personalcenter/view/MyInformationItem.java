/*
 * A row view with a title, an image, tips text with an optional trailing drawable, and a
 * right-hand view that can be hidden. The XML constructor first reads custom attributes into
 * fields. initView then inflates the row layout into this LinearLayout and copies those fields
 * into the child views. The setters afterwards update field and view together.
 */
package com.taobao.cun.bundle.personalcenter.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.cun.bundle.personalcenter.R;
import com.taobao.cun.ui.UIHelper;

public class MyInformationItem extends LinearLayout{
 private TextView titleView;
 private ImageView imageView;
 private TextView tipsView;
 private View rightView;
 private String title;
 private Drawable image;
 private String tips;
 private Drawable tipsImage;
 /**
  * Defaults to shown; the context-only constructor never reads attributes, so it keeps this and
  * leaves title, image, tips and tipsImage null.
  */
 private boolean showRight = true;
 
 public MyInformationItem(Context context) {
		super(context);
		initView();
	}

	public MyInformationItem(Context context,AttributeSet attrs) {
		super(context,attrs);
		// Must run before initView, which applies these values to the freshly found views.
		readAttributes(context, attrs);
		initView();
	}
	
	private void initView() {
		// Passing this as the root attaches the inflated views as children of this row, so
		// findViewById below finds them.
		LayoutInflater.from(getContext()).inflate(R.layout.item_my_information, this);
		titleView = (TextView) findViewById(R.id.title);
		imageView = (ImageView) findViewById(R.id.image);
		tipsView = (TextView) findViewById(R.id.tips);
		rightView = findViewById(R.id.right);
		
		titleView.setText(title);
		imageView.setImageDrawable(image);
		tipsView.setText(tips);
		rightView.setVisibility(showRight ? View.VISIBLE : View.GONE);
	
		if(tipsImage != null){
			tipsView.setCompoundDrawablesWithIntrinsicBounds(null, null, tipsImage, null);
			tipsView.setCompoundDrawablePadding(UIHelper.toPixels(5, getResources()));
		}
	}
	
	private void readAttributes(Context context,AttributeSet attrs){
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MyInformationItem);
		image = ta.getDrawable(R.styleable.MyInformationItem_myInfo_image);
		title = ta.getString(R.styleable.MyInformationItem_myInfo_title);
		showRight = ta.getBoolean(R.styleable.MyInformationItem_myInfo_show_right,true);
		tips = ta.getString(R.styleable.MyInformationItem_myInfo_tips);
		tipsImage = ta.getDrawable(R.styleable.MyInformationItem_myInfo_tips_image);
		// The TypedArray has to be recycled once its values are read.
		ta.recycle();
	}

	public void setTips(String text) {
		// Passing null clears any drawable set earlier.
		setTips(text,null);
	}
	
	public void setTips(String text,Drawable right){
		this.tips = text;
		tipsView.setText(text);
		this.tipsImage = right;
		tipsView.setCompoundDrawablesWithIntrinsicBounds(null,null,tipsImage,null);
		if(tipsImage != null){
			// With a drawable, 10 units converted by UIHelper.toPixels separate it from the text;
			// without one the padding goes back to 0.
			tipsView.setCompoundDrawablePadding(UIHelper.toPixels(10, getResources()));
		}else{
			tipsView.setCompoundDrawablePadding(0);
		}
	}
	
	public void setTitle(String title){
		this.title = title;
		titleView.setText(title);
	}
	
	public void setRightViewVisible(boolean show){
		rightView.setVisibility(show?View.VISIBLE:View.GONE);
	}
    
	public TextView getTitle(){
		return titleView;
		
	}
	
	public ImageView getImageView(){
		return imageView;
	}
}
