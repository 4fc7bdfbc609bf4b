/*
 * Renders a product card like the plain item card, plus a sales count and a row of image tags
 * under the title. bindItem copies the link fields and loads the picture at the fixed fallback
 * size. It then formats price, title and sales count and fills the tag row through bindTags and
 * createTagView. Only after that does layoutItem size the card and its children. onClick reads the
 * stored link fields to send a tracking event and open the item.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.kit.view.holder.desc.DescViewHolder;

import java.util.ArrayList;

import pnf.this_.object.does.not.Exist;

public class ItemInfoTagHolder extends DescViewHolder implements  View.OnClickListener {
    private final String pageName = "Page_Detail";
    /**
     * Fallback width is ceil((screenWidth - 3 * density) / 2), for example 536 for a 1080-pixel
     * screen at density 3. It is also the size at which bindItem requests the picture.
     */
    private final int defaultSize = (int) Math.ceil((float) ((UiUtils.screenWidth - 3 * UiUtils.density) / 2));
    private RelativeLayout container;
    private AliImageView picView;
    private TextView priceView;
    private TextView titleView;
    /**
     * Set by layoutItem, but bindItem in this class loads the picture at defaultSize rather than
     * at this value.
     */
    private int imageSize;
    private TextView saleCountView;
    private LinearLayout tagContainer;
    private String linkUrl;
    private String itemId;
    private String avType;

    @Override
    public View createView(Object data) {
        Exist.b(Exist.a() ? 1 : 0);
        // A null model passes the cast and yields a blank View. A non-DescModel object throws
        // ClassCastException.
        return this.bindItem((DescModel) data);
    }

    public ItemInfoTagHolder(Context context) {
        super(context);
        // Inflated once without a parent. Each bind reuses these views and replaces their content.
        this.container = (RelativeLayout) this.inflater.inflate(R.layout.detail_desc_iteminfo, null);

        this.picView = (AliImageView) this.container.findViewById(R.id.itemPic);
        this.priceView = (TextView) this.container.findViewById(R.id.tvPrice);
        this.titleView = (TextView) this.container.findViewById(R.id.tvItemTitle);
        this.saleCountView = (TextView) this.container.findViewById(R.id.tvSaleCount);
        tagContainer = (LinearLayout) this.container.findViewById(R.id.tagContainer);
        container.setOnClickListener(this);
    }

    private void layoutItem(DescModel model) {
        Exist.b(Exist.a() ? 1 : 0);
        int screenWidth = UiUtils.screenWidth;
        int width = 0;
        // Width is the ratio's share of the screen less one divider per extra card in the row.
        // Ratio 0.5 on a 1080-pixel screen with a 6-pixel divider gives 540 - 6 = 534.
        if (!TextUtils.isEmpty(model.widthRatio)) {
            try {
                float containerPercent = Float.parseFloat(model.widthRatio);
                //计算width
                width = (int) (screenWidth * containerPercent) -
                        (int) (DescDimens.dividerWidth * (1 / containerPercent - 1));
            } catch (Exception ignored) {
            }
        }
        // Parse failures and non-positive results fall back to defaultSize.
        if (width <= 0) {
            width = defaultSize;
        }

        ViewGroup.LayoutParams containerLp = container.getLayoutParams();
        // With no parent there are no params, so defaults are built and only the width is set.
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
        // The picture is kept square at the card width, and the title is held to the same width.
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
        if (v.getId() == container.getId()) {
            // The title field is not assigned by bindItem's local variable. An empty value becomes
            // the default here and keeps that value for later taps.
            if (TextUtils.isEmpty(title)) {
                title = "GotoDetail";
            }
            // The payload is one string of subtitle, itemId and avType, with any null written as
            // the text null.
            TrackingHelper.sendNamedIdEvent(pageName, 2101, title, null, null,
                    new String[]{new StringBuilder().append(subtitle).append(",itemId=").append(itemId).append(",avType=").append(avType).toString()});


            // linkUrl takes priority. Otherwise a URL is built from the third ItemUrls entry and
            // the item id. With neither, the tap is only tracked.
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
        // A null model or a model of any other type gives an empty placeholder view.
        if (model == null || !(model instanceof ItemInfoTagModel)) {
            return new View(context);
        }

        ItemInfoTagModel data = (ItemInfoTagModel) model;
        String picUrl = data.picUrl;
        String priceStr = data.price;
        String title = data.title;
        String saleCount = data.saleCount;
        // Stored before validation, so a rejected model still changes where a later tap navigates.
        linkUrl = data.linkUrl;
        itemId = data.itemId;
        avType = data.avType;
        // A null picture, price or title blanks the card. Empty strings get past this check.
        if (picUrl == null || priceStr == null || title == null) {
            return new View(context);
        }

        // With no destination, the card ignores taps.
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
        // The picture is requested at defaultSize, because layoutItem has not yet run on this
        // path.
        loadImage(picView, picUrl, new Span(defaultSize, defaultSize), null, option);

        if (!TextUtils.isEmpty(priceStr)) {

            // The two-character prefix keeps any dot at index 2 or later, so indexNum > 0 means a
            // decimal part exists.
            String priceString = "￥ " + priceStr;
            int indexNum = priceString.indexOf(".");
            if (indexNum > 0) {
                String player = priceString.substring(indexNum + 1);
                try {
                    // A tail that parses to zero or less is cut, so "12.00" shows as "￥ 12". A
                    // tail that is not a plain integer keeps the full text.
                    if (!TextUtils.isEmpty(player) && Integer.parseInt(player) <= 0) {
                        priceString = priceString.substring(0, indexNum);
                        indexNum = -1;
                    }
                } catch (NumberFormatException e) {
                }

            }
            // The sign is 12dp, the whole amount 18dp, and the dot and decimals 12dp. For example,
            // "￥ 12.50" gets spans 0-2, 2-4 and 4-7.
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
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }

        // An empty sales count leaves whatever text the reused view already had.
        if (!TextUtils.isEmpty(saleCount)) {
            saleCountView.setText(saleCount);
        }
        // Tags are rebound only for a non-empty list; otherwise the tag row is cleared and hidden
        // and the title gets two lines.
        if (data.tags != null && !data.tags.isEmpty()) {
            bindTags(data.tags);
        } else {
            tagContainer.removeAllViews();
            titleView.setMaxLines(2);
            tagContainer.setVisibility(View.GONE);
        }
        // Sizing runs after the tags are in place and sets the container width again on every
        // bind.
        layoutItem(model);
        return container;
    }

    /**
     * Clears the row, then shows at most one tag, built from the first entry. The title gets one
     * line when a tag is shown and two lines when the row ends up empty.
     */
    public void bindTags(ArrayList<ItemInfoTagModel.TagInfo> tags) {
        Exist.b(Exist.a() ? 1 : 0);
        tagContainer.removeAllViews();
        if (tags == null || tags.isEmpty()) {
            return;
        }
        // createTagView returns null for a tag with no image or no usable size, and then the row
        // is hidden below.
        View tagView = createTagView(tags.get(0));
        if (tagView != null) {
            tagContainer.addView(tagView);
        }

        if (tagContainer.getChildCount() > 0) {
            titleView.setMaxLines(1);
            tagContainer.setVisibility(View.VISIBLE);
        } else {
            titleView.setMaxLines(2);
            tagContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Halves the tag's width and height with integer division to get dp, then converts them to
     * pixels. Anything taller than 12dp is capped at 12dp, and the width is scaled by the
     * truncated ratio. For a 120 x 40 tag at density 3 that is 60 x 20 dp, or 180 x 60 px. If dp12
     * were 36, ratio 3 would give 108 x 36.
     */
    public View createTagView(ItemInfoTagModel.TagInfo model) {
        Exist.b(Exist.a() ? 1 : 0);
        if (model == null || TextUtils.isEmpty(model.imageUrl)) {
            return null;
        }
        int widthDP = model.width / 2;
        int heightDP = model.height / 2;

        int width = (int) (widthDP * UiUtils.density);
        int height = (int) (heightDP * UiUtils.density);
        if (height > UiUtils.dp12) {
            // the width/height ratio is truncated to a whole number before scaling
            int ratio = width / height;
            height = UiUtils.dp12;
            // A tag taller than it is wide gets ratio 0 and therefore width 0, which the check
            // below turns into null.
            width = ratio * height;
        }

        // Catches zero or negative sizes, including a raw size of 1, which halves to 0.
        if (height <= 0 || width <= 0) {
            return null;
        }

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, height);
        // Leaves a 3dp gap after each tag.
        lp.rightMargin = (int) (3 * UiUtils.density);
        AliImageView tagView = new AliImageView(context);
        tagView.setLayoutParams(lp);
        ImageOptions2 options = new ImageOptions2.Builder()
                .setWidth(width).setHeight(height).build();
        // Loaded through the config adapter at exactly the view's pixel size.
        AdapterRegistry.getConfigAdapter().loadImage(model.imageUrl, tagView, options);
        return tagView;
    }

}
