/*
 * Address cell split into province, city, district, town, village and a free-text detail line,
 * tagged VillagerAddressCellModel.
 */
package com.taobao.cun.bundle.personalcenter.model.component;

import com.taobao.cun.bundle.personalcenter.model.CellModelType;

public class VillagerAddressCellModel implements ICellModel {

  public String province;
  public String city;
  public String district;
  public String town;
  public String village;
  public String detail;

  @Override
  public CellModelType getType() {
    return CellModelType.VillagerAddressCellModel;
  }
}
