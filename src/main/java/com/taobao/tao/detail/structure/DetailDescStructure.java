/*
 * Holds the desc container models built from a layout component, together with that component's
 * params. It later receives the module data and shop recommendation list that the engine's rebuild
 * step attaches, and update replaces its model list.
 */
package com.taobao.tao.detail.structure;

import android.text.TextUtils;

import com.taobao.detail.clientDomain.DescModuleDataVO;
import com.taobao.detail.domain.template.android.ComponentVO;
import com.taobao.tao.detail.vmodel.base.DescContainerModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DetailDescStructure
  extends DetailStructure<DescContainerModel>
{
  private DescModuleDataVO descModuleDataVO;
  private Map<String, String> params;
  /**
   * Starts as an empty list, but the setter accepts whatever rebuild derives, which may be null.
   */
  private List<Map<String, String>> shopRecommenData = new ArrayList();
  
  public DetailDescStructure(ComponentVO componentVO, List<DescContainerModel> list)
  {
    super(list);
    this.params = componentVO.params;
  }
  
  public List<Map<String, String>> getShopRecommenData()
  {
    return this.shopRecommenData;
  }
  
  public DescModuleDataVO getDescModuleDataVO()
  {
    return this.descModuleDataVO;
  }
  
  public String getRequestArgs()
  {
    if (needRequestData()) {
      return this.params.get("requestMap");
    }
    return null;
  }
  
  public boolean needRequestData()
  {
    // True only when params exists and maps "requestMap" to a non-empty string; in every other
    // case getRequestArgs returns null.
    return (this.params != null) && (this.params.containsKey("requestMap")) && (!TextUtils.isEmpty((String)this.params.get("requestMap")));
  }
  
  public void setDescModuleDataVO(DescModuleDataVO descModuleDataVO)
  {
    this.descModuleDataVO = descModuleDataVO;
  }
  
  public void setShopRecommenData(List<Map<String, String>> shopRecommenData)
  {
    this.shopRecommenData = shopRecommenData;
  }
  
  public void update(List<DescContainerModel> contents)
  {
    this.contents = contents;
  }
}
