/*
 * Picks the main view model for a detail component from the id that ViewModelType.getTypeId gives
 * for the component's key: 44001 builds a ChinaQualityViewModel and 44002 a
 * QiangGouPriceViewModel, both from the same component model and node bundle.
 */
package com.taobao.android.detail.ext.sdk.factory;

import android.text.TextUtils;

import com.taobao.android.detail.ext.sdk.vmodel.ChinaQualityViewModel;
import com.taobao.android.detail.ext.sdk.vmodel.QiangGouPriceViewModel;
import com.taobao.android.detail.sdk.factory.base.IMainViewModelFactory;
import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.vmodel.ViewModelType;
import com.taobao.android.detail.sdk.vmodel.main.MainViewModel;

/**
 * 详情ViewModel工厂
 */
public class TBViewModelFactory implements IMainViewModelFactory {
    @Override
    public MainViewModel createMainViewModel(ComponentModel componentModel, NodeBundle nodeBundle) {
        if (componentModel != null) {
            String type = componentModel.key;
            if (!TextUtils.isEmpty(type)) {
                switch (ViewModelType.getTypeId(type)) {
                    case 44001:
                        return new ChinaQualityViewModel(componentModel, nodeBundle);
                    case 44002:
                        return new QiangGouPriceViewModel(componentModel, nodeBundle);
                }
            }
        }
        // Reached for a null model, an empty key or any other type id, so callers must handle a
        // null result.
        return null;
    }
}
