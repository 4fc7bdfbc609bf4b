/*
 * Description container that expands one templated child into a list of view models. setData finds
 * the first child whose ID starts with "_SL_" and also has an entry in data.children. It removes
 * that child and builds one model per data map in that entry, using the removed child's component.
 * The results go into loopViewModel. "extraText" is copied into extraTxt.
 */
package com.taobao.tao.detail.vmodel.desc.container;

import com.taobao.detail.domain.template.android.ComponentVO;
import com.taobao.detail.domain.tuwen.module.BaseComponentData;
import com.taobao.tao.detail.vmodel.DescViewModelFactory;
import com.taobao.tao.detail.vmodel.base.DescContainerModel;
import com.taobao.tao.detail.vmodel.base.DescViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class Style2ContainerModel extends DescContainerModel {
	
	public List<DescViewModel> loopViewModel = new ArrayList<DescViewModel>();
	public String extraTxt;
	
	public Style2ContainerModel(ComponentVO component) {
		super(component);
		extraTxt = params.get("extraText");
	}

	@Override
	public void setData(BaseComponentData data) {
		// Example: a child "_SL_1" whose data entry has three maps is removed from children, and
		// three models are added to loopViewModel. If the list is null or empty, the template
		// child stays in children.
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
				// The template is removed so it is not also drawn as an ordinary child next to the
				// expanded models.
				children.remove(target);
				DescViewModelFactory factory = new DescViewModelFactory();
				for (Map<String, String> data2 : list) {
					DescViewModel vm = factory.makeViewModel(target.component);
					vm.setData(data2);
					loopViewModel.add(vm);
				}
			}
		}
	}

	@Override
	public int getViewModelType() {
		return 35002;
	}

}
