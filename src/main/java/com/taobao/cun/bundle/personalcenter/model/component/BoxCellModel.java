/*
 * Box-style cell model whose cells list holds entries of icon, title, subtitle and uri strings,
 * tagged as BoxCellModel.
 */
package com.taobao.cun.bundle.personalcenter.model.component;

import com.taobao.cun.bundle.personalcenter.model.CellModelType;

import java.util.List;

/**
 * 方盒模板
 */
public class BoxCellModel  implements ICellModel {

    public List<BoxCell> cells;
    @Override
    public CellModelType getType() {
      return CellModelType.BoxCellModel;
    }

  /**
   * One box entry; every field is a plain string.
   */
  public static class BoxCell {
    public String icon;
    public String title;
    public String subtitle;
    public String uri;
  }
}
