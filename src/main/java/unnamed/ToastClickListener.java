/*
 * Click handler for the toast banner: it calls TBShareUtils.setPrimaryClip on the clipboard,
 * passes the item url to Nav, hides the toast at once by reposting hideTask, and reports onShown
 * to the listener.
 */
package unnamed;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.taobao.android.nav.Nav;
import com.taobao.share.business.TBShareUtils;

class ToastClickListener implements View.OnClickListener {
    final CopyToast toast;
    final String url;

    ToastClickListener(CopyToast toast, String url) {
        this.toast = toast;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        ClipboardManager clipboard = (ClipboardManager) toast.context.getSystemService(Context.CLIPBOARD_SERVICE);
        TBShareUtils.setPrimaryClip(clipboard);
        Nav.a(toast.context).b(url);
        // Removing the pending delayed hide first keeps the 6600 ms timer from running a second
        // hide later.
        toast.handler.removeCallbacks(toast.hideTask);
        toast.handler.post(toast.hideTask);
        if (toast.listener != null) {
            toast.listener.onShown();
        }
    }
}
