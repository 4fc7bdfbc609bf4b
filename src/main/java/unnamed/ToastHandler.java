/*
 * Runs its messages on the looper of the thread that created it, since the no-argument Handler
 * constructor is used. Code 1 starts the SDK with the fragment's activity, but only if it is not
 * ready yet. Null and other messages do nothing.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.taobao.order.ui.list.OrderListBaseFragment;

/**
 * 收到消息 1 时初始化 sdk
 *
 */
public class ToastHandler extends Handler {

    final OrderListBaseFragment fragment;
    
    public ToastHandler(OrderListBaseFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg != null) {
            if (msg.what == 1) {
                if (!SdkInitHelper.isSdkReady()) {
                    SdkInitHelper.initSdk(this.fragment.getActivity());
                }
            }
        }
    }

}
