/*
 * Relays the result of an add-to-bag request to a BundleRequester.Callback. The message carries
 * the finished AddBagProxy, and its success flag picks onDone or onError with the error text.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

class AddBagCallback implements Handler.Callback {

    AddBagCallback(CartProxy proxy, BundleRequester.Callback callback) {
        super();
        this.proxy = proxy;
        this.callback = callback;
    }

    final CartProxy proxy;

    final BundleRequester.Callback callback;

    @SuppressWarnings("synthetic-access")
    @Override
    public boolean handleMessage(Message message) {
        AddBagProxy task = (AddBagProxy) message.obj;
        if (task.isSuccess()) {
            callback.onDone();
        } else {
            callback.onError(task.getErrorMessage());
        }
        // Returning true marks the message as handled.
        return true;
    }
}
