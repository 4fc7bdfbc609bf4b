/*
 * Runnable that calls onBack on the given BasePopupWindow when run, so the back action can be
 * posted to run later.
 */
package unnamed;

import com.taobao.tao.purchase.ui.popup.BasePopupWindow;

public class PopupBackRunnable2 implements Runnable {

    final BasePopupWindow window;

    public PopupBackRunnable2(BasePopupWindow window) {
        this.window = window;
    }

    @Override
    public void run() {
        window.onBack();
    }

}
