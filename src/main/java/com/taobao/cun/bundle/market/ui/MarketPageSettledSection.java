/*
 * Shows a replaceable content view in a frame container that fades while the page is pulled and
 * hides for the length of a refresh. The refresh view drives it through onPull, onStart and
 * onStop. The collapsed flag, set between onStart and onStop, makes setContent and
 * setContainerVisibility leave the container hidden. onStop shows it again only when the content
 * declared a positive fixed height.
 */
package com.taobao.cun.bundle.market.ui;

import android.view.View;
import android.widget.FrameLayout;

import com.taobao.cun.bundle.home.ui.SunshineRefreshLoadingView;

public class MarketPageSettledSection implements SunshineRefreshLoadingView.IRefreshListener {

  private FrameLayout container;
  private View content;
  private int contentHeight;

  // set while refreshing; keeps later visibility updates from showing the container
  private boolean collapsed;

  public MarketPageSettledSection(FrameLayout container) {
    this.container = container;
  }

  public void setContent(View content, int color) {
    container.removeAllViews();
    this.content = content;
    if (content != null) {
      container.addView(content);
      if (!collapsed) {
        container.setVisibility(View.VISIBLE);
      }
      // MATCH_PARENT and WRAP_CONTENT are negative, so only a fixed pixel height counts as
      // positive here and later in onStop and getContentHeight.
      contentHeight = content.getLayoutParams() == null ? 0 : content.getLayoutParams().height;
    } else {
      container.setVisibility(View.GONE);
      contentHeight = 0;
    }
    container.setBackgroundColor(color);
  }

  // fades the section out while pulling; it stops taking clicks once mostly transparent
  @Override
  public void onPull(float percent) {
    // Fades three times as fast as the pull: at 0.1 alpha is 0.7 and the content stays clickable,
    // while at 0.2 it is 0.4, which is not above the threshold, so clicks stop.
    float alpha = Math.max(1 - percent * 3, 0f);
    container.setAlpha(alpha);
    if (content != null) {
      content.setClickable(alpha > 0.4f);
    }
  }

  @Override
  public void onStart() {
    collapsed = true;
    container.setVisibility(View.GONE);
  }

  @Override
  public void onStop() {
    collapsed = false;
    if (contentHeight > 0) {
      container.setVisibility(View.VISIBLE);
    }
  }

  public int getContentHeight() {
    // Without a fixed height it falls back to the measured height, but only while visible; a
    // hidden section reports 0.
    return contentHeight > 0 ? contentHeight : (container.getVisibility() == View.VISIBLE ? container.getHeight() : 0);
  }

  public void setContainerVisibility(int visibility) {
    if (!collapsed) {
      container.setVisibility(visibility);
    }
  }

  public void setContentAlpha(float toAlpha) {
    if (content != null) {
      // Applies the inverse of the given value, so 0.3 gives the content an alpha of 0.7.
      content.setAlpha(1 - toAlpha);
    }
  }

}
