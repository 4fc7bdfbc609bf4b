/*
 * Links a mask to an action sheet, so that hiding the mask dismisses the sheet.
 */
package unnamed;

import com.taobao.android.detail.view.widget.actionsheet.ActionSheet;

public class ActionSheetMaskListener implements MaskLayout.MaskListener {
    final ActionSheet sheet;

    public ActionSheetMaskListener(ActionSheet sheet) {
		this.sheet = sheet;
	}

	@Override
    public void onMaskShow() {
    }

    @Override
    public void onMaskHide() {
        sheet.dismiss();
    }
}
