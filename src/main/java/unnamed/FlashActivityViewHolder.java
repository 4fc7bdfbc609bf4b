/*
 * Shows a flash-sale block made of a title, a countdown and up to three items, behind one banner
 * link. Binding asks the model to fetch the activity with this cell as callback, and onSuccess and
 * onFailure then route to showActivity or showFailure. createView must run first, because every
 * later step uses the view fields it fills. The block starts hidden and becomes visible only once
 * a fetch returns at least one item; an empty or failed result keeps it hidden or hides it again.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anetwork.channel.Response;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.kit.view.widget.base.chronometer.ChronometerView;
import com.taobao.android.detail.sdk.model.network.market.MarketFlashActivity;
import com.taobao.android.detail.sdk.model.network.market.MarketFlashActivityData;
import com.taobao.android.detail.sdk.model.network.market.MarketFlashActivityItem;
import com.taobao.android.detail.kit.R;

/**
 * 闪购
 */
public class FlashActivityViewHolder extends BaseCell implements ResultCallback2, ChronometerView.OnCompleteListener {

    /**
     * These three arrays are matched by index, one slot per item view, and their length must equal
     * itemHolders.length, which the loop in createView walks.
     */
    private static final int[] itemIconIds = new int[]{R.id.item_icon0, R.id.item_icon1, R.id.item_icon2};
    private static final int[] itemPriceIds = new int[]{R.id.item_price0, R.id.item_price1, R.id.item_price2};
    private static final int[] itemContainerIds = new int[]{R.id.item0_container, R.id.item1_container, R.id.item2_container};
    // 一条头部消息+3个商品
    private ViewGroup container;
    private TextView title;
    private ChronometerView chronometer;
    private ItemHolder[] itemHolders = new ItemHolder[3];

    public FlashActivityViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView(Context context) {
        container = (ViewGroup) View.inflate(context, R.layout.detail_market_flash_activity, null);
        title = (TextView) container.findViewById(R.id.flash_title);
        chronometer = (ChronometerView) container.findViewById(R.id.chronometer);
        chronometer.setOnCompleteListener(this);

        for (int index = 0; index < itemHolders.length; index++) {
            itemHolders[index] = new ItemHolder();
            itemHolders[index].image = (AliImageView) container.findViewById(itemIconIds[index]);
            itemHolders[index].price = (TextView) container.findViewById(itemPriceIds[index]);
            itemHolders[index].container = (ViewGroup) container.findViewById(itemContainerIds[index]);
        }

        // A tap anywhere on the block goes to BannerClickListener, which opens the URL that
        // fillActivity stores in this container's tag.
        container.setOnClickListener(new BannerClickListener(this));

        container.setVisibility(View.GONE);
        return container;
    }


    @Override
    protected void bindModel(BaseComponentModel model) {
        bindBanner((FlashActivityModel) model);
    }

    protected void bindBanner(FlashActivityModel model) {
        model.fetchActivity(context, this);

        DetailAnalytics.trackTimelimitActivity("MarketFlashActivityViewHolder");
    }

    @Override
    public void rebind() {
        if (null != model) {
            ((FlashActivityModel) model).fetchActivity(context, this);
        }
    }

    /**
     * 清空headerView
     */
    private void clearViews() {
        if (container != null) {
            container.setVisibility(View.GONE);
        }
        // Runs for both an empty result and a failed fetch, so each of them reports the same
        // analytics event.
        DetailAnalytics.reportChaoShiSuccess();
    }


    public void showActivity(MarketFlashActivity activity) {
        // A null activity, null data, null item list or empty list all count as nothing to show.
        if (null == activity
                || null == activity.data
                || null == activity.data.items
                || activity.data.items.isEmpty()) {
            clearViews();
            return;
        }
        fillActivity(activity);
        container.setVisibility(View.VISIBLE);
        DetailAnalytics.trackTimelimitActivitySuccess("MarketFlashActivityViewHolder");
    }

    public void showFailure(Response response) {
        clearViews();
    }

    private void fillActivity(MarketFlashActivity activity) {
        if (container == null) {
            return;
        }

        MarketFlashActivityData data = activity.data;
        // title
        if (!TextUtils.isEmpty(data.title)) {
            title.setVisibility(View.VISIBLE);
            title.setText(data.title);
        } else {
            title.setVisibility(View.INVISIBLE);
        }

        // An empty picUrl clears the tag from an earlier bind.
        if (!TextUtils.isEmpty(data.picUrl)) {
            container.setTag(data.picUrl);
        } else {
            container.setTag(null);
        }

        // The countdown restarts from data.startTime on each fill, and recycle stops it.
        chronometer.setTime(data.startTime).start();

        // index is declared outside the loops so the second loop resumes where the first stopped.
        // For example, 2 items show slots 0 and 1 and hide slot 2, while 5 items show all 3 slots
        // and the remaining items are not shown.
        int index = 0;
        if (data.items != null && !data.items.isEmpty()) {
            for (index = 0; index < Math.min(data.items.size(), itemHolders.length); index++) {
                itemHolders[index].container.setVisibility(View.VISIBLE);
                MarketFlashActivityItem item = data.items.get(index);
                itemHolders[index].bind(item);
            }
        }
        for (; index < itemHolders.length; index++) {
            itemHolders[index].container.setVisibility(View.GONE);
        }
    }

    @Override
    public void recycle() {
        super.recycle();
        if (chronometer != null) {
            chronometer.stop();
        }

        if (itemHolders != null) {
            for (ItemHolder holder : itemHolders) {
                if (holder != null) {
                    holder.clear();
                }
            }
        }
        if (container != null) {
            container.removeAllViews();
        }
    }

    /**
     * Holds the views of one item slot: bind fills them from a MarketFlashActivityItem, and clear
     * detaches the slot's container during recycle.
     */
    class ItemHolder {

        public ViewGroup container;
        public AliImageView image;
        public TextView price;
        private MarketFlashActivityItem item;


        public void clear() {
            if (container != null) {
                container.setOnClickListener(null);
                container.removeAllViews();
                container = null;
            }
        }

        public void bind(MarketFlashActivityItem newItem) {
            item = newItem;
            if (item == null) {
                container.setVisibility(View.GONE);
                return;
            }

            if (!TextUtils.isEmpty(item.itemId)) {
                image.setVisibility(View.VISIBLE);
                // The image is loaded from item.itemId and sized to the image view's current width
                // and height.
                ImageLoader.with(context).load(image, item.itemId, new Span(image.getWidth(), image.getHeight()));
            } else {
                image.setVisibility(View.INVISIBLE);
            }

            if (!TextUtils.isEmpty(item.itemName)) {
                // The price view shows itemName after a yuan sign; an empty name leaves the view
                // blank but still visible.
                price.setText("￥" + item.itemName);
            } else {
                price.setText("");
            }
        }
    }


    @Override
    public void onFailure(Object error) {
        // The error is cast to Response, so the fetch is expected to report failures with that
        // type.
        showFailure((Response) error);
    }

    @Override
    public void onSuccess(Object result) {
        showActivity((MarketFlashActivity) result);
    }


}
