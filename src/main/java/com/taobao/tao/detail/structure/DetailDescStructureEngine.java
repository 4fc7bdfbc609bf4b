/*
 * Turns a layout JSON string into a DetailDescStructure, and later fills that structure with
 * module data from a second JSON string. build parses the layout into LayoutResult,
 * createViewModel maps each child component to a container model, and the layout filter decides
 * the final result. rebuild must come after build: it matches each model's ID against the data's
 * componentDataMap, expands splitters into their parts, and swaps the structure's model list in
 * place. Failure paths, including unparsable JSON, return null rather than throwing.
 */
package com.taobao.tao.detail.structure;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.taobao.detail.clientDomain.DescModuleDataVO;
import com.taobao.detail.domain.template.android.ComponentVO;
import com.taobao.detail.domain.tuwen.module.BaseComponentData;
import com.taobao.tao.detail.outline.DefaultDescLayoutFilter;
import com.taobao.tao.detail.outline.DescLayoutFilter;
import com.taobao.tao.detail.vmodel.DescViewModelFactory;
import com.taobao.tao.detail.vmodel.base.DescContainerModel;
import com.taobao.tao.detail.vmodel.base.DescViewModel;
import com.taobao.tao.detail.vmodel.desc.common.ModelSplitter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DetailDescStructureEngine
{
  private static final String TAG = DetailDescStructureEngine.class.getSimpleName();
  /**
   * Applied to every structure that build produces; subclasses may replace it.
   */
  protected DescLayoutFilter mLayoutFilter = new DefaultDescLayoutFilter();
  
  public DetailDescStructure build(String layoutJson)
  {
    if (TextUtils.isEmpty(layoutJson)) {
      return null;
    }
    LayoutResult layoutResult;
    try
    {
      layoutResult = JSON.parseObject(layoutJson, LayoutResult.class);
    }
    catch (Throwable throwable)
    {
      Log.e(TAG, "Parsing JSON object error: ", throwable);
      layoutResult = null;
    }
    // A response that parses but lacks a data object is treated the same as a parse failure.
    if ((layoutResult == null) || (layoutResult.data == null)) {
      return null;
    }
    return this.mLayoutFilter.filter(createViewModel(layoutResult.data));
  }
  
  protected DetailDescStructure createViewModel(ComponentVO componentVO)
  {
    if ((componentVO == null) || (componentVO.children == null) || (componentVO.children.isEmpty())) {
      return null;
    }
    DescViewModelFactory viewModelFactory = new DescViewModelFactory();
    ArrayList<DescContainerModel> models = new ArrayList<DescContainerModel>();
    for (ComponentVO childVO : componentVO.children)
    {
      // Children the factory cannot map return null and are dropped, so the model list may be
      // shorter than children; each non-null result is cast to a container model.
      DescViewModel viewModel = viewModelFactory.makeViewModel(childVO);
      if (viewModel != null) {
        models.add((DescContainerModel)viewModel);
      }
    }
    return new DetailDescStructure(componentVO, models);
  }
  
  public DetailDescStructure rebuild(DetailDescStructure structure, String dataJson)
  {
    if ((structure == null) || (structure.contents == null) || (structure.contents.isEmpty())) {
      return null;
    }
    if (TextUtils.isEmpty(dataJson)) {
      return null;
    }
    DataResult dataResult;
    try
    {
      dataResult = JSON.parseObject(dataJson, DataResult.class);
    }
    catch (Throwable throwable)
    {
      Log.e(TAG, "Parsing JSON object error: ", throwable);
      dataResult = null;
    }
    if ((dataResult == null) || (dataResult.data == null)) {
      return null;
    }
    DescModuleDataVO descModuleDataVO = dataResult.data;
    // This is attached before the map check, so a response with an empty componentDataMap still
    // stores its data but leaves the models untouched.
    structure.setDescModuleDataVO(descModuleDataVO);
    if ((descModuleDataVO.componentDataMap == null) || (descModuleDataVO.componentDataMap.isEmpty())) {
      return structure;
    }
    structure.setShopRecommenData(getShopRecommendData(descModuleDataVO));
    ArrayList<DescContainerModel> models = new ArrayList<DescContainerModel>();
    for (DescContainerModel model : structure.contents)
    {
      // Each model receives the entry keyed by its own ID, or null when the map has no such entry.
      model.setData(descModuleDataVO.componentDataMap.get(model.ID));
      if ((model instanceof ModelSplitter))
      {
        // a splitter is replaced by the models it splits into
        for (DescContainerModel splitModel : ((ModelSplitter)model).getSplitResult()) {
          models.add(splitModel);
        }
        continue;
      }
      models.add(model);
    }
    // The rebuilt list replaces contents on the same structure object, which is also the return
    // value.
    structure.update(models);
    return structure;
  }
  
  private List<Map<String, String>> getShopRecommendData(DescModuleDataVO descModuleDataVO)
  {
    if ((descModuleDataVO == null) || (descModuleDataVO.componentDataMap == null)) {
      return null;
    }
    // Both the "_SL_SeeMore" entry and its "_SL_SeeMore_Component" child must be present;
    // otherwise the structure's recommendation list becomes null.
    if ((descModuleDataVO.componentDataMap.get("_SL_SeeMore") == null) || (descModuleDataVO.componentDataMap.get("_SL_SeeMore").children == null) || (descModuleDataVO.componentDataMap.get("_SL_SeeMore").children.get("_SL_SeeMore_Component") == null)) {
      return null;
    }
    return ((BaseComponentData)descModuleDataVO.componentDataMap.get("_SL_SeeMore").children.get("_SL_SeeMore_Component")).dataList;
  }
  
  public static class DataResult
    implements Serializable
  {
    public String api;
    public DescModuleDataVO data;
    public String ret;
    public String v;
  }
  
  public static class LayoutResult
    implements Serializable
  {
    public String api;
    public ComponentVO data;
    public String ret;
    public String v;
  }
}
