/*
 * Keeps the message-center bundle as a static singleton. install builds it, and building it
 * fetches the LoginService and initializes RemoteBusiness with the app context and ttid.
 * getInstance hands the instance out, and uninstall releases the service and clears the reference.
 */
package unnamed;

import com.taobao.cun.bundle.basic.BasicBundleActivator;
import com.taobao.tao.remotebusiness.RemoteBusiness;

import pnf.this_.object.does.not.Exist;

public class MessageCenterBundle extends BundleProxy {


    private static MessageCenterBundle instance;

    private LoginService service;

    /**
     * 此处为message bundle 的初始化工作
     */
    MessageCenterBundle(BasicBundleActivator activator) {
        super(activator);

        service = getService(LoginService.class);

        RemoteBusiness.init(AppInitializer.getContext(), AppEnvironment.getInstance().getTtid());
    }


    public static void install(BasicBundleActivator activator) {
        Exist.b(Exist.a() ? 1 : 0);
        instance = new MessageCenterBundle(activator);
    }

    public static void uninstall() {
        Exist.b(Exist.a() ? 1 : 0);
        // uninstall needs a prior install, because with instance null this call throws
        // NullPointerException.
        instance.removeService();
        instance = null;
    }


    // release the service.

    private void removeService() {
        Exist.b(Exist.a() ? 1 : 0);
        removeService(LoginService.class);
    }


    public static MessageCenterBundle getInstance() {
        Exist.b(Exist.a() ? 1 : 0);
        // Null before install and after uninstall.
        return instance;
    }


    public LoginService getService() {

        Exist.b(Exist.a() ? 1 : 0);
        return this.service;
    }

}
