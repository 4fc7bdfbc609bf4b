/*
 * Builds DetailMainStructure objects from a server response, a preset model or an already parsed
 * layout. For a response, build extracts the data object and overlays onto it dynamic data from
 * the first apiStack entry, or from mockData when that is absent. It wraps the merged tree in a
 * NodeBundle and resolves a layout string from its layout node: inline data first, then a template
 * looked up by id, then the default layout given to the constructor. The parsed LayoutVO drives
 * the factories that make the header, bottom bar and component view models, which the layout
 * filter then post-processes. Template lookup needs initTemplateManager to have run first.
 */
package com.taobao.tao.detail.structure;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.detail.domain.template.LayoutInfo;
import com.taobao.detail.domain.template.android.ComponentVO;
import com.taobao.detail.domain.template.android.LayoutVO;
import com.taobao.tao.detail.layout.LayoutFactory;
import com.taobao.tao.detail.model.PresetModel;
import com.taobao.tao.detail.node.NodeBundle;
import com.taobao.tao.detail.outline.DefaultLayoutFilter;
import com.taobao.tao.detail.outline.LayoutFilter;
import com.taobao.tao.detail.request.HttpProvider;
import com.taobao.tao.detail.vmodel.ActionBarViewModelFactory;
import com.taobao.tao.detail.vmodel.BottomBarViewModelFactory;
import com.taobao.tao.detail.vmodel.MainViewModelFactory;
import com.taobao.tao.detail.vmodel.base.MainViewModel;
import com.taobao.tao.detail.vmodel.components.ActionBarViewModel;
import com.taobao.tao.detail.vmodel.components.BaseBottomBarViewModel;

import java.util.ArrayList;
import java.util.Map;

import mtopsdk.mtop.global.SDKConfig;

import unnamed.TemplateManager;

public class DetailMainStructureEngine
{
  private static final String TAG = DetailMainStructureEngine.class.getSimpleName();
  /**
   * Fallback layout string, used whenever no layout text is found or parsing one fails.
   */
  protected String mDefaultLayout;
  protected LayoutFilter mLayoutFilter = null;
  protected TemplateManager mTemplateManager;
  
  public DetailMainStructureEngine(String defaultLayout)
  {
    this.mLayoutFilter = new DefaultLayoutFilter();
    this.mDefaultLayout = defaultLayout;
  }
  
  public DetailMainStructureEngine(String defaultLayout, LayoutFilter layoutFilter)
  {
    this.mLayoutFilter = layoutFilter;
    this.mDefaultLayout = defaultLayout;
  }
  
  /**
   * Only the first apiStack element is read. Its "value" field holds JSON as a string, so it is
   * parsed a second time, and any parse error yields null.
   */
  private JSONObject extractApiStack(JSONObject data)
  {
    JSONObject apiStackObject = null;
    JSONArray apiStack = data.getJSONArray("apiStack");
    String value;
    if ((apiStack == null) || (apiStack.isEmpty())) {
      value = null;
    } else {
      value = apiStack.getJSONObject(0).getString("value");
    }
    if (!TextUtils.isEmpty(value)) {
      try
      {
        apiStackObject = JSON.parseObject(value);
      }
      catch (Throwable throwable) {}
    }
    return apiStackObject;
  }
  
  /**
   * mockData is likewise a JSON string; a missing key or bad JSON gives null.
   */
  private JSONObject extractMockData(JSONObject data)
  {
    JSONObject mockDataObject = null;
    String mockData = data.getString("mockData");
    try
    {
      mockDataObject = JSON.parseObject(mockData);
    }
    catch (Exception exception) {}
    return mockDataObject;
  }
  
  public MainStructureResponse build(PresetModel presetModel)
  {
    // Passing null makes parseLayoutString fall back to the default layout, so preset builds
    // always use it.
    LayoutVO layoutVO = parseLayoutString(null);
    if (layoutVO != null) {
      return new MainStructureResponse(createViewModel(presetModel, layoutVO));
    }
    return null;
  }
  
  public MainStructureResponse build(PresetModel presetModel, LayoutVO layoutVO)
  {
    if (layoutVO == null) {
      return null;
    }
    DetailMainStructure structure = createViewModel(presetModel, layoutVO);
    return new MainStructureResponse(structure);
  }
  
  /**
   * Failures return a response carrying a numeric code and a message instead of a structure: 1 for
   * an empty response or empty data, 2 for unparsable JSON, and 3 when neither the resolved layout
   * nor the default layout parses.
   */
  public MainStructureResponse build(String response)
  {
    if (TextUtils.isEmpty(response)) {
      return new MainStructureResponse(1, "接口数据为空");
    }
    JSONObject responseObject = null;
    try
    {
      responseObject = JSONObject.parseObject(response);
    }
    catch (Throwable throwable) {}
    if (responseObject == null) {
      return new MainStructureResponse(2, "解析JSONDATA错误");
    }
    JSONObject data = responseObject.getJSONObject("data");
    if ((data == null) || (data.isEmpty())) {
      return new MainStructureResponse(1, "接口数据为空");
    }
    JSONObject dynamicRoot = extractApiStack(data);
    boolean dynamicDataEmpty;
    // dynamicDataEmpty records only whether apiStack supplied data; it stays true even when
    // mockData fills the gap.
    if ((dynamicRoot == null) || (dynamicRoot.isEmpty()))
    {
      dynamicRoot = extractMockData(data);
      dynamicDataEmpty = true;
    }
    else
    {
      dynamicDataEmpty = false;
    }
    // An empty object makes merge return data unchanged.
    if ((dynamicRoot == null) || (dynamicRoot.isEmpty())) {
      dynamicRoot = new JSONObject();
    }
    NodeBundle nodeBundle = new NodeBundle(merge(data, dynamicRoot));
    // The layout node is read from the merged root, so a layout node in the dynamic data overrides
    // the one in data.
    String layout = processLayoutNode(nodeBundle.root.getJSONObject("layout"));
    LayoutVO layoutVO = parseLayoutString(layout);
    if (layoutVO == null) {
      layoutVO = parseDefaultLayoutString();
    }
    if (layoutVO == null) {
      return new MainStructureResponse(3, "模板数据为空");
    }
    MainStructureResponse structureResponse = new MainStructureResponse(createViewModel(nodeBundle, layoutVO));
    structureResponse.isDynamicDataEmpty = dynamicDataEmpty;
    return structureResponse;
  }
  
  public NodeBundle convertResponseToNodeBundle(String response)
  {
    if (TextUtils.isEmpty(response)) {
      return null;
    }
    JSONObject responseObject = JSONObject.parseObject(response);
    if (responseObject == null) {
      return null;
    }
    JSONObject data = responseObject.getJSONObject("data");
    if ((data == null) || (data.isEmpty())) {
      return null;
    }
    return convertResponseToNodeBundle(data);
  }
  
  protected NodeBundle convertResponseToNodeBundle(JSONObject data)
  {
    if (data == null) {
      return null;
    }
    JSONObject merged = merge(data, extractDynamicRoot(data));
    return new NodeBundle(merged);
  }
  
  /**
   * Uses the same lookup order as build, but does not track whether apiStack was empty; it never
   * returns null.
   */
  protected JSONObject extractDynamicRoot(JSONObject data)
  {
    JSONObject dynamicRoot = extractApiStack(data);
    if ((dynamicRoot == null) || (dynamicRoot.isEmpty())) {
      dynamicRoot = extractMockData(data);
    }
    if ((dynamicRoot == null) || (dynamicRoot.isEmpty())) {
      return new JSONObject();
    }
    return dynamicRoot;
  }
  
  public LayoutVO getLayoutVOById(String layoutId)
  {
    String layout = getLayoutById(layoutId);
    LayoutVO layoutVO = parseLayoutString(layout);
    if (layoutVO == null) {
      layoutVO = parseDefaultLayoutString();
    }
    return layoutVO;
  }
  
  /**
   * Lookup order: an empty id gives the default layout; otherwise the template cache is tried
   * through findTemplate, then loadTemplate, and any result still empty falls back to the default.
   * Errors from either call are logged and skipped, including the case where initTemplateManager
   * never set the TemplateManager.
   */
  protected String getLayoutById(String layoutId)
  {
    if (TextUtils.isEmpty(layoutId)) {
      return this.mDefaultLayout;
    }
    String layout = null;
    try
    {
      byte[] cachedTemplate = this.mTemplateManager.findTemplate(layoutId);
      if ((cachedTemplate != null) && (cachedTemplate.length > 0))
      {
        // Template bytes are decoded as GBK, not UTF-8.
        layout = new String(cachedTemplate, "GBK");
        if (TextUtils.isEmpty(layout)) {
          layout = this.mDefaultLayout;
        }
        return layout;
      }
    }
    catch (Throwable throwable)
    {
      Log.e(TAG, "Find template error", throwable);
    }
    try
    {
      byte[] loadedTemplate = this.mTemplateManager.loadTemplate(layoutId);
      layout = new String(loadedTemplate, "GBK");
    }
    catch (Throwable throwable)
    {
      Log.e(TAG, "Load template error", throwable);
    }
    if (TextUtils.isEmpty(layout)) {
      layout = this.mDefaultLayout;
    }
    return layout;
  }
  
  /**
   * Deep merge in which overlay keys win. Where both sides hold objects, they are merged
   * recursively instead of replaced; arrays and scalars replace outright. Example: base
   * {a:{x:1,y:2},b:1} with overlay {a:{y:3},c:4} gives {a:{x:1,y:3},b:1,c:4}. base is cloned
   * before writing, and an empty overlay returns base itself.
   */
  protected JSONObject merge(JSONObject base, JSONObject overlay)
  {
    if ((overlay == null) || (overlay.isEmpty())) {
      return base;
    }
    JSONObject merged = (JSONObject)base.clone();
    for (Map.Entry<String, Object> entry : overlay.entrySet())
    {
      String key = entry.getKey();
      Object value = entry.getValue();
      if ((value instanceof JSONObject))
      {
        JSONObject existing = merged.getJSONObject(key);
        if (existing != null) {
          merged.put(key, merge(existing, (JSONObject)value));
        } else {
          merged.put(key, value);
        }
      }
      else
      {
        merged.put(key, value);
      }
    }
    return merged;
  }
  
  protected String processLayoutNode(JSONObject layoutNode)
  {
    if (layoutNode == null) {
      return this.mDefaultLayout;
    }
    // The global environment mode is pushed to TemplateManager before any template lookup by id.
    TemplateManager.setEnvMode(SDKConfig.getInstance().getGlobalEnvMode().ordinal());
    String layout = layoutNode.getString("data");
    if (TextUtils.isEmpty(layout)) {
      layout = getLayoutById(layoutNode.getString("layoutId"));
    }
    return layout;
  }
  
  /**
   * Same as parseLayoutString(null); parse errors yield null.
   */
  protected LayoutVO parseDefaultLayoutString()
  {
    LayoutVO layoutVO = null;
    LayoutInfo layoutInfo = new LayoutInfo();
    layoutInfo.data = this.mDefaultLayout;
    try
    {
      layoutVO = LayoutFactory.parseLayoutData(layoutInfo);
    }
    catch (Throwable throwable) {}
    return layoutVO;
  }
  
  /**
   * Empty input is replaced by the default layout, and any parser exception is swallowed, so
   * callers only see null.
   */
  protected LayoutVO parseLayoutString(String layout)
  {
    if (TextUtils.isEmpty(layout)) {
      layout = this.mDefaultLayout;
    }
    LayoutInfo layoutInfo = new LayoutInfo();
    layoutInfo.data = layout;
    LayoutVO layoutVO = null;
    try
    {
      layoutVO = LayoutFactory.parseLayoutData(layoutInfo);
    }
    catch (Throwable throwable) {}
    return layoutVO;
  }
  
  /**
   * Must run before id-based template lookup. It stores the app-wide TemplateManager instance,
   * gives it an HttpProvider, and returns this for chaining.
   */
  public DetailMainStructureEngine initTemplateManager(Context context)
  {
    this.mTemplateManager = TemplateManager.getInstance(context.getApplicationContext());
    this.mTemplateManager.setProvider(new HttpProvider());
    return this;
  }
  
  public DetailMainStructure createViewModel(NodeBundle nodeBundle, LayoutVO layoutVO)
  {
    ActionBarViewModelFactory actionBarFactory = new ActionBarViewModelFactory();
    BottomBarViewModelFactory bottomBarFactory = new BottomBarViewModelFactory();
    MainViewModelFactory mainFactory = new MainViewModelFactory();
    // The header and bottom bar come from their own layout sections, not from components.
    ActionBarViewModel actionBarViewModel = (ActionBarViewModel)actionBarFactory.makeViewModel(layoutVO.header, nodeBundle);
    BaseBottomBarViewModel bottomBarViewModel = (BaseBottomBarViewModel)bottomBarFactory.makeViewModel(layoutVO.bottom, nodeBundle);
    ArrayList<MainViewModel> viewModels = new ArrayList<MainViewModel>();
    for (ComponentVO componentVO : layoutVO.components)
    {
      // An exception from one component drops only that component; the rest are still built.
      try
      {
        MainViewModel mainViewModel = (MainViewModel)mainFactory.makeViewModel(componentVO, nodeBundle);
        if (mainViewModel != null) {
          viewModels.add(mainViewModel);
        }
      }
      catch (Throwable throwable) {}
    }
    DetailMainStructure structure = new DetailMainStructure(nodeBundle, viewModels, actionBarViewModel, bottomBarViewModel);
    // The filter's result is returned, and it may differ from the structure just built.
    return this.mLayoutFilter.filter(structure, nodeBundle);
  }
  
  /**
   * Preset path: no node bundle, no bottom bar and no layout filter; components come from
   * makePresetViewModel.
   */
  protected DetailMainStructure createViewModel(PresetModel presetModel, LayoutVO layoutVO)
  {
    ActionBarViewModelFactory actionBarFactory = new ActionBarViewModelFactory();
    MainViewModelFactory mainFactory = new MainViewModelFactory();
    ActionBarViewModel actionBarViewModel = (ActionBarViewModel)actionBarFactory.makeViewModel(layoutVO.header, null);
    ArrayList<MainViewModel> viewModels = new ArrayList<MainViewModel>();
    for (ComponentVO componentVO : layoutVO.components)
    {
      try
      {
        MainViewModel mainViewModel = (MainViewModel)mainFactory.makePresetViewModel(componentVO, presetModel);
        if (mainViewModel != null) {
          viewModels.add(mainViewModel);
        }
      }
      catch (Throwable throwable) {}
    }
    return new DetailMainStructure(null, viewModels, actionBarViewModel, null);
  }
}
