/*
 * Cell model holding an agent's address and name, tagged with the AgentAddressCellModel type.
 */
package com.taobao.cun.bundle.personalcenter.model.component;

import com.taobao.cun.bundle.personalcenter.model.CellModelType;

public class AgentAddressCellModel implements ICellModel {
  public String address;
  public String name;

  @Override
  public CellModelType getType() {
    return CellModelType.AgentAddressCellModel;
  }
}
