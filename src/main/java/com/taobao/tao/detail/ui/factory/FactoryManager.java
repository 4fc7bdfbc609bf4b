/*
 * Keeps a process-wide, ordered list of component factories and turns a view model into the first
 * product of the requested kind. The single instance comes from a holder class, so it is created
 * when getInstance is first called. Factories are tried in registration order through the
 * two-argument makeView. Each make method returns the first non-null result of its target type, or
 * null if no factory yields one.
 */
package com.taobao.tao.detail.ui.factory;

import android.app.Activity;
import android.view.View;

import com.alibaba.taodetail.base.actionbar.ActionBar;
import com.taobao.tao.detail.ui.base.CommView;
import com.taobao.tao.detail.vmodel.base.BaseViewModel;

import java.util.ArrayList;

public class FactoryManager {
    private ArrayList<IComponentFactory> mComponentFactoryList = new ArrayList<IComponentFactory>();

    static class InstanceHolder {
        private static final FactoryManager instance = new FactoryManager();
    }

    public static FactoryManager getInstance() {
        return InstanceHolder.instance;
    }

    private FactoryManager() {
    }

    /**
     * Null factories and factories already registered (compared by equals) are skipped, so the
     * order reflects first registration.
     */
    public void register(IComponentFactory factory) {
        if (factory == null) return;
        if (!mComponentFactoryList.contains(factory)) {
            mComponentFactoryList.add(factory);
        }
    }

    public ActionBar makeActionBar(Activity context, BaseViewModel model) {
        if (mComponentFactoryList != null && !mComponentFactoryList.isEmpty()) {
            for (IComponentFactory factory : mComponentFactoryList) {
                // A factory whose result is of another type is still invoked. Its result is
                // dropped before the next factory is asked.
                Object view = factory.makeView(context, model);
                if (view != null && view instanceof ActionBar) {
                    return (ActionBar) view;
                }
            }
        }
        return null;
    }

    public CommView makeCommView(Activity context, BaseViewModel model) {
        if (mComponentFactoryList != null && !mComponentFactoryList.isEmpty()) {
            for (IComponentFactory factory : mComponentFactoryList) {
                Object view = factory.makeView(context, model);
                if (view != null && view instanceof CommView) {
                    return (CommView) view;
                }
            }
        }
        return null;
    }
    
    /**
     * 普通的系统view
     */
    public View makeSysView(Activity context, BaseViewModel model) {
        if (mComponentFactoryList != null && !mComponentFactoryList.isEmpty()) {
            for (IComponentFactory factory : mComponentFactoryList) {
                Object view = factory.makeView(context, model);
                // CommView implements IView and does not extend View, so a CommView result does
                // not match here.
                if (view != null && view instanceof View) {
                    return (View) view;
                }
            }
        }
        return null;
    }

}
