/*
 * Connects a property view with a NewSkuModel. Clicks on property values become check or uncheck
 * calls on the model, and the model's prop-value change callbacks redraw the check states in the
 * view. setSkuModel must run before notifyDataSetChanged, which reads the model without a null
 * check, and destroy removes the listener that setSkuModel added.
 */
package com.taobao.tao.sku.presenter.property;

import com.taobao.android.detail.sdk.model.node.SkuBaseNode;
import com.taobao.android.detail.sdk.utils.sku.PpathUtils;
import com.taobao.tao.newsku.NewSkuModel;
import com.taobao.tao.sku.presenter.base.BasePresenter;
import com.taobao.tao.sku.view.property.IPropertyView;

import java.util.List;

public class PropertyPresenter extends BasePresenter implements NewSkuModel.PropValueChangedListener,
        IPropertyPresenter {
    private IPropertyView mView;

    public PropertyPresenter(IPropertyView view) {
        mView = view;
    }

    @Override
    public void setSkuModel(NewSkuModel skuModel) {
        super.setSkuModel(skuModel);
        if (mSkuModel != null) {
            mSkuModel.registerPropValueChangedListener(this);
        }
    }

    @Override
    public void onPropValueBtnClicked(String propId, String valueId, boolean checked) {
        // Joins the property and value ids into one path id and hands it to the path-based
        // overload, so both click entry points share one code path.
        String pathId = PpathUtils.buildPath(propId, valueId);
        onPropValueBtnClicked(pathId, checked);
    }

    @Override
    public void notifyDataSetChanged() {
        List<SkuBaseNode.SkuProperty> skuPropList = mSkuModel.getSkuProps();
        if (mView != null) {
            mView.setPropertyList(skuPropList);
            mView.updateCheckStatus(mSkuModel.getCheckedPropValueIdList(), mSkuModel.getUncheckablePropValueIdList());
        }
    }

    @Override
    public void onPropValueBtnClicked(String pathId, boolean checked) {
    	if (mSkuModel != null){
            if (checked) {
                mSkuModel.checkPropValueId(pathId);
            } else {
                mSkuModel.unCheckPropValueId(pathId);
            }
        }
    }

    @Override
    public void onPropValueIdChanged(List<String> usefulValueIdList) {
        if (mView != null) {
            List<String> uncheckablePvList = mSkuModel.getUncheckablePropValueIdList();
            mView.updateCheckStatus(usefulValueIdList, uncheckablePvList);
        }
    }

    @Override
    public void destroy() {
    	if (mSkuModel != null){
            mSkuModel.unRegisterPropValueChangedListener(this);
        }
    }
}
