/*
 * Builds the purchase screen's fixed parts (action bar, bottom bar, float tips and progress
 * overlay) from one Context, then feeds order data from a BuyEngine into the bottom bar and float
 * tips. Each holder is pointed at its container in the activity layout, so that layout must
 * already be set on the activity. populateComponents pulls components from the engine into fields,
 * and reloadData later hands those fields to the holders. The progress overlay is toggled on its
 * own.
 */
package com.taobao.tao.purchase.ui;

import android.content.Context;

import com.taobao.tao.purchase.core.R;
import com.taobao.tao.purchase.model.BottomSyntheticComponent;
import com.taobao.tao.purchase.ui.holder.ActionBarViewHolder;
import com.taobao.tao.purchase.ui.holder.BottomViewHolder;
import com.taobao.tao.purchase.ui.holder.FloatTipsViewHolder;
import com.taobao.tao.purchase.ui.holder.ProgressViewHolder;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentTag;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentType;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.FloatTipsComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.RealPayComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.SubmitOrderComponent;
import com.taobao.wireless.trade.mbuy.sdk.engine.BuyEngine;

public class PurchaseViewFrame {

    private ActionBarViewHolder actionBarViewHolder;

    private BottomViewHolder bottomViewHolder;

    private FloatTipsViewHolder floatTipsViewHolder;

    private ProgressViewHolder progressViewHolder;

    private FloatTipsComponent floatTipsComponent;

    private BottomSyntheticComponent bottomSyntheticComponent;

    /**
     * The holders are wired in passes, and every setParentContainer call must come before
     * makeView, because making a view inflates into that container and adds to it.
     */
    public PurchaseViewFrame(Context context) {
        // view types: 0 float tips, 1 action bar, 2 bottom bar, 3 progress
        actionBarViewHolder = (ActionBarViewHolder) MiscViewFactory.make(context, 1);
        bottomViewHolder = (BottomViewHolder) MiscViewFactory.make(context, 2);
        floatTipsViewHolder = (FloatTipsViewHolder) MiscViewFactory.make(context, 0);
        progressViewHolder = (ProgressViewHolder) MiscViewFactory.make(context, 3);

        actionBarViewHolder.setParentContainer(R.id.rl_action_bar);
        bottomViewHolder.setParentContainer(R.id.rl_bottom_bar);
        progressViewHolder.setParentContainer(R.id.rl_progress);
        floatTipsViewHolder.setParentContainer(R.id.rl_float_tips);

        actionBarViewHolder.makeView(null);
        bottomViewHolder.makeView(null);
        progressViewHolder.makeView(null);
        floatTipsViewHolder.makeView(null);
    }

    public void populateComponents(BuyEngine engine) {
        SubmitOrderComponent submitOrderComponent = (SubmitOrderComponent) engine.a(
                ComponentTag.SUBMIT_ORDER, (ComponentTag) null);
        RealPayComponent realPayComponent = (RealPayComponent) engine.a(
                ComponentTag.REAL_PAY, (ComponentTag) null);

        // A new wrapper is built on each call, so the bottom bar gets the submit-order and
        // real-pay components together as one object for a single bind.
        bottomSyntheticComponent = new BottomSyntheticComponent();
        bottomSyntheticComponent.submitOrderComponent = submitOrderComponent;
        bottomSyntheticComponent.realPayComponent = realPayComponent;
        floatTipsComponent = (FloatTipsComponent) engine.a(ComponentType.FLOATTIPS);
    }

    /**
     * Binds whatever populateComponents last stored. Before its first call both fields are null,
     * and a later populateComponents replaces them, so call this again to show new engine data.
     */
    public void reloadData() {
        bottomViewHolder.bindData(bottomSyntheticComponent);
        floatTipsViewHolder.bindData(floatTipsComponent);
    }

    public void showProgressView() {
        progressViewHolder.show();
    }

    public void dismissProgressView() {
        progressViewHolder.dismiss();
    }
}
