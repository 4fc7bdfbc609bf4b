/*
 * Singleton registry holding three lists of priority-tagged component factories, one each for
 * item, info and bottom bar models. Loading the class registers the three default factories at
 * priority 5. Callers then use createItemComponent, createInfoComponent or
 * createBottomBarComponent. Each of these queries its own list until some factory returns a
 * non-null cell.
 */
package unnamed;

import android.app.Activity;
import android.util.Pair;

import com.taobao.android.detail.sdk.factory.manager.AbsFactoryManager;

import java.util.ArrayList;

/**
 * 组件管理器
 */
public class ComponentManager extends AbsFactoryManager<ComponentFactory3> {

    /**
     * Each entry pairs a priority with a factory; addWithPriority sets the order, and
     * findComponent reads the list back to front.
     */
    protected ArrayList<Pair<Integer, ItemComponentFactory>> itemFactories = new ArrayList<Pair<Integer, ItemComponentFactory>>();
    protected ArrayList<Pair<Integer, InfoComponentFactory>> infoFactories = new ArrayList<Pair<Integer, InfoComponentFactory>>();
    protected ArrayList<Pair<Integer, BottomBarComponentFactory>> bottomBarFactories = new ArrayList<Pair<Integer, BottomBarComponentFactory>>();

    private ComponentManager() {

    }

    /**
     * The holder class creates the instance on first call, and JVM class initialization guards
     * concurrent first use.
     */
    public static ComponentManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * 注册一个Factory，根据其类型放入对应的列表中，供之后的createxxxComponent方法查询调用。
     * 
     * @param factory
     *            组件创造者工厂
     * @param priority
     *            优先级
     */
    public void registerFactory(ComponentFactory3 factory, int priority) {
        // The type checks run in this order, so a factory implementing more than one interface
        // lands only in the first matching list. A factory implementing none of them is dropped
        // without notice.
        if (factory instanceof ItemComponentFactory) {
            addWithPriority((ItemComponentFactory) factory, priority, itemFactories);
        } else if (factory instanceof InfoComponentFactory) {
            addWithPriority((InfoComponentFactory) factory, priority, infoFactories);
        } else if (factory instanceof BottomBarComponentFactory) {
            addWithPriority((BottomBarComponentFactory) factory, priority, bottomBarFactories);
        }
    }

    public BaseCell<BaseComponentModel> createItemComponent(Activity activity, BaseComponentModel model) {
        // The cast is not checked at runtime, so callers get whatever cell type the winning
        // factory built.
        return (BaseCell<BaseComponentModel>) findComponent(itemFactories, activity, model);
    }

    public BaseCell<ActionBlock> createInfoComponent(Activity activity, ActionBlock actionBlock) {
        return (BaseCell<ActionBlock>) findComponent(infoFactories, activity, actionBlock);
    }

    public BaseCell<MeasuredComponent> createBottomBarComponent(Activity activity, MeasuredComponent measuredComponent) {
        return (BaseCell<MeasuredComponent>) findComponent(bottomBarFactories, activity, measuredComponent);
    }

    // Walks the factories from the end of the list; the first non-null result wins.
    private <E extends ComponentFactory3<T, R>, T, R> R findComponent(ArrayList<Pair<Integer, E>> container, Activity activity, T object) {
        R viewHolder;
        for (int i = container.size() - 1; i >= 0; i--) {
            ComponentFactory3<T, R> factory = container.get(i).second;
            viewHolder = factory.createComponent(activity, object);
            if (viewHolder != null) {
                return viewHolder;
            }
        }
        return null;
    }

    static {
        // Runs when the class is first used and goes through getInstance, so the holder's instance
        // exists before any factory is added.
        ComponentManager cm = ComponentManager.getInstance();
        cm.registerFactory(new ItemComponentFactoryImpl(), 5);
        cm.registerFactory(new InfoComponentFactoryImpl(), 5);
        cm.registerFactory(new BottomBarComponentFactoryImpl(), 5);
    }

    static class InstanceHolder {

        private static final ComponentManager instance = new ComponentManager();
    }
}
