/*
 * Key listener for a BasePopupWindow. On a back-key press it dismisses the popup and posts a
 * PopupBackRunnable, so onSystemBack runs after the key handling returns.
 */
package unnamed;

import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;

import com.taobao.tao.purchase.ui.popup.BasePopupWindow;

public class PopupKeyListener
        implements View.OnKeyListener
{
    final BasePopupWindow window;

    public PopupKeyListener(BasePopupWindow window)
    {
        this.window = window;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event)
    {
        int action = event.getAction();
        if (action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK)
        {
            window.popupWindow.dismiss();
            // The Handler binds to the current thread's looper, so onSystemBack runs on a later
            // pass of that loop, after dismiss.
            Handler handler = new Handler();
            handler.post(new PopupBackRunnable(this));
        }
        // Returning false leaves every key event unconsumed, including the handled back press.
        return false;
    }
}
