package unnamed;

import android.view.KeyEvent;
import android.view.View;

import com.taobao.tao.purchase.ui.popup.BasePopupWindow;

/**
 * The back key on a purchase popup closes it; the popup then hears onSystemBack.
 */
public class PopupBackKeyListener implements View.OnKeyListener {

    final BasePopupWindow owner;

    public PopupBackKeyListener(BasePopupWindow owner) {
        this.owner = owner;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            owner.popupWindow.dismiss();
            owner.onSystemBack();
            return true;
        }
        return false;
    }
}
