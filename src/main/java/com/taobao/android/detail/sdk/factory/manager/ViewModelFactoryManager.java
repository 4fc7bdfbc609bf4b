/*
 * Dispatches creation of main, widget and bottom-bar view models to registered factories. Each
 * factory goes into one of three priority lists, chosen by the first matching interface it
 * implements, and may be paired with a validator. Creation walks the chosen list from the highest
 * priority down, skips factories whose validator rejects the component, and returns the first
 * non-null view model. A component whose protocol ProtocolManager handles yields no view model.
 * Default factories are registered at priority 5 when the class initializes, and a single shared
 * instance is reached through getInstance.
 */
package com.taobao.android.detail.sdk.factory.manager;

import android.text.TextUtils;
import android.util.Pair;

import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.factory.base.IBeforeViewModelValidator;
import com.taobao.android.detail.sdk.factory.base.IBottomBarViewModelFactory;
import com.taobao.android.detail.sdk.factory.base.IMainViewModelFactory;
import com.taobao.android.detail.sdk.factory.base.IViewModelFactory;
import com.taobao.android.detail.sdk.factory.base.IWidgetViewModelFactory;
import com.taobao.android.detail.sdk.factory.impl.BottomBarViewModelFactory;
import com.taobao.android.detail.sdk.factory.impl.MainBeforeViewModelValidator;
import com.taobao.android.detail.sdk.factory.impl.MainViewModelFactory;
import com.taobao.android.detail.sdk.factory.impl.WidgetViewModelFactory;
import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.structure.ProtocolManager;
import com.taobao.android.detail.sdk.vmodel.bottombar.BottomBarBaseViewModel;
import com.taobao.android.detail.sdk.vmodel.main.MainViewModel;
import com.taobao.android.detail.sdk.vmodel.widget.WidgetViewModel;

import java.util.ArrayList;
import java.util.HashMap;

public class ViewModelFactoryManager extends AbsFactoryManager<IViewModelFactory> {

    /**
     * addFactory keeps each list sorted ascending by priority, so index size-1 is tried first.
     */
    protected ArrayList<Pair<Integer, IMainViewModelFactory>> mainFactories = new ArrayList<Pair<Integer, IMainViewModelFactory>>();
    protected ArrayList<Pair<Integer, IWidgetViewModelFactory>> widgetFactories = new ArrayList<Pair<Integer, IWidgetViewModelFactory>>();
    protected ArrayList<Pair<Integer, IBottomBarViewModelFactory>> bottomBarFactories = new ArrayList<Pair<Integer, IBottomBarViewModelFactory>>();
    /**
     * Keyed by the factory object, so lookup relies on its equals and hashCode. A factory
     * registered without a validator has no entry here.
     */
    protected HashMap<IViewModelFactory, IBeforeViewModelValidator> validators = new HashMap<IViewModelFactory, IBeforeViewModelValidator>();

    static {
        // The main factory is the only default given a validator, so the validators map is
        // non-empty right after class initialization.
        ViewModelFactoryManager manager = getInstance();
        manager.registerFactoryWithValidator(new MainViewModelFactory(), 5, new MainBeforeViewModelValidator());
        manager.registerFactory(new BottomBarViewModelFactory(), 5);
        manager.registerFactory(new WidgetViewModelFactory(), 5);
    }

    public static ViewModelFactoryManager getInstance() {
        return InstanceHolder.instance;
    }

    private ViewModelFactoryManager() {
    }

    public void registerFactory(IViewModelFactory factory, int priority) {
        registerFactoryWithValidator(factory, priority, null);
    }

    public void registerFactoryWithValidator(IViewModelFactory factory, int priority, IBeforeViewModelValidator validator) {
        // The instanceof checks run in this order, so a factory implementing several of these
        // interfaces lands only in the first matching list. A factory matching none is added to no
        // list, but its validator is still stored.
        if (factory instanceof IMainViewModelFactory) {
            addFactory((IMainViewModelFactory) factory, priority, mainFactories);
        } else if (factory instanceof IBottomBarViewModelFactory) {
            addFactory((IBottomBarViewModelFactory) factory, priority, bottomBarFactories);
        } else if (factory instanceof IWidgetViewModelFactory) {
            addFactory((IWidgetViewModelFactory) factory, priority, widgetFactories);
        }

        if (validator != null) {
            validators.put(factory, validator);
        }
    }

    public MainViewModel createMainViewModel(ComponentModel componentModel, NodeBundle nodeBundle) {
        return createViewModel(mainFactories, componentModel, nodeBundle);
    }

    public WidgetViewModel createWidgetViewModel(ComponentModel componentModel, NodeBundle nodeBundle) {
        return (WidgetViewModel) createViewModel(widgetFactories, componentModel, nodeBundle);
    }

    public BottomBarBaseViewModel createBottomBarViewModel(ComponentModel componentModel, NodeBundle nodeBundle) {
        return (BottomBarBaseViewModel) createViewModel(bottomBarFactories, componentModel, nodeBundle);
    }

    /**
     * Returns null for a null component, or when the component has a non-empty protocol that
     * ProtocolManager reports as handled. Checking that protocol reads nodeBundle.json, so
     * nodeBundle must be non-null. Otherwise each factory is called through createMainViewModel,
     * the one creation method the generic interface shares.
     */
    private <E extends IViewModelFactory<T>, T extends MainViewModel> T createViewModel(ArrayList<Pair<Integer, E>> list, ComponentModel componentModel, NodeBundle nodeBundle) {
        if (componentModel == null) {
            return null;
        } else if (!TextUtils.isEmpty(componentModel.protocol)
                && ProtocolManager.handleProtocol(CommonUtils.getContext(), componentModel.protocol, nodeBundle.json)) {
            return null;
        } else {
            // 从优先级最高的 factory 开始尝试
            for (int i = list.size() - 1; i >= 0; i--) {
                E e = list.get(i).second;
                if (canUseFactory(e, componentModel, nodeBundle)) {
                    T viewModel = e.createMainViewModel(componentModel, nodeBundle);
                    // A null result means this factory declined and the next lower-priority one
                    // gets a turn. An empty list, or a list where every factory declines, ends in
                    // null.
                    if (viewModel != null) {
                        return viewModel;
                    }
                }
            }
        }

        return null;

    }

    /**
     * A null component always fails. For example, with only the main factory holding a validator,
     * a widget factory finds no entry and passes, while the main factory passes only if validate
     * accepts the component key with this bundle.
     */
    private boolean canUseFactory(IViewModelFactory factory, ComponentModel componentModel, NodeBundle nodeBundle) {
        if (componentModel != null) {
            if (validators.isEmpty()) {
                // 这里相当于所有factory类不需要任何验证就通过了
                return true;
            } else {
                // 如果之前注册的时候，没有validator，也直接通过
                IBeforeViewModelValidator validator = validators.get(factory);
                if (validator == null || validator.validate(componentModel.key, nodeBundle)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The holder creates the single instance the first time getInstance reads it.
     */
    static class InstanceHolder {
        private static final ViewModelFactoryManager instance = new ViewModelFactoryManager();
    }

}
