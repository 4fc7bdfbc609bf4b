/*
 * Builds a description-page structure in two steps. parseStructure reads the layout JSON, whose
 * component sits under key "a", makes one container model per layout child through
 * DescViewModelFactory and runs the layout filter. applyData then reads the data JSON, also under
 * key "a", binds each model to its entry in componentDataMap by componentId, and expands splitter
 * models into their sub-models. applyData needs a structure from parseStructure and replaces its
 * model list. JSON parse errors and missing parts give null.
 */
package com.taobao.android.detail.sdk.structure.desc;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.android.detail.sdk.factory.desc.DescViewModelFactory;
import com.taobao.android.detail.sdk.structure.desc.helper.DefaultDescLayoutFilter;
import com.taobao.android.detail.sdk.structure.desc.helper.DescLayoutFilter;
import com.taobao.android.detail.sdk.vmodel.desc.base.DescContainerModel;
import com.taobao.android.detail.sdk.vmodel.desc.base.DescViewModel;
import com.taobao.android.detail.sdk.vmodel.desc.common.ModelSplitter;
import com.taobao.detail.clientDomain.DescModuleDataVO;
import com.taobao.detail.domain.template.android.ComponentVO;
import com.taobao.detail.domain.tuwen.module.BaseComponentData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DetailDescStructureEngine {

	private static final String TAG = DetailDescStructureEngine.class.getSimpleName();
	
	/**
	 * Subclasses can replace it; the default drops models whose isEnabled is false.
	 */
	protected DescLayoutFilter layoutFilter = new DefaultDescLayoutFilter();

	/**
	 * 解析并提取待渲染的结构对象模型.
	 * @param layout 描述布局信息的JSON对象
	 * @return 待渲染的结构对象模型，若解析或提取错误，以null返回
	 */
	public DetailDescStructure parseStructure(String layout) {
		if (TextUtils.isEmpty(layout))  
			return null;
		
		LayoutResult result = null;
		try {
			// Catching Throwable makes malformed layout text end in a null result rather than an
			// exception.
			result = JSON.parseObject(layout, LayoutResult.class);
		} catch (Throwable e) {
			Log.e(TAG, "Parsing JSON object error: ", e);
		}
		
		if (result == null || result.component == null)
			return null; 

		DetailDescStructure structure = createStructure(result.component);
		if (structure == null)
			return null;

		// The filter runs on the freshly built structure, before any module data is bound to the
		// models.
		return layoutFilter.filter(structure);
	}
	
	/**
	 * 应用页面数据到结构对象.
	 * @param structure 待渲染的结构对象模型
	 * @param data 描述页面数据的JSON对象
	 * @return 应用数据后的结构对象，或解析错误时以null返回
	 */
	public DetailDescStructure applyData(DetailDescStructure structure, String data) {
		// A structure whose filter removed all models is rejected here, as is a null one.
		if (structure == null || structure.models == null || structure.models.isEmpty())	
			return null;

		if (TextUtils.isEmpty(data)) 
            return null;
		
		DataResult result = null;
		try { 
			result = JSON.parseObject(data, DataResult.class); 
		} catch (Throwable e) { 
			Log.e(TAG, "Parsing JSON object error: ", e); 
		} 
		
		if (result == null || result.moduleData == null)
            return null;
		
		final DescModuleDataVO moduleData = result.moduleData;
        // Module data is stored even when the component map is empty, so the returned structure
        // still carries it.
        structure.setModuleData(moduleData); 

		// With no component data, the models are returned unbound and unexpanded, and the data
		// list keeps its previous value.
		if (moduleData.componentDataMap == null || moduleData.componentDataMap.isEmpty())
			return structure;
		
		// May store null when there is no see-more block.
		structure.setDataList(extractSeeMoreList(moduleData));
		
		List<DescContainerModel> models = new ArrayList<DescContainerModel>();
		// Layout models got viewType from their child index. Untyped split sub-models continue
		// after the highest layout viewType: if it is 2, the first two untyped sub-models get 3 and 4.
		int size = 0; // 以布局的index为基础, 追加小模块的index 
		for (DescContainerModel layoutModel : structure.models) {
			size = Math.max(size, layoutModel.viewType + 1);
		}
		for (DescContainerModel nwModel : structure.models) {
			
			// bindData receives null when the map has no entry for this model's componentId.
			nwModel.bindData(moduleData.componentDataMap.get(nwModel.componentId));
			
			// Only ModelSplitter models are replaced by their split sub-models; the splitter
			// itself is not added to the new list.
			if (!(nwModel instanceof ModelSplitter)) {
				models.add(nwModel);
				
				continue;
			}
			
			List<DescContainerModel> subModels = ((ModelSplitter) nwModel).getSplitModels();
			for (DescContainerModel subModel : subModels) {
				// Sub-models with a non-negative viewType keep it, so only negative ones consume
				// numbers from size.
				if (subModel.viewType < 0) {
					subModel.viewType = size++;
				}
				models.add(subModel);
			}
		}
		
		// Replacing the list means a second applyData call would bind the already expanded list,
		// not the original layout models.
		structure.setModels(models);
		
		return structure;
	}

	/**
	 * 转换描述模块布局对象为结构对象.
	 * @param component 描述模块布局对象
	 * @return 结构对象，数据错误时以null返回
	 */
	protected DetailDescStructure createStructure(ComponentVO component) {
		// A layout with no children gives null, so parseStructure returns null for it.
		if (component == null || component.children == null || component.children.isEmpty()) 
			return null;

		DetailDescStructure structure;

		int i, size = component.children.size();
		DescViewModelFactory modelFactory = new DescViewModelFactory();
		List<DescContainerModel> models = new ArrayList<DescContainerModel>();
		for (i = 0; i < size; i++) {
			DescViewModel nwVModel = modelFactory.create(component.children.get(i));
			if (nwVModel == null)
				continue;

			// viewType is the child's layout index, not its list position: if child 1 of children
			// 0 to 2 yields no model, the models get viewTypes 0 and 2.
			nwVModel.viewType = i;
			// Each model the factory returns must be a DescContainerModel, otherwise this cast
			// throws.
			models.add((DescContainerModel) nwVModel);
		}
		
		structure = new DetailDescStructure(component, models);
		
		return structure;
	}

	private List<Map<String, String>> extractSeeMoreList(DescModuleDataVO moduleData) {
		List<Map<String, String>> ret = null;
		if (moduleData == null || moduleData.componentDataMap == null){
		    return ret;
		}
		
		// Looks up the "_SL_SeeMore" component and its "_SL_SeeMore_Component" child, returning
		// null when either level is absent.
		if (moduleData.componentDataMap.get("_SL_SeeMore") != null &&
			moduleData.componentDataMap.get("_SL_SeeMore").children != null &&
			moduleData.componentDataMap.get("_SL_SeeMore").children.get("_SL_SeeMore_Component") != null) {
			
			 // The child is read as a BaseComponentData, and its dataList is returned as is.
			 ret = ((BaseComponentData)moduleData.componentDataMap.get("_SL_SeeMore").children.get("_SL_SeeMore_Component")).dataList;
		}
		
		return ret;
	}

	public static class LayoutResult implements Serializable {

		/**
		 * fastjson maps the top-level JSON key "a" onto this field, so the layout text looks like
		 * {"a": {component}}.
		 */
		@JSONField(name = "a")
		public ComponentVO component;
	}

	public static class DataResult implements Serializable {

		/**
		 * The same single key "a", here holding the module data that applyData binds.
		 */
		@JSONField(name = "a")
		public DescModuleDataVO  moduleData;
	}
}
