/*
 * Describes one horizontal stripe of a divider as a SYNTHETIC component: a height, a color and
 * optional left and right margins. All are fixed at construction and read through getters.
 */
package com.taobao.tao.purchase.model;

import com.taobao.wireless.trade.mbuy.sdk.co.ComponentType;

import com.taobao.wireless.trade.mbuy.sdk.co.Component;

public class LineModel extends Component {

  private int height;
  private int color;
  private int marginLeft;
  private int marginRight;

  /**
   * Margins stay 0 with this constructor; color is a packed color int such as Color.rgb returns.
   */
  public LineModel(int height, int color) {
    this.type = ComponentType.SYNTHETIC;
    this.height = height;
    this.color = color;
  }

  public LineModel(int height, int marginLeft, int marginRight, int color) {
    this.type = ComponentType.SYNTHETIC;
    this.height = height;
    this.color = color;
    this.marginLeft = marginLeft;
    this.marginRight = marginRight;
  }

  @Override
  public String getTopic() {
    return "synthetic";
  }

  public int getHeight() {
    return height;
  }

  public int getColor() {
    return color;
  }

  public int getMarginLeft() {
    return marginLeft;
  }

  public int getMarginRight() {
    return marginRight;
  }
}
