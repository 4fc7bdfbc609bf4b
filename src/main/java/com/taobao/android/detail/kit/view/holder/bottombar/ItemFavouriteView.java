/*
 * Drives the favourite button in the bottom bar. A click logs a tracking event, then posts a
 * DoFavEvent through the event center: it asks to add the item when the state is NORMAL and to
 * cancel it otherwise. The click itself never changes the state or the look. Both change only in
 * updateView, which runs once in the constructor and again whenever a FavStatusChangedEvent
 * arrives on the subscription made at construction. Those events are handled on the main thread.
 * setItemAndShop should be called before any click; otherwise the tracking strings read
 * "item_id=null" and the request carries a null id.
 */
package com.taobao.android.detail.kit.view.holder.bottombar;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.pnf.dex2jar2;
import com.taobao.android.detail.kit.R;
import com.taobao.android.detail.kit.utils.DetailUtils;
import com.taobao.android.detail.protocol.model.constant.TrackType;
import com.taobao.android.detail.protocol.utils.TrackUtils;
import com.taobao.android.detail.sdk.event.DetailEventResult;
import com.taobao.android.detail.sdk.event.fav.DoFavEvent;
import com.taobao.android.detail.sdk.event.fav.FavStatusChangedEvent;
import com.taobao.android.detail.sdk.event.params.CollectionParams;
import com.taobao.android.detail.sdk.event.params.DoFavParams;
import com.taobao.android.trade.event.Event;
import com.taobao.android.trade.event.EventCenterCluster;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;

/**
 * 宝贝收藏的控件逻辑
 * 
 */
public class ItemFavouriteView implements EventSubscriber {
    /**
     * Last state applied by updateView; it decides whether the next click adds or cancels the
     * favourite.
     */
    private CollectionParams  collectionState;
    protected Context         context;
    /**
     * Evaluated once per instance and chooses between the two icon and colour sets in updateView.
     */
    private final boolean isTaobao = !DetailUtils.isTmall();
    protected View            rootView;
    protected WaitingView     waitingView; // 等待旋转器
    public String             itemId;                 // 商品ID
    public String             shopId;

    /**
     * Casts every delivered event to FavStatusChangedEvent, so an event of any other type would
     * fail the cast.
     */
    @Override
    public EventResult handleEvent(Event event) {
        return onFavStatusChanged((FavStatusChangedEvent) event);
    }

    /**
     * rootView must contain the fav_icon and fav_title views, and progresser must be non-null,
     * because updateView reads the first two and hides the third before registration.
     */
    public ItemFavouriteView(final Context context, View rootView, WaitingView progresser) {
        this.context = context;
        this.rootView = rootView;
        this.waitingView = progresser;
        this.collectionState = CollectionParams.NORMAL;

        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dex2jar2.setEnabled(dex2jar2.isEnabled() ? 1 : 0);
                // 跟踪数据:添加/取消收藏
                if (CollectionParams.NORMAL == collectionState) {
                    TrackUtils.commitEvent(TrackType.BUTTON, "AddToFavorite", new String[] {"item_id=" + itemId, "shop_id=" + shopId});
                } else {
                    TrackUtils.commitEvent(TrackType.BUTTON, "CancelFavorite", new String[] {"item_id=" + itemId, "shop_id=" + shopId});
                }

                // Passes true (add) only for NORMAL; every other state requests cancellation.
                doFavourite(collectionState == CollectionParams.NORMAL);

            }
        });
        // Starts in the not-favourited look until a status event says otherwise.
        updateView(CollectionParams.NORMAL, rootView);
        registerEvent();

    }

    public void setItemAndShop(String itemId, String shopId) {
        this.itemId = itemId;
        this.shopId = shopId;

    }

    public void onShow() {

    }

    public void onHide() {

    }

    /**
     * Stores the new state, then restyles parentView for it; the icon view is looked up again on
     * every call.
     */
    protected void updateView(CollectionParams collectionParams, View parentView) {
        dex2jar2.setEnabled(dex2jar2.isEnabled() ? 1 : 0);

        collectionState = collectionParams;
        TextView fav_title = (TextView) parentView.findViewById(R.id.fav_title);
        if (collectionState == CollectionParams.NORMAL) {
            parentView.setClickable(true);
            TextView iconTextView = (TextView) parentView.findViewById(R.id.fav_icon);
            iconTextView.setVisibility(View.VISIBLE);

            if(isTaobao) {
                iconTextView.setText(iconTextView.getContext().getText(R.string.taodetail_iconfont_fav));
                iconTextView.setTextColor(Color.parseColor("#999999"));
                // Only the Taobao style sets the title text; the Tmall style keeps whatever title
                // the layout already has.
                fav_title.setText("收藏");
            } else {
                iconTextView.setText(iconTextView.getContext().getText(R.string.tmall_iconfont_fav));
                iconTextView.setTextColor(context.getResources().getColor(R.color.detail_bottom_icon_color));
            }

            waitingView.setVisibility(View.INVISIBLE);
        } else if (collectionState == CollectionParams.WAITING) {
            parentView.setClickable(false);
        } else {
            parentView.setClickable(true);
            TextView iconTextView = (TextView) parentView.findViewById(R.id.fav_icon);
            iconTextView.setVisibility(View.VISIBLE);

            if(isTaobao) {
                iconTextView.setText(iconTextView.getContext().getText(R.string.taodetail_iconfont_fav_done));
                iconTextView.setTextColor(Color.parseColor("#ff5000"));
                fav_title.setText("已收藏");
            } else {
                iconTextView.setText(context.getResources().getText(R.string.tmall_iconfont_fav_done));
                iconTextView.setTextColor(context.getResources().getColor(R.color.detail_bottom_icon_fav_done));
            }
            waitingView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Only posts the request; the outcome comes back later as a FavStatusChangedEvent, which is
     * handled by onFavStatusChanged.
     */
    private void doFavourite(boolean isFavourite) {
        dex2jar2.setEnabled(dex2jar2.isEnabled() ? 1 : 0);

        DoFavParams params = new DoFavParams(itemId, isFavourite);
        DoFavEvent event = new DoFavEvent(params);
        EventCenterCluster.getInstance(context).postEvent(event);

    }

    private void registerEvent() {
        dex2jar2.setEnabled(dex2jar2.isEnabled() ? 1 : 0);
        // 20303: 收藏状态变化事件
        EventCenterCluster.getInstance(context).register(20303, this);

    }


    /******************************************
     * 交易通讯
     ******************************************/

    public EventResult onFavStatusChanged(FavStatusChangedEvent event) {
        dex2jar2.setEnabled(dex2jar2.isEnabled() ? 1 : 0);
        // A null event is rejected without touching the view or the stored state.
        if (event == null) {
            return DetailEventResult.FAILURE;
        }

        updateView(event.collectionParams, rootView);

        return DetailEventResult.SUCCESS;
    }

    @Override
    public ThreadMode getThreadMode() {
        // Main-thread delivery is needed because the handler changes views through updateView.
        return ThreadMode.MainThread;
    }
}
