/*
 * Binds one search result item into a cell: a title with tag prefixes, a price with a smaller
 * decimal part, the sales count, the image and a corner badge. The spanned title and price are
 * built once and cached on the item, so later binds reuse them. A null item leaves the cell
 * invisible while keeping its space. The badge uses the item's icon data for isDouble11 items,
 * falls back to a built-in drawable, or is hidden.
 */
package com.taobao.cun.business.search.activity.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.adapter.BaseItemHolder;
import com.taobao.cun.bundle.adapter.ItemData;
import com.taobao.cun.bundle.search.model.Result;
import com.taobao.cun.business.search.R;
import com.taobao.cun.ui.TagSpan;
import com.taobao.cun.ui.UIHelper;
import com.taobao.cun.util.StringUtil;
import com.taobao.cun.util.TaobaoImageUtil;

public class SearchItemHolder extends BaseItemHolder<Result.Item> {
    /**
     * ARGB tag colors; the farm primary color is also used for the 优选 tag.
     */
    private final int farmPrimaryColor = 0xFF00C248;
    private final int farmSecondaryColor = 0xFFD0A645;
    private final int cunTagColor = 0xFF25E26E;

    public SearchItemHolder(ItemData<Result.Item> itemData, View.OnClickListener clickListener) {
        super(itemData, clickListener);
    }
    
    @Override
    public void bindData(Result.Item item, HolderCell holderCell, Object tag) {
        if(item != null) {
            holderCell.itemView.setVisibility(View.VISIBLE);
            holderCell.itemView.setOnClickListener(clickListener);
            holderCell.itemView.setTag(tag);
            // Built only while titleSp is still null, so flags that change after the first bind
            // don't change the tags.
            if (item.titleSp == null) {
                item.titleSp = new SpannableStringBuilder(item.noRedTitle);
                // An isFarmMaterials value of 1 picks the primary color; any other non-zero value
                // picks the secondary one.
                if (item.isFarmMaterials != 0) {
                    int leftImageColor = farmPrimaryColor;
                    if (item.isFarmMaterials == 1) {
                        leftImageColor = farmPrimaryColor;
                    } else {
                        leftImageColor = farmSecondaryColor;
                    }
                    // Each tag is inserted at position 0, so the last one added shows first, e.g.
                    // "优选 村 券 农 title"; earlier spans shift right with the inserted text. Each
                    // span covers only the tag characters, not the space.
                    item.titleSp.insert(0, "农 ");
                    item.titleSp.setSpan(new TagSpan(leftImageColor, leftImageColor), 0, 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (item.isDouble11Coupon()) {
                    item.titleSp.insert(0, "券 ");
                    item.titleSp.setSpan(new TagSpan(0xFFFF4040, 0xFFFF4040), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (item.isCunItem()) {
                    item.titleSp.insert(0, "村 ");
                    item.titleSp.setSpan(new TagSpan(cunTagColor, cunTagColor, Color.WHITE), 0, 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                
                if(item.isCunYouXuan()){
                	// This tag has two characters, so its span runs from 0 to 2.
                	item.titleSp.insert(0, "优选 ");
                	item.titleSp.setSpan(new TagSpan(farmPrimaryColor, farmPrimaryColor), 0, 2,
                	        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            holderCell.title.setText(item.titleSp);
            // Prices without a dot are shown exactly as given, including null.
            if (item.currentPrice != null && item.currentPrice.contains(".")) {
                if (item.priceSp == null) {
                    item.priceSp = new SpannableStringBuilder(item.currentPrice);
                    // Uses the last dot. Example: "12.50" gives index 2, so ".50" (2 to 5) is
                    // drawn at 0.8 size.
                    int index = item.currentPrice.lastIndexOf('.');
                    item.priceSp.setSpan(new RelativeSizeSpan(0.8f), index, item.currentPrice.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                holderCell.price.setText(item.priceSp);
            } else {
                holderCell.price.setText(item.currentPrice);
            }

            if (item.tradeNum >= 10000) {
                // With an integer tradeNum the first division truncates, giving one decimal in
                // units of 万: 12345 becomes 12, then 1.2, shown as "1.2万".
                float wan = item.tradeNum / 1000 / 10f;
                holderCell.saleCount.setText(String.format(CunAppContext.getApplication().getString(R.string.already_done), wan + "万"));
            } else {
                holderCell.saleCount.setText(String.format(CunAppContext.getApplication().getString(R.string.already_done), item.tradeNum));
            }

            loadImage(holderCell.image, item.image);

            if (item.isDouble11()) {
                if(item.__itemIcon != null && StringUtil.containsNonWhitespace(item.__itemIcon.iconUrl)) {
                    // Width and height come from the item's strings through StringUtil.toIntOrZero
                    // and are converted to pixels; a 0 makes applyBadgeLayout fall back to
                    // wrap-content.
                    int iconWitdh = UIHelper.toPixels(StringUtil.toIntOrZero(item.__itemIcon.iconWidth),
                        holderCell.tmallLogo.getResources());
                    int iconHeight = UIHelper.toPixels(StringUtil.toIntOrZero(item.__itemIcon.iconHeight),
                        holderCell.tmallLogo.getResources());
                    // Clears any image a recycled cell still shows before the URL loads.
                    holderCell.tmallLogo.setImageDrawable(null);
                    holderCell.tmallLogo.setVisibility(View.VISIBLE);
                    String iconURl = item.__itemIcon.iconUrl;
                    holderCell.tmallLogo.setImageUrl(TaobaoImageUtil.resizeUrlPx(iconURl, iconWitdh));
                    applyBadgeLayout(holderCell.tmallLogo, item.__itemIcon.iconPosition, iconWitdh, iconHeight);
                } else {
                    // Without usable icon data, a built-in badge is shown at the top-left with
                    // wrap-content size.
                    holderCell.tmallLogo.setVisibility(View.VISIBLE);
                    applyBadgeLayout(holderCell.tmallLogo, null, 0, 0);
                    holderCell.tmallLogo.setImageResource(R.drawable.double11_logo_tag);
                }
            } else if (item.isTmall()) {
                holderCell.tmallLogo.setVisibility(View.VISIBLE);
                applyBadgeLayout(holderCell.tmallLogo, null, 0, 0);
                holderCell.tmallLogo.setImageResource(R.drawable.tmall_badge_logo);
            } else {
                holderCell.tmallLogo.setVisibility(View.GONE);
            }
        } else {
            // INVISIBLE rather than GONE keeps the empty cell's space in the layout.
            holderCell.itemView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The view's existing params must be FrameLayout.LayoutParams, since they are cast; null
     * params are replaced. Unknown or null positions default to top-left, and a zero width or
     * height means wrap-content for both.
     */
    private void applyBadgeLayout(View view, String position, int width, int height) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)view.getLayoutParams();
        if(params == null) {
            params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        }
        int gravity = Gravity.TOP | Gravity.LEFT;
        if("bottomright".equals(position)) {
            gravity = Gravity.BOTTOM | Gravity.RIGHT;
        } else if("topright".equals(position)) {
            gravity = Gravity.TOP | Gravity.RIGHT;
        } else if("bottomleft".equals(position)) {
            gravity = Gravity.BOTTOM | Gravity.LEFT;
        }
        params.gravity = gravity;
        if(width == 0 || height == 0) {
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            params.width = width;
            params.height = height;
        }
        view.setLayoutParams(params);
    }

}
