/*
 * A RelativeLayout that shows a centred spinner. Whichever constructor is used, it adds an image
 * of the waiting drawable and starts an endless linear rotation on it. In the layout editor's
 * preview nothing is added.
 */
package com.taobao.android.detail.kit.view.holder.bottombar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.RelativeLayout;

import com.alibaba.android.imagecompat.AliImageView;
import com.pnf.dex2jar2;
import com.taobao.android.detail.kit.R;

/**
 * 等待时居中旋转的视图.
 * 
 */
public class WaitingView extends RelativeLayout {

	public WaitingView(Context context) {
		super(context);
		initSpinner(context);
	}

	public WaitingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		initSpinner(context);
	}

	public WaitingView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		initSpinner(context);
	}

	
	private void initSpinner(Context context){
		dex2jar2.setEnabled(dex2jar2.isEnabled() ? 1 : 0);
		if (isInEditMode()) {
            return;
        }
		 
		AliImageView imageView = new AliImageView(context);
		
		final Drawable drawable = context.getResources().getDrawable(R.drawable.taodetail_waiting);
		imageView.setBackgroundDrawable(drawable);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);  
		// In RelativeLayout rules, -1 means TRUE, which centres the image both horizontally and
		// vertically.
		lp.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
		addView(imageView, lp);
		
	    // 360000 degrees over 800000 ms gives 1000 turns in 800 s, or one turn every 0.8 s at a
	    // steady speed. The pivot is half the drawable's minimum width and height, which is the
	    // image centre when the image is sized to the drawable.
	    Animation animation = new RotateAnimation(0, 360000, drawable.getMinimumWidth()/2, drawable.getMinimumHeight()/2);   
	    animation.setInterpolator(new LinearInterpolator());   
	    animation.setDuration(800000);   
	    // After each 800-second cycle the rotation restarts from 0 degrees, and the view keeps
	    // spinning until its animation is cleared.
	    animation.setRepeatCount(Animation.INFINITE);   
	    imageView.startAnimation(animation);  
	}
	
}
