/*
 * Lays out the model's list of short texts as a row of single-line labels: the first left-aligned,
 * the last right-aligned, the rest centered, all sharing the width by weight. Each bind removes
 * the existing labels and rebuilds them, turning line breaks into HTML before Html.fromHtml parses
 * each entry. The three layout params are static and shared by every instance: the constructor
 * sets their weights, and bindData changes lastParams to suit the list size. recycle empties the
 * container and drops it.
 */
package com.taobao.android.detail.kit.view.holder.main;

import android.content.Context;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.detail.kit.R;
import com.taobao.android.detail.kit.utils.RichTextUtils;
import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.vmodel.main.SubInfoViewModel;

import java.util.List;

public class SubInfoViewHolder extends DetailViewHolder<SubInfoViewModel> {

    /**
     * One params object of each kind is shared by every instance and by every label added with it.
     */
    private static final LinearLayout.LayoutParams firstParams;
    private static final LinearLayout.LayoutParams middleParams;
    private static final LinearLayout.LayoutParams lastParams;

    static {
        firstParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);

        middleParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);

        lastParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    private LinearLayout container;

    public SubInfoViewHolder(Context context) {
        super(context);
        // The weights are set to 1 again on each construction, before any bind can change
        // lastParams.
        firstParams.weight = 1;
        middleParams.weight = 1;
        lastParams.weight = 1;
    }

    @Override
    protected View createView(Context context) {
        container = new LinearLayout(context);
        int all10 = context.getResources().getDimensionPixelSize(R.dimen.taodetail_main_view_horizontal_margin);
        container.setPadding(all10, CommonUtils.verticalPadding, all10, CommonUtils.verticalPadding);
        container.setGravity(Gravity.CENTER_VERTICAL);
        container.setOrientation(LinearLayout.HORIZONTAL);

        return container;
    }

    @Override
    public void recycle() {
        super.recycle();

        if (container != null) {
            container.removeAllViews();
            container = null;
        }
    }

    @Override
    protected void bindData(SubInfoViewModel vm) {
        // vm and its infos list are used without a null check.
        List<String> infos = vm.infos;

        container.removeAllViews();

        TextView textView;
        int size = infos.size();
        // with two items the last one wraps its content instead of sharing the width
        if (size == 2) {
            lastParams.weight = 0;
            lastParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        } else {
            lastParams.weight = 1;
            lastParams.width = 0;
        }
        for (int i = 0; i < size; ++i) {
            textView = createTextView();

            textView.setText(Html.fromHtml(RichTextUtils.toHtmlLineBreaks(infos.get(i))));

            // With a single entry, that entry takes this branch, so it is left-aligned with
            // firstParams and never right-aligned.
            if (i == 0) {
                textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

                container.addView(textView, firstParams);

                continue;
            }

            if (size - 1 == i) {
                textView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                // A new params object copies lastParams' current values, e.g. size 2 gives
                // WRAP_CONTENT width with weight 0, and size 3 gives width 0 with weight 1.
                container.addView(textView, new LinearLayout.LayoutParams(lastParams.width, lastParams.height, lastParams.weight));

                continue;
            }

            // Gravity.CENTER already includes vertical centering.
            textView.setGravity(Gravity.CENTER | Gravity.CENTER_VERTICAL);
            container.addView(textView, middleParams);
        }
    }

    private TextView createTextView() {
        TextView textView = new TextView(mContext);
        // Single-line labels keep the row one line tall even when a label's text has line breaks.
        textView.setSingleLine(true);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);

        textView.setTextColor(mContext.getResources().getColor(R.color.detail_text_accessory));

        return textView;
    }
}
