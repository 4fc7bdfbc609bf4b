/*
 * Fills the header of one refund list row with the shop icon, shop name, refund status text and an
 * optional timeout line, and handles taps on the shop area. createView inflates the layout and
 * caches the views. bindData writes the item's fields into those views and stores the fields
 * object as the shop layout's tag. onClick reads that tag back to decide where to go, so a tap
 * navigates only after a bind has set it.
 */
package com.taobao.refundorder.ui.holder;

import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.order.pojo.refundorder.querylist.Fields;
import com.taobao.android.magic.MagicViewHolder;
import com.taobao.android.nav.Nav;
import com.taobao.cun.bundle.order.R;
import com.taobao.order.common.helper.OrderUtils;
import com.taobao.order.helper.ImageViewHelper;
import com.taobao.order.helper.NavigateHelper;
import com.taobao.order.utils.OrderProfiler;
import com.taobao.refundorder.RefundOrderListActivity;
import com.taobao.refundorder.magic.RefundMagicData;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

/**
 * 退款单列表item界面商家信息
 */
public class RefundOrderShopHolder extends RefundOrderItemView implements View.OnClickListener, MagicViewHolder<RefundMagicData> {

    private View shopLayout;
    private TUrlImageView shopIconView;
    private TextView shopNameView;
    private TextView shopStatusView;
    private TextView shopTimeView;
    private View shopRootView;

    public RefundOrderShopHolder(RefundOrderListActivity listActivity){
        super(listActivity);
    }

    @Override
    public View createView() {
        shopRootView = LayoutInflater.from(activity).inflate(R.layout.refund_order_list_shop_item, null);
        shopLayout = shopRootView.findViewById(R.id.refund_shop_layout);
        shopLayout.setClickable(false);
        shopIconView = (TUrlImageView) shopRootView.findViewById(R.id.im_refund_shop_icon);
        shopIconView.setFadeIn(true);
        shopIconView.setStrategyConfig(ImageViewHelper.getImageStrategyConfig(false));
        shopNameView = (TextView) shopRootView.findViewById(R.id.tv_refund_shop_name);
        shopStatusView = (TextView) shopRootView.findViewById(R.id.tv_refund_status);
        shopTimeView = (TextView) shopRootView.findViewById(R.id.tv_refund_time);

        return shopRootView;
    }

    @Override
    public void bindData(RefundMagicData refundMagicData) {
        if(refundMagicData != null && refundMagicData.getModules() != null){
            Fields refundOrderApiFields = refundMagicData.getModules().fields;
            if(refundOrderApiFields != null){
                shopLayout.setTag(refundOrderApiFields);
                String shopIcon = refundOrderApiFields.shopIcon;
                if(!TextUtils.isEmpty(shopIcon)){
                    shopIconView.setImageUrl(OrderUtils.getOriPicLinker(shopIcon));
                }else{
                    // Without an icon URL, a bundled default shop icon is shown, which also
                    // replaces any image left from a reused row.
                    shopIconView.setImageDrawable(activity.getResources().getDrawable(R.drawable.order_tb_icon_detail_shop));
                }
                shopNameView.setText(TextUtils.isEmpty(refundOrderApiFields.shopName) ? "" : refundOrderApiFields.shopName);
                shopStatusView.setText(TextUtils.isEmpty(refundOrderApiFields.statusDesc) ? "" : refundOrderApiFields.statusDesc);

                // The timeout line is hidden when its value is empty, so it takes no space. It is
                // shown again when a later bind has a value.
                if(TextUtils.isEmpty(refundOrderApiFields.timeout)){
                    shopTimeView.setVisibility(View.GONE);
                }else{
                    shopTimeView.setVisibility(View.VISIBLE);
                    shopTimeView.setText(refundOrderApiFields.timeout);
                }

            }

        }
    }

    @Override
    public void onClick(View v) {
        // The id check limits handling to the shop layout. Each such tap is recorded with
        // OrderProfiler under "shop" before any navigation.
        if(v.getId() == R.id.refund_shop_layout){
        	OrderProfiler.onClick(new String[]{"shop"});
            Fields fields = (Fields) v.getTag();
            if(fields != null){
                // A non-empty url takes priority and is opened through Nav. Otherwise the shop is
                // opened by the seller id.
                if (!TextUtils.isEmpty(fields.url)) {
                    Nav.from(activity).toUri(Uri.parse(fields.url));
                } else {
                    NavigateHelper.navigate2ShopBySellerId(activity, fields.sellerId);
                }
            }
        }
    }
}
