package unnamed;

import android.content.Context;

import com.taobao.cun.bundle.basic.BasicBundleActivator;

/**
 * 实现BundleActivator的代理，主要是对内容整理集成
 * 
 * @see BundleManager
 */
public class BundleProxy implements BundleAction {

    /**
     * Every call delegates to the activator. This class holds no state of its own.
     */
    private final BasicBundleActivator activator;

    /**
     * 构造服务代理类
     * 
     * @param activator 实际的界面以及服务的执行体
     */
    public BundleProxy(BasicBundleActivator activator) {
        this.activator = activator;
    }

    /**
     * 根据类型获取服务实例
     * 
     * @param <T> 获取的服务类型
     * @param cls 要获取的服务类型
     * @return 此服务类型对应的实例
     */
    public <T> T getService(Class<T> cls) {
        return activator.getBundleContext().getService(cls);
    }

    /**
     * 删除服务
     * 
     * @param <T> 要删除的服务类型
     * @param cls 要删除的服务类型
     */
    public <T> void removeService(Class<T> cls) {
        // removeService and clearService both end in the same release call.
        activator.getBundleContext().release(cls);
    }

    /**
     * 根据传入的url地址打开一个界面
     * 
     * @param context 可以为任意的Context
     * @param url 类似于"hostname?a=10&b=20"这样的格式
     */
    public void openPage(Context context, String url) {
        activator.getBundleContext().initialize(context, url);
    }

    /**
     * 添加一个模块（关于模块的定义请参考{@link Prioritized}）
     * 
     * @param <T> 被添加的模块类型
     * @param module 被添加的模块
     */
    public <T extends Prioritized> void addModule(T module) {
        activator.getBundleContext().dispatch(module);
    }

    /**
     * 根据传入的key打开一个界面
     * 
     * @param context 界面上下文对象
     * @param key 界面的key
     * @param args 传递过去的参数
     */
    @Override
    public void open(Context context, String key, String args) {
        // Goes through the activator's action router, unlike openPage, which uses the bundle
        // context.
        activator.getActionRouter().open(context, key, args);
    }

    /**
     * 添加一个订阅者
     * 
     * @param <T> 定义要响应的事件类型
     * @param eventClass 要响应的事件类型
     * @param handler 事件响应实体
     */
    public <T extends Prioritized> void addListener(Class<T> eventClass, EventHandler2<T> handler) {
        // Undo with removeListener using the same eventClass and handler instance.
        activator.getBundleContext().subscribe(eventClass, handler);
    }

    /**
     * 移除一个订阅者
     * 
     * @param <T> 定义要响应的事件类型
     * @param eventClass 要响应的事件类型
     * @param handler 事件响应实体
     */
    public <T extends Prioritized> void removeListener(Class<T> eventClass, EventHandler2<T> handler) {
        activator.getBundleContext().unsubscribe(eventClass, handler);
    }

    /**
     * Protected, so only subclasses register services. Registration is keyed by class and undone
     * with clearService.
     */
    protected <T> void putService(Class<T> cls, T instance) {
        activator.getBundleContext().register(cls, instance);
    }

    protected <T> void clearService(Class<T> cls) {
        activator.getBundleContext().release(cls);
    }
}
