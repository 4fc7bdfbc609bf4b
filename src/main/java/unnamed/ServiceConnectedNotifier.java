/*
 * Tells listeners that a service has connected. The listener list is chosen by the service class:
 * InetIOService, InetIOServiceS and InetIOServiceT each map to their own list in
 * LoginSessionManager. Every listener in the matching list gets onFinish in iteration order. Any
 * other class is still logged but notifies no one.
 */
package unnamed;

import com.alibaba.mobileim.channel.service.InetIOService;
import com.alibaba.mobileim.channel.service.InetIOServiceS;
import com.alibaba.mobileim.channel.service.InetIOServiceT;

import java.util.Iterator;

class ServiceConnectedNotifier implements Runnable {
    final LoginSessionManager owner;
    final Class serviceClass;

    ServiceConnectedNotifier(LoginSessionManager loginSessionManager, Class serviceClass2) {
        this.owner = loginSessionManager;
        this.serviceClass = serviceClass2;
    }

    @Override
    public void run() {
        CrashReporter.logInfo(LoginSessionManager.getTag(), "notify serviceConnected cls:" + this.serviceClass);
        // Class equality is exact, so a subclass of one of these services matches no branch.
        if (InetIOService.class.equals(this.serviceClass)) {
            Iterator<SimpleListener> it = LoginSessionManager.getServiceListeners().iterator();
            while (it.hasNext()) {
                it.next().onFinish();
            }
        } else if (InetIOServiceS.class.equals(this.serviceClass)) {
            Iterator<SimpleListener> it2 = LoginSessionManager.getServiceListenersS().iterator();
            while (it2.hasNext()) {
                it2.next().onFinish();
            }
        } else if (InetIOServiceT.class.equals(this.serviceClass)) {
            Iterator<SimpleListener> it3 = LoginSessionManager.getServiceListenersT().iterator();
            while (it3.hasNext()) {
                it3.next().onFinish();
            }
        }
    }
}
