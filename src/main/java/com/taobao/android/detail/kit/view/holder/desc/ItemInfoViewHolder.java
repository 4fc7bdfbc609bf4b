/*
 * Builds a white vertical card for one description item. makeView casts its data to a
 * DescViewModel and passes it to bindView, which returns a blank placeholder View for any model
 * that is not an ItemInfoViewModel. The card stacks a square, center-cropped image as wide as the
 * screen, then three text rows made by newText. A click on the card logs a tracking event and then
 * navigates.
 */
package com.taobao.android.detail.kit.view.holder.desc;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.protocol.adapter.helper.ImageSize;
import com.taobao.android.detail.protocol.model.constant.TrackType;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.protocol.utils.NavUtils;
import com.taobao.android.detail.protocol.utils.TrackUtils;
import com.taobao.android.detail.sdk.vmodel.desc.base.DescViewModel;
import com.taobao.android.detail.sdk.vmodel.desc.content.ItemInfoViewModel;

/**
 * 描述模块 - 商品信息：大图、标题、价格和销量，点击打开商品。
 */
public class ItemInfoViewHolder extends DescViewHolder {

    public ItemInfoViewHolder(Context context) {
        super(context);
    }

    @Override
    public View makeView(Object data) {
        return bindView((DescViewModel) data);
    }

    public View bindView(DescViewModel model) {
        // Returning an empty View keeps the caller supplied with a view even when the model type
        // does not match.
        if (!(model instanceof ItemInfoViewModel)) {
            return new View(context);
        }
        final ItemInfoViewModel item = (ItemInfoViewModel) model;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        // When screenWidth is not positive, for example 0, the width falls back to dp2px(320). The
        // image height reuses this width, so the image is square.
        int width = CommonUtils.screenWidth > 0 ? CommonUtils.screenWidth : CommonUtils.dp2px(320);
        AliImageView image = new AliImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        root.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width));
        loadImage(image, item.picUrl, new ImageSize(width, width), null, null);

        // newText uses half of this padding vertically, so if dp2px(8) gives 16px, each row gets
        // 16px on the sides and 8px above and below.
        int padding = CommonUtils.dp2px(8);
        root.addView(newText(item.itemTitle, 14, Color.rgb(51, 51, 51), padding));
        root.addView(newText(item.price, 16, Color.rgb(255, 80, 0), padding));
        root.addView(newText(item.saleCount, 12, Color.rgb(153, 153, 153), padding));
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is tracked every time, but navigation only happens when navUrl is
                // non-empty.
                TrackUtils.trackClick(TrackType.BUTTON, "DESC-ItemInfo");
                if (!TextUtils.isEmpty(item.navUrl)) {
                    NavUtils.navigate(context, item.navUrl);
                }
            }
        });
        return root;
    }

    private TextView newText(String text, int sizeDp, int color, int padding) {
        TextView view = new TextView(context);
        view.setPadding(padding, padding / 2, padding, padding / 2);
        // The size is given in dip units, so sizeDp scales with screen density.
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, sizeDp);
        view.setTextColor(color);
        view.setText(text);
        // Null or empty text makes the row GONE, so it takes up no space.
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        return view;
    }
}
