/*
 * Renders one product card in an item-description list: a square picture, a formatted price and a
 * title inside an inflated RelativeLayout. Tapping the card opens the item. createView casts the
 * incoming data and hands it to bindItem. bindItem copies the link fields into the holder, sizes
 * the views through layoutItem, loads the picture at the chosen width and returns the container.
 * onClick later reads those stored link fields to send a tracking event and navigate, so it always
 * reflects the model bound last.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.kit.view.holder.desc.DescViewHolder;

import pnf.this_.object.does.not.Exist;

public class ItemInfoHolder extends DescViewHolder implements  View.OnClickListener {
    private final String pageName = "Page_Detail";
    /**
     * Fallback card width in pixels is half the screen less three density units, rounded up. With
     * a 1080-pixel screen at density 3 that is ceil((1080 - 9) / 2) = 536.
     */
    private final int defaultSize = (int) Math.ceil((float) ((UiUtils.screenWidth - 3 * UiUtils.density) / 2));
    private RelativeLayout container;
    private AliImageView picView;
    private TextView priceView;
    private TextView titleView;
    /**
     * Width chosen by the last layoutItem call. bindItem requests the picture at this size, so
     * layoutItem must run before loadImage.
     */
    private int imageSize;
    /**
     * Copied from the model on each bind and read by onClick to build the tracking payload and
     * pick the navigation target.
     */
    private String linkUrl;
    private String itemId;
    private String avType;

    @Override
    public View createView(Object data) {
        Exist.b(Exist.a() ? 1 : 0);
        // A null model passes the cast and yields a blank View. An object that is not a DescModel
        // throws ClassCastException.
        return this.bindItem((DescModel) data);
    }

    public ItemInfoHolder(Context context) {
        super(context);
        // Inflated once with no parent, so the container's layout params are null until layoutItem
        // assigns some. Every bind reuses these same views.
        this.container = (RelativeLayout) this.inflater.inflate(R.layout.detail_desc_iteminfo2, null);

        this.picView = (AliImageView) this.container.findViewById(R.id.itemPic);
        this.priceView = (TextView) this.container.findViewById(R.id.tvPrice);
        this.titleView = (TextView) this.container.findViewById(R.id.tvItemTitle);

        container.setOnClickListener(this);
    }

    private void layoutItem(DescModel model) {
        Exist.b(Exist.a() ? 1 : 0);
        int screenWidth = UiUtils.screenWidth;
        int width = 0;
        // widthRatio is the card's share of the row. The row is split into round(1 / ratio) cards
        // with one divider between each pair. With ratio 0.5, a 1080-pixel screen and, say, a
        // 6-pixel divider, width = (1080 - 6) / 2 = 537.
        if (!TextUtils.isEmpty(model.widthRatio)) {
            try {
                float containerPercent =  Float.parseFloat(model.widthRatio);
                //计算width
                width = (screenWidth - (int) ((1 / containerPercent - 1) * DescDimens.dividerWidth)) / Math.round(1 / containerPercent);
            } catch (Exception ignored) {
            }
        }
        // An unparsable ratio leaves width at 0 and lands here, as does any formula result that is
        // zero or negative.
        if (width <= 0) {
            width = defaultSize;
        }

        ViewGroup.LayoutParams containerLp = container.getLayoutParams();
        // A view inflated without a parent has no params, so defaults are built and only their
        // width is set.
        if (containerLp == null) {
            containerLp = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        containerLp.width = width;

        ViewGroup.LayoutParams picLp = picView.getLayoutParams();
        if (picLp == null) {
            picLp = new ViewGroup.LayoutParams(width, width);
        }
        // The picture stays square at the card width.
        imageSize = width;
        picLp.width = width;
        picLp.height = width;
        picView.setLayoutParams(picLp);

        ViewGroup.LayoutParams lp = titleView.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        lp.width = width;
        titleView.setLayoutParams(lp);

        container.setLayoutParams(containerLp);
    }

    @Override
    public void onClick(View v) {
        Exist.b(Exist.a() ? 1 : 0);
        // Only taps on the card itself are handled.
        if (v.getId() == container.getId()) {

            // title is a field not declared in this class, and bindItem's local title does not
            // assign it. An empty value is replaced with the default here, and that replacement
            // stays in the field for later taps.
            if (TextUtils.isEmpty(title)) {
                title = "GotoDetail";
            }
            // Event 2101 carries one argument made of subtitle, itemId and avType. For example, it
            // is "null,itemId=123,avType=null" when subtitle and avType are null, because
            // StringBuilder writes null as the text null.
            TrackingHelper.sendNamedIdEvent(pageName, 2101, title, null, null,

                    new String[]{new StringBuilder().append(subtitle).append(",itemId=").append(itemId).append(",avType=").append(avType).toString()});


            // An explicit link wins. Otherwise a URL is built from the third ItemUrls entry with
            // id as the query parameter. With neither, the tap only sends the event.
            if (!TextUtils.isEmpty(linkUrl)) {
                Bundle bundle = new Bundle();
                NavUtils.openWithBundle(context, linkUrl, bundle);
            } else if (!TextUtils.isEmpty(itemId)) {
                Bundle bundle = new Bundle();
                NavUtils.openWithBundle(context, ItemUrls.itemUrls[2] + "?" + "id" + "=" + itemId, bundle);
            }

        }
    }

    public View bindItem(DescModel model) {
        Exist.b(Exist.a() ? 1 : 0);

        // instanceof already rejects null, and any other model type gets an empty placeholder
        // view.
        if (model == null || !(model instanceof ItemInfoModel)) {
            return new View(context);
        }

        ItemInfoModel data = (ItemInfoModel) model;
        String picUrl = data.picUrl;
        String priceStr = data.price;
        String title = data.title;
        // Link fields are stored before the null check below, so even a rejected model replaces
        // the target that onClick uses.
        linkUrl = data.linkUrl;
        itemId = data.itemId;
        avType = data.avType;
        // A missing picture, price or title makes the card blank. Empty strings pass this check
        // and are handled below.
        if (picUrl == null || priceStr == null || title == null) {
            return new View(context);
        }

        if (TextUtils.isEmpty(linkUrl) && TextUtils.isEmpty(itemId)) {
            container.setClickable(false);
        } else {
            container.setClickable(true);
        }


        ImageOptions option = new ImageOptions.Builder()
                .setErrorResId(R.drawable.detail_img_load_fail)
                .setPlaceholderResId(R.drawable.detail_img_load_fail)
                .setErrorScaleType(picView.getScaleType())
                .build();
        layoutItem(model);
        // The image is requested at the width layoutItem picked.
        loadImage(picView, picUrl, new Span(imageSize, imageSize), null, option);

        // The price gets the yuan sign and a space as a prefix. The text therefore has at least
        // two characters for the first span, and any dot sits at index 2 or later.
        if (!TextUtils.isEmpty(priceStr)) {

            String priceString = "￥ " + priceStr;
            int indexNum = priceString.indexOf(".");
            // A fractional part that parses to zero or less is dropped, so "99.00" becomes "￥ 99".
            // A tail that is not a plain integer fails to parse and leaves the text unchanged.
            if (indexNum > 0) {
                String player = priceString.substring(indexNum + 1);
                try {
                    if (!TextUtils.isEmpty(player) && Integer.parseInt(player) <= 0) {
                        priceString = priceString.substring(0, indexNum);
                        indexNum = -1;
                    }
                } catch (NumberFormatException e) {
                }

            }
            // The sign is 12dp. With a decimal point, "￥ 99.50" gets 18dp on "99" (indices 2 to 4)
            // and 12dp on ".50". Without one, the whole amount is 18dp.
            SpannableString spString = new SpannableString(priceString);
            spString.setSpan(new AbsoluteSizeSpan(UiUtils.dp12), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (indexNum > 0) {
                spString.setSpan(new AbsoluteSizeSpan(UiUtils.dp18), 2, indexNum, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spString.setSpan(new AbsoluteSizeSpan(UiUtils.dp12), indexNum, priceString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                spString.setSpan(new AbsoluteSizeSpan(UiUtils.dp18), 2, priceString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            priceView.setText(spString);

        }
        // An empty price or title leaves the earlier text of the reused view in place.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }

        // Children cannot take focus, so focus and taps go to the card.
        container.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        return container;
    }

}
