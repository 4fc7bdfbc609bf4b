/*
 * Keeps a table from declared type to service instance and synchronously notifies every added
 * ServiceCallback when a mapping is added, replaced or removed. registerServices stores one
 * instance under each listed type it is an instance of, and reports the removal of any displaced
 * instance before the addition. unregisterServices removes types and reports what was removed. A
 * callback added later first receives an added event for each current entry.
 */
package com.taobao.cun.bundle.framework.service;

import com.taobao.cun.bundle.extension.BundleRuntime;

import java.util.HashSet;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;

/**
 * 服务管理类
 * <p>在注册服务时同步回调通知注册信息</p>
 * 
 */
public class ServiceManager {
    /**
     * 服务管理表, 键值为服务的声明类型, 所有键值不能为NULL
     */
    private Map<Class<?>, Object> services = new Hashtable<Class<?>, Object>();
    /**
     * 注册信息回调项集合
     */
    private Set<ServiceCallback> callbacks = new HashSet<ServiceCallback>();

    /**
     * 根据声明类型获取对应的服务实例
     * 
     * @param type 服务声明类型, 建议为接口类型
     * @return 指定类型的服务实例, 若申明类型为NULL, 或服务不存在, 则返回NULL
     */
    @SuppressWarnings("unchecked")
	public <T> T getService(Class<T> type) {
        T instance = null;
        // 根据声明类型从服务管理表中获取服务实例
        if (type != null) {
            // Hashtable rejects null keys, hence the null check; an unregistered type yields null.
            instance = (T) services.get(type);
        }
        return instance;
    }
     /**
     * 注册一个服务
     *
     * 一个已存在相同声明类型的服务将被服务实例替代
     * 若服务为NULL则不进行任何操作
     *
     * @param serviceClass 服务声明类型, 必须是服务类型的父类型
     * @param service      服务实例对象
     */
     @SuppressWarnings("unchecked")
     public <T> void registerServices(Class<?>[] serviceClass, T service) {
        if (serviceClass != null && serviceClass.length != 0 && service != null) {
            // 注册声明类型类
            for (Class type : serviceClass) {
                // 类型必须是服务类型的父类型
                if (!type.isInstance(service)) {
                    // Types the instance does not implement are skipped silently, e.g. a String
                    // registered under {Runnable.class, CharSequence.class} is stored only under
                    // CharSequence.
                    continue;
                }
                // 注册服务并记录就旧服务
                Object old = services.put(type, service);
                // 新旧服务不一致时, 回调通知
                if (old != service) {
                    // 若旧服务声明中存在, 首先对它发起去注册请求
                    if (old != null) {
                        // Re-registering the same instance leaves old == service and fires
                        // nothing; a different instance is logged, then removal is reported before
                        // addition.
                        BundleRuntime.debugLog("BundleFramework-ServiceManager", type.getName()+"@"+old.hashCode()+" replaced by @"+service.hashCode());

                        notifyServiceRemoved(type, old);
                    }
                    notifyServiceAdded(type, service);
                }
            }
        }
    }

    /**
     * 根据声明类型去注册服务
     * @param serviceClass 指定去注册的声明类型
     */
    @SuppressWarnings("unchecked")
	public <T> void unregisterServices(Class<?>[] serviceClass) {
        if(serviceClass == null || serviceClass.length == 0) {
            return ;
        }
        
        // A type without an entry returns null from remove and fires no callback, so a second
        // unregister notifies nothing.
        for(Class type: serviceClass) {
            // 在服务管理表中删除去处声明类型的声明, 得到删除前的旧服务关联引用
            Object old = services.remove(type);
            
            // 存在旧服务期间回调通知
            if (old != null) {
                notifyServiceRemoved(type, old);
            }
        }
    }

    /**
     * 增加服务注册信息回调项
     * 若已存在相同的回调项, 不进行任何操作
     * 若回调项为NULL, 不进行任何操作
     * 若回调项增加成功,将同步回调所有已注册的服务注册信息
     * 
     * @param callback 服务注册信息回调项
     */
    public void addCallback(ServiceCallback callback) {
        // Set.add returns false for a callback already present, so a duplicate gets no replay of
        // existing services.
        if(callback != null && callbacks.add(callback)) {
            for(Map.Entry<Class<?>, Object> entry: services.entrySet()) {
                callback.onServiceAdded(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * 删除指定的回调项
     * 
     * @param callback 回调项, 若为null，则不进行任何操作
     */
    public void removeCallback(ServiceCallback callback) {
        if(callback != null) {
            callbacks.remove(callback);
        }
    }

    private void notifyServiceAdded(Class<?> type, Object newService) {
        // Delivery order follows HashSet iteration, so no callback is ordered before another.
        for (ServiceCallback info : callbacks) {
            info.onServiceAdded(type, newService);
        }
    }

    private void notifyServiceRemoved(Class<?> type, Object oldService) {
        for (ServiceCallback info : callbacks) {
            info.onServiceRemoved(type, oldService);
        }
    }
}
