/*
 * Turns a component model into a widget view model. It looks up the numeric type id for the
 * component's key and builds the view model class that matches that id, passing it the same
 * component and node bundle. createMainViewModel is the method the generic factory interface
 * exposes, and it simply forwards here, so a caller that holds this object as a plain view-model
 * factory still gets these widget results.
 */
package com.taobao.android.detail.sdk.factory.impl;

import android.text.TextUtils;

import com.taobao.android.detail.sdk.factory.base.IWidgetViewModelFactory;
import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.vmodel.ViewModelType;
import com.taobao.android.detail.sdk.vmodel.actionbar.ActionBarItemViewModel;
import com.taobao.android.detail.sdk.vmodel.bottombar.BottomBarBuyJhsViewModel;
import com.taobao.android.detail.sdk.vmodel.bottombar.BottomBarBuyViewModel;
import com.taobao.android.detail.sdk.vmodel.bottombar.BottomBarCartViewModel;
import com.taobao.android.detail.sdk.vmodel.bottombar.BottomBarFavViewModel;
import com.taobao.android.detail.sdk.vmodel.bottombar.BottomBarHotSpotViewModel;
import com.taobao.android.detail.sdk.vmodel.bottombar.BottomBarIconViewModel;
import com.taobao.android.detail.sdk.vmodel.bottombar.BottomBarPresaleViewModel;
import com.taobao.android.detail.sdk.vmodel.bottombar.BottomBarReminderViewModel;
import com.taobao.android.detail.sdk.vmodel.bottombar.BottomBarSMCartViewModel;
import com.taobao.android.detail.sdk.vmodel.bottombar.BottomBarSeckillViewModel;
import com.taobao.android.detail.sdk.vmodel.bottombar.BottomBarWaitForStartViewModel;
import com.taobao.android.detail.sdk.vmodel.main.MainViewModel;
import com.taobao.android.detail.sdk.vmodel.main.ShopInfoItemViewModel;
import com.taobao.android.detail.sdk.vmodel.main.SysButtonViewModel;
import com.taobao.android.detail.sdk.vmodel.widget.WidgetViewModel;

/**
 * Registered by ViewModelFactoryManager in its widget list at priority 5. When this factory
 * returns null, the manager moves on to the next widget factory in its list.
 */
public class WidgetViewModelFactory implements IWidgetViewModelFactory {

    @Override
    public MainViewModel createMainViewModel(ComponentModel componentModel, NodeBundle nodeBundle) {
        return createWidgetViewModel(componentModel, nodeBundle);
    }

    /**
     * Returns null when the component is null, when its key is null or empty, or when the key maps
     * to an id that no case handles. There is no default branch, so an unknown type is declined
     * rather than raising an error.
     */
    public WidgetViewModel createWidgetViewModel(final ComponentModel componentModel, final NodeBundle nodeBundle) {
        WidgetViewModel viewModel = null;

        if (componentModel != null) {
            String type = componentModel.key;
            if (!TextUtils.isEmpty(type)) {

                // ViewModelType maps the key string to an id, and the cases below only react to
                // the ids it returns.
                int viewModelTypeId = ViewModelType.getTypeId(type);
                switch (viewModelTypeId) {
                    case 20004:
                        viewModel = new ActionBarItemViewModel(componentModel, nodeBundle);
                        break;
                    case 20006:
                        viewModel = new BottomBarBuyViewModel(componentModel, nodeBundle);
                        break;
                    case 20007:
                        viewModel = new BottomBarCartViewModel(componentModel, nodeBundle);
                        break;
                    case 20008:
                        viewModel = new BottomBarFavViewModel(componentModel, nodeBundle);
                        break;
                    case 48001:
                        viewModel = new ShopInfoItemViewModel(componentModel, nodeBundle);
                        break;
                    case 20012:
                        viewModel = new BottomBarBuyJhsViewModel(componentModel, nodeBundle);
                        break;
                    case 20013:
                        viewModel = new BottomBarSMCartViewModel(componentModel, nodeBundle);
                        break;
                    case 20014:
                        viewModel = new BottomBarHotSpotViewModel(componentModel, nodeBundle);
                        break;
                    case 20015:
                        viewModel = new BottomBarPresaleViewModel(componentModel, nodeBundle);
                        break;
                    case 20016:
                        viewModel = new BottomBarWaitForStartViewModel(componentModel, nodeBundle);
                        break;
                    case 20017:
                        viewModel = new BottomBarIconViewModel(componentModel, nodeBundle);
                        break;
                    case 20018:
                        viewModel = new BottomBarReminderViewModel(componentModel, nodeBundle);
                        break;
                    case 20003:
                        viewModel = new BottomBarSeckillViewModel(componentModel, nodeBundle);
                        break;
                    case 10001:
                        viewModel = new SysButtonViewModel(componentModel, nodeBundle);
                }
            }
        }
        // viewModel stays null unless exactly one case assigned it, so the caller can treat null
        // as "not mine".
        return viewModel;
    }
}
