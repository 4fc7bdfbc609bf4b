/*
 * Renders a price block for a ChinaQualityViewModel: location, slogan, sold count, a styled
 * current price, a struck-through original price and an optional countdown to the sale's end.
 * createView inflates the layout and caches its child views in fields, which bindData then fills,
 * so createView must run before any bind. bindData passes the model to three update steps in turn,
 * and updatePrice trims the price text to its leading numeric part through extractNumericPrefix.
 * When the countdown finishes, a static listener posts a refresh event for the detail page through
 * a context it holds weakly.
 */
package com.taobao.android.detail.ext.kit.view.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.taobao.android.detail.ext.sdk.vmodel.ChinaQualityViewModel;
import com.taobao.android.detail.kit.utils.StringUtils;
import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.kit.view.widget.base.chronometer.ChronometerView;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.event.basic.RefreshDetailEvent;
import com.taobao.android.trade.event.EventCenterCluster;
import com.taobao.cun.bundle.detail.R;

import java.lang.ref.WeakReference;

import mtopsdk.mtop.global.SDKUtils;

public class ChinaQualityViewHolder extends DetailViewHolder<ChinaQualityViewModel> {
    /**
     * 根View
     */
    private View rootView;
    /**
     * 购买地点
     */
    private TextView locationText;
    /**
     * 口号
     */
    private TextView sloganText;
    /**
     * 价格
     */
    private TextView commonPriceText;
    /**
     * 原价
     */
    private TextView originalPriceText;
    /**
     * 销量
     */
    private TextView salesText;
    // 倒计时
    private TextView countDownDescText;
    private ChronometerView countDownChronometer;
    private View countDownContainer;

    /**
     * 构造函数
     *
     * @param context 上下文环境
     */
    public ChinaQualityViewHolder(final Context context) {
        super(context);
    }

    @Override
    protected View createView(final Context context) {
        rootView = View.inflate(context, R.layout.detail_cnquality_price, null);
        locationText = (TextView)rootView.findViewById(R.id.tv_cnquality_price_location);
        sloganText = (TextView)rootView.findViewById(R.id.tv_cnquality_price_slogan);
        commonPriceText = (TextView)rootView.findViewById(R.id.tv_cnquality_common_price);
        originalPriceText = (TextView)rootView.findViewById(R.id.tv_cnquality_original_price);
        salesText = (TextView)rootView.findViewById(R.id.tv_cnquality_sales);
        countDownDescText = (TextView)rootView.findViewById(R.id.count_down_desc);
        countDownChronometer = (ChronometerView)rootView.findViewById(R.id.count_down_chronometer);
        countDownContainer = rootView.findViewById(R.id.ll_count_down_container);

        return rootView;
    }

    @Override
    protected void bindData(final ChinaQualityViewModel vModel) {
        // 地点
        locationText.setText(vModel.location);
        // 口号
        sloganText.setText(vModel.slogan);

        // 销量更新
        updateSales(vModel);

        // 倒计时
        updateCountDown(vModel);

        // 价格
        updatePrice(vModel);
    }

    /**
     * 销量更新
     *
     * @param vModel 视图数据
     */
    private void updateSales(final ChinaQualityViewModel vModel) {
        // An empty or null sold count hides the line entirely rather than showing zero.
        if (TextUtils.isEmpty(vModel.soldCount)) {
            salesText.setVisibility(View.GONE);
        } else {
            // A count that parseIntSafe turns into a positive number is shown with a suffix, e.g.
            // "35" becomes "35 件已售" with "35" at 15dp and bold. Any other value shows a prompt to
            // order instead.
            if(StringUtils.parseIntSafe(vModel.soldCount)>0) {
                String countText = vModel.soldCount + " 件已售";
                SpannableString spanSales = new SpannableString(countText);
                // The span ends at the length of the raw count, so only the number is enlarged and
                // the suffix keeps its normal size.
                spanSales.setSpan(new AbsoluteSizeSpan(15, true), 0, vModel.soldCount.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanSales.setSpan(new StyleSpan(Typeface.BOLD), 0, vModel.soldCount.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                salesText.setText(spanSales);
            }else{
                salesText.setText("赶快下单");
            }
            // Set visible in both cases, which undoes a GONE left by an earlier bind of an empty
            // count.
            salesText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 价格更新
     *
     * @param vModel 视图数据
     */
    public void updatePrice(final ChinaQualityViewModel vModel) {// 价格计算
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        String currency = "￥";
        // Falls back to the fullwidth yen sign when the model gives no currency character.
        if (!TextUtils.isEmpty(vModel.price.priceChar)) {
            currency = vModel.price.priceChar;
        }
        String priceStr = vModel.price.priceText;
        // With an empty price text nothing is changed, so the price and original price views keep
        // whatever they showed before.
        if (!TextUtils.isEmpty(priceStr)) {
            // 头部货币符号
            SpannableString s = new SpannableString(currency);
            int currencySize = 18;
            s.setSpan(new AbsoluteSizeSpan(currencySize, true), 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.append(s);
            int bigSize = 24;
            // Decimals are drawn at three quarters of the integer size: 24 * 3 / 4 = 18dp.
            int smallSize = bigSize * 3 / 4;
            // pointIndex如果为－1说明没有包含.
            priceStr = extractNumericPrefix(priceStr);
            SpannableString price = new SpannableString(priceStr);
            // For "12.50起" the prefix is "12.50" and the point is at index 2, so "12" gets 24dp
            // and ".50" gets 18dp. "99" has no point and is drawn entirely at 24dp.
            int pointIndex = priceStr.indexOf(".");
            if (pointIndex < 0) {
                price.setSpan(new AbsoluteSizeSpan(bigSize, true), 0, priceStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                price.setSpan(new AbsoluteSizeSpan(bigSize, true), 0, pointIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                price.setSpan(new AbsoluteSizeSpan(smallSize, true), pointIndex, priceStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            spannableStringBuilder.append(price);
            commonPriceText.setText(spannableStringBuilder);
            // Dropping font padding keeps the mixed 18dp and 24dp runs from adding extra vertical
            // space.
            commonPriceText.setIncludeFontPadding(false);

            // 原价显示
            if (vModel.originalPrices != null && !vModel.originalPrices.isEmpty()) {
                // Only the first original price is shown, with a strikethrough across its full
                // text.
                String originPrice = vModel.originalPrices.get(0).priceText;
                SpannableString spOriginPrice = new SpannableString(originPrice);
                spOriginPrice.setSpan(new StrikethroughSpan(), 0, originPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                originalPriceText.setText(spOriginPrice);
            }
        }
    }


    /**
     * 倒计时设置
     *
     * @param vModel 视图数据
     */
    private void updateCountDown(final ChinaQualityViewModel vModel) {
        if (vModel == null) {
            if (countDownContainer != null) {
                countDownContainer.setVisibility(View.GONE);
            }
            return;
        }
        // The current time is taken as the device clock plus the SDK time offset scaled by 1000,
        // so start and end are compared against this adjusted clock rather than the device clock
        // alone.
        long FUTURE = SDKUtils.getTimeOffset() * 1000L + System.currentTimeMillis();
        // 获取当前时间与结束时间差
        long futures = vModel.endTime - FUTURE;
        // 获取当前时间与开始时间差
        long starts = FUTURE - vModel.startTime;
        // The countdown shows only while start <= now < end. For example, endTime now+60000 and
        // startTime now-1000 give futures 60000 and starts 1000, so it is shown. A sale that has
        // not started or has already ended hides the container.
        if (futures <= 0 || starts < 0) {
            if (countDownContainer != null) {
                countDownContainer.setVisibility(View.GONE);
            }
        } else {
            countDownDescText.setText("距结束仅剩");
            countDownDescText.setVisibility(View.VISIBLE);
            // The chronometer counts toward endTime itself, not toward the computed difference.
            countDownChronometer.setFutureTime(vModel.endTime);
            countDownChronometer.enableSubSecond(true);
            // 单方式刷新
            countDownChronometer.enableRefreshFilter(3);
            countDownChronometer.setTextSize(CommonUtils.j);
            countDownChronometer.setTextPadding(2, 2);
            countDownChronometer.setDotPadding(1, 1);
            // A new listener is attached on each bind, and it holds the context only weakly.
            countDownChronometer.setOnCompleteListener(new OnCompleteListenerImpl(mContext));
            countDownChronometer.setTextColor(Color.parseColor("#ffffff"), Color.parseColor("#3f3468"));
            countDownChronometer.setBgColor(Color.parseColor("#241c42"));
            //开启计时
            countDownChronometer.startTiming();
            countDownChronometer.setVisibility(View.VISIBLE);
            if (countDownContainer != null) {
                countDownContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Keeps the run of digits and dots at the start of the text, e.g. "12.50起" becomes "12.50".
     * Text that is empty, or that starts with any other character, is returned unchanged.
     */
    private String extractNumericPrefix(String priceStr) {
        if (!TextUtils.isEmpty(priceStr)) {
            int priceMax = -1;
            for (int index = 0; index < priceStr.length(); index++) {
                char c = priceStr.charAt(index);
                if ((c >= '0' && c <= '9') || (c == '.')) {
                    priceMax = index;
                } else {
                    // Stops at the first other character, so digits after a suffix are never
                    // included.
                    break;
                }
            }
            if (priceMax != -1) {
                priceStr = priceStr.substring(0, priceMax + 1).trim();
            }
        }
        return priceStr;
    }

    /**
     * Static, so it keeps no reference to the view holder. The weak context reference lets the
     * context be collected while the chronometer still holds this listener.
     */
    public static class OnCompleteListenerImpl implements ChronometerView.OnCompleteListener {

        WeakReference<Context> contextRef;

        public OnCompleteListenerImpl(Context context) {
            contextRef = new WeakReference<Context>(context);
        }

        @Override
        public void onCompleted() {
            // If the context is gone by the time the countdown ends, no refresh is posted.
            Context context = contextRef.get();
            if (context != null) {
                EventCenterCluster.post(context, new RefreshDetailEvent());
            }
        }
    }
}
