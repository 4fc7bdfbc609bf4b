/*
 * Shows a product title as one text view whose first line is indented to leave room for an image
 * drawn in a separate placeholder view beside it. createView inflates the layout and keeps both
 * views. bindData sets the plain title at once and, when an image URL is given, starts an
 * asynchronous load into the placeholder. On success, the image width plus the surrounding margins
 * and paddings become a first-line indent on the title. The boundTitle field ties each load to the
 * bind that started it, so only the latest title is changed.
 */
package com.taobao.android.detail.kit.view.holder.main;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.kit.R;
import com.taobao.android.detail.kit.theme.ThemeEngine;
import com.taobao.android.detail.kit.utils.ImageLoaderCenter;
import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.sdk.vmodel.main.NewTitleViewModel;
import com.taobao.android.trade.protocol.ImageLoadEvent;
import com.taobao.android.trade.protocol.ImageLoadListener;

/**
 * <title字符串插入图片>
 */
public class NewTitleViewHolder extends DetailViewHolder<NewTitleViewModel> {
    private TextView titleText;
    private AliImageView titlePlaceHolder;
    /**
     * The spannable now shown in titleText, or null while the title is hidden; the image callback
     * compares against it by reference.
     */
    private SpannableString boundTitle;

    public NewTitleViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView(Context context) {
        View layout = LayoutInflater.from(context).inflate(R.layout.detail_main_new_title, null);

        titleText = (TextView) layout.findViewById(R.id.detail_main_title_text);
        titlePlaceHolder = (AliImageView) layout.findViewById(R.id.detail_main_title_placeHolder);

        return layout;
    }

    @Override
    protected void bindData(NewTitleViewModel model) {
        if (null == model) {
            return;
        }

        String title = model.title;
        if (TextUtils.isEmpty(title)) {
            titleText.setVisibility(View.GONE);
            // Clearing it makes any load still running from an earlier bind see a mismatch and
            // leave the text alone.
            boundTitle = null;
        } else {
            titleText.setVisibility(View.VISIBLE);
            final SpannableString spannable = new SpannableString(title);
            boundTitle = spannable;
            // Shown right away without an indent; the indent is added only after a successful load
            // that yields a BitmapDrawable.
            titleText.setText(spannable);

            if (!TextUtils.isEmpty(model.imageUrl)) {
                ImageLoaderCenter.getLoader(context).loadImage(titlePlaceHolder, model.imageUrl, null, new ImageLoadListener() {

                    @Override
                    public void onSuccess(ImageLoadEvent succEvent) {
                        BitmapDrawable bitmapDrawable = succEvent.drawable instanceof BitmapDrawable ? (BitmapDrawable) succEvent.drawable : null;
                        // This compares references, not content: a rebind with an equal title
                        // still creates a new spannable, so the older callback skips.
                        if (null != bitmapDrawable && boundTitle == spannable) {
                            int leadingMargin = measureLeadingMargin(bitmapDrawable);
                            // Standard(first, rest) indents only the first line; wrapped lines
                            // start at the left edge, under the image.
                            LeadingMarginSpan.Standard leadingMarginSpan = new LeadingMarginSpan.Standard(leadingMargin, 0);
                            spannable.setSpan(leadingMarginSpan, 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            titleText.setText(spannable);
                        }
                    }

                    @Override
                    public void onFailure(ImageLoadEvent failEvent) {

                    }
                });
            }
        }

        // Uses the holder's model field rather than the argument, and runs even when the title is
        // empty and hidden.
        ThemeEngine.applyStyle(rootView, this.model, "Title");
        ThemeEngine.applyStyle(titleText, this.model, "TitleTlt");
    }

    /**
     * Both views must have MarginLayoutParams or the casts throw. Example: a 40 px drawable,
     * layout width 36, placeholder margins 4 and 4, title paddings 2 and 2: 40 + 4 + 4 + 2 + 2 =
     * 52 px.
     */
    private int measureLeadingMargin(Drawable drawable) {
        int intrinsicWidth = drawable.getIntrinsicWidth();

        ViewGroup.MarginLayoutParams placeHolderParams = (ViewGroup.MarginLayoutParams) titlePlaceHolder.getLayoutParams();
        // WRAP_CONTENT and MATCH_PARENT are negative constants, so with those the drawable width
        // wins.
        int placeHolderWidth = Math.max(intrinsicWidth, placeHolderParams.width);
        int margin = placeHolderParams.leftMargin;
        margin += placeHolderParams.rightMargin;
        margin += placeHolderWidth;
        margin += titlePlaceHolder.getPaddingLeft();
        margin += titlePlaceHolder.getPaddingRight();

        ViewGroup.MarginLayoutParams titleTextParams = (ViewGroup.MarginLayoutParams) titleText.getLayoutParams();
        margin += titleTextParams.leftMargin;
        margin += titleTextParams.rightMargin;

        margin += titleText.getPaddingLeft();
        margin += titleText.getPaddingRight();

        return margin;
    }
}
