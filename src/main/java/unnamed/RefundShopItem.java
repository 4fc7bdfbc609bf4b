/*
 * Renders the shop header of a refund order entry: icon, shop name, status text and an optional
 * timeout line. getView inflates and caches the views and must run before setCallback, which binds
 * the item's fields and stores them as a tag on the shop layout. onClick reads that tag to open
 * the shop's URL, or the shop by seller id when there is no URL.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.order.pojo.refundorder.querylist.Fields;
import com.taobao.android.nav.Nav;
import com.taobao.refundorder.RefundOrderListActivity;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

/**
 * 店铺信息item
 */
public class RefundShopItem extends RefundBaseView implements View.OnClickListener, ViewHost {

    private TUrlImageView shopIconView;
    private TextView shopNameView;
    private TextView statusView;
    private TextView timeView;
    private View shopLayout;
    private View itemView;

    public RefundShopItem(RefundOrderListActivity activity) {
        super(activity);
    }

    @Override
    public View getView() {
        itemView = LayoutInflater.from(activity).inflate(AppResources5.Layout2.refund_order_list_shop_item, null);
        shopLayout = itemView.findViewById(AppResources5.Id.refund_shop_layout);
        shopIconView = (TUrlImageView) itemView.findViewById(AppResources5.Id.im_refund_shop_icon);
        shopIconView.setFadeIn(true);
        shopIconView.setStrategyConfig(ImageStrategyFactory.createSharpenImageStrategy(false));
        shopNameView = (TextView) itemView.findViewById(AppResources5.Id.tv_refund_shop_name);
        statusView = (TextView) itemView.findViewById(AppResources5.Id.tv_refund_status);
        timeView = (TextView) itemView.findViewById(AppResources5.Id.tv_refund_time);
        return itemView;
    }

    @Override
    public void setCallback(RefundOrderItem orderItem) {
        if(orderItem != null && orderItem.getViewModules() != null){
            Fields shopItem = orderItem.getViewModules().fields;
            if(shopItem != null){
                // Keeping the Fields object on the layout lets onClick reach the shop data without
                // holding the item.
                shopLayout.setTag(shopItem);
                String shopIconUrl = shopItem.shopIcon;
                // Without an icon URL a built-in shop drawable is shown; otherwise the URL first
                // goes through MaskUtils.stripSumSuffix.
                if (!TextUtils.isEmpty(shopIconUrl)) {
                    shopIconView.setImageUrl(MaskUtils.stripSumSuffix(shopIconUrl));
                } else {
                    shopIconView.setImageDrawable(activity.getResources().getDrawable(AppResources5.Drawable2.order_tb_icon_detail_shop));
                }
                shopNameView.setText(TextUtils.isEmpty(shopItem.shopName) ? "" : shopItem.shopName);
                statusView.setText(TextUtils.isEmpty(shopItem.statusDesc) ? "" : shopItem.statusDesc);
                // An empty timeout hides the line with GONE, so it takes no space.
                if(TextUtils.isEmpty(shopItem.timeout)){
                    timeView.setVisibility(View.GONE);
                }else{
                    timeView.setVisibility(View.VISIBLE);
                    timeView.setText(shopItem.timeout);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only clicks on the shop layout act, and each one is tracked before any navigation.
        if (v.getId() == AppResources5.Id.refund_shop_layout) {
            TrackUtil2.trackButtonClick(new String[]{"shop"});
            // Without a tag, setCallback has not bound shop fields, and the click only gets
            // tracked.
            if(v.getTag() != null){
                Fields shopInfo = (Fields) v.getTag();
                // A non-empty url takes priority; otherwise navigation falls back to the seller
                // id.
                if (!TextUtils.isEmpty(shopInfo.url)) {
                    Nav.a(activity).a(Uri.parse(shopInfo.url));
                } else {
                    NavHelper2.navigateToShop(activity, shopInfo.sellerId);
                }
            }
        }
    }
}
