/*
 * Builds the shop info row: a DSR score block beside a horizontal container of child widgets.
 * bindData either hides the DSR block and lets the container take the full width, or binds the DSR
 * view to the model. It then asks ViewHolderFactoryManager for a holder for each child widget
 * model, makes and renders its view, and adds it with equal weight followed by a thin divider. A
 * null or invalid model, or recycle, removes every child of the root.
 */
package com.taobao.android.detail.kit.view.holder.main;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.taobao.android.detail.kit.R;
import com.taobao.android.detail.kit.view.factory.manager.ViewHolderFactoryManager;
import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.kit.view.widget.main.ShopDSRView;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.vmodel.main.ShopInfoViewModel;
import com.taobao.android.detail.sdk.vmodel.widget.WidgetViewModel;

public class ShopInfoViewHolder extends DetailViewHolder<ShopInfoViewModel> {

    /**
     * Width 0 with weight 1 splits the container width evenly among the items; this one static
     * object is passed for every item.
     */
    private static final LinearLayout.LayoutParams itemLayoutParams;

    static {
        itemLayoutParams = new LinearLayout.LayoutParams(0,ViewGroup.LayoutParams.WRAP_CONTENT);
        itemLayoutParams.weight = 1f;
    }

    private RelativeLayout rootView;
    private LinearLayout shopInfoContainer;
    private ShopDSRView dsrView;

    public ShopInfoViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView(Context context) {
        rootView = (RelativeLayout) View.inflate(mContext, R.layout.detail_main_shop_info, null);
        shopInfoContainer = (LinearLayout) rootView.findViewById(R.id.detail_main_shop_info);
        dsrView = new ShopDSRView((LinearLayout) rootView.findViewById(R.id.detail_main_seller_dsr_info));
        return rootView;
    }

    @Override
    protected void bindData(ShopInfoViewModel vm) {
        if (vm != null && vm.isValid()) {
            if (vm.hideDsr) {
                dsrView.setContainerVisibility(View.GONE);
                // With the DSR block gone, the container's existing layout params are widened to
                // match the parent.
                shopInfoContainer.getLayoutParams().width = LinearLayout.LayoutParams.MATCH_PARENT;
            } else {
                dsrView.bindViewModel(vm);
            }

            ViewHolderFactoryManager viewHolderFactoryManager = ViewHolderFactoryManager.getInstance();
            for (WidgetViewModel wvm : vm.children) {
                // Child holders are built only when the context is an Activity; any other context
                // adds no items.
                if (mContext instanceof Activity) {
                    DetailViewHolder<WidgetViewModel> holder = viewHolderFactoryManager.getWidgetViewHolder((Activity)mContext, wvm);
                    if (holder != null) {
                        // makeView runs before render; a null view is skipped and gets no divider.
                        View view = holder.makeView(wvm);
                        holder.render(wvm);
                        if (view != null) {
                            shopInfoContainer.addView(view, itemLayoutParams);
                            // A divider follows every added item, the last one included.
                            shopInfoContainer.addView(createDivider());
                        }
                    }
                }
            }
        } else {
            clearViews();
        }
    }

    private View createDivider() {
        View v = new View(mContext);
        v.setBackgroundColor(mContext.getResources().getColor(R.color.detail_d));
        // The width is 1dp truncated to pixels, e.g. density 2.75 gives (int) 2.75 = 2 px; the
        // height fills the row.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams((int) (1 * CommonUtils.screenDensity), ViewGroup.LayoutParams.MATCH_PARENT);
        v.setLayoutParams(params);
        return v;
    }

    @Override
    public void recycle() {
        super.recycle();

        clearViews();
    }

    /**
     * This empties the whole root, the DSR block and the item container with it.
     */
    private void clearViews() {
        if (rootView != null) {
            rootView.removeAllViews();
        }
    }

}
