/*
 * Builds and fills the product part of one refund list row: picture, title and SKU text.
 * createView must run first, since it inflates the layout and caches the three views that bindData
 * writes into each time a reused row is bound. Data comes from the fields object of the bound
 * item's modules; when the item, its modules or those fields are null, bindData leaves the views
 * showing whatever they held before.
 */
package com.taobao.refundorder.ui.holder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.order.pojo.refundorder.querylist.Fields;
import com.taobao.android.magic.MagicViewHolder;
import com.taobao.cun.bundle.order.R;
import com.taobao.order.common.helper.OrderUtils;
import com.taobao.order.helper.ImageViewHelper;
import com.taobao.refundorder.RefundOrderListActivity;
import com.taobao.refundorder.magic.RefundMagicData;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

/**
 * 退款单列表item界面商品信息
 */
public class RefundOrderGoodsHolder extends RefundOrderItemView implements MagicViewHolder<RefundMagicData> {

    private TUrlImageView goodsImageView;
    private TextView goodsSkuView;
    private TextView goodsTitleView;
    private View goodsRootView;

    public RefundOrderGoodsHolder(RefundOrderListActivity listActivity){
        super(listActivity);
    }

    @Override
    public View createView() {
        goodsRootView = LayoutInflater.from(activity).inflate(R.layout.refund_order_list_goods_item, null);
        goodsImageView = (TUrlImageView) goodsRootView.findViewById(R.id.imgv_refund_goodsimage);
        goodsImageView.setPlaceHoldImageResId(R.drawable.order_default_goods_bg);
        goodsImageView.setFadeIn(true);
        goodsImageView.setStrategyConfig(ImageViewHelper.getImageStrategyConfig());
        goodsTitleView = (TextView) goodsRootView.findViewById(R.id.tv_refund_title);
        goodsSkuView = (TextView) goodsRootView.findViewById(R.id.tv_refund_sku);
        return goodsRootView;
    }

    @Override
    public void bindData(RefundMagicData refundMagicData) {
        if(refundMagicData != null && refundMagicData.getModules()!= null){
            Fields refundOrderApiFields = refundMagicData.getModules().fields;
            if(refundOrderApiFields != null){
                String pic = refundOrderApiFields.itemPic;
                // The placeholder is set again on each bind because the same view is reused across
                // rows.
                goodsImageView.setPlaceHoldImageResId(R.drawable.order_default_goods_bg);
                if(!TextUtils.isEmpty(pic)){
                    // The picture string goes through OrderUtils.getOriPicLinker before loading,
                    // and auto sizing is turned off only in this branch.
                    goodsImageView.setImageUrl(OrderUtils.getOriPicLinker(pic));
                    goodsImageView.setSkipAutoSize(true);
                }else{
                    // Clearing the URL when there is no picture keeps a reused row from showing
                    // the previous item's image.
                    goodsImageView.setImageUrl(null);
                }
                // Null or empty values become an empty string, so the row shows blank text.
                goodsSkuView.setText(TextUtils.isEmpty(refundOrderApiFields.itemSku) ? "" :refundOrderApiFields.itemSku);
                goodsTitleView.setText(TextUtils.isEmpty(refundOrderApiFields.itemTitle) ? "" : refundOrderApiFields.itemTitle);
            }

        }
    }
}
