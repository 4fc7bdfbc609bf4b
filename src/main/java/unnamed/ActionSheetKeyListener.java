/*
 * Dismisses an action sheet when the back key is pressed and consumes that key event.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import com.taobao.android.detail.view.widget.actionsheet.ActionSheet;

public class ActionSheetKeyListener implements View.OnKeyListener {
	final ActionSheet sheet;
	
	public ActionSheetKeyListener(ActionSheet sheet) {
		this.sheet = sheet;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key-down event dismisses, so one press does not also act on its key-up; any
        // other key returns false and passes on.
        if (KeyEvent.KEYCODE_BACK == keyCode
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            sheet.dismiss();
            return true;
        }
		return false;
	}
	
}
