/*
 * Reverse of the slide-in: the parent's background animates back to fully transparent while the
 * view moves down by parent height minus its top, ending at the parent's bottom edge.
 */
package com.taobao.tao.sku.anim;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

import pnf.this_.object.does.not.Exist;

public class SlideOutDownAnimator extends BaseViewAnimator {
	
	@Override
	public void prepare(View target) {Exist.b(Exist.a()?1:0);
		ViewGroup vg = (ViewGroup)target.getParent();
		int height = vg.getHeight() - target.getTop();
		ObjectAnimator slideOut = ObjectAnimator.ofInt(vg, "backgroundColor", 0xcc000000, 0x00000000);
        slideOut.setEvaluator(new ArgbEvaluator());
		getAnimatorAgent().playTogether(slideOut, ObjectAnimator.ofFloat(target, "translationY", 0, height));
	}
}
