/*
 * Dialog key listener that turns the back key into a close request on the bound BaseSkuFragment.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.taobao.tao.sku.view.base.BaseSkuFragment;

import pnf.this_.object.does.not.Exist;

public class SkuFragmentBackKeyListener implements DialogInterface.OnKeyListener {
    final BaseSkuFragment fragment;

    public SkuFragmentBackKeyListener(BaseSkuFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        Exist.b(Exist.a() ? 1 : 0);
        // Only KEYCODE_BACK is consumed, and other keys return false. The key action is not
        // checked, so the down and up events of one back press each call requestClose.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.fragment.requestClose();
            return true;
        }
        return false;
    }
}
