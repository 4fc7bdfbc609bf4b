package com.taobao.refundorder;

import android.app.Activity;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;

import com.taobao.tao.util.SystemBarDecorator;

/**
 * Both helpers accept null activities and do nothing for them.
 */
public class ActionBarHelper {
	/**
	 * Sets up ActionBar: hides the home icon, displays the 'Up' affordance
	 * and enables the 'Up' navigation button.
	 */
	public static void setupActionBar(AppCompatActivity activity,boolean needHomeAsUpBtn) {
		if (activity != null) {
			ActionBar actionBar = activity.getSupportActionBar();
			if (actionBar != null) {
				actionBar.setDisplayShowHomeEnabled(false);
				actionBar.setDisplayHomeAsUpEnabled(true);
				actionBar.setHomeButtonEnabled(true);
			}
		}
	}
	
	public static void disableImmersiveStatus(Activity act){
		// disable ImmersiveStatus
		if (act != null) {
			// Any failure of the decorator is swallowed, so immersive-status setup can never abort
			// activity creation.
			try {
				SystemBarDecorator systemBarDecorator = new SystemBarDecorator(
						act);
				systemBarDecorator.enableImmersiveStatus(false);
			} catch (Exception ex) {

			}
		}
	}
}
