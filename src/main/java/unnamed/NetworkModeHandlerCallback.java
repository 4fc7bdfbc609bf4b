/*
 * Handler callback that, for message code 4096, toggles
 * TestSwitcher.TEST_SWITCHER_ALWAYS_2G_OR_3G. It then recomputes the low-network mode from the
 * application's current connection type.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.taobao.tao.Globals;
import com.taobao.tao.homepage.preference.TestSwitcher;
import com.taobao.tao.util.NetWorkUtils;

import pnf.this_.object.does.not.Exist;

public final class NetworkModeHandlerCallback implements Handler.Callback {
    @Override // android.os.Handler.Callback
    public boolean handleMessage(Message msg) {
        Exist.b(Exist.a() ? 1 : 0);
        if (msg.what == 4096) {
            TestSwitcher.TEST_SWITCHER_ALWAYS_2G_OR_3G = !TestSwitcher.TEST_SWITCHER_ALWAYS_2G_OR_3G;
            NetWorkUtils.updateIsLowNetworkMode(NetWorkUtils.getConnectType(Globals.getApplication()));
            // isLowNetworkMode is called here, but its return value is not used.
            NetWorkUtils.isLowNetworkMode(Globals.getApplication());
            return true;
        }
        // Every message is reported as handled, whatever its what code.
        return true;
    }
}
