/*
 * Handler bound to the Looper it is given: a message with what 500 whose obj is a BridgeResult is
 * passed to MtopBridge.a along with the stored bridge, and every other message is ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.taobao.mtop.wvplugin.MtopBridge;

@SuppressWarnings("WeakerAccess")
public class BridgeHandler extends Handler {
    final MtopBridge bridge;

    public BridgeHandler(MtopBridge bridge, Looper looper) {
        super(looper);
        this.bridge = bridge;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // callback message carrying a BridgeResult
            case 500:
                // A message with what 500 but an obj of another type is dropped silently.
                if (msg.obj instanceof BridgeResult) {
                    MtopBridge.a(bridge, (BridgeResult) msg.obj);
                }
                break;
            default:
                break;
        }
    }
}
