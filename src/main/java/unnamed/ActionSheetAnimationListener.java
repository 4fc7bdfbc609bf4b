/*
 * Ends a sheet's closing animation by hiding the sheet's view and then detaching the sheet from
 * its container.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.taobao.android.detail.view.widget.actionsheet.ActionSheet;

public class ActionSheetAnimationListener implements Animation.AnimationListener {
	final ActionSheet sheet;
	
	public ActionSheetAnimationListener(ActionSheet sheet) {
		this.sheet = sheet;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		ActionSheet.getSheetView(sheet).setVisibility(View.GONE);
        // Checking the parent keeps a sheet that has already been detached from being removed a
        // second time.
        if (sheet.getParent() != null) {
            ActionSheet.getContainer(sheet).removeView(sheet);
        }
	}
}
