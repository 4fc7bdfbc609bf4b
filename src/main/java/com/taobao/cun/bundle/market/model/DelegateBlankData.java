/*
 * Plain holder pairing a view with an alpha value.
 */
package com.taobao.cun.bundle.market.model;

import android.view.View;

public class DelegateBlankData {
    public float alpha;
    public View view;
}
