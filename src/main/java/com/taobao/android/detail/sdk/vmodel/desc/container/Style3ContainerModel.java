/*
 * Two-column container that spreads a slot's data rows across several containers. bindData finds
 * the first "_SL_" child that has rows in data.children, removes it, and fills this container's
 * items with up to getColumnCount() models built from the slot component. It then creates
 * containers of the same kind for the remaining rows. All of them, with this one first, go into
 * splitContainers, which getSplitModels returns.
 */
package com.taobao.android.detail.sdk.vmodel.desc.container;

import com.pnf.dex2jar2;
import com.taobao.android.detail.sdk.factory.desc.DescViewModelFactory;
import com.taobao.android.detail.sdk.vmodel.desc.base.DescContainerModel;
import com.taobao.android.detail.sdk.vmodel.desc.base.DescViewModel;
import com.taobao.android.detail.sdk.vmodel.desc.common.ModelSplitter;
import com.taobao.detail.domain.template.android.ComponentVO;
import com.taobao.detail.domain.tuwen.module.BaseComponentData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Style3ContainerModel extends DescContainerModel implements ModelSplitter {

    /**
     * Row models added through addChild; separate from children, which hold the models built from
     * the template.
     */
    public List<DescViewModel> items = new ArrayList<DescViewModel>();


    protected List<DescContainerModel> splitContainers = new ArrayList<DescContainerModel>();

    @Override
    public void addChild(DescViewModel item) {
        items.add(item);
    }

    @Override
    public List<DescContainerModel> getSplitModels() {
        return splitContainers;
    }

    public Style3ContainerModel(ComponentVO component) {
        super(component);
    }

    @Override
    public int getViewType() {
        return 35003;
    }

    /**
     * Rows per container; subclasses override this to change how the rows are grouped.
     */
    public int getColumnCount() {
        return 2;
    }

    @Override
    public void bindData(BaseComponentData data) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        if (data == null || data.children == null || data.children.isEmpty()) {
            return;
        }

        // 找到数据中存在的 "_SL_" 槽位子模型
        List<Map<String, String>> list = null;
        DescViewModel slot = null;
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

        if (list == null || list.isEmpty()) {
            return;
        }

        children.remove(slot);

        DescViewModelFactory descViewModelFactory = new DescViewModelFactory();

        // 每个容器放 n 个子模型，多出的数据拆分到新建的同类容器中
        int n = getColumnCount();
        // Ceiling division: 5 rows with n = 2 give (5 + 1) / 2 = 3 containers.
        int containerCount = (list.size() + n - 1) / n;
        for (int i = 0; i < n && i < list.size(); i++) {
            DescViewModel newModel = descViewModelFactory.createViewModel(slot.component);
            newModel.bindData(list.get(i));
            addChild(newModel);
        }

        // Once rows exist, this container is the first split model, even when all rows fit in it.
        splitContainers.add(this);

        // The extra containers come from a new component that carries only the params and key, so
        // they get no template children or id.
        ComponentVO component = new ComponentVO();
        component.params = new HashMap<>();
        component.params.putAll(this.component.params);
        component.key = this.component.key;

        for (int m = 1; m < containerCount; m++) {
            DescViewModel model = descViewModelFactory.createViewModel(component);
            // Only a model that the factory returns as a ModelSplitter is filled and kept; any
            // other model is dropped.
            if (model instanceof ModelSplitter) {
                ModelSplitter splitter = (ModelSplitter) model;
                // Container m takes rows m*n to m*n+n-1, cut off at the end of the list; with 5
                // rows and n = 2, m = 1 takes rows 2 and 3 and m = 2 takes only row 4.
                for (int i = 0; i < n && m * n + i < list.size(); i++) {
                    DescViewModel newModel = descViewModelFactory.createViewModel(slot.component);
                    newModel.bindData(list.get(m * n + i));
                    splitter.addChild(newModel);
                }
                splitContainers.add((DescContainerModel) model);
            }
        }
    }

}
