/*
 * Title cell holding title, subtitle and summary strings plus an optional Android Uri, tagged as
 * TitleCellModel.
 */
package com.taobao.cun.bundle.personalcenter.model.component;

import android.net.Uri;

import com.taobao.cun.bundle.personalcenter.model.CellModelType;

public class TitleCellModel implements ICellModel {

  public String title;
  public String subtitle;
  public String summary;
  public Uri uri;

  /**
   * Leaves uri null for cells without a link.
   */
  public TitleCellModel(String title, String subtitle, String summary) {
    this.title = title;
    this.subtitle = subtitle;
    this.summary = summary;
    uri = null;
  }

  /**
   * Chains to the three-text constructor, then sets the link.
   */
  public TitleCellModel(String title, String subtitle, String summary, Uri uri) {
    this(title,subtitle,summary);
    this.uri = uri;
  }

  @Override
  public CellModelType getType() {
    return CellModelType.TitleCellModel;
  }
}
