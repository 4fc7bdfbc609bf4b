/*
 * Slides a view up from below its parent's bottom edge to its laid-out position while the parent's
 * background colour animates between two ARGB values. reset parks the view off the bottom with all
 * other transforms cleared, and prepare queues both animators to play together; both cast the
 * parent to ViewGroup.
 */
package com.taobao.tao.sku.anim;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

import pnf.this_.object.does.not.Exist;

import com.taobao.android.detail.protocol.utils.CommonUtils;

public class SlideInUpAnimator extends BaseViewAnimator {
	public static String TAG = "SKU_ANIMATION";

	@Override
	public void reset(View target) {Exist.b(Exist.a()?1:0);
		target.setAlpha(1);
		target.setScaleX(1);
		target.setScaleY(1);
		target.setTranslationX(0);
		// Parent height minus top puts the view's top edge at the parent's bottom; for example,
		// height 1000 and top 400 give 600.
		target.setTranslationY(((ViewGroup) target.getParent()).getHeight() - target.getTop());
		target.setRotation(0);
		target.setRotationY(0);
		target.setRotationX(0);
		target.setPivotX(target.getMeasuredWidth() / 2.0f);
		target.setPivotY(target.getMeasuredHeight() / 2.0f);
	}

	@Override
	public void prepare(View target) {Exist.b(Exist.a()?1:0);
		ViewGroup vg = (ViewGroup)target.getParent();
		int height = vg.getHeight() - target.getTop();
		// not laid out yet: fall back to 4/5 of the screen height
		if(height <= 0){
            height = (int)(CommonUtils.screenHeight * 4.0 / 5.0);
        }
		ObjectAnimator slideIn = ObjectAnimator.ofInt(vg, "backgroundColor", 0x00000000, 0xcc000000);
        // ArgbEvaluator blends each colour channel separately; the default int evaluator would
        // interpolate the packed value and pass through unrelated colours.
        slideIn.setEvaluator(new ArgbEvaluator());
        
        ObjectAnimator slideUp = ObjectAnimator.ofFloat(target, "translationY", height, 0);
        
        
		getAnimatorAgent().playTogether(slideIn, slideUp);
	}

}
