/*
 * Field-less cell model; its only content is the LineModel type tag.
 */
package com.taobao.cun.bundle.personalcenter.model.component;

import com.taobao.cun.bundle.personalcenter.model.CellModelType;

public class LineModel implements ICellModel {

  @Override
  public CellModelType getType() {
    return CellModelType.LineModel;
  }
}
