/*
 * Builds a row of price tags inside a padded container, each tag a colored text label or a small
 * image, wrapping onto new lines. createView builds the container once; bindData appends one view
 * per tag, and recycle removes them. Because bindData only appends, recycle must run between two
 * binds or the tags pile up.
 */
package com.taobao.android.detail.kit.view.holder.main;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.android.detail.kit.R;
import com.taobao.android.detail.kit.utils.ImageLoaderCenter;
import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.kit.view.widget.base.AutoWrapLineLayout;
import com.taobao.android.detail.kit.view.widget.main.WidthVariableImageView;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.model.node.PriceNode;
import com.taobao.android.detail.sdk.utils.ColorUtils;
import com.taobao.android.detail.sdk.vmodel.main.PriceTagsViewModel;

/**
 * 价格标签Holder
 */
public class PriceTagsViewHolder extends DetailViewHolder<PriceTagsViewModel> {
    private RelativeLayout tagContainer;
    private AutoWrapLineLayout tagLayout;
    /**
     * Being static, it is resolved once when the class is initialised, so resources must be
     * reachable then; it is the background of text tags that have no bgColor.
     */
    private static final int defaultTagColor = CommonUtils.getResources().getColor(R.color.detail_orange);// 默认标签颜色

    public PriceTagsViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView(Context context) {
        // Repeated calls return the same container instead of building a new one.
        if (null == tagContainer) {
            tagContainer = new RelativeLayout(context);
            int padding = context.getResources().getDimensionPixelOffset(R.dimen.taodetail_main_view_horizontal_margin);
            tagContainer.setPadding(padding, 0, padding, 0);

            tagLayout = new AutoWrapLineLayout(context);
            tagLayout.setLineGravity(Gravity.BOTTOM);// 行对底对齐
            tagLayout.setItemSpacing(CommonUtils.itemSpacing);// 项间距
            tagContainer.addView(tagLayout);
        }

        return tagContainer;
    }

    @Override
    protected void bindData(PriceTagsViewModel model) {

        addTags(model, tagLayout);
    }

    private void addTags(PriceTagsViewModel model, ViewGroup parent) {
        // A null or empty list adds nothing, leaving the row empty.
        if (null != model.priceTags && !model.priceTags.isEmpty()) {
            for (PriceNode.PriceTag tag : model.priceTags) {
                View view = createTagView(tag);
                // A tag with neither text nor icon URL gives null and is skipped.
                if (view != null) {
                    parent.addView(view);
                }
            }
        }
    }

    private View createTagView(PriceNode.PriceTag tag) {
        View view = null;
        if (null != tag) {
            if (!TextUtils.isEmpty(tag.text)) {
                //认为text的优先级比url的高
                TextView tagsText = new TextView(context);
                tagsText.setPadding(CommonUtils.padding, 0, CommonUtils.padding, 0);
                tagsText.setText(tag.text);
                tagsText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
                tagsText.setTextColor(Color.WHITE);
                // A given bgColor is parsed by ColorUtils; otherwise the default tag color is
                // used.
                tagsText.setBackgroundColor(TextUtils.isEmpty(tag.bgColor) ? defaultTagColor : ColorUtils.parseColor(tag.bgColor));
                tagsText.setIncludeFontPadding(false);

                view = tagsText;
            } else if (!TextUtils.isEmpty(tag.iconUrl)) {
                WidthVariableImageView ivWithWidth = new WidthVariableImageView(context);
                // The width may vary from 6 to 60 dp, converted to pixels, while the height stays
                // fixed at 12 dp.
                ivWithWidth.setWidthRange(CommonUtils.dp2px(6), CommonUtils.dp2px(60));
                ivWithWidth.setHeight(CommonUtils.dp2px(12));
                ImageLoaderCenter.getLoader(context).loadImage(ivWithWidth, tag.iconUrl);

                view = ivWithWidth;
            }
        }

        return view;
    }

    @Override
    public void recycle() {
        super.recycle();

        // Guarded because recycle can run before createView has built the layout.
        if (null != tagLayout) {
            tagLayout.removeAllViews();
        }
    }
}
