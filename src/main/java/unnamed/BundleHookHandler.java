/*
 * Reacts to bundle events of type 2 by looking up the bundle's location in
 * ClassLoaderHelper.bundles and calling hookMethod on the MethodManager stored there. Other event
 * types and unregistered locations are ignored.
 */
package unnamed;

import android.taobao.atlas.runtime.BundleLifecycleHandler;

import com.taobao.tao.log.aop.ClassLoaderHelper;
import com.taobao.tao.log.aop.MethodManager;

import org.osgi.framework.BundleEvent;

import pnf.this_.object.does.not.Exist;

public final class BundleHookHandler extends BundleLifecycleHandler {

    public void bundleChanged(BundleEvent event) {
       Exist.report(Exist.probe() ? 1 : 0);
       if(event.getType()== 2){
           String bundleLocation = event.getBundle().getLocation();
            if(ClassLoaderHelper.bundles.containsKey(bundleLocation)){
                MethodManager hookManager = (MethodManager) ClassLoaderHelper.bundles.get(bundleLocation);
                hookManager.hookMethod();
            }
       }
    }
}
