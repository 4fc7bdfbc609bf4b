/*
 * Drives one bundle through configure, start and stop. configure reads the name and version from a
 * header map, builds the activator class named by the bundle-activator header, and registers it
 * with a ServiceBridge over the manager's hub, scheduler and loader. State 1 marks a configured
 * bundle: start calls the activator's onReady only in that state, and stop moves back to state 2
 * and calls onUnregister. All three entry points synchronize on the holder, so their state checks
 * and transitions never interleave. Subclasses hook in through createActivator, activate and
 * deactivate.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.cun.bundle.framework.BundleFrameworkException;

import java.util.Map;

public class BundleHolder implements BundleLifecycle {
    // 1: configured, 2: not configured / stopped
    protected volatile int state = 2;
    protected ContainerListener activator;
    protected final ServiceContainer services;
    private String name, version;

    BundleHolder(BundleManager hub) {
        this.services = new ServiceBridge(hub.getHub(), hub.getScheduler(), hub.getLoader());
    }

    @Override
    public synchronized boolean configure(Map<String, String> headerMap) {
        // A second configure while already configured does nothing and returns false. The
        // activator is built again only after stop has reset the state.
        if (state != 1) {
            readManifest(headerMap);

            String actcls = headerMap.get("bundle-activator");
            try {
                activator = createActivator(actcls, headerMap);
                activator.onRegister(services);
                // The state is set only after onRegister returns, so an activator that throws
                // leaves the bundle unconfigured.
                state = 1;
                return true;
            } catch (ClassNotFoundException e) {
                throw new BundleFrameworkException("Failed to find activator class:" + actcls);
            } catch (InstantiationException e) {
                throw new BundleFrameworkException("Can't get new instance of activator:" + actcls);
            } catch (IllegalAccessException e) {
                throw new BundleFrameworkException("Activator constructor can't access:" + actcls);
            } catch (NullPointerException e) {
                if (actcls != null) {
                    throw e;
                }
                throw new BundleFrameworkException("No value for bundle-activator");
            }
        }

        return false;
    }

    protected ContainerListener createActivator(String clsname,
            Map<String, String> headerMap) throws
            ClassNotFoundException, IllegalAccessException, InstantiationException {
        Class actcls = Class.forName(clsname);
        ContainerListener activator = (ContainerListener) actcls.newInstance();
        String actParams = headerMap.get("bundle-activator-params");
        // Blank or absent params skip parsing. Params that are present are parsed as JSON before
        // the ParamsConsumer check, so they are parsed even when the activator ignores them.
        if (actParams != null && actParams.trim().length() > 0) {
            JSONObject json = JSON.parseObject(actParams);
            if (activator instanceof ParamsConsumer) {
                ((ParamsConsumer) activator).apply(json);
            }
        }
        return activator;
    }

    protected void readManifest(Map<String, String> map) {
        name = map.get("bundle-name");
        version = map.get("bundle-version");
    }

    @Override
    public synchronized void stop() {
        if (state == 1) {
            state = 2;
            deactivate();
        }
    }

    protected void deactivate() {
        activator.onUnregister(services);
    }

    @Override
    public synchronized void start() {
        if (state == 1) {
            activate();
        }
    }

    protected void activate() {
        activator.onReady(services);
    }
}
