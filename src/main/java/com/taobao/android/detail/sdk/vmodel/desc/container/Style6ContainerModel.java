/*
 * Three-column variant of the splitting container: it reuses the parent's bindData, so rows are
 * grouped three per container, and reports view type 35006.
 */
package com.taobao.android.detail.sdk.vmodel.desc.container;

import com.taobao.android.detail.sdk.vmodel.desc.base.DescContainerModel;
import com.taobao.detail.domain.template.android.ComponentVO;

import java.util.List;

/**
 * <p/>
 * 3列容器
 *
 */
public class Style6ContainerModel extends Style3ContainerModel {


    public Style6ContainerModel(ComponentVO component) {
        super(component);
    }

    @Override
    public int getViewType() {
        return 35006;
    }

    @Override
    public int getColumnCount() {
        // With 7 rows this gives (7 + 2) / 3 = 3 containers holding 3, 3 and 1 rows.
        return 3;
    }

    @Override
    public List<DescContainerModel> getSplitModels() {
        return splitContainers;
    }
}
