/*
 * Drives a favourite toggle view through the states held in collectionState: NORMAL, WAITING, and
 * any other value, which is drawn as favourited. The constructor wires a FavoriteClickListener,
 * draws the NORMAL state and registers with the event center, after which CollectionItem events
 * delivered on the main thread redraw the view. Clicks read collectionState to choose between an
 * add and a remove request, but the click itself never redraws the view; only an incoming event
 * does.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.taobao.android.detail.kit.view.holder.bottombar.WaitingView;
import com.taobao.android.detail.sdk.event.params.CollectionParams;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.android.detail.kit.R;

public class FavoriteBar implements EventSubscriber {
    CollectionParams collectionState;
    protected Context context;
    public String itemId;
    public String shopId;
    /**
     * Initialized before the constructor body runs, so the first updateFavView call already picks
     * the right icon set; true whenever the host is not the Tmall app.
     */
    private final boolean isTaobaoDetail = !DeviceUtil.isTmallApp();
    protected View rootView;
    protected WaitingView waitingView;

    @Override
    public EventResult handleEvent(EventSource eventSource) {
        return handleCollection((CollectionItem) eventSource);
    }

    public FavoriteBar(Context context2, View rootView2, WaitingView waitingView2) {
        this.context = context2;
        this.rootView = rootView2;
        this.waitingView = waitingView2;
        this.collectionState = CollectionParams.NORMAL;
        rootView2.setOnClickListener(new FavoriteClickListener(this));
        updateFavView(CollectionParams.NORMAL, rootView2);
        registerEventListener();
    }

    /**
     * Ids stay null until this is called, so earlier clicks track and request with null values.
     */
    public void setIds(String itemId2, String shopId2) {
        this.itemId = itemId2;
        this.shopId = shopId2;
    }

    protected void updateFavView(CollectionParams collectionParams, View view) {
        // State is stored first so the click listener sees it even in the WAITING branch, which
        // changes nothing else.
        this.collectionState = collectionParams;
        TextView tv = (TextView) view.findViewById(R.id.fav_title);
        if (collectionParams == CollectionParams.NORMAL) {
            view.setClickable(true);
            TextView icon = (TextView) view.findViewById(R.id.fav_icon);
            icon.setVisibility(0);
            // Only the Taobao variant sets the title text; the other keeps whatever the layout or
            // an earlier call left there.
            if (this.isTaobaoDetail) {
                icon.setText(icon.getContext().getText(R.string.taodetail_iconfont_fav));
                icon.setTextColor(Color.parseColor("#999999"));
                tv.setText("收藏");
            } else {
                icon.setText(icon.getContext().getText(R.string.tmall_iconfont_fav));
                icon.setTextColor(this.context.getResources().getColor(R.color.detail_bottom_icon_color));
            }
            this.waitingView.setVisibility(4);
        } else if (collectionParams == CollectionParams.WAITING) {
            // Waiting only blocks clicks; the icon, title and waiting view keep their previous
            // look.
            view.setClickable(false);
        } else {
            view.setClickable(true);
            TextView icon2 = (TextView) view.findViewById(R.id.fav_icon);
            icon2.setVisibility(0);
            if (this.isTaobaoDetail) {
                icon2.setText(icon2.getContext().getText(R.string.taodetail_iconfont_fav_done));
                icon2.setTextColor(Color.parseColor("#ff5000"));
                tv.setText("已收藏");
            } else {
                icon2.setText(this.context.getResources().getText(R.string.tmall_iconfont_fav_done));
                icon2.setTextColor(this.context.getResources().getColor(R.color.detail_bottom_icon_fav_done));
            }
            this.waitingView.setVisibility(4);
        }
    }

    /**
     * true asks to add and false to remove, as chosen by FavoriteClickListener; only the item id
     * is sent, not the shop id.
     */
    void sendFavoriteRequest(boolean flag) {
        EventCenterManager.getEventCenter(this.context).postEvent(new TextFlagItem(new TextFlag(this.itemId, flag)));
    }

    private void registerEventListener() {
        EventCenterManager.getEventCenter(this.context).register(20303, this);
    }

    public EventResult handleCollection(CollectionItem collection) {
        // A null event reports failure and leaves both view and state untouched.
        if (collection == null) {
            return ResultType.FAILURE;
        }
        updateFavView(collection.params, this.rootView);
        return ResultType.SUCCESS;
    }

    @Override
    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }

    public void onShow() {
    }

    public void onHide() {
    }
}
