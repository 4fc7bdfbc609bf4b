/*
 * Binds one search result item to a list cell, either the left or right half of a two-column row.
 * A null item hides its cell but keeps its space, so a lone item in the last row keeps its width.
 * The tagged title and the price text with its smaller decimals are each built once, cached on the
 * item, and reused on later binds.
 */
package com.taobao.cun.bundle.shop.activity;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.view.View;

import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.adapter.BaseItemHolder;
import com.taobao.cun.bundle.adapter.ItemData;
import com.taobao.cun.bundle.shop.R;
import com.taobao.cun.bundle.shop.mtop.SearchBySellerInfoResponse;
import com.taobao.cun.ui.TagSpan;

public class ShopItemHolder extends BaseItemHolder<SearchBySellerInfoResponse.Item> {
    public ShopItemHolder(ItemData<SearchBySellerInfoResponse.Item> data, View.OnClickListener clickListener) {
        super(data, clickListener);
    }

    /**
     * The object is set as the cell's tag, and ShopActivity.onClick reads that tag back as the
     * tapped Item.
     */
    @Override public void bindData(SearchBySellerInfoResponse.Item data, HolderCell cell, Object object) {
        if (data != null) {
            cell.itemView.setVisibility(View.VISIBLE);
            cell.itemView.setOnClickListener(clickListener);
            cell.itemView.setTag(object);
            if (data.isCunItem() || data.isCunYouXuan()) {
                // Each tag is inserted at index 0, so the later tag ends up first. An item that is
                // both becomes "优选村 " plus the title, with tag spans on 0..2 and 2..3, since the
                // earlier span moves right on the insert.
                if (data.titleSp == null) {
                    data.titleSp = new SpannableStringBuilder(" " + data.noRedTitle);
                    if (data.isCunItem()) {
                        data.titleSp.insert(0, "村");
                        data.titleSp.setSpan(new TagSpan(0xff00b400, 0xff00b400), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    if (data.isCunYouXuan()) {
                        data.titleSp.insert(0, "优选");
                        data.titleSp.setSpan(new TagSpan(0xff00b400, 0xff00b400), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                }

                cell.title.setText(data.titleSp);
            }else{
                cell.title.setText(data.noRedTitle);
            }

            if (data.currentPrice != null && data.currentPrice.contains(".")) {
                if (data.priceSp == null) {
                    data.priceSp = new SpannableStringBuilder(data.currentPrice);
                    // Shrinks the decimal part: for "12.50" the dot is at index 2, so ".50" (index
                    // 2 to 5) is drawn at 0.8 of the text size.
                    int pos = data.currentPrice.lastIndexOf('.');
                    data.priceSp.setSpan(new RelativeSizeSpan(0.8f), pos, data.currentPrice.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                cell.price.setText(data.priceSp);
            } else {
                cell.price.setText(data.currentPrice);
            }
            if (data.tradeNum >= 10000) {
                // Shows counts of 10000 and up in units of 万 with one decimal. With an integer
                // tradeNum, 12345 / 1000 gives 12, then / 10 gives 1.2, shown as "1.2万".
                float num = (data.tradeNum)/1000;
                num = num/10;
                cell.saleCount.setText(
                    String.format(CunAppContext.getApplication().getString(R.string.already_done), num + "万"));
            } else {
                cell.saleCount.setText(String.format(CunAppContext.getApplication().getString(R.string.already_done),
                    data.tradeNum));
            }

            loadImage(cell.image, data.image);
            cell.tmallLogo.setVisibility(data.isTmall() ? View.VISIBLE : View.GONE);
        }else{
            cell.itemView.setVisibility(View.INVISIBLE);
        }
    }
}
