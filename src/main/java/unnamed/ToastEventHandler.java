/*
 * Shows toast messages in the detail page's own ToastView, centered or in its default position as
 * the event asks. The view is looked up once in the constructor, so the layout holding it must
 * already be set on the activity.
 */
package unnamed;

import android.text.TextUtils;

import com.taobao.android.detail.view.widget.toast.ToastView;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.tao.detail.activity.DetailActivity;
import com.taobao.cun.bundle.cart.R;

public class ToastEventHandler implements EventSubscriber {
    public DetailActivity activity;
    private ToastView toastView;

    public ToastEventHandler(DetailActivity activity) {
        this.activity = activity;
        // findViewById returns null when the layout lacks this view, and that would surface only
        // when a toast is shown.
        this.toastView = (ToastView) this.activity.findViewById(R.id.view_detail_toast);
    }

    @Override
    public EventResult handleEvent(EventSource eventSource) {
        return showToast((ToastEvent) eventSource);
    }


    public EventResult showToast(ToastEvent toastEvent) {
        EventResult ret = ResultType.SUCCESS;
        // An empty or null message shows nothing and still counts as success.
        if (TextUtils.isEmpty(toastEvent.message)) {
            ret = ResultType.SUCCESS;
        } else {
            if (toastEvent.center) {
                this.toastView.showCentered(toastEvent.message);
            } else {
                this.toastView.show(toastEvent.message);
            }
        }
        return ret;
    }

    @Override
    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }
}
