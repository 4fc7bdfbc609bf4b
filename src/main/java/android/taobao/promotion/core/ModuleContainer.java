/*
 * Owns the sensor modules and routes their events to subscribers. ensureModule creates a module on
 * demand from the class registered in ModuleTypeMapping, attaches this container as its listener
 * and starts it, while register and unregister keep a subscriber list for each module type. Each
 * module event arrives through onModuleEvent and is passed to every subscriber of that type.
 * unregister pauses and drops modules whose list has become empty. start and pause are forwarded
 * to all current modules before the container's own state changes.
 */
package android.taobao.promotion.core;

import android.content.Context;
import android.taobao.promotion.bean.EventData;
import android.taobao.promotion.core.Module.Type;
import android.taobao.promotion.exception.DeviceNotFoundException;
import android.taobao.promotion.exception.ModuleNotFoundException;

import com.pnf.dex2jar0;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.ConcurrentHashMap;

public class ModuleContainer extends AbstractLifecycle implements Lifecycle, ModuleListener {
	private ModuleManager moduleManager;
    /**
     * Subscriber lists are keyed by module type. A type's list stays in the map after it is
     * emptied, and stopUnusedModules relies on that to find modules to stop.
     */
    private Map<Type, List<ModuleContainerMQ>> listeners = new ConcurrentHashMap<Type, List<ModuleContainerMQ>>();

	private Context context;

	public ModuleContainer(Context context) {
		super();
		this.context = context;

		// Calling init here sets the state to INITIALIZED, so a later start does not call init
		// again, which would replace the manager and lose its modules.
		init();
	}

	@Override
	public void init() {
		super.init();

		// Each call builds a new manager, which discards any modules held before.
		this.moduleManager = new ModuleManager();
	}

	@Override
	public void start() {
		dex2jar0.b(dex2jar0.a() ? 1 : 0);
	    if (moduleManager != null) {
            // Every current module is started before the container's own state is changed by
            // super.start.
            for (Module module : moduleManager.getModules()) {
                module.start();
            }
        }
		super.start();
	}

	@Override
	public void pause() {
		dex2jar0.b(dex2jar0.a() ? 1 : 0);
        if (moduleManager != null) {
            for (Module module : moduleManager.getModules()) {
                module.pause();
            }
        }
		super.pause();
	}

	/**
	 * 确保某模块已被实例化且在工作中
	 * 
	 * @throws ModuleNotFoundException
	 *             没有找到对应模块时抛出该异常
	 */
	public void ensureModule(Type type) {
		dex2jar0.b(dex2jar0.a() ? 1 : 0);
		// 如果该模块不在模块容器中，则需要实例化并加入容器
		if (!moduleManager.hasModule(type)) {
			Class<? extends Module> clazz = ModuleTypeMapping.getModuleClass(type);
			if (clazz == null) {
				throw new ModuleNotFoundException("模块 " + type + " 找不到");
			}
			try {
				// The module class needs a public constructor taking a Context; a reflection or
				// start failure is wrapped in ModuleNotFoundException.
				Module module = clazz.getConstructor(Context.class).newInstance(context);
				// 实例化后将本容器注册为module的监听者
				module.addListener(this);
				moduleManager.addModule(module);
				// 启动
				module.start();
			} catch (DeviceNotFoundException e) {
				// A missing device is rethrown as DeviceNotFoundException with the same device id,
				// rather than being wrapped by the generic catch below.
				throw new DeviceNotFoundException(e.getDeviceId());
			} catch (Exception e) {
				throw new ModuleNotFoundException("模块 " + type + " 实例化异常", e);
			}
		}
	}

	/**
	 * 注册监听器，供使用者监听事件
	 */
	public void register(Type type, ModuleContainerMQ listener) {
		dex2jar0.b(dex2jar0.a() ? 1 : 0);
		// A null type or listener is ignored without any error.
		if (type == null || listener == null) {
			return;
		}
		// Nothing stops the same listener being added twice; it then receives each event twice.
		if (!listeners.containsKey(type)) {
		    listeners.put(type, new ArrayList<ModuleContainerMQ>());
		}
		listeners.get(type).add(listener);
	}

	/**
	 * 移除监听器
	 */
	public void unregister(Type type, ModuleContainerMQ listener) {
		dex2jar0.b(dex2jar0.a() ? 1 : 0);
        if (type == null || listener == null) {
            return;
        }
        if (listeners.containsKey(type)) {
            for (Iterator<ModuleContainerMQ> iterator = listeners.get(type).iterator(); iterator.hasNext();) {
                ModuleContainerMQ l = iterator.next();
                // Entries are matched by getId, so every entry sharing the listener's id is
                // removed, not only the same object.
                if (l.getId().equals(listener.getId())) {
                    iterator.remove();
                }
            }
            // This runs after removal for any type that has an entry, and it checks every type,
            // not only this one.
            stopUnusedModules();
        }
	}

	/**
	 * 当事件没有订阅者时，停止相应模块的服务，节约系统资源
	 */
	private void stopUnusedModules() {
		dex2jar0.b(dex2jar0.a() ? 1 : 0);
		for (Entry<Type, List<ModuleContainerMQ>> entry : listeners.entrySet()) {
			// An empty list means the type has no subscribers left; a type that was never
			// registered has no entry, so its module is not stopped here.
			if (entry.getValue().isEmpty()) {
				Module module = moduleManager.findModule(entry.getKey());
				// 该类型的模块可能已被移除或从未创建
				if (module != null) {
					module.pause();
					// Once removed, the module is rebuilt as a fresh instance by the next
					// ensureModule for its type.
					moduleManager.removeModule(module);
				}
			}
		}
	}

	@Override
	public void onModuleEvent(Type type, EventData data) {
		dex2jar0.b(dex2jar0.a() ? 1 : 0);
		// Events for a type without subscribers are dropped.
		if (!listeners.containsKey(type) || listeners.get(type).isEmpty()) {
			return;
		}
		for (ModuleContainerMQ listener : listeners.get(type)) {
			// Listeners are called directly on the thread that delivered the module event, in
			// registration order.
			listener.onEvent(data);
		}
	}

	public Context getContext() {
		return context;
	}
}
