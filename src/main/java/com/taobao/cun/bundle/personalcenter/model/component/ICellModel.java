/*
 * Contract for user-center cells: each model reports the CellModelType identifying its kind.
 */
package com.taobao.cun.bundle.personalcenter.model.component;

import com.taobao.cun.bundle.personalcenter.model.CellModelType;

public interface ICellModel {
  CellModelType getType();
}
