/*
 * Renders a product parameter list in which each row pairs a name with either text or a row of
 * square images, and lets the user expand or collapse the rows. bindData reads row limits from the
 * model and builds a ProductAdapter, which picks the rows shown first and sets expandState.
 * populate then turns every adapter row into a view inside rootLayout and appends a see-more or
 * pack-up button that matches the state. ProductListToggleListener edits the adapter's
 * visibleProducts, moves expandState and calls populate again, so the holder, adapter and listener
 * all share expandState, productList and the two counts.
 */
package unnamed;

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
import com.taobao.android.detail.kit.view.holder.desc.DescViewHolder;
import com.taobao.android.detail.protocol.model.constant.TrackType;

import java.util.ArrayList;

import unnamed.ProductInfoListViewModel.InfoItem;

public class DescProductListViewHolder extends DescViewHolder {

    /**
     * Toggle states: noExpand shows no button, expandOnce shows see-more, collapseState shows
     * pack-up.
     */
    final private int noExpand = 0;
    final private int expandOnce = 1;
    final private int collapseState = 2;

    int expandState;
    /**
     * Row count above which an expanded list offers pack-up; bindData may replace it with
     * maxNoMoreRows and keeps it at least collapsedCount.
     */
    int visibleCount = 8;
    /**
     * Rows shown while collapsed; bindData may replace it with maxShowRows before the adapter
     * reads it.
     */
    private int collapsedCount = 5;

    class ProductListToggleListener implements View.OnClickListener {
        final DescProductListViewHolder owner;

        ProductListToggleListener(DescProductListViewHolder owner) {
            this.owner = owner;
        }

        @Override
        public void onClick(View v) {
            // Collapsing rebuilds visibleProducts from the first adapter.visibleCount products.
            // With collapsedCount 5, visibleCount 8 and 10 products, pack-up returns to 5 rows
            // and, because 10 > 5, to see-more.
            if (collapseState == owner.expandState) {
                TrackingHelper.sendTypedEvent(TrackType.BUTTON, "LoadLessProductInfo");
                owner.adapter.visibleProducts.clear();
                for (int i = 0; i < adapter.visibleCount; i++) {
                    owner.adapter.visibleProducts.add(productList.get(i));
                }
                if (productList.size() > adapter.visibleCount) {
                    owner.expandState = expandOnce;
                }
            } else if (expandOnce == owner.expandState) {
                TrackingHelper.sendTypedEvent(TrackType.BUTTON, "LoadMoreProductInfo");
                // Expanding appends every product after the collapsed rows. With 10 products and
                // visibleCount 8 the list grows to 10 and the state becomes collapseState; with 7
                // products it grows to 7, the state becomes noExpand and no button remains.
                for (int i = adapter.visibleCount; i < productList.size(); i++) {
                    owner.adapter.visibleProducts.add(productList.get(i));
                }
                if (productList.size() > visibleCount) {
                    owner.expandState = collapseState;
                } else {
                    owner.expandState = noExpand;
                }
            }

            // Only populate rebuilds the rows on screen, so the list edits above show nothing
            // until it runs.
            owner.populate(owner.adapter);

        }
    }

    private final int titleWidth = UiUtils.dpToPx(56);//参数标题的宽度
    private final int leftMargin = UiUtils.dpToPx(18); //容器左边的空隙
    private final int gap = UiUtils.dpToPx(25); //参数和标题间的距离
    private View.OnClickListener moreClickListener = new ProductListToggleListener(this);

    /**
     * Sized so that three square images fit beside the name column. If titleWidth, leftMargin and
     * gap come to 168, 54 and 75 px on a 1080 px screen, the side is (1080 - 168 - 54 - 75 - 2) /
     * 3 = 260.
     */
    private int itemSize = (UiUtils.screenWidth - titleWidth - leftMargin - gap - 0x2) / 0x3;
    private Span imageSize = new Span(itemSize, itemSize);
    private LinearLayout rootLayout = null;
    ArrayList<InfoItem> productList = null;
    ProductAdapter adapter = null;
    private ImageOptions imageLoadOptions;

    public class ProductAdapter extends BaseAdapter{
        ArrayList<InfoItem> products = null;
        /**
         * Rows currently shown: a prefix of products while collapsed, or all of them after
         * expanding.
         */
        ArrayList<InfoItem> visibleProducts = null;
        /**
         * The constructor sets visibleCount to min(size, collapsedCount). It sets the holder's
         * expandState to expandOnce when there are more products than that, else to noExpand.
         */
        int visibleCount = collapsedCount;
        public ProductAdapter(ArrayList<InfoItem> products) {
            this.products = products;
            visibleProducts = new ArrayList<InfoItem>();

            int count = products.size();
            visibleCount = count > collapsedCount ? collapsedCount : count;
            for (int i = 0; i < visibleCount; ++i) {
                visibleProducts.add(products.get(i));
            }

            if (count > collapsedCount) {
                expandState = expandOnce;
            } else {
                expandState = noExpand;
            }
        }

        @Override
        public int getCount() {
            return visibleProducts.size();
        }

        @Override
        public Object getItem(int id) {
            return visibleProducts.get(id);
        }

        @Override
        public long getItemId(int id) {
            return id;
        }

        /**
         * Builds fresh views on every call and ignores the reuse view, which populate always
         * passes as null. A non-null content makes a text row; otherwise each URL in item.images
         * becomes an itemSize square with its own click listener.
         */
        @Override
        public View getView(int id, View reuse, ViewGroup parent) {
            //get the info item to display at this time
            InfoItem item = visibleProducts.get(id);

            //construct name view
            TextView name = new TextView(context);
            name.setIncludeFontPadding(false);
            name.setTextColor(resources.getColor(R.color.detail_desc_product_key));
            name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            name.setLayoutParams(new ViewGroup.LayoutParams(titleWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
            name.setGravity(Gravity.TOP);
            name.setText(item.name);

            //if it's text format
            if (item.content != null) {
                TextView content = new TextView(context);
                content.setText(item.content);
                content.setTextColor(resources.getColor(R.color.detail_desc_normal_text));
                content.setIncludeFontPadding(false);
                content.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                return buildRow(name, content);
            }

            //if it's image format
            //create image list
            ArrayList<View> imageComponents = new ArrayList<View>();

            //construct image components
            for (int i = 0; i < item.images.size(); ++i) {
                AliImageView view = new AliImageView(context);
                view.setLayoutParams(new ViewGroup.LayoutParams(itemSize, itemSize));

                //set image content
                String url = item.images.get(i);
                loadImage(view, url, imageSize, null, imageLoadOptions);

                //add click listener for images
                view.setOnClickListener(new ProductImageClickListener(this, view, url));
                imageComponents.add(view);
            }

            //join them together
            return buildRow(name, buildImageRow(imageComponents));
        }
    }

    /**
     * Keeps the tapped image and its URL so that the click can report both.
     */
    class ProductImageClickListener implements View.OnClickListener {
        final ProductAdapter adapter;
        final AliImageView imageView;
        final String imageUrl;

        ProductImageClickListener(ProductAdapter adapter, AliImageView view, String url) {
            this.adapter = adapter;
            this.imageView = view;
            this.imageUrl = url;
        }

        /**
         * Posts a WrapperModel carrying the tapped image, position 0, the image URL and the
         * variant from decideLowNetUrl to the event center, then sends a button tracking event.
         */
        @Override
        public void onClick(View view) {
            ClickTrackInfo trackInfo = new ClickTrackInfo();
            trackInfo.enabled = true;
            trackInfo.position = 0;
            trackInfo.view = imageView;

            ArrayList<String> trackParams = new ArrayList<String>();
            String trimUrl = ImageUrlHelper2.decideLowNetUrl(imageUrl, 430);
            trackParams.add(trimUrl);

            trackInfo.urls.add(imageUrl);
            trackInfo.setUrls(trackParams);

            EventCenterManager.post(DescProductListViewHolder.this.context, new WrapperModel(trackInfo));

            TrackingHelper.sendTypedEvent(TrackType.BUTTON, "DESC-HangTagProductInfo");
        }
    }

    public DescProductListViewHolder(Context context) {
        super(context);

        // rootLayout is built once per holder and refilled by populate on every bind and every
        // toggle.
        rootLayout = new LinearLayout(this.context);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.setBackgroundColor(this.context.getResources().getColor(R.color.detail_desc_normal_background));

        imageLoadOptions = new ImageOptions.Builder().setErrorResId(R.drawable.detail_img_load_fail)
                .setPlaceholderResId(R.drawable.detail_img_load_fail)
                .setErrorScaleType(ImageView.ScaleType.CENTER_CROP)
                .build();
    }

    /**
     * Clears rootLayout first, so repeated calls replace the rows rather than append to them.
     */
    public void populate(BaseAdapter adapter) {
        int count = adapter.getCount();
        rootLayout.removeAllViews();
        for (int i = 0; i < count; ++i) {
            View view = adapter.getView(i, null, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.topMargin = UiUtils.dpToPx(12);
            // Centering applies only to rows that are bare TextViews; ProductAdapter rows come
            // from buildRow as LinearLayouts.
            if (view instanceof TextView)
            {
                params.gravity = Gravity.CENTER_HORIZONTAL;
            }
            // Only the last row gets a bottom margin, so 12 dp closes the list just as a top
            // margin opens each row.
            if (i == count - 1) {
                params.bottomMargin = UiUtils.dpToPx(12);
            }

            rootLayout.addView(view, params);
        }

        // The button goes after all rows. createButton runs while button is still null; after that
        // only its label changes. noExpand adds no button.
        if (expandState == expandOnce) {
            if (button == null) {
                createButton(resources.getString(R.string.detail_desc_see_more), moreClickListener);
            } else {
                button.setText(resources.getString(R.string.detail_desc_see_more));
            }
            rootLayout.addView(button);
        }
        else if (expandState == collapseState) {
            if (button == null) {
                createButton(resources.getString(R.string.detail_desc_pack_up), moreClickListener);
            } else {
                button.setText(resources.getString(R.string.detail_desc_pack_up));
            }
            rootLayout.addView(button);
        }
    }

    protected LinearLayout buildRow(View title, View content) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        // Content is padded by gap away from the fixed-width name, and the whole row by leftMargin
        // from the edge.
        content.setPadding(gap, 0, 0, 0);
        root.setPadding(leftMargin, 0, 0, 0);
        root.addView(title);
        root.addView(content);

        return root;
    }

    protected LinearLayout buildImageRow(ArrayList<View> components) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);

        for (int i = 0; i < components.size(); ++i) {
            if (i == 0) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                        (itemSize, itemSize);
                View view = components.get(i);
                view.setLayoutParams(params);
                root.addView(view);
            } else {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                        (itemSize, itemSize);
                View view = components.get(i);
                // Each image after the first gets a 3 dp left margin scaled by density, while the
                // first sits directly against the content padding.
                params.setMargins((int) (3 * UiUtils.density), 0, 0, 0);
                view.setLayoutParams(params);
                root.addView(view);
            }
        }

        return root;
    }

    @Override
	public View createView(Object model) {
		return bindData((DescModel)model);
	}

	public View bindData(DescModel model) {
        View result = null;
		if(model != null && model instanceof ProductInfoListViewModel) {
			ProductInfoListViewModel productModel = (ProductInfoListViewModel)model;

            // Non-positive limits from the model keep the current values.
            if (productModel.maxNoMoreRows > 0) {
                visibleCount = productModel.maxNoMoreRows;
            }
            if (productModel.maxShowRows > 0) {
                collapsedCount = productModel.maxShowRows;
            }

            // Keeps the expand threshold at least the collapsed count; for example maxShowRows 6
            // with maxNoMoreRows 4 gives visibleCount 6.
            if (collapsedCount >= visibleCount) {
                visibleCount = collapsedCount;
            }

			productList = productModel.items;

            // An empty or missing list yields a blank view and leaves the previous adapter field
            // unchanged.
            if (productList == null || productList.size() == 0) {
                return new View(context);
            } else {
                // The adapter has to be built after the counts are updated, because its
                // constructor reads collapsedCount and sets the expandState that populate reads.
                adapter = new ProductAdapter(productList);
                populate(adapter);
                result = rootLayout;
            }
		} else {
            result = new View(context);
        }

        return result;
	}

    @Override
    public boolean isInitialized() {
        return super.isInitialized();
    }
}
