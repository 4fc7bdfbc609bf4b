/*
 * Embedded-page view model that processes the component against model.root, then builds a URL from
 * the key of an "h5"-type component. Each parameter is appended to that URL as a query pair.
 */
package com.taobao.tao.detail.vmodel.components;

import android.text.TextUtils;

import com.taobao.detail.domain.template.android.ComponentVO;
import com.taobao.tao.detail.node.NodeBundle;
import com.taobao.tao.detail.outline.LayoutUtils;
import com.taobao.tao.detail.util.UrlUtils;
import com.taobao.tao.detail.vmodel.base.MainViewModel;

public class H5ViewModel extends MainViewModel {

    public String url;

    public H5ViewModel(ComponentVO component, NodeBundle model) {
        super(component, model);
        // The component is processed before the type check, so the key and params read below are
        // already processed.
        LayoutUtils.processComponent(component, model.root);
        if (component != null && "h5".equals(component.type)) {
            url = component.key;
            if (!TextUtils.isEmpty(url) && component.params != null) {
                for (String key : component.params.keySet()) {
                    // Pairs are appended in the params map's iteration order. A non-h5 type or an
                    // empty key leaves url as it was, which hides the view.
                    url = UrlUtils.appendQuery(url, key, component.params.get(key));
                }
            }
        }
    }

    @Override
    public boolean isValid() {
        return !TextUtils.isEmpty(url);
    }

    @Override
    public int getViewModelType() {
        return 34002;
    }

}
