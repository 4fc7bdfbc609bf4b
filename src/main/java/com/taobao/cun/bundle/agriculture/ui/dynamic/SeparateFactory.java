/*
 * Builds a new list with a separator wrapper between each pair of adjacent component wrappers, and
 * builds each separator from a height and colour via an AgricultureSeparateModel wrapped by
 * ModelHelper. The input list is only read, and null or empty input returns a fresh empty list.
 */
package com.taobao.cun.bundle.agriculture.ui.dynamic;

import com.taobao.cun.bundle.agriculture.ui.dynamic.model.AgricultureSeparateModel;
import com.taobao.cun.bundle.community.helper.ModelHelper;
import com.taobao.cun.ui.dynamic.data.ComponentDataWrapper;

import java.util.ArrayList;
import java.util.List;

public class SeparateFactory {
    public static List<ComponentDataWrapper> insertSeparators(List<ComponentDataWrapper> dataWrapperList,
                                                              int height, int color) {
        List<ComponentDataWrapper> componentDataWrappers = new ArrayList<>();
        if (dataWrapperList == null || dataWrapperList.size() == 0) {
            return componentDataWrappers;
        }
        for (int i = 0; i < dataWrapperList.size(); i++) {
            componentDataWrappers.add(dataWrapperList.get(i));
            //最后面添加不分割线
            if (i != dataWrapperList.size() - 1) {
                componentDataWrappers.add(createSeparator(height, color));
            }
        }
        return componentDataWrappers;
    }


    public static ComponentDataWrapper createSeparator(int height, int color) {
        AgricultureSeparateModel model = new AgricultureSeparateModel(height, null, color);
        ComponentDataWrapper wrapper = ModelHelper.wrapData(model);
        return wrapper;
    }
}
