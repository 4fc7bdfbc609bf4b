/*
 * Keeps a single manager that sorts view-holder factories into three lists by category: main,
 * bottom bar and widget. It then asks them in turn for a holder for a given view model. register
 * routes a factory by the interface it implements, and addFactory stores it with its weight. Each
 * get method scans its own list from the last entry to the first and returns the first non-null
 * holder. Class initialization registers the three default factories before any caller receives
 * the instance.
 */
package com.taobao.android.detail.kit.view.factory.manager;

import android.app.Activity;
import android.util.Pair;

import com.taobao.android.detail.kit.view.factory.base.IBottomBarViewHolderFactory;
import com.taobao.android.detail.kit.view.factory.base.IMainViewHolderFactory;
import com.taobao.android.detail.kit.view.factory.base.IViewHolderFactory;
import com.taobao.android.detail.kit.view.factory.base.IWidgetViewHolderFactory;
import com.taobao.android.detail.kit.view.factory.impl.BottomBarViewHolderFactory;
import com.taobao.android.detail.kit.view.factory.impl.MainViewHolderFactory;
import com.taobao.android.detail.kit.view.factory.impl.WidgetViewHolderFactory;
import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.sdk.factory.manager.AbsFactoryManager;
import com.taobao.android.detail.sdk.vmodel.bottombar.BottomBarBaseViewModel;
import com.taobao.android.detail.sdk.vmodel.main.MainViewModel;
import com.taobao.android.detail.sdk.vmodel.widget.WidgetViewModel;

import java.util.ArrayList;

public class ViewHolderFactoryManager extends AbsFactoryManager<IViewHolderFactory> {

    /**
     * Each Pair holds a weight and a factory. Lookup precedence depends on the order addFactory
     * leaves entries in, because findViewHolder scans from the end.
     */
    protected ArrayList<Pair<Integer, IMainViewHolderFactory>> mainFactories = new ArrayList<>();
    protected ArrayList<Pair<Integer, IBottomBarViewHolderFactory>> bottomBarFactories = new ArrayList<>();
    protected ArrayList<Pair<Integer, IWidgetViewHolderFactory>> widgetFactories = new ArrayList<>();

    /**
     * Private, so the only instance is the one InstanceHolder creates.
     */
    private ViewHolderFactoryManager() {
    }

    /**
     * The instance is built when InstanceHolder is first initialized. Java class initialization
     * runs once, so exactly one manager exists.
     */
    static class InstanceHolder {
        private static final ViewHolderFactoryManager instance = new ViewHolderFactoryManager();
    }

    public static ViewHolderFactoryManager getInstance() {
        return InstanceHolder.instance;
    }

    static {
        // This runs during class initialization of the manager, before any getInstance() caller
        // gets its result. The three defaults, each at weight 5, are therefore present before any
        // other registration.
        ViewHolderFactoryManager factoryManager = getInstance();
        factoryManager.register(new MainViewHolderFactory(), 5);
        factoryManager.register(new BottomBarViewHolderFactory(), 5);
        factoryManager.register(new WidgetViewHolderFactory(), 5);
    }

    /**
     * Interfaces are tested in the order main, bottom bar, widget. A factory implementing several
     * goes only into the first matching list. One implementing none of them is dropped without
     * notice.
     */
    public void register(IViewHolderFactory factory, int weight) {
        if (factory instanceof IMainViewHolderFactory) {
            addFactory((IMainViewHolderFactory) factory, weight, mainFactories);
        } else if (factory instanceof IBottomBarViewHolderFactory) {
            addFactory((IBottomBarViewHolderFactory) factory, weight, bottomBarFactories);
        } else if (factory instanceof IWidgetViewHolderFactory) {
            addFactory((IWidgetViewHolderFactory) factory, weight, widgetFactories);
        }
    }

    /**
     * Returns null if no main factory produces a holder. The same holds for the two methods below
     * with their own lists.
     */
    public DetailViewHolder<MainViewModel> getMainViewHolder(Activity context, MainViewModel viewModel) {
        return findViewHolder(mainFactories, context, viewModel);
    }

    public DetailViewHolder<BottomBarBaseViewModel> getBottomBarViewHolder(Activity context, BottomBarBaseViewModel viewModel) {
        return findViewHolder(bottomBarFactories, context, viewModel);
    }

    public DetailViewHolder<WidgetViewModel> getWidgetViewHolder(Activity context, WidgetViewModel viewModel) {
        return findViewHolder(widgetFactories, context, viewModel);
    }

    // Later registered factories take precedence; the first non-null holder wins.
    private <E extends IViewHolderFactory<T, R>, T, R> R findViewHolder(ArrayList<Pair<Integer, E>> factories, Activity context, T viewModel) {
        E factory;
        R holder;

        // With a list [A, B], B is asked first and A only if B returns null. An empty list skips
        // the loop and returns null.
        for (int i = factories.size() - 1; i >= 0; i--) {
            factory = factories.get(i).second;
            holder = factory.createViewHolder(context, viewModel);
            if (holder != null) {
                return holder;
            }
        }

        return null;
    }

}
