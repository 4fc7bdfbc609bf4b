/*
 * Builds widget view models from the component key. Only "ct_sys_button" is recognised, producing
 * a SysButtonViewModel, and every other key gives null. createMainViewModel forwards to
 * createWidgetViewModel, so both entry points return the same object.
 */
package com.taobao.cun.bundle.detail.custom;

import android.text.TextUtils;

import com.pnf.dex2jar2;
import com.taobao.android.detail.sdk.factory.base.IWidgetViewModelFactory;
import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.vmodel.main.MainViewModel;
import com.taobao.android.detail.sdk.vmodel.main.SysButtonViewModel;
import com.taobao.android.detail.sdk.vmodel.widget.WidgetViewModel;

public class CtWidgetViewModelFactory implements IWidgetViewModelFactory {
    @Override
    public MainViewModel createMainViewModel(ComponentModel model, NodeBundle node) {
        return createWidgetViewModel(model, node);
    }

    public WidgetViewModel createWidgetViewModel(ComponentModel model, NodeBundle node) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // Typed as SysButtonViewModel because that is the only model this method builds; it is
        // returned as a WidgetViewModel.
        SysButtonViewModel viewModel = null;
        String componentName = model.key;
        // TextUtils.isEmpty also treats null as empty, so the String switch below never sees a
        // null key and cannot throw, unlike CtViewModelFactory.
        if ( !TextUtils.isEmpty(componentName)) {
            switch (componentName) {
                case "ct_sys_button":
                    viewModel = new SysButtonViewModel(model, node);
                    break;
                default:
                    break;
            }
        }
        return viewModel;
    }
}
