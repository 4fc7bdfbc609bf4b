/*
 * Builds the list of LineModel stripes for one divider from a chosen LineType, as a SYNTHETIC
 * component. The list is fixed at construction and exposed through getLineModels. Heights are in
 * pixels: the 1 values are raw pixels, and the rest are converted from dp with the given Context.
 */
package com.taobao.tao.purchase.model;

import android.content.Context;
import android.graphics.Color;

import com.taobao.android.purchase.kit.utils.PurchaseUtils;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentType;

import java.util.ArrayList;

import com.taobao.wireless.trade.mbuy.sdk.co.Component;

public class LineComponent extends Component {

  private ArrayList<LineModel> lineModels;

  public LineComponent(Context context, LineType style) {
    this.type = ComponentType.SYNTHETIC;
    initLineModels(context, style);
  }

  private void initLineModels(Context context, LineType style) {
    lineModels = new ArrayList<>();
    switch (style) {
      case STYLE_1:
      // Styles 1 and 4 share one recipe: two 1px lines in slightly different greys, followed by a
      // 10dp light band.
      case STYLE_4: {
        int height = PurchaseUtils.dpToPx(context, 10.0F);
        LineModel src = new LineModel(1, Color.rgb(217, 217, 217));
        lineModels.add(src);
        LineModel target = new LineModel(1, Color.rgb(231, 231, 231));
        lineModels.add(target);
        LineModel line = new LineModel(height, Color.rgb(238, 238, 238));
        lineModels.add(line);
      }
      break;
      case STYLE_2: {
        int height = PurchaseUtils.dpToPx(context, 3.0F);
        LineModel line = new LineModel(height, Color.WHITE);
        lineModels.add(line);
      }
      break;
      // This is the only style with side margins, 10dp on each side, set through the four-argument
      // LineModel constructor.
      case STYLE_3: {
        int marginLeft = PurchaseUtils.dpToPx(context, 10.0F);
        int marginRight = PurchaseUtils.dpToPx(context, 10.0F);
        int color = Color.rgb(221, 221, 221);
        LineModel line = new LineModel(1, marginLeft, marginRight, color);
        lineModels.add(line);
      }
      break;
      // Uses the same two 1px lines as styles 1 and 4, without the 10dp band.
      case STYLE_5: {
        LineModel src = new LineModel(1, Color.rgb(217, 217, 217));
        lineModels.add(src);
        LineModel target = new LineModel(1, Color.rgb(231, 231, 231));
        lineModels.add(target);
      }
      break;
    }
  }

  @Override
  public String getTopic() {
    return "synthetic";
  }

  public ArrayList<LineModel> getLineModels() {
    return lineModels;
  }
}
