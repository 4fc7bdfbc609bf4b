/*
 * Renders one shop statistic cell as a value line above a title line, with the value part enlarged
 * and tinted. createView inflates the cell and keeps its root and text view; bindData formats the
 * value, builds the styled text and, for a zero or negative raw count, strips the cell's
 * background and click handler. A null or invalid model hides the root and detaches its children,
 * and recycle detaches them as well.
 */
package com.taobao.android.detail.kit.view.holder.main;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.detail.kit.R;
import com.taobao.android.detail.kit.utils.StringUtils;
import com.taobao.android.detail.kit.utils.TaoStringUtils;
import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.vmodel.main.ShopInfoItemViewModel;

public class ShopInfoItemViewHolder extends DetailViewHolder<ShopInfoItemViewModel> {

    /**
     * The second argument true makes 16 a size in dip rather than in pixels; one span object is
     * shared by every instance.
     */
    private static final AbsoluteSizeSpan textSizeSpan = new AbsoluteSizeSpan(16, true);
    /**
     * The color is read from the app resources once, when the class loads.
     */
    private static final ForegroundColorSpan textColorSpan = new ForegroundColorSpan(CommonUtils.getAppResources().getColor(R.color.detail_text_default));

    private LinearLayout rootLayout;
    private TextView textView;

    public ShopInfoItemViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView(Context context) {
        rootLayout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.detail_main_shop_item, null);
        textView = (TextView) rootLayout.findViewById(R.id.detail_main_item_tv);
        // The multiplier 1 keeps the normal line height, so only the extra spacing is added.
        textView.setLineSpacing(CommonUtils.lineSpacingExtra, 1);
        return rootLayout;
    }

    @Override
    protected void bindData(ShopInfoItemViewModel vm) {
        if (vm != null && vm.isValid()) {
            String title = vm.title;
            String value = vm.value;

            if (vm.formatValue) {
                try {
                    // The value is parsed as an int before formatting; a non-numeric or
                    // out-of-range value throws, and the catch leaves the raw text in place.
                    value = TaoStringUtils.formatCount(Integer.parseInt(value));
                } catch (Throwable e) {
                    // keep the unformatted value
                }
            }

            // The newline belongs to the prefix, so both spans cover it; for value "128" and title
            // "Fans" the text is "128\nFans" and the spans run over indexes 0 to 4.
            String prefix = value + "\n";
            SpannableString spannableString = new SpannableString(prefix + title);
            spannableString.setSpan(textSizeSpan, 0, prefix.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(textColorSpan, 0, prefix.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // This checks the value as received, before any formatting; a zero or
            // negative count removes the background and the click handler.
            if (StringUtils.parseIntSafe(vm.value) <= 0) {
                rootLayout.setBackgroundResource(0);
                rootLayout.setOnClickListener(null);
            }

            textView.setText(spannableString);
        } else {
            // A null or invalid model hides the cell and then detaches its children.
            rootLayout.setVisibility(View.GONE);

            clearViews();
        }
    }

    @Override
    public void recycle() {
        super.recycle();

        clearViews();
    }

    /**
     * Only the children are removed; rootLayout and textView keep their references.
     */
    private void clearViews() {
        if (rootLayout != null) {
            rootLayout.removeAllViews();
        }
    }
}
