/*
 * Renders the detail page's entrance banner with its own inflated layout and a local set of view
 * references. createView inflates the layout and caches its title, subtitle, background and the
 * left and right containers. bindData fills them from the view model. Each side gets a newly built
 * image or icon-font text view, picked by a numeric type. Coloured title memos are joined into one
 * spanned title. Theme styles are then applied, with the root's style posted 500 ms later. An
 * invalid model, or onDestroy, empties the root and drops the root reference.
 */
package com.taobao.cun.bundle.detail.custom;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.kit.R;
import com.taobao.android.detail.kit.theme.ThemeEngine;
import com.taobao.android.detail.kit.utils.ImageLoaderCenter;
import com.taobao.android.detail.kit.view.holder.main.EntranceViewHolder;
import com.taobao.uikit.extend.feature.view.TIconFontTextView;
import com.taobao.android.detail.protocol.adapter.helper.ImageSize;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.model.node.ResourceNode.SalePromotion.Memo;
import com.taobao.android.detail.sdk.vmodel.main.EntranceViewModel;
import com.taobao.android.trade.protocol.ImageLoadEvent;
import com.taobao.android.trade.protocol.ImageLoadListener;

import java.util.ArrayList;

public class CtEntranceViewHolder extends EntranceViewHolder {

    /**
     * Becomes null after clearRoot. The other cached views keep their references.
     */
    RelativeLayout rootView;

    private TextView subtitleView2;
    private TextView titleView2;
    private LinearLayout leftContainer2;
    private LinearLayout rightContainer2;
    private AliImageView backgroundImage2;

    private AliImageView leftImage2;
    private AliImageView rightImage2;

    private TIconFontTextView leftIconText;
    private TIconFontTextView rightIconText;

    /**
     * These have to be compile-time constants because they are used as switch case labels against
     * vm.leftType and vm.rightType.
     */
    private final int leftImageType = 0;
    private final int leftIconType = 1;
    private final int leftTextType = 2;

    private final int rightImageType = 0;
    private final int rightIconType = 1;

    private ArrayList<FontInfo> fontInfos2 = null;

    /**
     * Records one memo's span over the joined title text: start is inclusive, end is exclusive.
     * style stays null when the memo has no colour.
     */
    class FontInfo {
        public CharacterStyle style;
        public int start;
        public int end;
    }

    public CtEntranceViewHolder(Context context) {
        super(context);
    }

    @Override
    public View createView(Context context) {
        // This replaces the base view and works only on the "2" fields and rootView.
        rootView = (RelativeLayout) View.inflate(context, R.layout.detail_main_entrance, null);

        this.titleView2 = (TextView) rootView.findViewById(R.id.entrance_tv_title);
        this.backgroundImage2 = (AliImageView) rootView.findViewById(R.id.entrance_background);
        this.subtitleView2 = (TextView) rootView.findViewById(R.id.entrance_tv_subtitle);

        this.leftContainer2 = (LinearLayout) rootView.findViewById(R.id.entrance_left_view);
        this.rightContainer2 = (LinearLayout) rootView.findViewById(R.id.entrance_right_view);

        return rootView;
    }

    @Override
    public void bindData(EntranceViewModel vm) {
        // A null or invalid model hides the root and then detaches all of its children.
        if (vm == null || !vm.isValid()) {
            if (rootView != null) {
                rootView.setVisibility(View.GONE);
            }
            clearRoot();
            return;
        }

        String title = vm.title;
        String subtitle = vm.subTitle;
        String tabText = vm.rightContent;
        String btnText = vm.leftContent;
        String bgUrl = vm.backgroundUrl;
        ArrayList<Memo> memos = vm.titleMemos;

        // An empty URL hides the background, so an image from an earlier bind does not stay
        // visible.
        if (!TextUtils.isEmpty(bgUrl)) {
            ImageLoaderCenter.getLoader(context).loadImage(backgroundImage2, bgUrl);
            backgroundImage2.setScaleType(ImageView.ScaleType.CENTER_CROP);
            backgroundImage2.setVisibility(View.VISIBLE);
        } else {
            backgroundImage2.setVisibility(View.GONE);
        }
        // Both containers are emptied before rebuilding, so repeated binds never stack children.
        leftContainer2.removeAllViews();
        rightContainer2.removeAllViews();
        if (!TextUtils.isEmpty(btnText)) {
            // Type 0 loads btnText as an image URL at a fixed 42dp height with wrap-content width.
            // Types 1 and 2 show the same 16dp grey icon-font text. Any other type adds nothing,
            // but the container is still made visible.
            switch (vm.leftType) {
                case leftImageType:
                    leftImage2 = new AliImageView(context);
                    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, CommonUtils.dp2px(42));
                    leftImage2.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    leftImage2.setLayoutParams(params);
                    ImageSize leftSize = new ImageSize();
                    leftSize.height = CommonUtils.dp2px(42);
                    leftSize.fixedHeight = true;
                    loadImage(btnText, leftSize, leftImage2);
                    leftContainer2.addView(leftImage2);
                    break;
                case leftIconType:
                case leftTextType:
                    leftIconText = new TIconFontTextView(context);
                    leftIconText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                    leftIconText.setText(btnText);
                    leftIconText.setGravity(Gravity.CENTER);
                    leftIconText.setTextColor(context.getResources().getColor(R.color.detail_666666));
                    leftContainer2.addView(leftIconText);
                    break;
            }
            leftContainer2.setVisibility(View.VISIBLE);
        } else {
            leftContainer2.setVisibility(View.GONE);
        }

        // Mirrors the left side with only two types: 0 is an image URL and 1 is icon-font text.
        if (!TextUtils.isEmpty(tabText)) {

            switch (vm.rightType) {
                case rightImageType:
                    rightImage2 = new AliImageView(context);
                    ViewGroup.LayoutParams rightParams = new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, CommonUtils.dp2px(42));
                    rightImage2.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    rightImage2.setLayoutParams(rightParams);
                    ImageSize rightSize = new ImageSize();
                    rightSize.height = CommonUtils.dp2px(42);
                    rightSize.fixedHeight = true;
                    loadImage(tabText, rightSize, rightImage2);
                    rightContainer2.addView(rightImage2);
                    break;
                case rightIconType:
                    rightIconText = new TIconFontTextView(context);
                    rightIconText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                    rightIconText.setText(tabText);
                    rightIconText.setGravity(Gravity.CENTER);
                    rightIconText.setTextColor(context.getResources().getColor(
                            R.color.detail_666666));
                    rightContainer2.addView(rightIconText);
                    break;
            }
            rightContainer2.setVisibility(View.VISIBLE);
        } else {
            rightContainer2.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(title)) {
            this.titleView2.setText(title);
            this.titleView2.setVisibility(View.VISIBLE);
        } else {
            this.titleView2.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(subtitle)) {
            this.subtitleView2.setText(subtitle);
            this.subtitleView2.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) this.subtitleView2
                    .getLayoutParams();
            if (params == null) {
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        CommonUtils.dp2px(42));
            }
            // Relies on the right container's visibility already being set above: d4 is used when
            // it is visible and d10 when it is gone.
            int rightMargin = rightContainer2.getVisibility() == View.VISIBLE ? context
                    .getResources().getDimensionPixelOffset(R.dimen.detail_d4) : context
                    .getResources().getDimensionPixelOffset(R.dimen.detail_d10);
            params.setMargins(0, 0, rightMargin, 0);
            this.subtitleView2.setLayoutParams(params);
        } else {
            this.subtitleView2.setVisibility(View.GONE);
        }

        // When memos are present, they replace the plain title set above, and the title is shown
        // even if title was empty.
        if (memos != null && memos.size() != 0) {
            StringBuffer memoStrBuff = new StringBuffer();
            if (fontInfos2 == null) {
                fontInfos2 = new ArrayList<>();
            }
            fontInfos2.clear();

            // The offsets are taken before and after each append. For example, "Save " then "10%"
            // give the ranges 0 to 5 and 5 to 8 in "Save 10%".
            for (Memo memo : memos) {
                FontInfo fontInfo = new FontInfo();
                fontInfo.start = memoStrBuff.length();
                memoStrBuff.append(memo.text);
                fontInfo.end = memoStrBuff.length();
                if (!TextUtils.isEmpty(memo.color)) {
                    // The colour string goes to Color.parseColor, which throws on a string it
                    // cannot parse.
                    fontInfo.style = new ForegroundColorSpan(Color.parseColor(memo.color));
                }
                fontInfos2.add(fontInfo);
            }

            SpannableString memoSpannableString = new SpannableString(memoStrBuff.toString());
            for (FontInfo fontInfo : fontInfos2) {
                if (fontInfo != null && fontInfo.style != null) {
                    // Only memos with a colour get a span. SPAN_EXCLUSIVE_EXCLUSIVE keeps the span
                    // from spreading to text inserted at its edges.
                    memoSpannableString.setSpan(fontInfo.style, fontInfo.start, fontInfo.end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            this.titleView2.setText(memoSpannableString);
            this.titleView2.setVisibility(View.VISIBLE);
        }
        // Runs last, so the styles act on the views as this bind built them.
        applyTheme();
    }

    private void applyTheme() {
        ThemeEngine.applyStyle(subtitleView2, mViewModel, "EntranceSubTlt");

        ThemeEngine.applyStyle(titleView2, mViewModel, "EntranceTlt");

        // The image field is checked before the icon text field, so a side styles its image
        // whenever the image field is set.
        if (leftImage2 != null) {
            ThemeEngine.applyStyle(leftImage2, mViewModel, "EntranceLg");
        } else if (leftIconText != null) {
            ThemeEngine.applyStyle(leftIconText, mViewModel, "EntranceLg");
        }

        if (rightImage2 != null) {
            ThemeEngine.applyStyle(rightImage2, mViewModel, "EntranceIcon");
        } else if (rightIconText != null) {
            ThemeEngine.applyStyle(rightIconText, mViewModel, "EntranceIcon");
        }

        if (rootView != null) {
            // The root's style is applied 500 ms after binding. The rootView inside run is read
            // when it runs, not when it is posted.
            rootView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ThemeEngine.applyStyle(rootView, mViewModel, "Entrance");
                }

            }, 500);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clearRoot();
    }

    /**
     * Calling this more than once is harmless, because the null check skips it after the first
     * call.
     */
    private void clearRoot() {
        if (rootView != null) {
            rootView.removeAllViews();
            rootView = null;
        }
    }

    /**
     * Loads the image at the requested size. On success, the parent is invalidated and re-laid out
     * so a wrap-content width can adjust to the loaded image. Failures are ignored.
     */
    @Override
    public void loadImage(String url, ImageSize size, AliImageView imageView) {
        ImageLoaderCenter.getLoader(context).loadImage(imageView, url, size, new ImageLoadListener() {

            @Override
            public void onSuccess(ImageLoadEvent event) {
                ViewParent p = imageView.getParent();
                if (p instanceof View) {
                    ((View) p).invalidate();
                    p.requestLayout();
                }
            }

            @Override
            public void onFailure(ImageLoadEvent event) {
            }

        });
    }
}
