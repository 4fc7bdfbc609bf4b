/*
 * Turns one RecommendItemModel into display fields for an item card: title, ids, link, a sized
 * price span with an optional secondary price, and a width and height in pixels. The ext map can
 * add a sku flag, tips text and, for type 1 items, a recommendation reason that makes the card
 * taller. The second constructor then picks an image or text tag from the result's tag map, and
 * any tips text replaces the text tag. setHeight, as called by a container, records that the
 * height changed, and getTrackInfo builds tracking parameters from this item and the base class's
 * index, scm and pvid.
 */
package com.taobao.tao.recommend.core.viewmodel;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;

import com.taobao.tao.recommend.R;
import com.taobao.tao.recommend.core.impl.IMultiple;
import com.taobao.tao.recommend.model.RecommendDataModel;
import com.taobao.tao.recommend.model.RecommendItemModel;
import com.taobao.tao.recommend.model.TagModel;
import com.taobao.tao.recommend.util.CommConfig;

import java.util.HashMap;
import java.util.Map;

public class ItemInfoViewModel extends RecommendViewModel<RecommendItemModel> implements IMultiple {
    public String picUrl;
    public String title;
    public String itemId;
    public String targetUrl;
    public SpannableString price;
    public String price2;
    //标签
    public TagModel normalTag;
    public TagModel bigSaleTag;
    //宽度
    public int viewWidth;
    //高度（变化的）
    public int viewHeight;
    //sku选择规格
    public boolean sku = false;
    //item tip
    public String detailTips;
    //推荐原因
    public boolean hasRrecommentReason = false;
    public String recExc;
    //高度值改变了
    public boolean changeHeightToAdjust = false;
    //已经被展示过
    public boolean hasShow = false;
    //change to state2
    public boolean changeToState2 = false;

    public void changeState(boolean state) {
        changeToState2 = state;
    }


    public ItemInfoViewModel(Context context, RecommendItemModel item) {
        super(context, item);
        title = item.getTitle();
        // A non-empty title of at most 11 characters gets a newline appended; a 12-character title
        // is left unchanged.
        if (!TextUtils.isEmpty(title) && title.length() <= 11) {
            title += "\n";
        }
        itemId = item.getItemId();
        picUrl = item.getPicUrl();
        // Market price is passed as the main value and normal price as the secondary one; getPrice
        // fills price and possibly price2.
        getPrice(item.getMarketPrice(), item.getNormalPrice());
        // In the "REC_SHOP" channel the secondary price that getPrice may have set is cleared
        // afterwards.
        if ("REC_SHOP".equals(CommConfig.currentChannelId)) {
            price2 = null;
        }
        targetUrl = item.getTargetUrl();
        viewWidth = CommConfig.itemWidth;
        viewHeight = viewWidth + mResource.getDimensionPixelSize(R.dimen.recomment_iteminfo_area_height);

        Map map = item.getExtMap();
        if (null != map && !map.isEmpty()) {
            // True whenever the "sku" key maps to any non-null value, whatever that value is.
            sku = null != map.get("sku");
            if (map.containsKey("tips")) {
                Object tips = map.get("tips");
                if (null != tips) {
                    detailTips = tips.toString();
                }
            }
            // Only type 1 items can carry a reason; every other path sets hasRrecommentReason to
            // false. With a null or empty map the flags keep their defaults.
            if (item.getType() == 1) {
                if (map.containsKey("recExc")) {
                    Object recObj = map.get("recExc");
                    if (null != recObj) {
                        recExc = recObj.toString();
                        hasRrecommentReason = !TextUtils.isEmpty(recExc);
                        if (hasRrecommentReason) {
                            viewHeight += mResource.getDimensionPixelSize(R.dimen.recomment_iteminfo_reason_height);
                        }
                    } else {
                        hasRrecommentReason = false;
                    }
                } else {
                    hasRrecommentReason = false;
                }
            } else {
                hasRrecommentReason = false;
            }
        }

    }

    /**
     * Index is turned into a string; the other entries may be null, which HashMap accepts.
     */
    public Map<String, String> getTrackInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("index", "" + index);
        map.put("item_id", itemId);
        map.put("trigger_item_id", originalData.getTriggerItem());
        map.put("scm", scm);
        map.put("pvid", pvid);
        return map;
    }

    public ItemInfoViewModel(Context context, RecommendItemModel item,
            RecommendDataModel.RecommendModel.ResultModel result) {
        // Runs the basic constructor first, so detailTips is already known when the tag is chosen.
        this(context, item);
        if (result.getTagMap() != null && !result.getTagMap().isEmpty()
                && !TextUtils.isEmpty(item.getTag())) {
            String tagString = item.getTag();

            // Only the first tag is used: "a,b" looks up "a".
            if (item.getTag().contains(",")) {
                //可能有多个标签，仅支持一个
                tagString = item.getTag().split(",")[0];
            }

            Map<String, String> tag = (Map) result.getTagMap().get(tagString);
            // Returning here, or on bad sizes below, also skips the tips override at the end of
            // this constructor.
            if (tag == null || tag.isEmpty()) {
                return;
            }
            if (tag.containsKey("height") && tag.containsKey("width") && tag.containsKey("picUrl")) {
                try {
                    //默认取图片标签
                    String tagPic = tag.get("picUrl");
                    // Sizes are halved and the height is capped at 12 with the ratio kept: 60x32
                    // becomes 30x16, then width 30/16*12 = 22 and height 12. Non-numeric sizes
                    // throw, are caught, and leave bigSaleTag unset.
                    int height = Integer.valueOf(tag.get("height")) / 2;
                    int width = Integer.valueOf(tag.get("width")) / 2;
                    if (height <= 0 || width <= 0 || TextUtils.isEmpty(tagPic)) {
                        return;
                    }
                    if (height > 12) {
                        width = (int) ((float) width / height * 12);
                        height = 12;
                    }
                    bigSaleTag = new TagModel(tagPic, width, height);
                } catch (Exception e) {

                }
            } else if (tag.containsKey("text") && tag.containsKey("textColor") && tag.containsKey("bgColor")) {
                //文字标签
                normalTag = new TagModel(tag.get("text"), tag.get("textColor"), tag.get("bgColor"));
            }
        }

        // Tips text replaces any text tag as grey text on a transparent background, and this also
        // happens when the tag map is null or empty.
        if (!TextUtils.isEmpty(detailTips)) {
            //如果有tagTip则用tiptag替换
            normalTag = new TagModel(detailTips, "#999999", "#00000000");
        }
    }

    /**
     * 生成价格展示文本，如果某个值为空则过滤掉
     */
    private void getPrice(String v1, String v2) {
        String price1 = "";
        // With no main value, the secondary value becomes the main price and the secondary price
        // is cleared.
        if (TextUtils.isEmpty(v1) && !TextUtils.isEmpty(v2)) {
            //v1为空
            price1 = split0(v2);
            v2 = "";
        } else if (TextUtils.isEmpty(v1) && TextUtils.isEmpty(v2)) {
            //均无则退出
            return;
        } else {
            price1 = split0(v1);
            if (!TextUtils.isEmpty(v2)) {
                // The secondary value drops its fraction: "129.90" becomes "129" and ".5" becomes
                // empty.
                int wo = v2.indexOf(".");
                if (wo > 0) {
                    v2 = v2.substring(0, wo);
                } else if (wo == 0) {
                    v2 = "";
                }
            } else {
                v2 = "";
            }
        }
        // A combined length of 7 or more drops the secondary price: "1299.5" plus "1599" is 10
        // characters.
        if ((price1 + v2).length() >= 7) {
            v2 = null;
        }
        String temp = "￥" + price1;
        int index = temp.indexOf(".");
        SpannableString str = new SpannableString(temp);
        // Sizes are in dip: the currency sign is 13, the integer part 18, and the point and
        // fraction 13; for "￥29.9" the ranges are 0-1, 1-3 and 3-5.
        str.setSpan(new AbsoluteSizeSpan(13, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (index > 0) {
            str.setSpan(new AbsoluteSizeSpan(18, true), 1, index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            str.setSpan(new AbsoluteSizeSpan(13, true), index, temp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            str.setSpan(new AbsoluteSizeSpan(18, true), 1, temp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        price = str;
        // When v2 is empty or null, price2 is not assigned and keeps its earlier value.
        if (!TextUtils.isEmpty(v2)) {
            price2 = "￥" + v2;
        }
    }


    /**
     * Strips a trailing ".00" or ".0": "12.00" and "12.0" both become "12", while "12.50" is
     * unchanged.
     */
    private String split0(String v) {
        String result = "";
        if (TextUtils.isEmpty(v)) {
            return "";
        } else if (v.endsWith(".00")) {
            result = v.replace(".00", "");
        } else if (v.endsWith(".0")) {
            result = v.replace(".0", "");
        } else {
            result = v;
        }
        return result;
    }


    @Override
    public int getViewModelType() {
        return 1;
    }

    @Override
    public String getViewType() {
        return "item_info";
    }

    @Override
    public int getHeight() {
        return viewHeight;
    }

    @Override
    public void setHeight(int height) {
        // Setting the same height does nothing, so the adjust flag marks only real changes.
        if (viewHeight != height) {
            changeHeightToAdjust = true;
            viewHeight = height;
        }
    }

    @Override
    public int getWidth() {
        return viewWidth;
    }

    @Override
    public void setWidth(int width) {
        viewWidth = width;
    }
}
