/*
 * Builds the main view model for a detail component from its key, with each case constructing a
 * new model from the same ComponentModel and NodeBundle. The type codes these models return drive
 * CtViewHolderFactory. A new component with its own code therefore needs a matching case there to
 * get a custom holder.
 */
package com.taobao.cun.bundle.detail.custom;

import com.pnf.dex2jar2;
import com.taobao.android.detail.sdk.factory.base.IMainViewModelFactory;
import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.vmodel.main.MainViewModel;

/**
 * 主组件数据工厂
 * 
 */
public class CtViewModelFactory implements IMainViewModelFactory {

    /**
     * Picks the model by component name. A String switch on a null model.key throws
     * NullPointerException, and unlisted names give null.
     */
    @Override
    public MainViewModel createMainViewModel(ComponentModel model, NodeBundle node) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        MainViewModel viewModel = null;
        switch (model.key) {
            // ct_provider_info and the two ct_shop_* models compute the same tag check. For one
            // node, either the provider block or the shop blocks report valid, never both.
            case "ct_provider_info":
                viewModel = new ProviderInfoViewModel(model, node);
                break;
            case "ct_shop_header":
                viewModel = new CtShopHeaderViewModel(model, node);
                break;
            case "ct_shop_info":
                viewModel = new CtShopInfoViewModel(model, node);
                break;
            // Keys compare exactly and case-sensitively, so "Title" falls through to default and
            // returns null.
            case "title":
                viewModel = new CtTitleViewModel(model, node);
                break;
            case "subinfo":
                // CtSubInfoViewModel does not override getViewModelType(), so it keeps its parent's code.
                viewModel = new CtSubInfoViewModel(model, node);
                break;
            case "ct_price_seckill":
                viewModel = new CtSeckillViewModel(model, node);
                break;
            case "ct_price_pack_trade":
                viewModel = new CtPackTradeViewModel(model, node);
                break;
            default:
                break;
        }
        return viewModel;
    }
}
