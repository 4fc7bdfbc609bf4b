/*
 * Shows an offer's current and original price in two TextViews found by bindViews, which must run
 * before either show method. The current price is shrunk to fit a fixed width; the original price
 * is struck through.
 */
package com.taobao.cun.bundle.detail.custom;

import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.taobao.android.detail.kit.utils.PriceFormater;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.model.node.PriceNode;
import com.taobao.cun.bundle.detail.R;
import com.taobao.cun.bundle.detail.util.DetailUtils;
import com.taobao.cun.util.StringUtil;

import java.util.ArrayList;

public class CtOfferPriceHolder {

  private TextView originPriceView;
  private TextView currentPriceView;

  public void bindViews(View rootView) {
    originPriceView = (TextView) rootView.findViewById(R.id.origin_price);
    currentPriceView = (TextView) rootView.findViewById(R.id.current_price);
  }

  public void showCurrentPrice(PriceNode.PriceData priceData) {
    String price = DetailUtils.getPrice(priceData);

    // An empty or whitespace-only price hides the view but keeps its space.
    if (StringUtil.isEmptyOrWhitespace(price)) {
      currentPriceView.setVisibility(View.INVISIBLE);
    } else {
      price = PriceFormater.trimTrailingZeros(price);
      final int atWidth = (int) (110 * CommonUtils.a);
      final float defSize = (float) (40 * CommonUtils.a);

      // Resetting the size first means each bind starts from the default, whatever an earlier bind
      // left.
      currentPriceView.setTextSize(TypedValue.COMPLEX_UNIT_PX, defSize);
      // shrink the text size so the price fits into the available width
      final SpannableStringBuilder priceText = DetailUtils.getPriceSpan(price,
          DetailUtils.getFitTextSize(currentPriceView, price, atWidth, defSize));

      currentPriceView.setText(priceText);
      currentPriceView.setVisibility(View.VISIBLE);
    }
  }

  public void showOriginPrice(ArrayList<PriceNode.PriceData> priceDatas) {
    // A null or empty list returns early and leaves the view as it was.
    if (priceDatas == null || priceDatas.isEmpty()) {
      return;
    }
    // Only the first entry is shown; blank text hides the view.
    String validPrice = priceDatas.get(0).priceText;
    if (StringUtil.isEmptyOrWhitespace(validPrice)) {
      originPriceView.setVisibility(View.INVISIBLE);
    } else {
      // Example: priceText "99" is shown as "¥99 " with a line through it.
      originPriceView.setText("¥" + validPrice + " ");
      // The OR keeps the view's other paint flags.
      originPriceView.setPaintFlags(originPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
      originPriceView.setVisibility(View.VISIBLE);
    }
  }
}
