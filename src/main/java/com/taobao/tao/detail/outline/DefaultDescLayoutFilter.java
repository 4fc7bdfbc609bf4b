/*
 * Removes description containers that fail their own validity check, and returns the same
 * structure with its contents list replaced by the filtered copy.
 */
package com.taobao.tao.detail.outline;

import com.taobao.tao.detail.structure.DetailDescStructure;
import com.taobao.tao.detail.vmodel.base.DescContainerModel;

import java.util.ArrayList;

public class DefaultDescLayoutFilter implements DescLayoutFilter {
    @Override
    public DetailDescStructure filter(DetailDescStructure descStructure) {
        ArrayList<DescContainerModel> newList = new ArrayList<DescContainerModel>(descStructure.contents.size());
        for (DescContainerModel model: descStructure.contents) {
            // A model whose isValid throws counts as invalid and is dropped, so one faulty
            // container cannot abort the pass.
            try {
                if (model.isValid()) {
                    newList.add(model);
                }
            } catch (Throwable ignore) { }
        }
        descStructure.contents = newList;
        return descStructure;
    }
}
