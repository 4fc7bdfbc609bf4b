/*
 * Supplies a holder that lists top-selling products two per row inside a LinearLayout and reuses
 * row views already present. renderContent removes the loading indicator, walks the item list in
 * pairs, lets ProdeuctItemHolder build or refill the row view at each child index, appends rows
 * that are new and removes rows past the last one used. The item list is kept so the shared click
 * listener can turn a tapped item into a 1-based rank for logging before routing to its detail
 * page. The header router view opens the product list.
 */
package com.taobao.cun.bundle.agriculture.ui.dynamic.holder.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.rey.material.widget.ProgressView;
import com.taobao.cun.bundle.adapter.ItemData;
import com.taobao.cun.bundle.agriculture.R;
import com.taobao.cun.bundle.agriculture.ui.ProdeuctItemHolder;
import com.taobao.cun.bundle.agriculture.ui.dynamic.model.AgricultureTopSellerHolderModel;
import com.taobao.cun.bundle.agriculture.util.AgricultureUtUtil;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.dynamic.NativeComponentBaseViewHolder;
import com.taobao.cun.bundle.search.model.Result;
import com.taobao.cun.ui.dynamic.data.ComponentDataWrapper;
import com.taobao.cun.ui.dynamic.framework.BaseViewHolder;
import com.taobao.cun.ui.dynamic.framework.IComponentFeature;
import com.taobao.cun.ui.dynamic.provider.IComponentHolderProvider;

import java.util.List;

public class AgricultureTopSellerProvider implements IComponentHolderProvider {
    @Override
    public BaseViewHolder createHolder(Context context, ViewGroup parent) {
        // Inflated without a parent, so the root's layout attributes from XML are not applied
        // here.
        View view = LayoutInflater.from(context).inflate(R.layout.cun_agriculture_home_top_seller, null, false);
        return new AgricultureTopSellingHolder(context,view);
    }

    public class AgricultureTopSellingHolder extends NativeComponentBaseViewHolder<AgricultureTopSellerHolderModel> {
        Context context;
        View routerView;
        LinearLayout contentLayout;
        LayoutInflater inflater;
        private ProgressView progressView;
        /**
         * Set by renderContent and read by itemClickListener to find a tapped item's rank.
         */
        List<Result.Item> items;

        public AgricultureTopSellingHolder(Context context,View itemView) {
            super(itemView);
            this.context = context;
            inflater = LayoutInflater.from(context);
            initViews();
        }

        private void initViews() {
            routerView = itemView.findViewById(R.id.agriculture_home_header_router_layout);
            contentLayout = (LinearLayout)itemView.findViewById(R.id.cun_agriculture_home_content);
            progressView = (ProgressView)itemView.findViewById(R.id.cun_agriculture_progressbar);
            routerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AgricultureUtUtil.send("Page_CunAgricultureMain","EnterProductList");
                    BundlePlatform.route(context, "cuntao://agriculture/product");

                }
            });
        }

        @Override
        public void renderContent(int position, ComponentDataWrapper<AgricultureTopSellerHolderModel> wrapper, IComponentFeature feature) {
            if (wrapper!=null  && wrapper.getData() != null) {
                AgricultureTopSellerHolderModel model = wrapper.getData();
                if (model != null && model.items != null) {
                    // Taking the progress view out first keeps child indexes equal to row numbers
                    // for the reuse and trim steps below.
                    contentLayout.removeView(progressView);
                    items = model.items;
                    int size = items.size();
                    int index = 0;
                    // each row shows two items side by side
                    for (int i = 0; i < size; i++) {
                        ItemData<Result.Item> data = new ItemData();
                        data.left = items.get(i);
                        if (data.left == null) {
                            // A null item ends rendering at once; the rows built so far stay, and
                            // the trimming of extra old rows below is skipped.
                            return;
                        }
                        i += 1;
                        if (i < size) {
                            data.right = items.get(i);
                            if (data.right == null) {
                                return;
                            }
                        }
                        ProdeuctItemHolder helper = new ProdeuctItemHolder(data, itemClickListener);
                        View temp = null;
                        // Past the last child this is null, so the helper builds a new view
                        // instead of refilling an old one.
                        temp = contentLayout.getChildAt(index);
                        if (helper.clickable) {
                            temp = helper.createClickableView(inflater, temp, contentLayout);
                        } else {
                            temp = helper.createView(inflater, temp, contentLayout);
                        }
                        // Only newly built views are added; a refilled child is already in the
                        // layout.
                        if (contentLayout.getChildAt(index) == null) {
                            temp.requestLayout();
                            contentLayout.addView(temp);
                        }
                        index += 1;
                    }
                    // Drops rows left over from a longer earlier list. Example: 4 old rows and 3
                    // new leaves one row removed at index 3.
                    if (contentLayout.getChildCount() > index) {
                        contentLayout.removeViews(index, contentLayout.getChildCount() - index);
                    }
                }
            }

        }

        /**
         * Expects each item view's tag to hold its Result.Item. indexOf finds it by equals, and
         * the rank is logged 1-based: the third item gives index 2 and logs "3". The detail route
         * is sent whether or not the item was found.
         */
        View.OnClickListener itemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Result.Item item = (Result.Item) v.getTag();
                if(items != null && items.size()>0){
                    int index = items.indexOf(item);
                    if(index != -1){
                        index = index +1;
                        AgricultureUtUtil.sendWithParam("Page_CunAgricultureMain", "HotProductItem","index",index +"");
                    }
                }
                BundlePlatform.route(context, "detail?itemId=" + item.itemId);
            }
        };

        @Override
        public void recycle() {

        }
    }
}
