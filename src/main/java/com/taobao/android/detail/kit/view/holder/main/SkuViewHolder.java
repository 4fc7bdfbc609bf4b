/*
 * Shows the summary row for the current SKU choice and opens the SKU picker when tapped. The
 * constructor registers this holder with EventCenterCluster for event id 20402 and recycle
 * unregisters it; in between, handleEvent treats each delivered event as a SkuChoiceChangedEvent
 * and rebuilds the summary on the main thread. createView sets a click handler that posts an
 * OpenSkuEvent and, once per created view, posts a QuerySkuChoiceEvent. bindData writes the
 * default tip only when no summary text is present yet, so a choice text set before binding is
 * kept.
 */
package com.taobao.android.detail.kit.view.holder.main;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.android.detail.kit.R;
import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.protocol.model.constant.TrackType;
import com.taobao.android.detail.protocol.utils.TrackUtils;
import com.taobao.android.detail.sdk.event.DetailEventResult;
import com.taobao.android.detail.sdk.event.params.SkuBottomBarStyleDTO;
import com.taobao.android.detail.sdk.event.sku.OpenSkuEvent;
import com.taobao.android.detail.sdk.event.sku.QuerySkuChoiceEvent;
import com.taobao.android.detail.sdk.event.sku.SkuChoiceChangedEvent;
import com.taobao.android.detail.sdk.utils.sku.CheckUtils;
import com.taobao.android.detail.sdk.utils.sku.ConvertUtils;
import com.taobao.android.detail.sdk.vmodel.main.SkuPickerViewModel;
import com.taobao.android.trade.event.Event;
import com.taobao.android.trade.event.EventCenterCluster;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.tao.newsku.NewSkuModel;

public class SkuViewHolder extends DetailViewHolder<SkuPickerViewModel> implements EventSubscriber {

    private TextView skuChoiceText;
    private TextView recommendText;
    private TextView naviText;
    private RelativeLayout rootView;// detail_main_skuview

    public SkuViewHolder(final Context context) {
        super(context);
        // Registration happens before any view exists, so a choice event may arrive before
        // bindData runs.
        EventCenterCluster.getInstance(context).register(20402,this);
    }

    @Override
    protected View createView(final Context context) {
        rootView = (RelativeLayout)View.inflate(context, R.layout.detail_main_skuview, null);
        skuChoiceText = (TextView) rootView.findViewById(R.id.tv_chose_sku);
        recommendText = (TextView) rootView.findViewById(R.id.tv_recommend_tip);
        naviText = (TextView) rootView.findViewById(R.id.tv_sku_navi_text);

        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // confirmOnly is checked last, so it wins over addCartOnly; with both false the
                // style stays ADD_CART_AND_BUY.
                SkuBottomBarStyleDTO style = SkuBottomBarStyleDTO.ADD_CART_AND_BUY;
                if (mViewModel != null && ((SkuPickerViewModel)mViewModel).addCartOnly){
                    style = SkuBottomBarStyleDTO.ADD_CART_ONLY;
                }
                if (mViewModel != null && ((SkuPickerViewModel)mViewModel).confirmOnly){
                    style = SkuBottomBarStyleDTO.CONFIRM;
                }
                OpenSkuEvent event = new OpenSkuEvent(style);
                // The drawable is built only when both colors are non-zero; if either is 0 this
                // code leaves addCartIcon unset.
                if (((SkuPickerViewModel)mViewModel).normalBgColor != 0 && ((SkuPickerViewModel)mViewModel).pressedBgColor != 0) {
                    StateListDrawable colorStateListDrawable = new StateListDrawable();

                    // Each state is a plain rectangle filled with one of the model's colors.
                    ShapeDrawable shapeDrawable = new ShapeDrawable(new RectShape());
                    shapeDrawable.getPaint().setColor(((SkuPickerViewModel) mViewModel).normalBgColor);
                    colorStateListDrawable.addState(new int[]{}, shapeDrawable);

                    ShapeDrawable shapeDrawable1 = new ShapeDrawable(new RectShape());
                    shapeDrawable1.getPaint().setColor(((SkuPickerViewModel) mViewModel).pressedBgColor);
                    colorStateListDrawable.addState(new int[]{android.R.attr.state_pressed,android.R.attr.state_enabled}, shapeDrawable1);

                    event.addCartIcon = colorStateListDrawable;
                }
                EventCenterCluster.post(mContext, event);
                TrackUtils.track(TrackType.BUTTON, "SKU");
            }
        });

        // Posted once for each view creation, after the click handler is in place.
        QuerySkuChoiceEvent event = new QuerySkuChoiceEvent();
        EventCenterCluster.getInstance(context).postEvent(event);

        return rootView;
    }

    @Override
    protected void bindData(SkuPickerViewModel vm) {
        // A summary already set by onSkuChoiceChanged is kept, and only an empty text gets the
        // default tip.
        if (TextUtils.isEmpty(skuChoiceText.getText())){
            skuChoiceText.setText(mViewModel.defaultTip);
        }
        // The navigation text is shown here but never hidden again by this holder.
        if (!TextUtils.isEmpty(mViewModel.recommendTip)){
            recommendText.setText(mViewModel.recommendTip);
            naviText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public EventResult handleEvent(Event event) {
        // The cast is unchecked, so any other event type delivered here throws a
        // ClassCastException.
        return onSkuChoiceChanged((SkuChoiceChangedEvent)event);
    }

    public EventResult onSkuChoiceChanged(SkuChoiceChangedEvent skuChoiceChangedEvent) {
        DetailEventResult result;

        // Example: area "Hangzhou" with unchecked props ["Color","Size"] gives
        // "配送至：Hangzhou，选择Color,Size"; once complete, values "Red" and services "Warranty" give
        // "配送至：Hangzhou，已选择：Red,Warranty".
        if (skuChoiceChangedEvent != null && skuChoiceChangedEvent.skuChoice != null) {
            NewSkuModel.SkuChoiceVO skuChoice = skuChoiceChangedEvent.skuChoice;
            StringBuilder sb = new StringBuilder();
            if (!TextUtils.isEmpty(skuChoice.currentAreaName)) {
                sb.append("配送至：").append(skuChoice.currentAreaName);
            }
            // An incomplete choice with an empty unchecked list falls through to the
            // selected-values branch.
            if (!skuChoice.isAllComplete && !CheckUtils.isEmpty(skuChoice.uncheckedPropNameList)) {
                if (sb.length() > 0)
                    sb.append("，");
                sb.append("选择").append(ConvertUtils.join(skuChoice.uncheckedPropNameList, ","));
            } else {
                String values = skuChoice.checkedPropValueNames;
                String services = skuChoice.checkedServiceNames;
                if (!TextUtils.isEmpty(values) || !TextUtils.isEmpty(services)) {
                    if (sb.length() > 0)
                        sb.append("，");
                    sb.append("已选择：");
                    // 显示SKU值
                    if (!TextUtils.isEmpty(values)) {
                        sb.append(values);
                    }
                    // 显示服务的信息
                    if (!TextUtils.isEmpty(services)) {
                        if (!TextUtils.isEmpty(values))
                            sb.append(",");
                        sb.append(services);
                    }
                }
            }
            // fall back to the default tip when no sku info was built
            StringBuilder temp = !TextUtils.isEmpty(sb.toString()) ? sb : mViewModel != null ? new StringBuilder(
                    mViewModel.defaultTip) : sb;
            // When nothing was built and no model is held, sb is still used, so the text becomes
            // empty.
            skuChoiceText.setText(temp);

            result = DetailEventResult.SUCCESS;
        } else {
            // A null event or a null choice returns FAILURE and leaves the text unchanged.
            result = DetailEventResult.FAILURE;
        }

        return result;
    }

    @Override
    public com.taobao.android.trade.event.ThreadMode getThreadMode() {
        return com.taobao.android.trade.event.ThreadMode.MainThread;
    }

    @Override
    public void recycle() {
        super.recycle();
        if (rootView != null) {
            rootView.removeAllViews();
        }
        // After this the holder no longer receives choice changes for id 20402.
        EventCenterCluster.getInstance(mContext).unregister(20402,this);
    }
}
