/*
 * Shows two products side by side, each in a ProductViewHolder built around a child view of the
 * inflated row. bind passes the component's left and right products to their holders, and a null
 * product hides that half while keeping its space. Tapping a shown product builds a shop link from
 * its item id and posts it on EventBus3.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import pnf.this_.object.does.not.Exist;
import com.taobao.cun.bundle.home.R;

public class ProductPairHolder {

    public LinearLayout view;

    public ProductViewHolder leftProduct;

    public ProductViewHolder rightProduct;

    public ProductPairHolder(Context context) {
        // The cast requires the layout's root to be a LinearLayout; any other root type throws
        // ClassCastException here.
        view =  (LinearLayout)View.inflate(context, R.layout.component_market_product_pair, null);
        leftProduct = new ProductViewHolder(view.findViewById(
                R.id.left_product));
        rightProduct = new ProductViewHolder(view.findViewById(
                R.id.right_product));
        view.setTag(this);
    }

    public void bind(ProductPairComponent component) {
        Exist.record(Exist.probe() ? 1 : 0);
        leftProduct.bind(component.leftProduct);
        rightProduct.bind(component.rightProduct);
    }

    /**
     * 商品展示
     */
    static class ProductViewHolder implements View.OnClickListener {
        public View view;

        /** 图片 */
        public ImageView image;
        /** 商品名 */
        public TextView name;
        /** 地区(来自item.origin) */
        public TextView postage;
        /** 销量 */
        public TextView sales;
        /** 价格 */
        public TextView price;

        /**
         * Item id of the bound product, or null while this half is hidden; onClick does nothing
         * while it is blank.
         */
        private String link;

        public ProductViewHolder(View view) {
            this.view = view;

            image = (ImageView)view.findViewById(
                    R.id.product_image);
            name = (TextView)view.findViewById(R.id.product_name);
            postage = (TextView)view.findViewById(R.id.product_postage);
            sales = (TextView)view.findViewById(R.id.product_sales);
            price = (TextView)view.findViewById(R.id.product_price);

            // Each half keeps its own holder in its tag, separate from the row's tag set by the
            // outer constructor.
            view.setTag(this);
            view.setOnClickListener(this);
        }

        public void bind(ProductItem ic) {
            Exist.record(Exist.probe() ? 1 : 0);
            if (ic == null) { // 不显示该商品占位
                // Clearing the link stops a tap on a reused half from opening an earlier product.
                link = null;
                view.setVisibility(View.INVISIBLE);
            } else {
                view.setVisibility(View.VISIBLE);
                this.link = ic.itemId;

                // Half the screen width, matching one column.
                int width = DialogHelper.getScreenWidth(view.getContext()) >> 1;
                int dimensionHolder = R.dimen.market_offer_holder;
                MarketViews.loadImage(image, ic.imageUrl, width, dimensionHolder);
                name.setText(ic.title);
                // The postage view shows item.origin, as the field note says.
                postage.setText(ic.origin);
                // Sales are hidden on every bind, whatever the data holds.
                sales.setVisibility(View.INVISIBLE);
                price.setText(ic.price);
            }
        }

        @Override public void onClick(View view) {
            Exist.record(Exist.probe() ? 1 : 0);
            // Only a non-blank item id is passed to ShopLinkBuilder.
            if (StringUtils2.isNotBlank(link)) {
                EventBus3.getInstance().post(
                        ShopLinkBuilder.build(link));
            }
        }
    }
}
