/*
 * Extends the standard shop header binding with one visual change made through reflection.
 */
package com.taobao.cun.bundle.detail.custom;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.taobao.android.detail.kit.view.holder.main.ShopHeaderViewHolder;
import com.taobao.android.detail.sdk.vmodel.main.ShopHeaderViewModel;

import java.lang.reflect.Field;

/**
 * After the normal binding, makes the view in the parent's private field sellerHeadImage transparent.
 */
public class CtShopHeaderViewHolder extends ShopHeaderViewHolder {
  public CtShopHeaderViewHolder(Context context) {
    super(context);
  }

  @Override public void bindData(ShopHeaderViewModel viewModel) {
    super.bindData(viewModel);
    try {
      // The field is looked up on ShopHeaderViewHolder itself, because getDeclaredField only sees
      // fields declared on the named class.
      Field f = ShopHeaderViewHolder.class.getDeclaredField("sellerHeadImage");
      f.setAccessible(true);
      View d = (View) f.get(this);
      d.setBackgroundColor(Color.TRANSPARENT);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
