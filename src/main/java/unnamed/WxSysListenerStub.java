/*
 * A binder callback that receives system events from the WX service and passes them to IMChannel's
 * listener lists. Integer events are matched against WXSysEventType values. Network state sets
 * CloudService's commu type and notifies the commu listeners, network strength passes its code to
 * their onVersion, and service state restarts and rebinds the WX service. Logout and account
 * changes notify the account listeners; login and other info events are only logged.
 */
package unnamed;

import com.alibaba.mobileim.channel.IMChannel;
import com.alibaba.mobileim.channel.constant.WXType;
import com.alibaba.mobileim.channel.service.IWXSysListener;

import java.util.Iterator;

import pnf.this_.object.does.not.Exist;

public class WxSysListenerStub extends IWXSysListener.Stub {
    final IMChannel channel;

    public WxSysListenerStub(IMChannel imChannel) {
        this.channel = imChannel;
    }

    @Override
    public void onWXSysListener(int type, int code) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        CrashReporter.logVerbose(IMChannel.TAG, "onWXInfoSysListener type:" + type + " code:" + code);
        if (WXType.WXSysEventType.net_state.getValue() == type) {
            // The code is converted to a WXCommuType once for CloudService and again for each
            // listener. Events of any other type are only logged.
            CloudService.getInstance().setCommuType(WXType.WXCommuType.fromValue(code));
            Iterator it = IMChannel.copyCommuListeners().iterator();
            while (it.hasNext()) {
                ((CommuTypeListener) it.next()).onCommuType(WXType.WXCommuType.fromValue(code));
            }
        } else if (WXType.WXSysEventType.net_strength.getValue() == type) {
            Iterator it2 = IMChannel.copyCommuListeners().iterator();
            while (it2.hasNext()) {
                ((CommuTypeListener) it2.next()).onVersion(code);
            }
        } else if (WXType.WXSysEventType.service_state.getValue() == type) {
            // Uses the IMChannel singleton rather than the stored channel, starting the WX service
            // before binding the inet service with 2.
            IMChannel.getInstance().startWxService();
            IMChannel.getInstance().bindInetService(2);
        }
    }

    @Override
    public void onWXInfoSysListener(int type, String info) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        CrashReporter.logVerbose(IMChannel.TAG, "onWXInfoSysListener type:" + type + " info:" + info);
        if (WXType.WXSysEventType.account_login.getValue() == type) {
            return;
        }
        if (WXType.WXSysEventType.account_logout.getValue() == type) {
            Iterator it = IMChannel.sAccountListeners.iterator();
            while (it.hasNext()) {
                ((ActionListener) it.next()).onComplete();
            }
        }
    }

    @Override
    public void onWXAccountChangeListener(String oldAccount, String newAccount) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        // Every account listener receives both account names, in list order.
        Iterator it = IMChannel.sAccountListeners.iterator();
        while (it.hasNext()) {
            ((ActionListener) it.next()).onCompleteWith(oldAccount, newAccount);
        }
    }
}
