package com.taobao.cun.bundle.extension.service;

import com.taobao.cun.bundle.framework.service.ServiceCallback;
import com.taobao.cun.bundle.framework.service.ServiceManager;

import java.lang.reflect.Proxy;
import java.util.HashSet;
import java.util.Hashtable;

/**
 * Hands out one dynamic proxy per requested type and keeps it. Callers holding a proxy see later
 * register and unregister calls without looking the service up again.
 */
public class ServiceCache {
    private ServiceManager       serviceManager;
    private boolean                cacheEnabled = true;
    private Hashtable<Class, Object> cache        = new Hashtable<Class, Object>();

    public ServiceCache(ServiceManager serviceManager) {
        this.serviceManager = serviceManager;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T getService(Class<T> clazz) {
        Object ret = null;

        if (clazz != null) {
            /*
             * If cache enabled, then try to get service from cache.
             */
            if (cacheEnabled) {
                Object obj = cache.get(clazz);
                // isInstance is false for null, so a missing entry counts as a cache miss.
                if (clazz.isInstance(obj)) {
                    ret = obj;
                }
            }

            /*
             * Cache missed, then get service from ServiceManager, register it into the cache with
             * a dynamic proxy, whose InvocationHandler is ServiceHandler.
             */
            if (ret == null) {
                // The target may be null. The proxy is still built and cached, and its calls
                // return default values until a service is registered.
                Object target = serviceManager.getService(clazz);
                if (cacheEnabled) {
                    // Proxy.newProxyInstance accepts only interfaces, so with caching on, clazz
                    // must be an interface visible from its own class loader.
                    ret = Proxy.newProxyInstance(clazz.getClassLoader(), new Class[] { clazz,
                            IHandlerAssist.class }, new ServiceHandler<Object>(target));
                    if (clazz.isInstance(ret)) {
                        /*
                         * Cache the service for further use.
                         */
                        cache.put(clazz, ret);
                        return (T) ret;
                    }
                }
                // With caching off, the raw manager result is returned, which may be null.
                ret = target;
            }
        }

        return (T) ret;
    }

    public <T> void registerService(Class<T> clazz, T service) {
        if (clazz != null && service != null) {
            // The service is registered under clazz and every interface it extends, so a lookup by
            // any of them finds it.
            Class[] types = collectTypes(clazz);
            serviceManager.registerServices(types, service);

            /*
             * Get existed proxy instances, and bind the new registered service instance.
             */
            if (cacheEnabled) {
                for (Class type : types) {
                    Object obj = cache.get(type);
                    // Only proxies already cached for these types are rebound. Other types get a
                    // proxy on their first getService.
                    if (obj instanceof IHandlerAssist<?>) {
                        ((IHandlerAssist<T>) obj)._handlerAssist$attach(service);
                    }
                }
            }
        }
    }

    public <T> void unregisterService(Class<T> clazz) {
        if (clazz != null) {
            /*
             * Remove service instances from manager.
             */
            Class[] types = collectTypes(clazz);
            serviceManager.unregisterServices(types);

            /*
             * Detach service instances from the cached proxy instances, which stay in the cache.
             */
            if (cacheEnabled) {
                for (Class type : types) {
                    // Callers holding the proxy get default values until a service is
                    // registered again and attached to the same proxy.
                    Object service = cache.get(type);
                    if (service instanceof IHandlerAssist<?>) {
                        ((IHandlerAssist<Object>) service)._handlerAssist$deattach();
                    }
                }
            }
        }
    }

    private Class[] collectTypes(Class clazz) {
        HashSet<Class> set = new HashSet<Class>();
        set.add(clazz);
        addInterfaces(clazz, set);
        return set.toArray(new Class[0]);
    }

    /**
     * The set stops repeated descent when interfaces share a parent. getInterfaces lists only
     * directly declared interfaces, not a superclass's.
     */
    private void addInterfaces(Class clazz, HashSet<Class> set) {
        Class[] interfaces = clazz.getInterfaces();
        for (Class intf : interfaces) {
            if (!set.contains(intf)) {
                set.add(intf);
                addInterfaces(intf, set);
            }
        }
    }

    public void addCallback(ServiceCallback callback) {
        serviceManager.addCallback(callback);
    }

    public void removeCallback(ServiceCallback callback) {
        serviceManager.removeCallback(callback);
    }
}
