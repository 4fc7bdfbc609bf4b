/*
 * Renders a list of input components into a given LinearLayout through ComponentsDrawEngine, and
 * exposes that layout as the root view. The query map passed to drawComponents is kept by the
 * widgets built from it, which write each component's selected values into it under the
 * component's key as boxes are clicked.
 */
package com.taobao.tao.sku.view.component;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.taobao.android.detail.sdk.utils.sku.CheckUtils;
import com.taobao.detail.domain.component.BaseInputView;
import com.taobao.tao.sku.presenter.components.IComponentPresenter;
import com.taobao.tao.sku.view.base.BaseSkuView;
import com.taobao.tao.sku.view.component.helper.ComponentsDrawEngine;

import java.util.ArrayList;
import java.util.Map;

public class ComponentView extends BaseSkuView<IComponentPresenter> implements IComponentView {

    private Context mContext;
    private LinearLayout mComponentsLayout;

    public ComponentView(Context context, LinearLayout componentsLayout) {
        this.mContext = context;
        this.mComponentsLayout = componentsLayout;
    }

    @Override
    public void drawComponents(ArrayList<BaseInputView> components, Map<String, String> query) {

        // An empty or null list calls hideView(true) and returns before clearing, so views drawn
        // by an earlier call stay in the layout.
        if (CheckUtils.isEmpty(components)) {
            hideView(true);
            return;
        }

        // 清除所有的View
        if (mComponentsLayout != null) {
            // Without this, redrawing into the same layout would stack the new components below
            // the old ones.
            mComponentsLayout.removeAllViews();
        }

        ComponentsDrawEngine drawEngine = new ComponentsDrawEngine(mComponentsLayout, mContext, query);
        drawEngine.draw(components);
    }

    @Override
    public View getRootView() {
        return mComponentsLayout;
    }
}
