/*
 * Hosts the favorite control in the bottom bar. createView inflates the container and gives it,
 * along with its waiting view, to a FavoriteBar. Binding then feeds that controller the item and
 * sku ids from a Component20008. Pause and resume reach the controller as onHide and onShow, and
 * unbinding removes it from event 20303 on the context's event center.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.taobao.android.detail.kit.view.holder.bottombar.WaitingView;

/**
 * 底栏收藏按钮 Holder。
 */

public class FavButtonHolder extends BaseBottomBarHolder {
    protected FavoriteBar favController;
    protected WaitingView waitingView;

    @Override
    protected View createView(Context context) {
        View container = View.inflate(context, R.layout.detail_bottombar_fav_view, null);
        waitingView = (WaitingView) container.findViewById(R.id.fav_waiting);
        // The controller owns the container and waiting view from here on; the holder keeps its
        // own reference to the waiting view as well.
        favController = new FavoriteBar(this.context, container, waitingView);
        return container;
    }

    @Override
    protected void bindModel(BottomBarModel model) {
        bindFavData((Component20008) model);
    }

    @Override
    protected void bindData(BaseComponentModel componentModel) {
        bindFavData((Component20008) componentModel);
    }

    protected void bindFavData(Component20008 favData) {
        super.bindModel(favData);
        // The controller exists only after createView, so a bind before the view is built skips
        // the id update.
        if (favController != null) {
            favController.setIds(favData.itemId, favData.skuId);
        }
    }

    public FavButtonHolder(Context context) {
        super(context);
    }

    @Override
    public void onPause() {
        super.onPause();
        favController.onHide();
    }

    @Override
    public void onResume() {
        super.onResume();
        favController.onShow();
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        // The controller itself is the subscriber removed from 20303, so it stops receiving that
        // event after unbind.
        EventCenterManager.getEventCenter(context).unregister(20303, favController);
    }
}
