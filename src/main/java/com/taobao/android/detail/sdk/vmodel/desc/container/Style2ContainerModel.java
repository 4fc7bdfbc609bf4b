/*
 * Container that expands a slot child into one model per data row: bindData finds the first child
 * whose id starts with "_SL_" and has an entry in data.children. It removes that slot from
 * children and builds a new model from the slot's component for each map in the entry's dataList,
 * collecting them in expandedModels.
 */
package com.taobao.android.detail.sdk.vmodel.desc.container;

import com.pnf.dex2jar2;
import com.taobao.android.detail.sdk.factory.desc.DescViewModelFactory;
import com.taobao.android.detail.sdk.vmodel.desc.base.DescContainerModel;
import com.taobao.android.detail.sdk.vmodel.desc.base.DescViewModel;
import com.taobao.detail.domain.template.android.ComponentVO;
import com.taobao.detail.domain.tuwen.module.BaseComponentData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Style2ContainerModel extends DescContainerModel {

    public List<DescViewModel> expandedModels = new ArrayList<DescViewModel>();

    public String extraText;

    public Style2ContainerModel(ComponentVO component) {
        super(component);
        extraText = params.get("extraText");
    }

    @Override
    public int getViewType() {
        return 35002;
    }

    @Override
    public void bindData(BaseComponentData data) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // Null or empty data leaves both children and expandedModels unchanged.
        if (data == null || data.children == null || data.children.isEmpty()) {
            return;
        }

        // 找到数据中存在的 "_SL_" 槽位子模型
        List<Map<String, String>> list = null;
        DescViewModel slot = null;
        // A "_SL_" child without an entry in the data is passed over, and the search goes on to
        // later children.
        for (DescViewModel subModel : children) {
            if (subModel.componentId.startsWith("_SL_")) {
                slot = subModel;
                if (data.children.containsKey(slot.componentId)) {
                    BaseComponentData slotComponent = data.children.get(slot.componentId);
                    list = slotComponent.dataList;
                    break;
                }
            }
        }

        // An empty or missing dataList returns before the removal, so the slot stays among
        // children.
        if (list == null || list.isEmpty()) {
            return;
        }

        children.remove(slot);

        DescViewModelFactory descViewModelFactory = new DescViewModelFactory();
        for (Map<String, String> map : list) {
            DescViewModel newModel = descViewModelFactory.createViewModel(slot.component);
            // Each row map is passed to bindData of the new model, so models built from the slot
            // component are expected to take a row map as their data.
            newModel.bindData(map);
            expandedModels.add(newModel);
        }

    }
}
