/*
 * Description container that spreads one templated child's data list over several containers.
 * setData removes the first "_SL_" child that has matching data. It fills this container with the
 * first getSplitChildCount items. It then creates one more container per remaining group through
 * the factory. splitModels collects this container and each extra one in order, and getSplitResult
 * returns them. Subclasses change the group size by overriding getSplitChildCount.
 */
package com.taobao.tao.detail.vmodel.desc.container;

import com.taobao.detail.domain.template.android.ComponentVO;
import com.taobao.detail.domain.tuwen.module.BaseComponentData;
import com.taobao.tao.detail.vmodel.DescViewModelFactory;
import com.taobao.tao.detail.vmodel.base.DescContainerModel;
import com.taobao.tao.detail.vmodel.base.DescViewModel;
import com.taobao.tao.detail.vmodel.desc.common.ModelSplitter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class Style3ContainerModel extends DescContainerModel implements ModelSplitter {
	
	public List<DescViewModel> loopViewModels = new ArrayList<DescViewModel>();
	/**
	 * Filled only by setData. It holds this container first, then the extra group containers, and
	 * stays empty when no "_SL_" data matched.
	 */
	protected List<DescContainerModel> splitModels = new ArrayList<DescContainerModel>();
	
	
	public Style3ContainerModel(ComponentVO component) {
		super(component);
	}

	@Override
	public int getViewModelType() {
		return 35003;
	}

	/**
	 * Two items per container in this class.
	 */
	@Override
	public int getSplitChildCount() {
		return 2;
	}

	@Override
	public void addData(DescViewModel data) {
		loopViewModels.add(data);
	}

	@Override
	public void setData(BaseComponentData data) {
		if (data != null && data.children != null && !data.children.isEmpty()) {
			List<Map<String, String>> list = null;
			DescViewModel target = null;
			Iterator<DescViewModel> iterator = children.iterator();
			while (iterator.hasNext()) {
				DescViewModel vm = iterator.next();
				if (vm.ID.startsWith("_SL_") && data.children.containsKey(vm.ID)) {
					list = ((BaseComponentData) data.children.get(vm.ID)).dataList;
					target = vm;
					break;
				} 
			}
			
			if (target != null && list != null && !list.isEmpty()) {
				children.remove(target);
				DescViewModelFactory factory = new DescViewModelFactory();
				int splitChildCount = getSplitChildCount();
				// number of groups, rounded up so a last partial group is kept
				int splitGroupCount = (list.size() + splitChildCount - 1) /splitChildCount;
				for (int i = 0; i < splitChildCount && i < list.size(); i++) {
					DescViewModel vm = factory.makeViewModel(target.component);
					vm.setData(list.get(i));
					addData(vm);
				}
				
				splitModels.add(this);
				
				// The template copies the params map and key so that the factory builds a
				// container of the same kind. The ID is not copied.
				ComponentVO componentV0 = new ComponentVO();
				componentV0.params = new HashMap<>();
				componentV0.params.putAll(((ComponentVO) component).params);
				componentV0.key = component.key;
				for (int i = 1; i < splitGroupCount; i++) {
					DescViewModel vm = factory.makeViewModel(componentV0);
					// Extra containers get their items only through addData; their own setData is
					// not called. A factory result that is not a ModelSplitter is skipped, and its
					// group's items are not placed in any container.
					if (vm instanceof ModelSplitter) {
						ModelSplitter splitContainer = (ModelSplitter) vm;
						for (int j = 0; j < splitChildCount && (i*splitChildCount + j) < list.size(); j++) {
							DescViewModel target2 = factory.makeViewModel(target.component);
							target2.setData(list.get(i*splitChildCount + j));
							splitContainer.addData(target2);
						}
						splitModels.add((DescContainerModel) vm);
					}
				}
			}
		}
	}

	@Override
	public List<DescContainerModel> getSplitResult() {
		return splitModels;
	}

	


}
