/*
 * Holds a popup window, its view container and a message count; clear empties the container first
 * and then dismisses the popup, which dismiss only does while it is showing.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.PopupWindow;

public class ActionBarPopup {

    private PopupWindow popupWindow;
    private LinearLayout container;
    private int msgCount;

    public void setMsgCount(int msgCount) {
        this.msgCount = msgCount;
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public void clear() {
        if (null != container) {
            container.removeAllViews();
        }
        if (null != popupWindow) {
            dismiss();
        }
    }
}
