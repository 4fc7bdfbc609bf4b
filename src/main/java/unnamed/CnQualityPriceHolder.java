/*
 * A list cell that shows a price component: location and slogan text, a sales line, a countdown to
 * the component's end time, and a large styled price with a struck-through original price.
 * createView inflates the layout once and caches its child views in fields, so it must run before
 * any bind. bind casts the model and bindItem fills each part in turn from the same
 * PriceComponent, each step setting only text or visibility on the cached views.
 */
package unnamed;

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

import com.taobao.android.detail.kit.view.widget.base.chronometer.ChronometerView;

import java.lang.ref.WeakReference;

import mtopsdk.mtop.global.SDKUtils;
import com.taobao.cun.bundle.cart.R;

public class CnQualityPriceHolder extends BaseCell {


    private TextView priceText;
    private TextView originalPriceText;
    private TextView sloganText;
    private TextView locationText;
    private TextView salesText;
    private ChronometerView countDownChronometer;
    private View countDownContainer;
    private TextView countDownDescText;
    private View rootView;

    public CnQualityPriceHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView(Context context) {
        // Views are looked up once here and reused for every later bind.
        rootView = View.inflate(context, R.layout.detail_cnquality_price, null);
        locationText = (TextView) rootView.findViewById(R.id.tv_cnquality_price_location);
        sloganText = (TextView) rootView.findViewById(R.id.tv_cnquality_price_slogan);
        priceText = (TextView) rootView.findViewById(R.id.tv_cnquality_common_price);
        originalPriceText = (TextView) rootView.findViewById(R.id.tv_cnquality_original_price);
        salesText = (TextView) rootView.findViewById(R.id.tv_cnquality_sales);
        countDownDescText = (TextView) this.rootView.findViewById(R.id.count_down_desc);
        countDownChronometer = (ChronometerView) this.rootView.findViewById(R.id.count_down_chronometer);
        countDownContainer = this.rootView.findViewById(R.id.ll_count_down_container);
        return rootView;
    }

    @Override
    protected void bind(BaseComponentModel data) {
        bindItem((PriceComponent) data);
    }

    protected void bindItem(PriceComponent priceComp) {
        // minPriceText goes to the location view and maxPriceText to the slogan view, exactly as
        // written.
        locationText.setText(priceComp.minPriceText);
        sloganText.setText(priceComp.maxPriceText);
        bindSalesCount(priceComp);
        bindCountDown(priceComp);
        bindPrice(priceComp);
    }

    private void bindCountDown(PriceComponent data) {
        if (data == null) {
            if (countDownContainer != null) {
                countDownContainer.setVisibility(View.GONE);
            }
            return;
        }
        // The current time is the device clock corrected by the SDK time offset, which is
        // multiplied by 1000 before it is added to the milliseconds.
        long current = System.currentTimeMillis() + SDKUtils.getTimeOffset() * 1000L;
        // endTime holds the remaining milliseconds and startTime the milliseconds since the start.
        // For start 1000, end 5000 and now 3000, both are 2000 and the countdown shows.
        long endTime = data.endTime - current;
        long startTime = current - data.startTime;
        // The countdown is hidden once the end has passed (nothing remaining) or while the start
        // is still ahead (negative elapsed time).
        if (endTime <= 0 || startTime < 0) {
            if (countDownContainer != null) {
                countDownContainer.setVisibility(View.GONE);
            }
            return;
        }
        countDownDescText.setText("距结束仅剩");
        countDownDescText.setVisibility(View.VISIBLE);
        countDownChronometer.setEndTime(data.endTime);
        countDownChronometer.setStyled(true);
        countDownChronometer.setFieldCount(3);
        countDownChronometer.setTextSize(UiUtils.dp14);
        countDownChronometer.setTextPadding(2, 2);
        countDownChronometer.setTextMargin(1, 1);
        // The listener keeps only a weak reference, so a running countdown does not keep the
        // context reachable.
        countDownChronometer.setOnCompleteListener(new CountdownListener(context));
        // 设置倒计时前景及背景色
        countDownChronometer.setColors(Color.parseColor("#ffffff"),
                Color.parseColor("#3f3468"));
        countDownChronometer.setBgColor(Color.parseColor("#241c42"));
        countDownChronometer.start();
        countDownChronometer.setVisibility(View.VISIBLE);
        if (countDownContainer != null) {
            countDownContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs when the countdown reaches zero and posts a SimpleItem event to the context's event
     * center.
     */
    public static class CountdownListener implements ChronometerView.OnCompleteListener {

        WeakReference<Context> context;

        public CountdownListener(Context context) {
            this.context = new WeakReference<Context>(context);
        }

        @Override
        public void onCountdownComplete() {
            Context realContext = context.get();
            // The post is skipped once the context has been garbage collected.
            if (null != realContext) {
                SimpleItem event = new SimpleItem();
                EventCenterManager.post(realContext, event);
            }
        }
    }

    private void bindSalesCount(PriceComponent priceComp) {
        // An empty or null label hides the sales line entirely.
        if (TextUtils.isEmpty(priceComp.label)) {
            salesText.setVisibility(View.GONE);
            return;
        } else {
            // A label that parses to a positive count reads as the label followed by the sold
            // suffix, with the count in bold 15sp. For example, label "120" styles characters 0 to
            // 3. Otherwise a fixed prompt is shown.
            if (NumberFormatter.parseIntOrZero(priceComp.label) > 0) {
                String formatSales = priceComp.label + " 件已售";
                SpannableString spannableString = new SpannableString(formatSales);
                spannableString.setSpan(new AbsoluteSizeSpan(15, true), 0, priceComp.label.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, priceComp.label.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                salesText.setText(spannableString);
            } else {
                salesText.setText("赶快下单");
            }
            salesText.setVisibility(View.VISIBLE);
        }
    }

    public void bindPrice(PriceComponent data) {
        // Builds the price as the currency symbol at 18sp followed by the number, with the integer
        // part at 24sp and the decimal part at 18sp.
        SpannableStringBuilder priceSpan = new SpannableStringBuilder();

        // Falls back to the yuan sign when the price node has no symbol of its own.
        String string = "￥";
        String priceValue = data.priceNode.priceText;
        if (!TextUtils.isEmpty(data.priceNode.symbol)) {
            string = data.priceNode.symbol;
        }

        // With an empty price text nothing in this block runs, so the price views keep whatever an
        // earlier bind set.
        if (!TextUtils.isEmpty(priceValue)) {
            SpannableString prefixSpan = new SpannableString(string);
            prefixSpan.setSpan(new AbsoluteSizeSpan(18, true), 0, prefixSpan.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceSpan.append(prefixSpan);
            priceValue = trimPriceNumber(priceValue);
            SpannableString spansNumber = new SpannableString(priceValue);
            // For "99.90" the dot is at index 2, so "99" gets 24sp and ".90" gets 18sp; without a
            // dot the whole number is 24sp.
            int decimalPointIndex = priceValue.indexOf(".");
            if (decimalPointIndex < 0) {
                spansNumber.setSpan(new AbsoluteSizeSpan(24, true), 0, priceValue.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                // 价格整数部分24sp
                spansNumber.setSpan(new AbsoluteSizeSpan(24, true), 0, decimalPointIndex,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                // 小数点后18sp
                spansNumber.setSpan(new AbsoluteSizeSpan(18, true), decimalPointIndex, priceValue.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            priceSpan.append(spansNumber);
            priceText.setText(priceSpan);
            priceText.setIncludeFontPadding(false);

            if (data.priceNodes != null && !data.priceNodes.isEmpty()) {
                // Only the first entry of priceNodes is used as the original price. When the list
                // is null or empty, the original price view is not cleared.
                String lineUnderPrice = data.priceNodes.get(0).getDisplayPrice();
                SpannableString spansOriginalPrice = new SpannableString(lineUnderPrice);
                StrikethroughSpan spanStrike = new StrikethroughSpan();
                spansOriginalPrice.setSpan(spanStrike, 0, lineUnderPrice.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                originalPriceText.setText(spansOriginalPrice);
            }
        }
    }

    /**
     * 价格只留数字
     */
    private String trimPriceNumber(String priceValue) {
        // Keeps the leading run of digits and dots and drops everything from the first other
        // character on, so "12.50元" becomes "12.50". A value whose first character is neither a
        // digit nor a dot, such as "¥12", leaves index at -1 and is returned unchanged.
        if(!TextUtils.isEmpty(priceValue)){
            int index = -1;
            for (int i = 0; i < priceValue.length(); i++) {
                char digit = priceValue.charAt(i);
                if (digit < '0' || digit > '9') {
                	if(digit != '.'){
                		break;
                	}
                }
                index = i;
            }

            if (index != -1){
                priceValue = priceValue.substring(0,index + 1).trim();
            }
        }
        return priceValue;
    }
}
