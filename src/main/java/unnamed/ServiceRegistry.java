/*
 * Hands out service objects per class from three sources, checked in order: instances registered
 * directly, objects a factory has already produced, and factories asked on first need. A factory's
 * product is cached with a count of callers, so each factory is asked at most once per class and
 * later calls share its object. One monitor guards all three maps.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 服务注册
 */
public class ServiceRegistry {

    private Map<Class<?>, Object> instances;

    private Map<Class<?>, SharedInstance> refCounts;

    private Map<Class<?>, ServiceLocator> factories;

    public ServiceRegistry() {
        instances = new HashMap<Class<?>, Object>();
        refCounts = new HashMap<Class<?>, SharedInstance>();
        factories = new HashMap<Class<?>, ServiceLocator>();
    }

    public <T> T getService(Class<T> clazz) {
        if (clazz == null) {
            return null;
        }

        T instance;
        synchronized (this) {
            // A directly registered instance wins over any factory and is not counted.
            instance = (T) instances.get(clazz);
            if (instance == null) {
                // 如果需要创建对象
                // 从引用计数器中尝试返回
                SharedInstance sharedInstance = refCounts.get(clazz);
                if (sharedInstance == null) {
                    // 从工厂类中获取
                    ServiceLocator factory = factories.get(clazz);
                    if (factory == null) {
                        // Without a factory the result is null and nothing is cached.
                        return null;
                    }
                    instance = (T) factory.getService(clazz);

                    // 创建计数器，初始化计数为1
                    sharedInstance = new SharedInstance(instance);
                    refCounts.put(clazz, sharedInstance);

                } else {
                    instance = (T) sharedInstance.instance;
                    // For example, the third call for a class returns the same object, with a
                    // count of 3.
                    sharedInstance.refCount.incrementAndGet();// 增加引用计数
                }
            }
        }
        return instance;
    }

    public <T> void registerFactory(Class<T> clazz, ServiceLocator factory) {
        if (clazz == null || factory == null) {
            return;
        }

        synchronized (this) {
            factories.put(clazz, factory);
        }
    }

    public <T> void registerInstance(Class<T> clazz, T instance) {
        if (clazz == null || instance == null) {
            return;
        }

        synchronized (this) {
            instances.put(clazz, instance);
        }
    }

    public <T> void unregisterFactory(Class<T> clazz) {
        if (clazz == null) {
            return;
        }

        synchronized (this) {
            // An object the factory has already produced stays cached and is still returned.
            factories.remove(clazz);
        }
    }

    public <T> void unregisterInstance(Class<T> clazz) {
        if (clazz == null) {
            return;
        }

        synchronized (this) {
            // Later calls fall back to the cached factory object or to the factory.
            instances.remove(clazz);
        }
    }

    /**
     * 引用计数器
     *
     */
    static class SharedInstance {
        final Object instance;
        final AtomicInteger refCount;

        SharedInstance(Object i) {
            instance = i;
            refCount = new AtomicInteger(1);
        }
    }
}
