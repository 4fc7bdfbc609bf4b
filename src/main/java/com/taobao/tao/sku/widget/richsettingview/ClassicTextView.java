/*
 * Builds a settings row with two text views side by side: a left content label two thirds of the
 * usable width and a right tip label one third, both 48dp tall, at most two lines and ellipsized
 * at the end. The base class measures both as ordinary children and then calls childLayout, which
 * centres them vertically, pins the content 10dp from the left and pins the tip against the right
 * padding. hideTipRight drops the tip and widens the content to the full usable width. The base
 * class's arrow is hidden from construction onward.
 */
package com.taobao.tao.sku.widget.richsettingview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.android.sku.R;

@Deprecated
public class ClassicTextView extends RichSettingsView{
	private TextView contentText;
	private TextView rightTipText;
	public static class ClassicTextData{
		public String titleText;
	}
	
	
	public ClassicTextView(Context context,int textAppearence,String text){
		super(context, null, R.style.Theme_TextView_SpinnerNormal);
		contentText=new TextView(context);
		contentText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,17);
		// Rebuilding the colour through Color.rgb gives an opaque 0xFF333333; the bare literal
		// 0x333333 would have zero alpha and draw invisibly.
		contentText.setTextColor(Color.rgb(Color.red(0x333333), Color.green(0x333333), Color.blue(0x333333)));
		contentText.setMaxLines(2);
		
		rightTipText=new TextView(context);
		rightTipText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,17);
		rightTipText.setTextColor(Color.rgb(Color.red(0x333333), Color.green(0x333333), Color.blue(0x333333)));
		rightTipText.setMaxLines(2);
		// -1 means no appearance was given; when one is given it is applied after the size and
		// colour, so it overrides them.
		if(textAppearence!=-1){
			contentText.setTextAppearance(context, textAppearence);
			rightTipText.setTextAppearance(context, textAppearence);
		}
		// Usable width is the screen width less 20dp, and the division runs before the multiply:
		// at 1080 px and density 3, (1080-60)/3*2 = 340*2 = 680 px for the content, leaving 340 px
		// for the tip.
		ViewGroup.LayoutParams lp=new LayoutParams((mScreenWidth-(int)(20*mScreenDensity))/3*2,(int)(48*mScreenDensity));
		contentText.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
		contentText.setText(text);
		contentText.setGravity(Gravity.CENTER_VERTICAL);
		
		addView(contentText,lp);
		
		lp=new LayoutParams((mScreenWidth-(int)(20*mScreenDensity))/3,(int)(48*mScreenDensity));
		rightTipText.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
		rightTipText.setGravity(Gravity.CENTER_VERTICAL|Gravity.RIGHT);
		addView(rightTipText,lp);
		
		
		setArrowRightVisibility(INVISIBLE);
	}

	@Override
	public void childLayout(int l, int t, int r, int b) {
		// Integer centring inside the row: a 144 px row with a 51 px tall label gives a gap of 46
		// px.
		int vgap = (b - t - contentText.getMeasuredHeight()) / 2;
		int value = (int) (mScreenDensity * 10);
		contentText.layout(value, vgap,  value + contentText.getMeasuredWidth(), vgap + contentText.getMeasuredHeight());
		// r-l is this view's own width, so the tip's right edge sits mHorizontalPadding inside the
		// row's right edge, in the row's own coordinates.
		rightTipText.layout(r-l-mHorizontalPadding-rightTipText.getMeasuredWidth(), vgap, r-l-mHorizontalPadding, vgap + contentText.getMeasuredHeight());
	}
	
	public void hideTipRight(){
		rightTipText.setVisibility(GONE);
		// With the tip GONE, the content takes the whole usable width; requestLayout makes the
		// next measure pick up the new params.
		LayoutParams lp=new LayoutParams(mScreenWidth-(int)(20*mScreenDensity),LayoutParams.WRAP_CONTENT);
		contentText.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
		contentText.setText(contentText.getText());
		contentText.setLayoutParams(lp);
		requestLayout();
	}
	
	public TextView getTextView(){
		return contentText;
	}
	public TextView getRightTipView(){
		return rightTipText;
	}
	@Override
	public int getWishedHeight() {
		
		// onMeasure uses this as the wished height, so the row asks for 48dp, e.g. 144 px at
		// density 3.
		return  (int) (48 * mScreenDensity);
	}
}
