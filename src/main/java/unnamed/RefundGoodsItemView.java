/*
 * Builds and fills the goods row of the refund list. getView inflates the row layout, sets up the
 * image view and keeps the image, title and SKU views in fields. setCallback then writes one
 * RefundOrderItem's fields into those views. getView must run first on an instance, because
 * setCallback uses those fields. The adapter calls getView when it creates a row and reuses the
 * same host for recycled rows.
 */
package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.order.pojo.refundorder.querylist.Fields;
import com.taobao.refundorder.RefundOrderListActivity;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

import pnf.this_.object.does.not.Exist;

public class RefundGoodsItemView extends RefundBaseView implements ViewHost {


    private TUrlImageView goodsImage;
    private TextView skuView;
    private TextView titleView;
    private View itemView;

    public RefundGoodsItemView(RefundOrderListActivity activity) {
        super(activity);
    }


    @Override
    public View getView() {
        Exist.b(Exist.a() ? 1 : 0);
        itemView = LayoutInflater.from(activity).inflate(R.layout.refund_order_list_goods_item, null);
        goodsImage = (TUrlImageView) itemView.findViewById(R.id.imgv_refund_goodsimage);
        goodsImage.setPlaceHoldImageResId(R.drawable.tupian_bg);
        goodsImage.setFadeIn(true);
        goodsImage.setStrategyConfig(ImageStrategyFactory.createDefaultImageStrategy());
        titleView = (TextView) itemView.findViewById(R.id.tv_refund_title);
        skuView = (TextView) itemView.findViewById(R.id.tv_refund_sku);
        return itemView;
    }

    @Override
    public void setCallback(RefundOrderItem item) {
        Exist.b(Exist.a() ? 1 : 0);
        // If the item, its modules or its fields object is missing, the method returns and leaves
        // the views as they are, so a recycled row keeps its previous content.
        if (item == null || item.getViewModules() == null) return;

        Fields fields = item.getViewModules().fields;
        if (fields == null) return;

        String refundImage = fields.itemPic;
        // The placeholder is set again on every bind, and an empty picture address clears the
        // image, so a reused row never shows the previous goods picture.
        goodsImage.setPlaceHoldImageResId(R.drawable.tupian_bg);
        if (!TextUtils.isEmpty(refundImage)) {
            goodsImage.setImageUrl(MaskUtils.stripSumSuffix(refundImage));
            goodsImage.setSkipAutoSize(true);
        } else {
            goodsImage.setImageUrl(null);
        }
        // Null or empty values become an empty string, so the text of the previous row is always
        // overwritten.
        skuView.setText(TextUtils.isEmpty(fields.itemSku) ? "" : fields.itemSku);
        titleView.setText(TextUtils.isEmpty(fields.itemTitle) ? "" : fields.itemTitle);

    }

}
