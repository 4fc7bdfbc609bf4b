/*
 * Binds an entrance row: an optional background image, a left and a right slot that each hold an
 * image or icon-font text, a title and a subtitle. bindData works in a fixed order: background,
 * both slots, plain title, subtitle, then a colored title built from memos, and theming last. The
 * subtitle's margin reads the right slot's visibility, so the slots must be filled first. An
 * invalid model hides and empties the root. Slot views are created anew on each bind, and the
 * fields that hold them decide which views get styled.
 */
package com.taobao.android.detail.kit.view.holder.main;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.pnf.dex2jar2;
import com.taobao.android.detail.kit.R;
import com.taobao.android.detail.kit.theme.ThemeEngine;
import com.taobao.android.detail.kit.utils.ImageLoaderCenter;
import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.uikit.extend.feature.view.TIconFontTextView;
import com.taobao.android.detail.protocol.adapter.helper.ImageSize;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.model.node.ResourceNode;
import com.taobao.android.detail.sdk.vmodel.main.EntranceViewModel;

import java.util.ArrayList;

public class EntranceViewHolder extends DetailViewHolder<EntranceViewModel>{

    RelativeLayout rootLayout;
    private TextView titleView;
    private TextView subtitleView;
    private AliImageView leftImage;
    private AliImageView rightImage;
    private TIconFontTextView leftIcon;
    private TIconFontTextView rightIcon;
    private AliImageView backgroundImage;
    private LinearLayout leftContainer;
    private LinearLayout rightContainer;

    /**
     * Slot types from the model: 0 loads the content as an image URL, and 1 and 2 show it as text.
     * The right slot has no case for 2.
     */
    private final int typeImage = 0;
    private final int typeIcon = 1;
    private final int typeText = 2;

    private final int alignLeft = 0;
    private final int alignRight = 1;

    /**
     * Span ranges for the rich title. It is created once and cleared before each fill with memos.
     */
    private ArrayList<FontInfo> fontInfos = null;

    public EntranceViewHolder(Context context){
        super(context);
    }

    @Override
    public View createView(Context context){
        dex2jar2.setFlag(dex2jar2.isEnabled() ? 1 : 0);
        rootLayout = (RelativeLayout) View.inflate(context, R.layout.detail_main_entrance, null);
        titleView = (TextView) rootLayout.findViewById(R.id.entrance_tv_title);
        backgroundImage = (AliImageView) rootLayout.findViewById(R.id.entrance_background);
        subtitleView = (TextView) rootLayout.findViewById(R.id.entrance_tv_subtitle);
        leftContainer = (LinearLayout) rootLayout.findViewById(R.id.entrance_left_view);
        rightContainer = (LinearLayout) rootLayout.findViewById(R.id.entrance_right_view);

        return rootLayout;
    }

    @Override
    public void bindData(EntranceViewModel entranceViewModel){
        dex2jar2.setFlag(dex2jar2.isEnabled() ? 1 : 0);

        // rootLayout is null after an earlier clearRoot, hence the check.
        if(entranceViewModel == null || !entranceViewModel.isValid()){
            if(this.rootLayout != null){
                this.rootLayout.setVisibility(View.GONE);
            }
            // Removes the inflated children and drops rootLayout; the child view fields keep their
            // references.
            clearRoot();
            return;
        }

        String title = entranceViewModel.title;
        String subTitle = entranceViewModel.subTitle;
        String imageUrl = entranceViewModel.rightContent;
        String url = entranceViewModel.leftContent;
        String bgUrl = entranceViewModel.backgroundUrl;
        int leftType = entranceViewModel.leftType;
        int rightType = entranceViewModel.rightType;
        ArrayList<ResourceNode.SalePromotion.Memo> titleFonts = entranceViewModel.titleMemos;

        // With no background URL the image is hidden; a loaded background is center-cropped.
        if(!TextUtils.isEmpty(bgUrl)){
            ImageLoaderCenter.getLoader(mContext).loadImage(backgroundImage, bgUrl);
            backgroundImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            backgroundImage.setVisibility(View.VISIBLE);
        } else {
            backgroundImage.setVisibility(View.GONE);
        }

        // Earlier slot views are removed before the new view is added. leftImage and leftIcon
        // keep the last view created.
        leftContainer.removeAllViews();
        rightContainer.removeAllViews();
        // url holds the left content, an image URL or text depending on leftType. A type outside 0
        // to 2 adds nothing but still shows the empty container.
        if(!TextUtils.isEmpty(url)){
            switch(leftType) {
                case typeImage:
                    leftImage = new AliImageView(mContext);
                    // The height is fixed at 42dp and the width wraps. The same height goes to the
                    // loader with fixedHeight set.
                    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, CommonUtils.dp2px(42));
                    leftImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    leftImage.setLayoutParams(params);
                    ImageSize wh = new ImageSize();
                    wh.height = CommonUtils.dp2px(42);
                    wh.fixedHeight = true;
                    this.loadImage(url, wh, leftImage);
                    leftContainer.addView(leftImage);
                    break;
                case typeIcon:
                case typeText:
                    leftIcon = new TIconFontTextView(mContext);
                    leftIcon.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                    leftIcon.setText(url);
                    leftIcon.setGravity(Gravity.CENTER);
                    leftIcon.setTextColor(this.mContext.getResources().getColor(R.color.detail_666666));
                    leftContainer.addView(leftIcon);
                    break;
            }
            leftContainer.setVisibility(View.VISIBLE);
        } else {
            leftContainer.setVisibility(View.GONE);
        }

        // imageUrl holds the right content. Type 2 has no case here, so right-side text adds
        // nothing and leaves an empty but visible container.
        if(!TextUtils.isEmpty(imageUrl)){
            switch(rightType) {
                case typeImage:
                    rightImage = new AliImageView(mContext);
                    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, CommonUtils.dp2px(42));
                    rightImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    rightImage.setLayoutParams(params);
                    ImageSize wh = new ImageSize();
                    wh.height = CommonUtils.dp2px(42);
                    wh.fixedHeight = true;
                    this.loadImage(imageUrl, wh, rightImage);
                    rightContainer.addView(rightImage);
                    break;
                case typeIcon:
                    rightIcon = new TIconFontTextView(mContext);
                    rightIcon.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                    rightIcon.setText(imageUrl);
                    rightIcon.setGravity(Gravity.CENTER);
                    rightIcon.setTextColor(this.mContext.getResources().getColor(R.color.detail_666666));
                    rightContainer.addView(rightIcon);
                    break;
            }
            rightContainer.setVisibility(View.VISIBLE);
        } else {
            rightContainer.setVisibility(View.GONE);
        }

        // An empty title hides the view, though the memo step below may show it again.
        if(!TextUtils.isEmpty(title)){
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        } else {
            this.titleView.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(subTitle)){
            subtitleView.setText(subTitle);
            subtitleView.setVisibility(View.VISIBLE);
            // Reuses the subtitle's params when present, otherwise creates new ones 42dp tall with
            // wrapped width. The right margin is detail_d4 beside a visible right slot and
            // detail_d10 when that slot is gone.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) subtitleView.getLayoutParams();
            if(params == null){
                params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, CommonUtils.dp2px(42));
            }
            params.setMargins(0, 0, (rightContainer.getVisibility() == View.VISIBLE ? this.mContext.getResources().getDimensionPixelOffset(R.dimen.detail_d4) : this.mContext.getResources().getDimensionPixelOffset(R.dimen.detail_d10)), 0);
            this.subtitleView.setLayoutParams(params);
        } else {
            this.subtitleView.setVisibility(View.GONE);
        }


        /** 富文本 颜色 **/
        if(titleFonts != null && titleFonts.size() != 0){
            StringBuffer buffer = new StringBuffer();
            if(fontInfos == null){
                fontInfos = new ArrayList<>();
            }
            fontInfos.clear();
            for(ResourceNode.SalePromotion.Memo memo : titleFonts){
                FontInfo fontInfo = new FontInfo();
                fontInfo.start = buffer.length();
                buffer.append(memo.text);
                fontInfo.end = buffer.length();

                if(!TextUtils.isEmpty(memo.color)){
                    // Color.parseColor throws IllegalArgumentException on a color it cannot parse,
                    // and that exception is not caught here.
                    fontInfo.span = new ForegroundColorSpan(Color.parseColor(memo.color));
                }
                fontInfos.add(fontInfo);
            }

            SpannableString span = new SpannableString(buffer.toString());
            for(FontInfo fontInfo : fontInfos){
                if(fontInfo != null && fontInfo.span != null){
                    span.setSpan(fontInfo.span, fontInfo.start, fontInfo.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

            this.titleView.setText(span);

            this.titleView.setVisibility(View.VISIBLE);

        }

        applyTheme();
    }


    /**
     * Loads through the shared loader with a size hint; both slot images use it.
     */
    public void loadImage(String url, ImageSize wh, AliImageView imageView){
        ImageLoaderCenter imageLoaderCenter = ImageLoaderCenter.getLoader(mContext);
        imageLoaderCenter.loadImage(imageView, url, wh);
    }


    private void applyTheme(){
        dex2jar2.setFlag(dex2jar2.isEnabled() ? 1 : 0);

        ThemeEngine.applyStyle(subtitleView, this.mViewModel, "EntranceSubTlt");
        ThemeEngine.applyStyle(titleView, this.mViewModel, "EntranceTlt");
        ThemeEngine.applyStyle(rootLayout, this.mViewModel, "Entrance");
        // For each slot an image is styled in preference to an icon. A slot that has never held
        // either view gets no style.
        if(leftImage != null){
            ThemeEngine.applyStyle(leftImage, this.mViewModel, "EntranceLg");
        } else if(leftIcon != null){
            ThemeEngine.applyStyle(leftIcon, this.mViewModel, "EntranceLg");
        }

        if(rightImage != null){
            ThemeEngine.applyStyle(rightImage, this.mViewModel, "EntranceIcon");
        } else if(rightIcon != null){
            ThemeEngine.applyStyle(rightIcon, this.mViewModel, "EntranceIcon");
        }
    }


    @Override
    public void onDestroy(){
        super.onDestroy();
        clearRoot();
    }


    /**
     * Nulling rootLayout makes later calls here do nothing.
     */
    private void clearRoot(){
        if(rootLayout != null){
            this.rootLayout.removeAllViews();
            rootLayout = null;
        }
    }


    /**
     * 保存富文本信息。
     */
    class FontInfo{
        /**
         * start is inclusive and end exclusive, marking one memo's range in the joined title. span
         * stays null for a memo with no color and is then not applied.
         */
        public int start;
        public int end;
        public CharacterStyle span;
    }
}
