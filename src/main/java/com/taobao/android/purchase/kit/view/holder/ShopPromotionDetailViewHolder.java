/*
 * Lists up to maxItems title/value pairs from a ShopPromotionDetailComponent and shows a "more"
 * icon when the component holds more options than fit. makeView builds the fixed set of item rows
 * once and tags each with a small holder of its two text views. bindData walks those rows by index
 * and fills or hides each one. isEnabled reads the more icon's visibility, so it only reflects the
 * data after bindData has run.
 */
package com.taobao.android.purchase.kit.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pnf.dex2jar0;
import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.kit.view.widget.IconFontView;
import com.taobao.android.purchase.protocol.event.BindEvent;
import com.taobao.android.purchase.protocol.event.ScanEvent;
import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.ShopPromotionDetailComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.ShopPromotionDetailOption;

import java.util.List;

/**
 * promotion viewholder
 *
 */
@ScanEvent
public class ShopPromotionDetailViewHolder extends PurchaseViewHolder {

    //最多显示几项
    private static int maxItems = 3;

    @BindEvent(1010)
    public View contentView;

    public LinearLayout detailLayout;
    public IconFontView moreIcon;

    /**
     * Reassigned on each bindData call to the component currently being shown.
     */
    private ShopPromotionDetailComponent shopComponent;

    /**
     * Per-row cache of the two text views, stored as the row view's tag so bindData avoids
     * repeated findViewById lookups.
     */
    class ViewHolder {
        TextView titleView;
        TextView valueView;
    }

    public ShopPromotionDetailViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View makeView() {
        dex2jar0.setFlag(dex2jar0.isFlagged() ? 1 : 0);
        contentView = View.inflate(context, R.layout.purchase_holder_shoppromotiondetail, null);

        detailLayout = (LinearLayout) contentView.findViewById(R.id.ll_detail);
        moreIcon = (IconFontView) contentView.findViewById(R.id.iv_more);

        //items
        for (int i = 0; i < maxItems; i++) {
            // Exactly maxItems rows are created here, and bindData assumes that child indexes 0 to
            // maxItems-1 are these rows.
            View itemView = View.inflate(context, R.layout.purchase_holder_shoppromotiondetail_item, null);
            detailLayout.addView(itemView);
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.titleView = (TextView) itemView.findViewById(R.id.tv_title);
            viewHolder.valueView = (TextView) itemView.findViewById(R.id.tv_value);
            itemView.setTag(viewHolder);
        }
        return contentView;
    }

    @Override
    protected void bindData() {
        dex2jar0.setFlag(dex2jar0.isFlagged() ? 1 : 0);
        shopComponent = (ShopPromotionDetailComponent) component;
        List<ShopPromotionDetailOption> options = shopComponent.getOptions();
        // For example, with five options and maxItems of 3, the first three rows are filled and
        // the more icon shows; with two options, the third row and the icon are both hidden.
        boolean moreIconVisible = options.size() > maxItems;
        for (int i = 0; i < maxItems; i++) {
            View itemView = detailLayout.getChildAt(i);
            ViewHolder viewHolder = (ViewHolder) itemView.getTag();
            // Indexes beyond the list become null, so surplus rows are hidden rather than left
            // with stale text.
            ShopPromotionDetailOption option = i < options.size() ? options.get(i) : null;
            if (option != null) {
                itemView.setVisibility(View.VISIBLE);
                viewHolder.titleView.setText(option.getTitle());
                viewHolder.valueView.setText(option.getValue());

            } else {
                itemView.setVisibility(View.GONE);
            }
        }
        moreIcon.setVisibility(moreIconVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean isEnabled() {
        // The row counts as enabled only when there are more options than displayed rows and the
        // base holder is enabled.
        boolean isEnabled = moreIcon.getVisibility() == View.VISIBLE;
        return isEnabled && super.isEnabled();
    }
}
