/*
 * Shows the favourite control in the bottom bar. It inflates a container and wraps it, together
 * with its waiting indicator, in an ItemFavouriteView. Each bind passes the item and shop ids to
 * that view. Lifecycle pause and resume are forwarded to it as hide and show, and onDestroy
 * removes it as a subscriber of event id 20303.
 */
package com.taobao.android.detail.kit.view.holder.bottombar;

import android.content.Context;
import android.view.View;

import com.taobao.android.detail.kit.R;
import com.taobao.android.detail.sdk.vmodel.bottombar.BottomBarFavViewModel;
import com.taobao.android.trade.event.EventCenterCluster;

public class BottomBarFavViewHolder extends BottomBarWgtViewHolder<BottomBarFavViewModel> {

    protected WaitingView waitingView;
    protected ItemFavouriteView favouriteView;

    public BottomBarFavViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView(Context context) {
        View itemFavouriteContainer = View.inflate(context, R.layout.detail_bottombar_fav_view, null);

        // The waiting indicator must exist in detail_bottombar_fav_view under fav_waiting. It is
        // handed to ItemFavouriteView along with the container.
        waitingView = (WaitingView) itemFavouriteContainer.findViewById(R.id.fav_waiting);
        favouriteView = new ItemFavouriteView(this.context, itemFavouriteContainer, waitingView);

        return itemFavouriteContainer;
    }

    @Override
    protected void bindData(BottomBarFavViewModel viewModel) {
        super.bindData(viewModel);

        // bindData guards against a null favouriteView, while the lifecycle methods below assume
        // createView has already set it.
        if (favouriteView != null) {
            favouriteView.setItemAndShop(viewModel.itemId, viewModel.shopId);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause and resume map to onHide and onShow on the favourite view.
        favouriteView.onHide();
    }

    @Override
    public void onResume() {
        super.onResume();
        favouriteView.onShow();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters favouriteView itself, not this holder, from id 20303 on this context's event
        // center.
        EventCenterCluster.getInstance(context).unregister(20303, favouriteView);
    }
}
