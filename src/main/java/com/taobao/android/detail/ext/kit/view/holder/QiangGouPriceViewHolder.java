/*
 * Builds a flash-sale price area in code and binds a QiangGouPriceViewModel to it. createView lays
 * out a price row, a countdown row and a tip line inside a vertical layout and keeps their views
 * in fields. bindData fills those views and hides any part the model has no value for, and
 * onDestroy releases the countdown.
 */
package com.taobao.android.detail.ext.kit.view.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.detail.ext.sdk.vmodel.QiangGouPriceViewModel;
import com.taobao.android.detail.kit.utils.TimeUtils;
import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.kit.view.widget.base.chronometer.ChronometerView;

/**
 * 抢购价格区：抢购价、划线原价、折扣，以及距结束的倒计时和活动提示。
 */
public class QiangGouPriceViewHolder extends DetailViewHolder<QiangGouPriceViewModel> {

    private TextView priceText;
    private TextView endPriceText;
    private TextView discountText;
    private TextView countdownLabel;
    private ChronometerView countdownView;
    private TextView tipText;

    public QiangGouPriceViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView(Context context) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // All text is white on this background, and the countdown's first colour is set to the
        // same value.
        root.setBackgroundColor(Color.rgb(255, 0, 54));
        root.setPadding(24, 16, 24, 16);

        LinearLayout priceRow = new LinearLayout(context);
        priceRow.setOrientation(LinearLayout.HORIZONTAL);
        priceText = newText(context, 22);
        endPriceText = newText(context, 13);
        // The original price is struck through by adding the flag to the existing paint flags.
        endPriceText.setPaintFlags(endPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        discountText = newText(context, 13);
        priceRow.addView(priceText);
        priceRow.addView(endPriceText);
        priceRow.addView(discountText);
        root.addView(priceRow);

        LinearLayout timeRow = new LinearLayout(context);
        timeRow.setOrientation(LinearLayout.HORIZONTAL);
        countdownLabel = newText(context, 12);
        countdownView = new ChronometerView(context);
        countdownView.setTextColor(Color.rgb(255, 0, 54), Color.WHITE);
        timeRow.addView(countdownLabel);
        timeRow.addView(countdownView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        root.addView(timeRow);

        tipText = newText(context, 12);
        root.addView(tipText);
        return root;
    }

    /**
     * Every text in the area is white, has the given size in sp and has right padding that spaces
     * the items in a row.
     */
    private TextView newText(Context context, int sizeSp) {
        TextView text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setTextSize(sizeSp);
        text.setPadding(0, 0, 12, 0);
        return text;
    }

    @Override
    protected void bindData(QiangGouPriceViewModel vModel) {
        priceText.setText(vModel.startPrice);
        endPriceText.setText(vModel.endPrice);
        // discountRatio is -1 when the item has no flash-sale node.
        if (vModel.discountRatio > 0) {
            // The ratio is a fraction of the full price: 0.75 times 10 gives 7.5, shown as 7.5折. A
            // zero or negative ratio hides the text.
            discountText.setText(String.format("%.1f折", vModel.discountRatio * 10));
            discountText.setVisibility(View.VISIBLE);
        } else {
            discountText.setVisibility(View.GONE);
        }
        if (vModel.remainingTime > 0) {
            countdownLabel.setText(vModel.countdownLabel);
            // The end moment is now plus the remaining time, in TimeUtils' unit: a clock at
            // 1,000,000 with 60,000 remaining gives 1,060,000.
            countdownView.setFutureTime(TimeUtils.getCurrentTime() + vModel.remainingTime);
            countdownView.startTiming();
            countdownLabel.setVisibility(View.VISIBLE);
            countdownView.setVisibility(View.VISIBLE);
        } else {
            // Stopping here keeps a countdown started by an earlier bind from running while it is
            // hidden.
            countdownView.stopTiming();
            countdownLabel.setVisibility(View.GONE);
            countdownView.setVisibility(View.GONE);
        }
        tipText.setText(vModel.activityTip);
        // An empty or null tip hides the line instead of leaving a blank row.
        tipText.setVisibility(TextUtils.isEmpty(vModel.activityTip) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        if (countdownView != null) {
            // The chronometer is released before the base class is destroyed.
            countdownView.destroy();
        }
        super.onDestroy();
    }
}
