/*
 * Shows a row of recommended items as ViewPager pages, each with a picture, title, styled price
 * and an optional image tag. One ViewHolder is cached per adapter position in a SparseArray, so
 * returning to a position reuses the same inflated view and only rebinds its data. Tag images come
 * from tagDataMap, keyed by the item's first comma-separated tag. A click on a page passes that
 * page's bound model to the registered listener. Calling release clears the items, the cached
 * holders and the context.
 */
package com.taobao.android.detail.fragment.minidetail.helper;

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
import com.pnf.dex2jar2;
import com.taobao.android.detail.protocol.adapter.DetailAdapterManager;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.trade.protocol.ImageOption;
import com.taobao.cun.bundle.detail.R;
import com.taobao.cun.util.StringUtil;
import com.taobao.tao.recommend.model.RecommendItemModel;

import java.util.ArrayList;
import java.util.Map;

/**
 * MiniDetail相关宝贝列表PagerAdapter
 * 
 */
public class MinidetailListAdapter extends PagerAdapter {

    private ArrayList<RecommendItemModel> items;
    private Context context;
    private int picWidth;
    private ImageOption imageOption;
    private String pageName;
    /**
     * Maps a tag name to its attributes; createTagView reads "picUrl", "width" and "height" from
     * the inner map.
     */
    private Map<String, Map<String, String>> tagDataMap = null;
    /**
     * Holders keyed by adapter position; destroyItem leaves entries here, so each position
     * inflates its layout once.
     */
    private SparseArray<ViewHolder> holders;
    private OnMinidetailItemClickListener itemClickListener;

    public MinidetailListAdapter(Context context) {
        this.items = new ArrayList<RecommendItemModel>();
        holders = new SparseArray<ViewHolder>();
        this.context = context;
        pageName = context.getResources().getString(R.string.detail_minidetail_page_name);
        picWidth = context.getResources().getDimensionPixelSize(R.dimen.detail_mini_minilist_pic_width);
        // Square picture option: width and height both equal picWidth, with center-crop once
        // loaded.
        this.imageOption = new ImageOption.ImageOptionBuilder().setSuccessScaleType(ImageView.ScaleType.CENTER_CROP).setWidth(picWidth)
            .setHeight(picWidth).build();
    }

    public void setItemClickListener(OnMinidetailItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItems(ArrayList<RecommendItemModel> items) {
        // Replaces the list reference without notifying the pager, so the pager sees new data only
        // after notifyDataSetChanged.
        this.items = items;
    }

    public void setTagDataMap(Map<String, Map<String, String>> tagDataMap) {
        this.tagDataMap = tagDataMap;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the holder's item view itself, so identity comparison is enough.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        dex2jar2.mark(dex2jar2.check() ? 1 : 0);
        if (object instanceof View) {
            if (holders.get(position) != null) {
                // Passes a null URL for this position's cached picture view before the page is
                // detached; the holder itself stays cached for reuse.
                DetailAdapterManager.getImageLoaderAdapter().loadImage(null, holders.get(position).picView);
            }
            container.removeView((View) object);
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
        dex2jar2.mark(dex2jar2.check() ? 1 : 0);
        ViewHolder holder = getViewHolder(position);
        // Assumes position is below getCount(); the pager only asks for positions in that range.
        RecommendItemModel model = items.get(position);
        DetailAdapterManager.getImageLoaderAdapter().loadImage(model.getPicUrl(), holder.picView, imageOption, null);
        holder.titleView.setText(model.getTitle());
        holder.priceView.setText(formatPrice(model.getMarketPrice()));
        // Kept on the holder so its onClick can report which item was tapped.
        holder.model = model;
        // Tags are rebound when the item has a non-empty tag string, otherwise cleared.
        if (!TextUtils.isEmpty(model.getTag())) {
            // Every tag is passed, but bindTags only looks up the first.
            holder.bindTags(model.getTag().split(","));
        } else {
            holder.tagContainer.removeAllViews();
            holder.tagContainer.setVisibility(View.GONE);
            holder.titleView.setMaxLines(2);
        }
        // The cached view is added again on reuse, which works because destroyItem removed it from
        // the container first.
        container.addView(holder.getItemView());
        return holder.getItemView();
    }

    private ViewHolder getViewHolder(int position) {
        dex2jar2.mark(dex2jar2.check() ? 1 : 0);
        ViewHolder holder;
        if (holders.get(position) != null) {
            holder = holders.get(position);
        } else {
            holder = new ViewHolder();
            holders.put(position, holder);
        }
        return holder;
    }

    private SpannableString formatPrice(String text) {
        dex2jar2.mark(dex2jar2.check() ? 1 : 0);
        SpannableString spannableString = null;

        if (!TextUtils.isEmpty(text)) {
            // Worked example: "12.50" becomes "¥ 12.50" with dotpos 4, giving small "¥ ", large
            // "12" and small ".50".
            text = "\uFFE5 " + text;
            // Taken before ".00" is removed: "12.00" gives "¥ 12" with dotpos 4, so the trailing
            // small span runs from 4 to 4 and is empty.
            int dotpos = text.indexOf(".");

            if (text.endsWith(".00")) {
                text = text.replace(".00", "");
            }

            spannableString = new SpannableString(text);
            // Characters 0 to 2 are the yuan sign and the space added above.
            spannableString.setSpan(new AbsoluteSizeSpan(CommonUtils.smallTextSize), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // No dot, as in "¥ 99", means everything after the sign is drawn large.
            if (dotpos > 0) {
                spannableString.setSpan(new AbsoluteSizeSpan(CommonUtils.largeTextSize), 2, dotpos,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(CommonUtils.smallTextSize), dotpos, text.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                spannableString.setSpan(new AbsoluteSizeSpan(CommonUtils.largeTextSize), 2, text.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        // Null when the price is empty, so the price view shows no text.
        return spannableString;
    }

    public void release() {
        dex2jar2.mark(dex2jar2.check() ? 1 : 0);
        if (items != null && items.size() > 0) {
            items.clear();
            notifyDataSetChanged();
        }
        if (holders != null && holders.size() > 0) {
            holders.clear();
        }
        // After this the adapter keeps no view or context references.
        holders = null;
        imageOption = null;
        context = null;
    }

    /**
     * Inner class, so it reads the adapter's context, tagDataMap and itemClickListener directly.
     */
    class ViewHolder implements View.OnClickListener {
        public View itemView;
        public AliImageView picView;
        public TextView titleView;
        public TextView priceView;
        public LinearLayout tagContainer;
        public RecommendItemModel model;

        public ViewHolder() {
            itemView = LayoutInflater.from(context).inflate(R.layout.detail_mini_minilist_itemview, null);
            picView = (AliImageView) itemView.findViewById(R.id.imgPic);
            titleView = (TextView) itemView.findViewById(R.id.tvTitle);
            priceView = (TextView) itemView.findViewById(R.id.tvPrice);
            tagContainer = (LinearLayout) itemView.findViewById(R.id.tagContainer);
            itemView.setOnClickListener(this);
        }

        public void bindTags(String[] tags) {
            dex2jar2.mark(dex2jar2.check() ? 1 : 0);
            tagContainer.removeAllViews();
            // Only acts when a tag map was supplied and the first tag is non-empty.
            if (tagDataMap != null && !tagDataMap.isEmpty() && !TextUtils.isEmpty(tags[0])) {
                // 只解析第一个标签
                if (tagDataMap.containsKey(tags[0])) {
                    View tagView = createTagView(tagDataMap.get(tags[0]));
                    if (tagView != null) {
                        tagContainer.addView(tagView);
                    }
                }
                if (tagContainer.getChildCount() > 0) {
                    titleView.setMaxLines(1);//如果有图片标签，只显示1行title
                    tagContainer.setVisibility(View.VISIBLE);
                } else {
                    titleView.setMaxLines(2);//如果没有图片标签，显示2行title
                    tagContainer.setVisibility(View.GONE);
                }
            }
        }

        public View createTagView(Map<String, String> data) {
            dex2jar2.mark(dex2jar2.check() ? 1 : 0);
            AliImageView tagView = null;
            String tagPic = null;
            // No tag view is built without a non-empty picture URL.
            if (data.containsKey("picUrl") && !TextUtils.isEmpty(data.get("picUrl"))) {
                int width = 0;
                int height = 0;
                try {
                    if (data.containsKey("width")) {
                        // The raw value is halved with integer division and then scaled by
                        // density: "61" at density 2.0 gives 30 * 2 = 60 pixels.
                        width = (int) (StringUtil.toIntOrZero(data.get("width")) / 2 * CommonUtils.screenDensity);
                    } else {
                        return null;
                    }

                    if (data.containsKey("height")) {
                        // Integer.valueOf throws on a non-numeric height, and the catch below
                        // turns that into no tag.
                        height = (int) (Integer.valueOf(data.get("height")) / 2 * CommonUtils.screenDensity);
                    } else {
                        return null;
                    }
                } catch (Exception e) {
                    return null;
                }
                // Keeps the aspect ratio: if smallTextSize were 30, a 60x40 tag would become
                // 45x30.
                if (height > CommonUtils.smallTextSize) {//如果标签高度比标题大就等比例缩放
                    width = (int) ((float) width / (float) height * CommonUtils.smallTextSize);
                    height = CommonUtils.smallTextSize;
                }
                // Three density-independent pixels of space after the tag image.
                int rightMargin = (int) (3 * CommonUtils.screenDensity);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
                params.rightMargin = rightMargin;
                tagView = new AliImageView(context);
                tagView.setLayoutParams(params);
                // Loads the tag image at exactly the size of its layout.
                ImageOption option = new ImageOption.ImageOptionBuilder().setWidth(width).setHeight(height).build();
                tagPic = data.get("picUrl");
                DetailAdapterManager.getImageLoaderAdapter().loadImage(tagPic, tagView, option);
            }

            return tagView;
        }

        public View getItemView() {
            return itemView;
        }

        @Override
        public void onClick(View v) {
            dex2jar2.mark(dex2jar2.check() ? 1 : 0);
            // Taps are ignored until a listener is set.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(model);
            }
        }
    }

}
