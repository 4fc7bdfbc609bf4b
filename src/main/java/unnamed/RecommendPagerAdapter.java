/*
 * Pages through recommended items, each page showing the item's image, title, formatted price and
 * at most one tag image. One ItemHolder per position is created on first use and kept in a
 * SparseArray, so revisiting a position rebinds the same inflated view. Destroying a page resets
 * its image and detaches its view but keeps the holder. Tag images come from an attribute map
 * keyed by tag name, and a click reports the holder's item to the ItemSelectListener. release
 * empties the data and nulls the holders, image options and context.
 */
package unnamed;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.tao.recommend.model.RecommendItemModel;

import java.util.ArrayList;
import java.util.Map;
import com.taobao.cun.bundle.cart.R;

/**
 * Recommend pager adapter.
 */
public class RecommendPagerAdapter extends PagerAdapter{


    /**
     * Held by reference: setItems stores the caller's list, and release clears that same list.
     */
    private ArrayList<RecommendItemModel> items;

    private Context context;
    private String pageName;
    private ImageOptions2 imageOptions;
    private int imageWidth;

    /**
     * Keyed by page position, not by item, so a position always maps to the same view.
     */
    private

    SparseArray<ItemHolder> holders;

    private ItemSelectListener listener;

    /**
     * Maps a tag name to its image attributes (picUrl, width, height); a null or empty map
     * disables tags.
     */
    private Map<String, Map<String, String>> attributeMap = null;

    public RecommendPagerAdapter(Context context){
        this.context = context;

        this.holders = new SparseArray<ItemHolder>();
        this.items = new ArrayList<RecommendItemModel>();

        this.pageName = context.getResources().getString(R.string.detail_minidetail_page_name);

        // Item images are requested square, imageWidth on each side, and center-cropped.
        imageWidth = context.getResources().getDimensionPixelSize(com.taobao.cun.bundle.detail.R.dimen.detail_mini_minilist_pic_width);
        imageOptions = new ImageOptions2.Builder()
                .setSuccessScaleType(ImageView.ScaleType.CENTER_CROP)
                .setWidth(imageWidth)
                .setHeight(imageWidth)
                .build();
    }

    public void setListener(ItemSelectListener listener){
        this.listener = listener;
    }

    public void setItems(ArrayList<RecommendItemModel> items){
        this.items = items;
    }

    public void setAttributeMap(Map<String, Map<String, String>> attribute){
        this.attributeMap = attribute;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page view itself as the key object, so an identity
        // comparison is enough.
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object o) {
        if(o instanceof  View){
            if(holders.get(position) != null){
                // The holder stays cached; only its image is reset, by loading a null URL, before
                // the view is detached.
                AdapterRegistry.getConfigAdapter().loadImage(null, holders.get(position).imageView);
            }
            container.removeView((View) o);
        }
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public void startUpdate(ViewGroup container) {
        super.startUpdate(container);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        super.finishUpdate(container);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Reuses this position's holder if one exists; items.get throws for a position outside the
        // list.
        ItemHolder holder = obtainHolder(position);
        RecommendItemModel item = items.get(position);

        AdapterRegistry.getConfigAdapter().loadImage(item.getPicUrl(), holder.imageView, imageOptions, null);
        holder.titleView.setText(item.getTitle());
        holder.priceView.setText(formatPrice(item.getMarketPrice()));
        holder.item = item;


        // Tags arrive as one comma-separated string; with none, the tag row is hidden and the
        // title gets two lines.
        if(!TextUtils.isEmpty(item.getTag())){
            holder.bindTags(item.getTag().split(","));
        }else {
            holder.tagContainer.removeAllViews();
            holder.titleView.setMaxLines(2);
            holder.tagContainer.setVisibility(View.GONE);
        }

        // The cached view must have been detached by destroyItem before this position is
        // instantiated again, since a view can have only one parent.
        container.addView(holder.getView());
        return holder.getView();
    }

    private ItemHolder obtainHolder(int position){
        ItemHolder holder = null;

        if(holders.get(position) != null){
            holder = holders.get(position);
        }else {
            holder = new ItemHolder();
            holders.put(position, holder);
        }

        return holder;
    }


    /**
     * Holds an inflated item view and its parts, and acts as its own click listener, reporting
     * whichever item was bound last.
     */
    class ItemHolder implements  View.OnClickListener {
        public View rootView;
        public AliImageView imageView;
        public TextView titleView;
        public TextView priceView;
        public LinearLayout tagContainer;

        public RecommendItemModel item;

        public ItemHolder(){
            rootView = LayoutInflater.from(context).inflate(R.layout.detail_mini_minilist_itemview, null);

            imageView = (AliImageView) rootView.findViewById(R.id.imgPic);
            titleView = (TextView) rootView.findViewById(R.id.tvTitle);
            priceView = (TextView) rootView.findViewById(R.id.tvPrice);

            tagContainer = (LinearLayout) rootView.findViewById(R.id.tagContainer);

            rootView.setOnClickListener(this);
        }

        /**
         * Only the first tag is looked up; any further tags are ignored. The container is cleared
         * first because the holder is reused across binds. A shown tag image limits the title to
         * one line; otherwise the title gets two.
         */
        public void bindTags(String[] tags){
            tagContainer.removeAllViews();
            // Without an attribute map, or with an empty first tag, this returns right after
            // clearing and before the visibility update.
            if(attributeMap == null || attributeMap.isEmpty() || TextUtils.isEmpty(tags[0]))
                return;

            if(attributeMap.containsKey(tags[0])){
                View view = createTagImage(attributeMap.get(tags[0]));
                if(view != null){
                    tagContainer.addView(view);
                }
            }

            if(tagContainer.getChildCount() > 0){
                titleView.setMaxLines(1);
                tagContainer.setVisibility(View.VISIBLE);
            }else {
                titleView.setMaxLines(2);
                tagContainer.setVisibility(View.GONE);
            }
        }

        /**
         * Returns null when picUrl is missing or empty, when a size key is missing, or when a size
         * is not an integer.
         */
        public View createTagImage(Map<String,String> attr){
            AliImageView tagImageView = null;
            if(attr.containsKey("picUrl") && !TextUtils.isEmpty(attr.get("picUrl"))){
                int width;
                int height;
                try {
                    if(attr.containsKey("width")) {
                        // The value is halved by integer division before scaling by density: width
                        // 61 at density 3 gives 30 * 3 = 90 pixels.
                        width = (int) (Integer.parseInt(attr.get("width")) / 2 * UiUtils.density);
                    }else {
                        return null;
                    }
                    if(attr.containsKey("height")) {
                        height = (int) ((Integer.valueOf(attr.get("height")) / 2) * UiUtils.density);
                    }else{
                        return null;
                    }
                } catch (Exception e) {
                    // a malformed size means no tag image
                    return null;
                }

                // Tags taller than dp12 are shrunk to dp12 and keep their aspect ratio: 90x45 has
                // ratio 2, so it becomes 2 * dp12 wide and dp12 tall.
                if(height > UiUtils.dp12) {
                    float rate = (float)width / (float)height;
                    height = UiUtils.dp12;
                    width = (int) ( rate * height);
                }
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width,
                        height);
                layoutParams.rightMargin = (int) (3 * UiUtils.density);

                tagImageView = new AliImageView(context);

                tagImageView.setLayoutParams(layoutParams);

                ImageOptions2 options2 = new ImageOptions2.Builder().setWidth(width).setHeight(height).build();

                AdapterRegistry.getConfigAdapter().loadImage(attr.get("picUrl"), tagImageView, options2);
            }
            return tagImageView;
        }

        public View getView(){
            return rootView;
        }

        @Override
        public void onClick(View v) {
            if(listener != null){
                listener.onItemSelected(item);
            }
        }
    }


    /**
     * Returns null for null or empty input. Otherwise it prefixes a currency sign and a space,
     * drops a trailing .00, and sets sizes: the prefix at dp12, the integer part at dp18 and the
     * decimal part at dp12. For example, 12.50 becomes ￥ 12.50 with the point at index 4, so 0-2
     * is small, 2-4 ("12") is large and 4-7 (".50") is small.
     */
    private SpannableString formatPrice(String p){
        SpannableString priceString = null;
        if (!TextUtils.isEmpty(p)) {
            p = "￥ " + p;

            int indexOfPoint = p.indexOf(".");

            if(p.endsWith(".00")){
                p = p.replace(".00","");
            }
            priceString = new SpannableString(p);
            // Indices 0 and 1 are the currency sign and the space.
            priceString.setSpan(new AbsoluteSizeSpan(UiUtils.dp12),0,2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (indexOfPoint > 0) {
                priceString.setSpan(new AbsoluteSizeSpan(UiUtils.dp18),2,indexOfPoint , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                priceString.setSpan(new AbsoluteSizeSpan(UiUtils.dp12),indexOfPoint,p.length() , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }else {
                priceString.setSpan(new AbsoluteSizeSpan(UiUtils.dp18),2,p.length() , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return priceString;
    }

    /**
     * Clears the shared item list, notifying only when it had items, and then drops the holders,
     * image options and context.
     */
    public void release(){
        if(items != null && items.size() > 0) {
            items.clear();
            notifyDataSetChanged();
        }
        if(holders != null && holders.size() > 0){
            holders.clear();
        }

        holders = null;
        imageOptions = null;
        context = null;
    }
}
