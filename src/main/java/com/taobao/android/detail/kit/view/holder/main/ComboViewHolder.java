/*
 * Shows a bundle of up to three goods under a name line, fetched again on each bind. bindData asks
 * the view model to query, and this holder, as the request listener, gets the result in onSuccess
 * or onFailure. onSuccess passes the data to bindCombo, which rebuilds the item row and makes the
 * root visible. Missing data or a failure goes to clearCombo, which empties the row and hides the
 * root. The root starts hidden, so nothing shows until a query succeeds, and a tap on the root
 * posts an open-url event for the view model's url.
 */
package com.taobao.android.detail.kit.view.holder.main;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.pnf.dex2jar2;
import com.taobao.android.detail.kit.R;
import com.taobao.android.detail.kit.utils.ImageLoaderCenter;
import com.taobao.android.detail.kit.utils.PriceFormater;
import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.uikit.extend.feature.view.TIconFontTextView;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.event.basic.OpenUrlEvent;
import com.taobao.android.detail.sdk.model.network.combo.QueryComboData;
import com.taobao.android.detail.sdk.request.MtopRequestListener;
import com.taobao.android.detail.sdk.vmodel.main.ComboViewModel;
import com.taobao.android.trade.event.EventCenterCluster;

import java.util.List;

import mtopsdk.mtop.domain.MtopResponse;

public class ComboViewHolder extends DetailViewHolder<ComboViewModel> implements View.OnClickListener, MtopRequestListener{

    /**
     * nameView and itemList are set only when createView inflates a new root, not when it reuses
     * mRootView.
     */
    private TextView nameView;
    private LinearLayout itemList;

    public ComboViewHolder(Context context){
        super(context);
    }

    @Override
    protected View createView(Context context){
        dex2jar2.setFlag(dex2jar2.isEnabled() ? 1 : 0);
        View root;
        // When an earlier root is reused, the child fields keep the values from the earlier
        // inflation.
        if(mRootView != null){
            root = mRootView;
        } else {
            root = View.inflate(context, R.layout.detail_vh_combo, null);
            nameView = (TextView) root.findViewById(R.id.tv_combo_name);
            TIconFontTextView ifText = (TIconFontTextView) root.findViewById(R.id.tv_combo_ic);
            ifText.setText(R.string.taodetail_iconfont_right);
            itemList = (LinearLayout) root.findViewById(R.id.ll_combo_item_list);
            root.setOnClickListener(this);

            // Stays hidden until bindCombo has items to show.
            root.setVisibility(View.GONE);
        }

        return root;
    }

    @Override
    protected void bindData(ComboViewModel viewModel){

        viewModel.queryCombo(this.mContext, this);
    }

    public void bindCombo(QueryComboData comboData){
        dex2jar2.setFlag(dex2jar2.isEnabled() ? 1 : 0);
        if(comboData == null || comboData.currentCombo == null
                || comboData.currentCombo.items == null || comboData.currentCombo.items.isEmpty()){
            clearCombo();
            return;
        }

        // Clears items from an earlier result so that a second success does not append to the
        // first.
        if(itemList.getChildCount() > 0){
            itemList.removeAllViews();
        }

        nameView.setText(TextUtils.isEmpty(comboData.currentCombo.name) ? "" : comboData.currentCombo.name);
        // Caps the row at three: five items give 3 iterations, two give 2. Skipped items still use
        // up one of the three.
        final int itemCount = comboData.currentCombo.items.size() <= 3 ? comboData.currentCombo.items.size() : 3;
        for(int i = 0; i < itemCount; i++){
            QueryComboData.ComboItemInfoModel item = comboData.currentCombo.items.get(i).itemInfo;
            if(item == null){
                continue;
            }
            View itemView = View.inflate(this.mContext, R.layout.detail_include_combo_item, null);
            AliImageView itemImg = (AliImageView) itemView.findViewById(R.id.img_combo_item);
            TextView priceText = (TextView) itemView.findViewById(R.id.tv_combo_item_price);
            // Any failure while loading, including a missing or empty images list, is caught so
            // the item still gets its price.
            try {
                ImageLoaderCenter.getLoader(mContext).loadImage(itemImg, item.images.get(0));
            } catch (Throwable throwable){
                // 图片加载失败时忽略
            }

            // An item with no price unit is skipped. Its inflated view was never added, so it
            // leaves nothing in the row.
            QueryComboData.ComboPriceUnit unit = findCheapestUnit(item.prices);
            if(unit == null){
                continue;
            }
            // A range "a-b" becomes "￥" + trimTrailingZeros(a) + "-" + trimTrailingZeros(b). A
            // single value gives one part and no dash, because the dash appended after the last
            // part is cut off when the text is set.
            String[] prices = unit.priceRange.split("-");
            StringBuilder priceSB = new StringBuilder();
            priceSB.append("￥");
            for(String str : prices){
                priceSB.append(PriceFormater.trimTrailingZeros(str));
                priceSB.append("-");
            }

            priceText.setText(priceSB.substring(0, priceSB.length() - 1));

            // The divider depends on how many views were added, so skipped items add no divider.
            if(itemList.getChildCount() > 0){
                View divider = createDivider();
                itemList.addView(divider);
            }
            itemList.addView(itemView);
        }

        // Shown after the loop even if every item was skipped and the row is empty.
        mRootView.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the plus glyph placed between adjacent items, with the default horizontal padding and
     * the detail_9 color.
     */
    private View createDivider(){
        dex2jar2.setFlag(dex2jar2.isEnabled() ? 1 : 0);
        TIconFontTextView divider = new TIconFontTextView(this.mContext);
        divider.setText(R.string.taodetail_iconfont_add);
        divider.setPadding(CommonUtils.defaultPadding, 0, CommonUtils.defaultPadding, 0);

        divider.setTextColor(this.mContext.getResources().getColor(R.color.detail_9));

        return divider;
    }

    /**
     * Returns null for a null or empty list, which makes bindCombo skip that item.
     */
    private QueryComboData.ComboPriceUnit findCheapestUnit(List<QueryComboData.ComboPriceUnit> units){
        dex2jar2.setFlag(dex2jar2.isEnabled() ? 1 : 0);

        if(units == null || units.isEmpty()){
            return null;
        }

        QueryComboData.ComboPriceUnit buf = null;
        for(QueryComboData.ComboPriceUnit unit : units){
            if(buf == null){
                buf = unit;
                continue;
            }

            if(unit.price > buf.price){
                buf = unit;
            }
        }

        return buf;
    }

    /**
     * Removes the item views from the item list and hides the root. Nothing happens
     * unless the root is a ViewGroup.
     */
    private void clearCombo(){
        dex2jar2.setFlag(dex2jar2.isEnabled() ? 1 : 0);
        if(mRootView instanceof ViewGroup){
            itemList.removeAllViews();
            mRootView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSuccess(Object params){
        bindCombo((QueryComboData)params);
    }

    @Override
    public void onFailure(Object params){
        showError((MtopResponse)params);
    }

    /**
     * The response is not read; any failure just hides the combo.
     */
    public void showError(MtopResponse errorState){
        clearCombo();
    }

    @Override
    public void onClick(View v){
        dex2jar2.setFlag(dex2jar2.isEnabled() ? 1 : 0);
        // Does nothing until a view model with a non-empty url is bound.
        if(mViewModel == null
                || TextUtils.isEmpty(mViewModel.url)){
            return;
        }
        OpenUrlEvent event = new OpenUrlEvent(mViewModel.url);
        EventCenterCluster.post(this.mContext, event);
    }
}
