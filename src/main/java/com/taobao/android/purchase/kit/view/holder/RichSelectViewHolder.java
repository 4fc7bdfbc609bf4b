/*
 * Renders a selectable row with an optional left icon, a title, an info icon, a description and an
 * arrow, all filled from a RichSelectComponent. makeView inflates the layout once and caches each
 * child view in a field. bindData then reads the current component and sets text and visibility,
 * so makeView must have run before bindData. Tapping the left area posts an OpenUrlEvent through
 * the event center, but only when the component carries a non-empty info URL, which is the same
 * condition that shows the info icon.
 */
package com.taobao.android.purchase.kit.view.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pnf.dex2jar0;
import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.kit.event.OpenUrlEvent;
import com.taobao.android.purchase.protocol.event.BindEvent;
import com.taobao.android.purchase.protocol.event.ScanEvent;
import com.taobao.android.purchase.protocol.inject.wrapper.ImageLoaderWrapper;
import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;
import com.taobao.android.trade.event.EventCenterCluster;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentStatus;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.RichSelectComponent;

/**
 * 有副标题的买家表单
 */
@ScanEvent
public class RichSelectViewHolder extends PurchaseViewHolder implements View.OnClickListener{

    /**
     * Root of the inflated layout, assigned in makeView and returned from it.
     */
    @BindEvent(1029)
    public View contentView;

    protected LinearLayout leftArea;
    protected ImageView leftIcon;
    protected TextView titleView;
    protected ImageView infoIcon;
    protected TextView descView;
    protected TextView arrowView;

    public RichSelectViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View makeView() {
        dex2jar0.setFlag(dex2jar0.isFlagged() ? 1 : 0);
        contentView = View.inflate(context, R.layout.purchase_holder_rich_select, null);
        leftIcon = (ImageView) contentView.findViewById(R.id.iv_left_icon);
        titleView = (TextView) contentView.findViewById(R.id.tv_title);
        infoIcon = (ImageView) contentView.findViewById(R.id.iv_info);
        descView = (TextView) contentView.findViewById(R.id.tv_desc);
        arrowView = (TextView) contentView.findViewById(R.id.ifv_arrow);
        leftArea = (LinearLayout) contentView.findViewById(R.id.ll_left_area);
        // The click listener is attached once here rather than in bindData, so onClick itself must
        // check whether the bound component has an info URL.
        leftArea.setOnClickListener(this);
        return contentView;
    }

    @Override
    protected void bindData() {
        dex2jar0.setFlag(dex2jar0.isFlagged() ? 1 : 0);
        RichSelectComponent component = (RichSelectComponent) this.component;

        String iconUrl = component.getIcon();
        // Visibility is set on both branches because the view is rebound with different
        // components; an empty or null URL hides the icon instead of leaving an earlier image
        // showing.
        if (!TextUtils.isEmpty(iconUrl)) {
            leftIcon.setVisibility(View.VISIBLE);
            // The image is requested at the icon's layout-param width and height.
            ImageLoaderWrapper.loadImage(iconUrl
                    , leftIcon.getLayoutParams().width
                    , leftIcon.getLayoutParams().height
                    , leftIcon);
        } else {
            leftIcon.setVisibility(View.GONE);
        }

        String title = component.getTitle();
        // Null title and description are replaced with an empty string, so a rebind clears any
        // text left from an earlier component.
        if (title == null) {
            title = "";
        }
        titleView.setText(title);

        String info = component.getInfoUrl();
        // The info icon shows exactly when onClick would open a URL, so a visible icon and a
        // working tap stay in step.
        int infoVisibility = TextUtils.isEmpty(info) ? View.GONE : View.VISIBLE;
        infoIcon.setVisibility(infoVisibility);

        String desc = component.getDesc();
        if (desc == null) {
            desc = "";
        }
        descView.setText(desc);

        // Any status other than DISABLE shows the arrow; only DISABLE hides it.
        if (component.getStatus() != ComponentStatus.DISABLE) {
            arrowView.setVisibility(View.VISIBLE);
        } else {
            arrowView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        dex2jar0.setFlag(dex2jar0.isFlagged() ? 1 : 0);
        RichSelectComponent component = (RichSelectComponent) this.component;
        String info = component.getInfoUrl();
        // For a component with an empty or null info URL, a tap on the left area posts nothing.
        if (!TextUtils.isEmpty(info)) {
            OpenUrlEvent openUrlEvent = new OpenUrlEvent(context, component, component.getInfoUrl());
            EventCenterCluster.getInstance(context).postEvent(openUrlEvent);
        }
    }
}
