/*
 * Draws the SKU's input components in a component view, with the model's extra parameters. The
 * view is hidden when the model is absent or has no components.
 */
package com.taobao.tao.sku.presenter.components;

import com.taobao.android.detail.sdk.utils.sku.CheckUtils;
import com.taobao.detail.domain.component.BaseInputView;
import com.taobao.tao.sku.presenter.base.BasePresenter;
import com.taobao.tao.sku.view.component.ComponentView;
import com.taobao.tao.sku.view.component.IComponentView;

import java.util.ArrayList;

public class ComponentPresenter extends BasePresenter implements IComponentPresenter{

    private IComponentView mView;

    /**
     * The constructor takes the concrete ComponentView, but it is stored through the
     * IComponentView interface.
     */
    public ComponentPresenter(ComponentView view) {
        mView = view;
    }
    
    @Override
    public void notifyDataSetChanged() {
        // With no view, there is nothing to draw or hide.
        if(mView==null){
            return;
        }
        if(mSkuModel==null){
            mView.hideView(true);
            return;
        }
        ArrayList<BaseInputView> components = mSkuModel.getSkuComponents();
        // The view is hidden when CheckUtils.isEmpty(components) is true. Otherwise the components are
        // drawn with the model's getExparams().
        if(CheckUtils.isEmpty(components)){
            mView.hideView(true);
            return;
        }
        mView.drawComponents(components, mSkuModel.getExparams());
    }

}
