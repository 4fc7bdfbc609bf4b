/*
 * Shows product-info rows in one vertical LinearLayout, each row a fixed-width key label beside
 * either a text value or a strip of square images. bindModel2 reads the row limits and items from
 * a ProductInfoViewModel and builds a ProductInfoAdapter, which picks the first rows and sets the
 * shared expandState. refreshList then turns the adapter's rows into child views and appends a
 * see-more or pack-up toggle. The toggle listener edits the adapter's visibleItems in place, moves
 * expandState and calls refreshList again, so the adapter, expandState and productInfoList must
 * all come from the same bind.
 */
package com.taobao.android.detail.kit.view.holder.desc;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.kit.R;
import com.taobao.android.detail.kit.utils.ImageUrlUtil;
import com.taobao.android.detail.protocol.adapter.helper.ImageLoadingOptions;
import com.taobao.android.detail.protocol.adapter.helper.ImageSize;
import com.taobao.android.detail.protocol.model.constant.TrackType;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.protocol.utils.TrackUtils;
import com.taobao.android.detail.sdk.event.basic.PopPicGalleryEvent;
import com.taobao.android.detail.sdk.event.params.GalleryDTO;
import com.taobao.android.detail.sdk.vmodel.desc.base.DescViewModel;
import com.taobao.android.detail.sdk.vmodel.desc.content.ProductInfoViewModel;
import com.taobao.android.trade.event.EventCenterCluster;

import java.util.ArrayList;

public class ProductInfoViewHolder extends DescViewHolder {
    /**
     * The constructor sets these three states to 0, 1 and 2; expandState holds one of them and
     * decides which toggle, if any, refreshList appends.
     */
    private final int stateHidden;
    private final int stateShowMore;
    private final int stateShowLess;
    /**
     * These defaults of 8 and 5 stay until a model supplies a positive maxNoMoreRows or
     * maxShowRows; bindModel2 only overwrites them on positive values, so a later bind with zeros
     * keeps the previous bind's limits.
     */
    private int maxVisibleCount = 8;
    private int initialVisibleCount = 5;
    private int expandState;
    private LinearLayout container = null;
    private ArrayList<ProductInfoViewModel.ProductInfoModel> productInfoList = null;

    private ProductInfoAdapter productInfoAdapter = null;

    private final int keyLabelWidth;
    private final int layoutPaddingLeft;
    private final int valuePaddingLeft;
    private View.OnClickListener toggleClickListener;
    private int imageItemSize;
    private ImageLoadingOptions imageLoadingOptions;

    private ImageSize imageSize;

    public class ProductInfoAdapter extends BaseAdapter {
	    ArrayList<ProductInfoViewModel.ProductInfoModel> allItems = null;
	    ArrayList<ProductInfoViewModel.ProductInfoModel> visibleItems = null;
	    /**
	     * The constructor overwrites this with the number of rows first shown, and the toggle
	     * later uses it as the collapse length.
	     */
	    int visibleCount = initialVisibleCount;

	    public ProductInfoAdapter(ArrayList<ProductInfoViewModel.ProductInfoModel> items) {
            this.allItems = items;
            visibleItems = new ArrayList<>();
            // Shows min(size, initialVisibleCount) rows; for example 7 items with a limit of 5
            // give 5 rows and stateShowMore, while 4 items give 4 rows and stateHidden, so no
            // toggle appears.
            int count = items.size() > initialVisibleCount ? initialVisibleCount : items.size();
            visibleCount = count;
            for (int i = 0; i < count; i++) {
                visibleItems.add(items.get(i));
            }
            // This writes the outer holder's expandState, which refreshList reads next, so the
            // adapter must be built before refreshList runs.
            if (items.size() > initialVisibleCount) {
                expandState = stateShowMore;
            } else {
                expandState = stateHidden;
            }
	    }

	    @Override
	    public int getCount() {
            return visibleItems.size();
	    }

	    @Override
	    public Object getItem(int i) {
            return visibleItems.get(i);
	    }

	    @Override
	    public long getItemId(int i) {
            return i;
	    }

	    @Override
	    public View getView(int i, View view, ViewGroup viewGroup) {
            // The recycled view and parent are ignored and a new row is built on every call, so
            // each refreshList pass recreates all rows and image views.
            LinearLayout layout = null;
            final ProductInfoViewModel.ProductInfoModel item = visibleItems.get(i);
            TextView key = new TextView(context);
            key.setIncludeFontPadding(false);
            key.setTextColor(resources.getColor(R.color.detail_desc_product_key));
            key.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            key.setLayoutParams(new ViewGroup.LayoutParams(keyLabelWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
            key.setGravity(Gravity.TOP);
            key.setText(item.name);
            // A non-null content makes a text row; any other item is treated as an image row, so
            // its images list must then be non-null.
            if (item.content != null) { // key-value row
                TextView value = new TextView(context);
                value.setText(item.content);
                value.setTextColor(resources.getColor(R.color.detail_desc_normal_text));
                value.setIncludeFontPadding(false);
                value.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                layout = buildKeyValueRow(key, value);
            } else { // image row
                final ArrayList<View> imageList = new ArrayList<>();
                // There is one square image view per URL, each loaded with the shared imageSize
                // and loading options; a click opens a gallery holding only that image, which is
                // why index stays 0.
                for (int idx = 0; idx < item.images.size(); idx++) {
                    final AliImageView imageView = new AliImageView(context);
                    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(imageItemSize, imageItemSize);
                    imageView.setLayoutParams(params);
                    final String url = item.images.get(idx);
                    loadImage(imageView, url, imageSize, null, imageLoadingOptions);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            GalleryDTO dto = new GalleryDTO();
                            dto.canSave = true;
                            dto.index = 0;
                            dto.anchorView = imageView;
                            ArrayList<String> galleryGroup = new ArrayList<>();
                            // The gallery gets the URL returned by ImageUrlUtil.a with 430, while
                            // dto.imageUrls keeps the URL as given.
                            galleryGroup.add(ImageUrlUtil.getSizedUrl(url, 430));
                            dto.imageUrls.add(url);
                            dto.resolvedUrls = galleryGroup;

                            PopPicGalleryEvent galleryEvent = new PopPicGalleryEvent(dto);
                            EventCenterCluster.a(context, galleryEvent);
                            TrackUtils.trackClick(TrackType.BUTTON, "DESC-HangTagProductInfo");
                        }
                    });
                    imageList.add(imageView);
                }
                // The image strip takes the value slot of the key-value row, so it gets the same
                // left padding as a text value.
                layout = buildKeyValueRow(key, buildImageRow(imageList));
            }

            return layout;
	    }
    }

    public ProductInfoViewHolder(Context context) {
	    super(context);
	    stateHidden = 0;
	    stateShowMore = 1;
	    stateShowLess = 2;
	    // Pixel sizes are worked out once per holder from dp: a 56dp key column, 18dp row indent
	    // and 25dp value indent.
	    keyLabelWidth = CommonUtils.dpToPixels(56);
	    layoutPaddingLeft = CommonUtils.dpToPixels(18);
	    valuePaddingLeft = CommonUtils.dpToPixels(25);

	    toggleClickListener = new View.OnClickListener() {
		    @Override
		    public void onClick(View view) {
                // Collapsing rebuilds visibleItems from the first visibleCount items of
                // productInfoList and returns to stateShowMore, since more items remain beyond
                // that count.
                if (stateShowLess == expandState) {
                    // 收起变多的列表
                    TrackUtils.trackClick(TrackType.BUTTON, "LoadLessProductInfo");
                    productInfoAdapter.visibleItems.clear();
                    for (int i = 0; i < productInfoAdapter.visibleCount; i++) {
                        productInfoAdapter.visibleItems.add(productInfoList.get(i));
                    }
                    if (productInfoList.size() > productInfoAdapter.visibleCount) {
                        expandState = stateShowMore;
                    }
                } else if (stateShowMore == expandState) {
                    // 展开变多的列表
                    TrackUtils.trackClick(TrackType.BUTTON, "LoadMoreProductInfo");
                    // Expanding appends every item after the first visibleCount; with limits 5 and
                    // 8, a 7-item list becomes fully shown with no toggle (stateHidden), while a
                    // 10-item list shows all 10 with a pack-up toggle (stateShowLess).
                    for (int i = productInfoAdapter.visibleCount; i < productInfoList.size(); i++) {
                        productInfoAdapter.visibleItems.add(productInfoList.get(i));
                    }
                    if (productInfoList.size() > maxVisibleCount) {
                        expandState = stateShowLess;
                    } else {
                        expandState = stateHidden;
                    }
                }
                // Both branches end by rebuilding the container from the edited visibleItems.
                refreshList(productInfoAdapter);
		    }
	    };

	    // Each image side is CommonUtils.b less the key column, both left indents and 2 pixels,
	    // divided by 3 with integer division; for example, if CommonUtils.b were 1080 and one dp
	    // were 3 pixels, (1080 - 168 - 54 - 75 - 2) / 3 = 260.
	    imageItemSize = (CommonUtils.b - keyLabelWidth - layoutPaddingLeft - valuePaddingLeft - 2) / 3;
	    imageSize = new ImageSize(imageItemSize, imageItemSize);

	    // The container is created once and returned by every non-empty bind; refreshList replaces
	    // its children each time.
	    container = new LinearLayout(this.context);
	    container.setOrientation(LinearLayout.VERTICAL);
	    container.setBackgroundColor(this.context.getResources().getColor(R.color.detail_desc_normal_background));

	    // Placeholder and failure use the same drawable, and images are center-cropped into their
	    // square views.
	    imageLoadingOptions = new ImageLoadingOptions.Builder()
            .setPlaceholderImage(R.drawable.detail_img_load_fail)
            .setFailureImage(R.drawable.detail_img_load_fail)
            .setActualScaleType(ImageView.ScaleType.CENTER_CROP)
            .build();
    }

    /**
     * Clears and refills the container from the adapter. Rows get a top margin of
     * CommonUtils.dpToPixels(12), and the last row also gets it at the bottom.
     */
    public void refreshList(BaseAdapter adapter) {
	    final int count = adapter.getCount();
	    // removeAllViews also detaches the toggle text view added last time, so it can be appended
	    // again below without still having a parent.
	    container.removeAllViews();
	    for (int i = 0; i < count; i++) {
            View view = adapter.getView(i, null, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.topMargin = CommonUtils.dpToPixels(12);
            if (view instanceof TextView) {
                params.gravity = Gravity.CENTER_HORIZONTAL;
            }
            if (i == count - 1) {
                params.bottomMargin = CommonUtils.dpToPixels(12);
            }
            container.addView(view, params);
	    }

	    // Only stateShowMore and stateShowLess append the toggle. If textView is still null,
	    // buildTextView is called with toggleClickListener; otherwise only its label is swapped.
	    if (this.expandState == stateShowMore) {
            if (textView == null) {
                buildTextView(resources.getString(R.string.detail_desc_see_more), toggleClickListener);
            } else {
                textView.setText(resources.getString(R.string.detail_desc_see_more));
            }
            container.addView(textView);
	    } else if (this.expandState == stateShowLess) {
            if (textView == null) {
                buildTextView(resources.getString(R.string.detail_desc_pack_up), toggleClickListener);
            } else {
                textView.setText(resources.getString(R.string.detail_desc_pack_up));
            }
            container.addView(textView);
	    }
    }

    /**
     * The key keeps its fixed width from getView and the value follows it, pushed right by
     * valuePaddingLeft; the whole row is indented by layoutPaddingLeft.
     */
    protected LinearLayout buildKeyValueRow(View key, View value) {
        LinearLayout keyValueRowLayout = new LinearLayout(context);
        keyValueRowLayout.setOrientation(LinearLayout.HORIZONTAL);
        value.setPadding(valuePaddingLeft, 0, 0, 0);
        keyValueRowLayout.setPadding(layoutPaddingLeft, 0, 0, 0);
        keyValueRowLayout.addView(key);
        keyValueRowLayout.addView(value);
        return keyValueRowLayout;
	}


    /**
     * Lays the images in one horizontal line and gives each view new square LinearLayout params of
     * imageItemSize; every image after the first gets a left margin of (int)(CommonUtils.a * 3).
     */
    protected LinearLayout buildImageRow(ArrayList<View> imageList) {
        LinearLayout imageRowLayout = new LinearLayout(context);
        imageRowLayout.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < imageList.size(); i++) {
            if (i == 0) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imageItemSize, imageItemSize);
                View view = imageList.get(0);
                view.setLayoutParams(params);
                imageRowLayout.addView(view);
            } else {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imageItemSize, imageItemSize);
                View view = imageList.get(i);
                params.setMargins((int)(CommonUtils.a * 3), 0, 0, 0);
                view.setLayoutParams(params);
                imageRowLayout.addView(view);
            }
        }
        return imageRowLayout;
	}

    @Override
    public View makeView(Object vmodel) {
        return bindModel2((DescViewModel) vmodel);
    }

    public View bindModel2(DescViewModel vmodel) {
        View view = null;
        if (vmodel != null && vmodel instanceof ProductInfoViewModel) { // model不匹配返回空view
            ProductInfoViewModel pvmodel = (ProductInfoViewModel) vmodel;
            // Positive model limits override the fields, then maxVisibleCount is raised to at
            // least initialVisibleCount; for example maxShowRows 10 with maxNoMoreRows 8 leaves
            // both at 10, so a 12-item list offers pack-up after expanding while a 9-item list
            // shows every row with no toggle.
            if (pvmodel.maxNoMoreRows > 0) {
                maxVisibleCount = pvmodel.maxNoMoreRows;
            }
            if (pvmodel.maxShowRows > 0) {
                initialVisibleCount = pvmodel.maxShowRows;
            }
            if (initialVisibleCount >= maxVisibleCount) {
                maxVisibleCount = initialVisibleCount;
            }
            productInfoList = pvmodel.items;
            // A null or empty list returns a blank View instead of the container.
            if (productInfoList == null || 0 == productInfoList.size()) {
                view = new View(context);
            } else {
                productInfoAdapter = new ProductInfoAdapter(productInfoList);
                refreshList(productInfoAdapter);
                view = container;
            }
        } else {
            view = new View(context);
        }
        return view;
    }

    @Override
    public boolean isInitialized() {
        return super.isInitialized();
    }
}
