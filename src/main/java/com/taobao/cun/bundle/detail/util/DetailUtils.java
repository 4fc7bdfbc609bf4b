package com.taobao.cun.bundle.detail.util;

import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.widget.TextView;

import com.taobao.android.detail.kit.utils.TimeUtils;
import com.taobao.android.detail.sdk.model.node.PriceNode;

/**
 * Price and countdown helpers of the detail bundle's own holders (seckill, pack trade).
 */
public class DetailUtils {

    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    /** Time left until a moment, on the gateway-corrected clock. */
    public static class TimeModel {
        /** Milliseconds left; zero or less once the moment has passed. */
        public long leftMillis;
        /** Whole days left. */
        public int leftDays;
        /** True under a day before the moment: the countdown cells show. */
        public boolean showCountdown;
        /** "N天" while whole days are left, else null. */
        public String desc;
    }

    public static TimeModel getTimeModel(long targetMillis) {
        TimeModel model = new TimeModel();
        model.leftMillis = targetMillis - TimeUtils.getCurrentTime();
        model.leftDays = model.leftMillis > 0 ? (int) (model.leftMillis / DAY_MILLIS) : 0;
        model.showCountdown = model.leftMillis > 0 && model.leftDays <= 0;
        model.desc = model.leftDays > 0 ? model.leftDays + "天" : null;
        return model;
    }

    /** The price's text, or null without one. */
    public static String getPrice(PriceNode.PriceData priceData) {
        return priceData != null ? priceData.priceText : null;
    }

    /** "¥" and the price; the price in textSize pixels, the sign at half of it. */
    public static SpannableStringBuilder getPriceSpan(String price, float textSize) {
        SpannableStringBuilder builder = new SpannableStringBuilder("¥");
        builder.setSpan(new AbsoluteSizeSpan((int) (textSize / 2)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(price);
        builder.setSpan(new AbsoluteSizeSpan((int) textSize), 1, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /** The largest size up to defSize (pixels) at which text fits in maxWidth on the view's font. */
    public static float getFitTextSize(TextView view, String text, int maxWidth, float defSize) {
        Paint paint = new Paint(view.getPaint());
        float size = defSize;
        paint.setTextSize(size);
        while (size > 1 && paint.measureText(text) > maxWidth) {
            size -= 1;
            paint.setTextSize(size);
        }
        return size;
    }
}
