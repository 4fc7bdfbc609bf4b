/*
 * Shows a grid of promotional banners, two per row, each opening a link when tapped. Binding asks
 * the model to fetch the activity with this cell as callback. A result with items rebuilds every
 * row from scratch and reveals the block, while an empty result or a failure hides it. Each
 * HotActivityRow inflates its own row view, sizes both images to half the screen width, adds
 * itself to activityContainer and keeps its items for click handling. rows holds the live rows so
 * that recycle can detach their listeners.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import anetwork.channel.Response;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.protocol.model.constant.TrackType;
import com.taobao.android.detail.sdk.model.network.market.MarketHotActivity;
import com.taobao.android.detail.sdk.model.network.market.MarketHotActivityData;
import com.taobao.android.detail.sdk.model.network.market.MarketHotActivityItem;

import java.util.ArrayList;
import com.taobao.android.detail.kit.R;

/**
 * 特惠
 */
public class HotActivityViewHolder extends BaseCell implements ResultCallback2 {

    private ViewGroup container;
    private LinearLayout activityContainer;
    /**
     * Created lazily on the first fill, and emptied at the start of each fill and on recycle.
     */
    private ArrayList<HotActivityRow> rows;

    public HotActivityViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView(Context context) {
        container = (ViewGroup) View.inflate(context, R.layout.detail_market_hot_activity, null);
        activityContainer = (LinearLayout) container.findViewById(R.id.hot_activity_container);
        container.setVisibility(View.GONE);
        return container;
    }

    @Override
    protected void bindModel(BaseComponentModel model) {
        bindHot((HotActivityModel) model);
    }

    protected void bindHot(HotActivityModel model) {
        model.fetchActivity(context, this);

        DetailAnalytics.trackHotActivity("MarketHotActivityViewHolder");
    }


    private void clear() {
        if (container != null) {
            container.setVisibility(View.GONE);
        }
        // Runs for both an empty result and a failed fetch, so both report the same analytics
        // event.
        DetailAnalytics.reportChaoShiEmpty();
    }

    private void fillActivities(MarketHotActivity activity) {
        if (rows == null) {
            rows = new ArrayList<>();
        }
        // Old rows and their views are dropped before new ones are added, so a second result
        // replaces the grid rather than appending to it.
        rows.clear();
        activityContainer.removeAllViews();
        MarketHotActivityData data = activity.data;
        if (data.items == null || data.items.isEmpty()) {
            activityContainer.setVisibility(View.GONE);
            return;
        }
        
        activityContainer.setVisibility(View.VISIBLE);
        // rowCount rounds up. For example, 5 items give 3 rows, and the last row holds only the
        // fifth item on the left.
        int rowCount = (int) Math.ceil(data.items.size() / 2.0);
        for (int index = 0; index < rowCount; index++) {
            // Row i takes items 2i and 2i+1. right stays null when the list has an odd size, and
            // bindImage shows that as an invisible right image.
            MarketHotActivityItem left = data.items.get(index * 2);
            MarketHotActivityItem right = null;
            if (index * 2 + 1 < data.items.size()) {
                right = data.items.get(index * 2 + 1);
            }
            HotActivityRow row = new HotActivityRow(activityContainer, LayoutInflater.from(context), index);
            row.bind(left, right);
            rows.add(row);
        }
    }

    @Override
    public void recycle() {
        super.recycle();
        if (rows != null && !rows.isEmpty()) {
            for (HotActivityRow row : rows) {
                row.clear();
            }
            rows.clear();
        }
        if (container != null) {
            container.removeAllViews();
        }
    }

    public void showActivity(MarketHotActivity activity) {
        if (null == activity
                || null == activity.data
                || EmptyChecks.isEmptyList(activity.data.items)) {
            clear();
            return;
        }
        fillActivities(activity);
        container.setVisibility(View.VISIBLE);
        DetailAnalytics.trackHotActivitySuccess("MarketHotActivityViewHolder");
    }

    public void showFailure(Response response) {
        clear();
    }


    class HotActivityRow implements View.OnClickListener {

        private float ratio = 0.57575756F;// 图片高宽比
        /**
         * The row's position, used to number its banners in tracking. Row i reports Banner(2i+2)
         * on the left and Banner(2i+3) on the right, so row 0 gives Banner2 and Banner3, after the
         * flash block's Banner1.
         */
        private int index = 0;
        public ViewGroup container;
        public AliImageView leftImage;
        public AliImageView rightImage;
        public MarketHotActivityItem firstItem;
        public MarketHotActivityItem secondItem;

        public HotActivityRow(ViewGroup parentView, LayoutInflater inflater, int index) {

            // With no parent or inflater the row stays empty: container and both images remain
            // null, and bind then does nothing because bindImage skips null views.
            if (parentView == null || inflater == null) {
                return;
            }

            this.index = index;
            container = (ViewGroup) inflater.inflate(R.layout.detail_market_hot_activity_item, parentView, false);

            // The two images share the screen width minus 3 density-scaled pixels of gap. For
            // example, a 1080-pixel screen at density 3 gives (1080 - 9) / 2 = 535 after
            // truncation, and a height of 535 * 0.5757 = 308.
            int imageWidth = (int) ((UiUtils.screenWidth - 3.0F * UiUtils.density) / 2.0F);
            int imageHeight = (int) (imageWidth * ratio);

            leftImage = (AliImageView) container.findViewById(R.id.activity_left);
            rightImage = (AliImageView) container.findViewById(R.id.activity_right);
            // When the inflated image already has layout params they are edited in place;
            // otherwise new ones are created and set.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) leftImage.getLayoutParams();
            if (null == params) {
                params = new LinearLayout.LayoutParams(imageWidth, imageHeight);
                leftImage.setLayoutParams(params);
            }
            params.width = imageWidth;
            params.height = imageHeight;

            params = (LinearLayout.LayoutParams) rightImage.getLayoutParams();
			if (null == params) {
				params = new LinearLayout.LayoutParams(imageWidth, imageHeight);
                rightImage.setLayoutParams(params);
			}
            params.width = imageWidth;
            params.height = imageHeight;

            // The row itself handles both clicks and tells them apart by view id in onClick.
            leftImage.setOnClickListener(this);
            rightImage.setOnClickListener(this);

            parentView.addView(container);
        }

        public void bind(MarketHotActivityItem first, MarketHotActivityItem second) {

            this.firstItem = first;
            this.secondItem = second;
            bindImage(firstItem, leftImage);
            bindImage(secondItem, rightImage);
        }

        private void bindImage(MarketHotActivityItem data, AliImageView imageView) {
            if (imageView == null) {
                return;
            }

            if (data != null && !TextUtils.isEmpty(data.itemId)) {
                imageView.setVisibility(View.VISIBLE);
                // The image is loaded from data.itemId; a null item or an empty id hides the image
                // but keeps its space.
                ImageLoader.with(context).load(imageView, data.itemId);
            } else {
                imageView.setVisibility(View.INVISIBLE);
            }
        }

        public void clear() {
            if (null != leftImage) {
                leftImage.setOnClickListener(null);
            }

            if (null != rightImage) {
                rightImage.setOnClickListener(null);
            }

            if (container != null) {
                container.removeAllViews();
            }
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            // The left image opens firstItem.itemName and the right image opens
            // secondItem.itemName, each only when that name is non-empty. On the left the tracking
            // event is sent only when there is a link; on the right it is sent before the check.
            if (id == R.id.activity_left) {
                if (!TextUtils.isEmpty(firstItem.itemName)) {
                    TrackingHelper.sendTypedEvent(TrackType.BUTTON, "Banner" + (index * 2 + 2));
                    NavUtils.open(context, firstItem.itemName);
                }
            } else if (id == R.id.activity_right) {
                TrackingHelper.sendTypedEvent(TrackType.BUTTON, "Banner" + (index * 2 + 3));
                if (!TextUtils.isEmpty(secondItem.itemName)) {
                    NavUtils.open(context, secondItem.itemName);
                }
            }
        }
    }

    @Override
    public void onFailure(Object error) {
        showFailure((Response) error);
    }

    @Override
    public void onSuccess(Object result) {
        showActivity((MarketHotActivity) result);
    }
}
