/*
 * Binds one product search result to a reused list cell: a title with colored tag prefixes, a
 * price with smaller decimals, a sales count, the product image and an optional corner badge. The
 * styled title and price are built on first bind and cached on the item, so rebinding the same
 * item reuses them. A null item hides the cell. applyIconLayout positions and sizes the badge
 * inside its FrameLayout parent, and bindData calls it whenever the badge is shown.
 */
package com.taobao.cun.bundle.agriculture.ui;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.adapter.BaseItemHolder;
import com.taobao.cun.bundle.adapter.ItemData;
import com.taobao.cun.bundle.agriculture.R;
import com.taobao.cun.bundle.search.model.Result;
import com.taobao.cun.ui.TagSpan;
import com.taobao.cun.ui.UIHelper;
import com.taobao.cun.util.StringUtil;
import com.taobao.cun.util.TaobaoImageUtil;

public class ProdeuctItemHolder extends BaseItemHolder<Result.Item> {

    private final int tagColorGreen = 0xff00c248;
    private final int tagColorOrange = 0xffd0a645;
    private final int tagColorTeal = 0xff25e26e;

    public ProdeuctItemHolder(ItemData<Result.Item> data, View.OnClickListener clickListener) {
        super(data, clickListener);
    }
    @Override
    public void bindData(Result.Item item, BaseItemHolder.HolderCell cell, Object clickObj) {
        // A null item makes the cell INVISIBLE rather than GONE, so it still takes up its slot in
        // the layout.
        if(item != null){
            cell.itemView.setVisibility(View.VISIBLE);
            cell.itemView.setOnClickListener(clickListener);
            cell.itemView.setTag(clickObj);
            // The title is built only when titleSp is null. Later changes to noRedTitle are not
            // shown for an item that has already been bound.
            if (item.titleSp == null) {
                item.titleSp = new SpannableStringBuilder(item.noRedTitle);
                // Each tag is inserted at index 0, so the last one added ends up leftmost. With
                // every flag set, the order is the two-character tag, then the cun, coupon and
                // farm tags, then the title. SpannableStringBuilder moves existing spans along on
                // each insert, so earlier tags keep their colors.
                if (item.isFarmMaterials != 0) {
                    // A value of 1 gives the green tag, and any other non-zero value gives the
                    // orange one.
                    int tagColor = item.isFarmMaterials == 1?tagColorGreen:tagColorOrange; 
                    item.titleSp.insert(0, "农 ");
                    // The span covers only the tag character at 0..1, not the space after it.
                    item.titleSp.setSpan(new TagSpan(tagColor,tagColor), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                
                if(item.isDouble11Coupon()){
                    item.titleSp.insert(0, "券 ");
                    item.titleSp.setSpan(new TagSpan(0xffff4040,0xffff4040), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                
                if(item.isCunItem()){
                    item.titleSp.insert(0, "村 ");
                    item.titleSp.setSpan(new TagSpan(tagColorTeal,tagColorTeal,0xffffffff), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                
                if(item.isCunYouXuan()){
                    item.titleSp.insert(0, "优选 ");
                    // This tag is two characters long, so its span runs over 0..2.
                    item.titleSp.setSpan(new TagSpan(tagColorGreen,tagColorGreen), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

            cell.title.setText(item.titleSp);

            // Only prices that contain a dot are styled.
            if (item.currentPrice != null && item.currentPrice.contains(".")) {
                if (item.priceSp == null) {
                    item.priceSp = new SpannableStringBuilder(item.currentPrice);
                    // The span runs from the last dot to the end. For "12.50", dotIndex is 2 and
                    // ".50" at 2..5 is drawn at 0.8 size.
                    int dotIndex = item.currentPrice.lastIndexOf('.');
                    item.priceSp.setSpan(new RelativeSizeSpan(0.8f), dotIndex, item.currentPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                }
                cell.price.setText(item.priceSp);
            } else {
                cell.price.setText(item.currentPrice);
            }
            if(item.tradeNum >= 10000){
                // The division by 1000 happens before the float cast, so one decimal place is kept
                // and the rest is cut off: 12345 becomes 12, then 1.2, and is shown with the 万
                // suffix.
                float tnum = (float)(item.tradeNum/1000)/10;
               
                cell.saleCount.setText(String.format(CunAppContext.getApplication().getString(R.string.already_done), tnum+"万"));
            }else{       
                cell.saleCount.setText(String.format(CunAppContext.getApplication().getString(R.string.already_done), item.tradeNum));
            }
            loadImage(cell.image, item.image);

            // Double-11 takes precedence over Tmall. An item that is neither has its badge hidden,
            // so a recycled cell does not keep an old badge.
            if (item.isDouble11()) {
            	
            	if (item.__itemIcon != null && StringUtil.containsNonWhitespace(item.__itemIcon.iconUrl)) {
            		// Missing or non-numeric sizes become 0, which makes applyIconLayout fall back
            		// to WRAP_CONTENT.
            		int iconWidth = UIHelper.toPixels(StringUtil.toIntOrZero(item.__itemIcon.iconWidth), cell.tmallLogo.getResources());
            		int iconHeight = UIHelper.toPixels(StringUtil.toIntOrZero(item.__itemIcon.iconHeight), cell.tmallLogo.getResources());
            		// The recycled view's previous image is cleared before the URL loads, so the
            		// old badge does not flash.
            		cell.tmallLogo.setImageDrawable(null);
                    cell.tmallLogo.setVisibility(View.VISIBLE);
                    cell.tmallLogo.setImageUrl(TaobaoImageUtil.resizeUrlPx(item.__itemIcon.iconUrl, iconWidth));
                    applyIconLayout(cell.tmallLogo, item.__itemIcon.iconPosition, iconWidth, iconHeight);
            	} else {
    				cell.tmallLogo.setVisibility(View.VISIBLE);
                    // Passing a null position and zero sizes resets the badge to top-left and
                    // wrap-content, undoing any custom layout from an earlier bind.
                    applyIconLayout(cell.tmallLogo, null, 0, 0);
                    cell.tmallLogo.setImageResource(R.drawable.double11_logo_tag);
            	}
                
            } else if (item.isTmall()) {
                cell.tmallLogo.setVisibility(View.VISIBLE);
                applyIconLayout(cell.tmallLogo, null, 0, 0);
                cell.tmallLogo.setImageResource(R.drawable.tmall_badge_logo);
            } else {
                cell.tmallLogo.setVisibility(View.GONE);
            }
        }else{
            cell.itemView.setVisibility(View.INVISIBLE);
        }

    }
    
    
    /**
     * Places the icon view in its FrameLayout corner and sets its size.
     */
    private void applyIconLayout(View view, String iconPosition, int iconWidth, int iconHeight) {
    	// The cast requires the view's parent to give it FrameLayout.LayoutParams, or null. Any
    	// other params type throws ClassCastException.
    	FrameLayout.LayoutParams logoLytParam = (FrameLayout.LayoutParams) view.getLayoutParams();
        if (logoLytParam == null) {
        	logoLytParam = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT);
        }
        
        // A null or unrecognized position string keeps the default of top-left.
        int itemIconPositionFlag = Gravity.TOP | Gravity.LEFT;
        if ("bottomright".equals(iconPosition)) {
            itemIconPositionFlag = Gravity.BOTTOM | Gravity.RIGHT;
        } else if ("topright".equals(iconPosition)) {
            itemIconPositionFlag = Gravity.TOP | Gravity.RIGHT;
        } else if ("bottomleft".equals(iconPosition)) {
            itemIconPositionFlag = Gravity.BOTTOM | Gravity.LEFT;
        }
        logoLytParam.gravity = itemIconPositionFlag;
        
        // 有大小信息时使用指定尺寸，否则自适应
        if (iconWidth != 0 && iconHeight != 0) {
        	logoLytParam.width = iconWidth;
        	logoLytParam.height = iconHeight;
        } else {
        	logoLytParam.width = FrameLayout.LayoutParams.WRAP_CONTENT;
        	logoLytParam.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        }
        
        view.setLayoutParams(logoLytParam);
    }

}
