/*
 * Wires the market page title bar: the scan, cart and search views each route to their page with a
 * tracking spm parameter, then log the click. As a refresh listener it fades the action bar during
 * a pull and makes its buttons unclickable. It also hides the whole root between onStart and
 * onStop. Callers can set the background's alpha or style and read the root and its height for
 * layout.
 */
package com.taobao.cun.bundle.market.ui;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.cart.CartProxy;
import com.taobao.cun.bundle.home.HomeTraceUtil;
import com.taobao.cun.bundle.home.R;
import com.taobao.cun.bundle.home.ui.SunshineRefreshLoadingView;
import com.taobao.cun.ui.dynamic.DynamicUtil;
import com.taobao.cun.util.StringUtil;

public class MarketPageTitle implements SunshineRefreshLoadingView.IRefreshListener {

  private View cartView;
  private View scanView;
  private View searchView;

  private View root;
  private View actionBar;
  private View background;

  public MarketPageTitle(final Activity activity, View root) {

    this.root = root;
    actionBar = root.findViewById(R.id.title_action_bar);
    searchView = root.findViewById(R.id.search_enterance);
    cartView = root.findViewById(R.id.goto_cart);
    scanView = root.findViewById(R.id.img_scan);
    background = root.findViewById(R.id.title_background);

    scanView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        BundlePlatform.route(activity, "scan_qrcode?spm=" + HomeTraceUtil.buildSpm("NavScan", "1"));
        HomeTraceUtil.traceScanClick();
      }
    });

    cartView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        BundlePlatform.getService(CartProxy.class).openCart(activity, "spm=" + HomeTraceUtil.buildSpm("NavCart", "1"));
        HomeTraceUtil.traceCartClick();
      }
    });

    searchView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        BundlePlatform.route(activity, "search/input?spm=" + HomeTraceUtil.buildSpm("NavSearch", "1"));
        HomeTraceUtil.traceSearchClick();
      }
    });

    // consumes clicks so they don't reach the views below the title
    this.root.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
      }
    });
  }

  @Override
  public void onPull(float percent) {
    // Fades twice as fast as the pull; at 0.3 alpha is 0.4, which is not above the 0.4 threshold,
    // so from there on the three buttons stop taking clicks.
    float alpha = Math.max(1 - percent * 2, 0f);
    actionBar.setAlpha(alpha);
    boolean operatable = alpha > 0.4f;
    scanView.setClickable(operatable);
    cartView.setClickable(operatable);
    searchView.setClickable(operatable);
  }

  @Override
  public void onStart() {
    // INVISIBLE keeps the layout space, so getRootHeight still reports the real height during a
    // refresh.
    root.setVisibility(View.INVISIBLE);
  }

  @Override
  public void onStop() {
    root.setVisibility(View.VISIBLE);
  }

  public void setBackgroundAlpha(float percent) {
    // Only the background layer changes here; the action bar's own alpha is left to onPull.
    background.setAlpha(percent);
  }

  public void setBackgroundStyle(String titleBackgroundImage, String titleBackgroundColor) {

    // An image URL wins over any color; it is loaded at the background's current width, which
    // Android reports as 0 before the view has been laid out.
    if (StringUtil.isNotEmpty(titleBackgroundImage)) {
      DynamicUtil.loadImage(background, titleBackgroundImage, background.getWidth());
    } else {
      // An unparseable or empty color falls back to transparent, and transparent, whether parsed
      // or defaulted, falls back to the bundled drawable, so a missing color still shows the
      // default background.
      int color = DynamicUtil.parseColor(titleBackgroundColor, Color.TRANSPARENT);

      if (color != Color.TRANSPARENT) {
        background.setBackgroundColor(color);
      } else {
        background.setBackgroundResource(R.drawable.market_action_zone_background);
      }
    }
  }

  public int getRootHeight() {
    // Reports 0 when there is no root, and also before layout, since getHeight stays 0 until the
    // view has been measured.
    return root == null ? 0 : root.getHeight();
  }

  public View getRoot() {
    return root;
  }
}
