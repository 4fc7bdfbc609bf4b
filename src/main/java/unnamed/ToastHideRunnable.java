/*
 * Runnable that, when run, sets the held toast view to GONE, so it takes no space in layout.
 */
package unnamed;

import android.view.View;

import com.taobao.android.detail.view.widget.toast.ToastView;

public class ToastHideRunnable implements Runnable {

    final ToastView toastView;

    public ToastHideRunnable(ToastView toastView) {
        this.toastView = toastView;
    }

    @Override
    public void run() {
        this.toastView.setVisibility(View.GONE);
    }

}
