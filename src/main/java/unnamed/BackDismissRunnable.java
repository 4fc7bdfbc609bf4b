package unnamed;

import com.taobao.tao.purchase.ui.popup.BasePopupWindow;

/**
 * Runs after a purchase popup was closed by its back button: the popup hears onBack.
 */
public class BackDismissRunnable implements Runnable {

    final BasePopupWindow owner;

    public BackDismissRunnable(BasePopupWindow owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.onBack();
    }
}
