/*
 * Shows a main image with an optional title and a row of linked item thumbnails laid over it. The
 * constructor inflates the layout and sizes the main image, and bindView loads that image and adds
 * one view per item built by createItemView. Tapping a thumbnail reaches onClick, which reads the
 * link stored as the view's tag, sends a tracking event and opens the link. When the model is of
 * another type, or lacks a main image URL or an item list, bindView returns a blank view instead
 * of the layout.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.kit.view.holder.desc.DescViewHolder;
import com.taobao.uikit.extend.feature.view.TIconFontTextView;
import com.taobao.android.detail.kit.view.widget.desc.WavingSymbolView;
import com.taobao.android.detail.protocol.model.constant.TrackType;
import com.taobao.android.detail.kit.R;

public class DescGoodsMatchingHolder extends DescViewHolder<DescModel> implements View.OnClickListener {

    private RelativeLayout root;
    private AliImageView mainImage;
    private LinearLayout matchingContainer;
    private TextView titleView;
    private ImageOptions imageOptions;
    /**
     * Side length in pixels of each square item thumbnail, read from resources.
     */
    private int itemPicWidth;
    private int itemWidth;
    private int itemHeight;

    public DescGoodsMatchingHolder(Context context) {
        super(context);
        root = (RelativeLayout) inflater.inflate(R.layout.detail_desc_goodsmatching, null);
        mainImage = (AliImageView) root.findViewById(R.id.mainImg);
        matchingContainer = (LinearLayout) root.findViewById(R.id.matchingContainer);
        titleView = (TextView) root.findViewById(R.id.tvTitle);

        // The main image spans the screen width and is 1.2 times as tall, e.g. 1080 px wide gives
        // 1296 px high, with the cast truncating any fraction.
        itemWidth = UiUtils.screenWidth;
        itemHeight = (int) (UiUtils.screenWidth * 1.2);
        itemPicWidth = resources.getDimensionPixelOffset(R.dimen.detail_desc_goodsmatching_itempicwidth);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mainImage.getLayoutParams();
        // Reuses the inflated params when present so the layout's positioning rules are kept; only
        // width and height are replaced.
        if (layoutParams == null) {
            layoutParams = new RelativeLayout.LayoutParams(itemWidth, itemHeight);
        } else {
            layoutParams.width = itemWidth;
            layoutParams.height = itemHeight;
        }
        mainImage.setLayoutParams(layoutParams);

        // An alpha of 127 out of 255 makes the strip background about half transparent, so the
        // main image shows through. The container must have a background drawable for this call to
        // work.
        matchingContainer.getBackground().setAlpha(127);

        //初始化化图片选项
        imageOptions = new ImageOptions.Builder().
                setErrorResId(R.drawable.detail_img_load_fail).
                setPlaceholderScaleType(ImageView.ScaleType.CENTER_INSIDE).
                setPlaceholderResId(R.drawable.detail_img_load_fail).
                setEmptyScaleType(ImageView.ScaleType.CENTER_INSIDE).
                setErrorScaleType(ImageView.ScaleType.CENTER_CROP).
                build();
    }


    /**
     * Builds one thumbnail: a square image with a waving symbol pinned near its lower left corner.
     * With showAddBtn, the thumbnail is wrapped below a white plus icon in a vertical layout.
     */
    private View createItemView(DescGoodsMatchingModel.Item item, boolean showAddBtn) {
        ViewGroup rtnView;
        RelativeLayout itemRoot = new RelativeLayout(context);

        AliImageView itemImage = new AliImageView(context);
        // The id comes from the item's hash so the RelativeLayout rules below can anchor the
        // symbol to this image inside itemRoot.
        itemImage.setId(item.hashCode());
        itemImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        itemImage.setLayoutParams(new android.view.ViewGroup.LayoutParams(itemPicWidth, itemPicWidth));
        // The link stored here is what onClick later reads and opens.
        itemImage.setTag(item.link);
        loadImage(itemImage, item.imageUrl, new Span(itemPicWidth, itemPicWidth), null, imageOptions);
        itemImage.setOnClickListener(this);
        itemRoot.addView(itemImage);

        //闪烁符号
        WavingSymbolView wavingSymbolView = new WavingSymbolView(context);
        RelativeLayout.LayoutParams wavingSymbolParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        wavingSymbolParams.addRule(RelativeLayout.ALIGN_LEFT, itemImage.getId());
        wavingSymbolParams.addRule(RelativeLayout.ALIGN_BOTTOM, itemImage.getId());
        // Both insets use the dp12 value, keeping the symbol the same distance from the left and
        // bottom edges.
        wavingSymbolParams.leftMargin = UiUtils.dp12;
        wavingSymbolParams.bottomMargin = UiUtils.dp12;
        itemRoot.addView(wavingSymbolView, wavingSymbolParams);

        if (showAddBtn) {
            LinearLayout wrapperRoot = new LinearLayout(context);
            rtnView = wrapperRoot;
            wrapperRoot.setOrientation(LinearLayout.VERTICAL);

            //添加按钮
            TIconFontTextView addIcon = new TIconFontTextView(context);
            addIcon.setGravity(Gravity.CENTER_HORIZONTAL);
            addIcon.setIncludeFontPadding(false);
            addIcon.setText(resources.getString(R.string.taodetail_iconfont_add));
            ViewGroup.LayoutParams addIconParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            addIcon.setTextColor(0xffffffff);
            addIcon.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            // Pads 9 dp above and below, converted to pixels with the screen density, e.g. 27 px
            // at density 3.
            addIcon.setPadding(0, (int) (9 * UiUtils.density), 0, (int) (9 * UiUtils.density));
            wrapperRoot.addView(addIcon, addIconParams);
            wrapperRoot.addView(itemRoot);
        } else {
            rtnView = itemRoot;
        }
        return rtnView;
    }

    @Override
    public void onClick(View v) {
        // Only image views carry a link tag. The tracking event is sent even when the tag is empty
        // and nothing opens.
        if (v instanceof ImageView) {
            TrackingHelper.sendTypedEvent(TrackType.BUTTON, "DESC-goodsmatching");
            String link = v.getTag() == null ? null : v.getTag().toString();
            if (!TextUtils.isEmpty(link)) {
                NavUtils.open(context, link);
            }
        }
    }

    @Override
    public View bindView(DescModel data) {
        View view;
        if (data != null && (data instanceof DescGoodsMatchingModel)) {
            DescGoodsMatchingModel zuhe = (DescGoodsMatchingModel) data;
            // Requires both a main image URL and a non-null item list. An empty list still shows
            // the main image and title.
            if (!TextUtils.isEmpty(zuhe.mainImageUrl) && zuhe.items != null) {
                // A local options object, separate from the thumbnail one. Its error scale type
                // follows the main image's own scale type.
                ImageOptions imageOptions = new ImageOptions.Builder().
                        setErrorResId(R.drawable.detail_img_load_fail).
                        setPlaceholderResId(R.drawable.detail_img_load_fail).
                        setErrorScaleType(mainImage.getScaleType()).
                        build();

                loadImage(mainImage, zuhe.mainImageUrl, new Span(itemWidth, itemHeight), null, imageOptions);
                //设置搭配标题
                if (TextUtils.isEmpty(zuhe.title)) {
                    titleView.setVisibility(View.GONE);
                } else {
                    titleView.setText(zuhe.title);
                }

                for (DescGoodsMatchingModel.Item item : zuhe.items) {
                    // indexOf returns the first equal element, so the first item, and any item
                    // equal to it, gets no plus icon; every other item is drawn with one.
                    if (zuhe.items.indexOf(item) == 0) {
                        matchingContainer.addView(createItemView(item, false));
                    } else {
                        matchingContainer.addView(createItemView(item, true));
                    }
                }
                view = root;
            } else {
                view = new View(context);
            }
        } else {
            view = new View(context);
        }
        return view;
    }
}
