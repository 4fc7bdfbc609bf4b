/*
 * Drives the bottom-bar button for an item in one of two modes, chosen on each bind by whether
 * jhsStatus is WAIT_FOR_START. In waiting mode the button shows a reminder state, and a click
 * posts a RemindJhsWaitingEvent with the item and biz ids. Otherwise it shows buy text, and a
 * click records the buy path and posts a BuyNowClickedEvent. The holder subscribes to event id
 * 20701 from construction until onDestroy. Delivered events update the reminder text and enabled
 * state on the main thread.
 */
package com.taobao.android.detail.kit.view.holder.bottombar;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taobao.android.detail.kit.R;
import com.taobao.android.detail.kit.utils.PathTracker;
import com.taobao.android.detail.sdk.event.DetailEventResult;
import com.taobao.android.detail.sdk.event.bottom.BuyNowClickedEvent;
import com.taobao.android.detail.sdk.event.jhs.RemindJhsWaitingEvent;
import com.taobao.android.detail.sdk.event.jhs.UpdateJhsWaitingBottomBarEvent;
import com.taobao.android.detail.sdk.event.params.RemindJhsWaitingParams;
import com.taobao.android.detail.sdk.event.params.UpdateJhsWaitingBottombarParams;
import com.taobao.android.detail.sdk.model.node.JhsNode;
import com.taobao.android.detail.sdk.vmodel.bottombar.BottomBarBuyJhsViewModel;
import com.taobao.android.trade.event.Event;
import com.taobao.android.trade.event.EventCenterCluster;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;

public class BottomBarBuyJhsViewHolder extends BottomBarWgtViewHolder<BottomBarBuyJhsViewModel>
        implements View.OnClickListener, EventSubscriber {

    @Override
    public EventResult handleEvent(Event event) {
        // This assumes every event delivered here is an UpdateJhsWaitingBottomBarEvent, because
        // the cast throws for any other class.
        return onUpdateWaitingBottomBar((UpdateJhsWaitingBottomBarEvent) event);
    }

    protected TextView button;

    /**
     * Set on each bindData from jhsStatus and decides which mode the button is in.
     */
    private boolean waiting;

    public BottomBarBuyJhsViewHolder(Context context) {
        super(context);
        // The subscription lasts until onDestroy removes it with the same id.
        EventCenterCluster.getInstance(context).register(20701, this);
    }

    @Override
    protected View createView(Context context) {
        // The inflated layout root must be a TextView, or this cast fails. The reference is kept
        // so bindData and setRemindState can update it later.
        button = (TextView)View.inflate(context, R.layout.detail_vh_bottom_bar_buy, null);
        return button;
    }

    @Override
    protected void bindData(BottomBarBuyJhsViewModel viewModel) {
        super.bindData(viewModel);
        waiting = viewModel.jhsStatus == JhsNode.JhsStatus.WAIT_FOR_START;

        // These are copied into finals so the anonymous click listeners below can capture them.
        final String itemId = viewModel.itemId;
        final String shopId = viewModel.shopId;
        // A null bizType or subBizType is sent as 0.
        final long bizType = (viewModel.bizType == null ? 0 : viewModel.bizType);
        final long subBizType = (viewModel.subBizType == null ? 0 : viewModel.subBizType);

        // jhsType 2 and 3 each have their own pair of drawables, and any other value or null uses
        // the common pair. For example, jhsType 3 while waiting gives
        // detail_bottombar_jhs_fcdp_waiting_bg.
        if (viewModel.jhsType != null) {
            if (viewModel.jhsType.longValue() == 2L) {
                button
                    .setBackgroundResource(waiting ? R.drawable.detail_bottombar_jhs_qqjx_waiting_bg : R.drawable.detail_jhs_qqjx_bottombar_confirm_bg);
            } else if (viewModel.jhsType.longValue() == 3L) {
                button
                    .setBackgroundResource(waiting ? R.drawable.detail_bottombar_jhs_fcdp_waiting_bg : R.drawable.detail_jhs_fcdp_bottombar_confirm_bg);
            } else {
                button
                    .setBackgroundResource(waiting ? R.drawable.detail_bottombar_jhs_common_waiting_bg : R.drawable.detail_jhs_common_bottombar_confirm_bg);
            }
        } else {
            button
                .setBackgroundResource(waiting ? R.drawable.detail_bottombar_jhs_common_waiting_bg : R.drawable.detail_jhs_common_bottombar_confirm_bg);
        }

        if (waiting) {
            // No title is passed, so the initial text is one of the defaults. It is "已设置提醒"
            // (disabled) if remindSet is true, otherwise "开团提醒" (enabled).
            setRemindState(this.viewModel.remindSet, null);
            // 提醒开团 待开团状态
            button.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // This uses the values captured at bind time, not ones read when the click
                    // happens.
                    RemindJhsWaitingParams remindJhsWaitingParams = new RemindJhsWaitingParams(itemId, bizType, subBizType);
                    RemindJhsWaitingEvent remindJhsWaitingEvent = new RemindJhsWaitingEvent(remindJhsWaitingParams);
                    EventCenterCluster.post(context,
                        remindJhsWaitingEvent);
                }
            });

        } else {
            // 立即购买
            button.setText(TextUtils.isEmpty(viewModel.buyText) ? "立即购买" : viewModel.buyText);
            // In buy mode, an empty or null buyText falls back to "立即购买".
            button.setEnabled(viewModel.buyEnabled);
            // Each bind replaces the previous listener, so the button always acts for the latest
            // mode.
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 轨迹
                    PathTracker.trackBuy(itemId, shopId);
                    BuyNowClickedEvent buyNowClickedEvent = new BuyNowClickedEvent();
                    EventCenterCluster.post(context,
                        buyNowClickedEvent);
                }
            });
        }
    }

    /**
     * A null event yields FAILURE and leaves the button unchanged. Otherwise bottombarParams must
     * be non-null, and its visible flag and title are applied through setRemindState.
     */
    public EventResult onUpdateWaitingBottomBar(UpdateJhsWaitingBottomBarEvent event) {
        DetailEventResult eventResult;
        if (event != null) {
            UpdateJhsWaitingBottombarParams bottombarParams = event.bottombarParams;
            setRemindState(bottombarParams.visible, bottombarParams.title);
            eventResult = DetailEventResult.SUCCESS;
        } else {
            eventResult = DetailEventResult.FAILURE;
        }
        return eventResult;
    }

    @Override
    public ThreadMode getThreadMode() {
        // Delivery on the main thread is needed because the handler changes Android views.
        return ThreadMode.MainThread;
    }

    /**
     * When visible is true, the button is disabled and shows the title, or "已设置提醒" if the title is
     * empty. When false, it is re-enabled with "开团提醒".
     */
    private void setRemindState(boolean visible, String title) {
        if (visible) {
            button.setText(TextUtils.isEmpty(title) ? "已设置提醒" : title);
            button.setEnabled(false);
        } else {
            button.setText("开团提醒");
            button.setEnabled(true);
        }
    }

    @Override
    public void onClick(View view) {
        // 等待开团状态，等待开团按钮点击
        if(waiting){
            // 立即购买
            PathTracker.trackBuy(viewModel.itemId, viewModel.shopId);
            EventCenterCluster.post(context, new BuyNowClickedEvent());
        } else {
            RemindJhsWaitingParams remindJhsWaitingParams = new RemindJhsWaitingParams(viewModel.itemId, viewModel.bizType, viewModel.subBizType);
            RemindJhsWaitingEvent remindJhsWaitingEvent = new RemindJhsWaitingEvent(remindJhsWaitingParams);
            // 订阅 提醒开团
            EventCenterCluster.post(context,
                remindJhsWaitingEvent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses the same id 20701 as the constructor, so this holder stops receiving updates.
        EventCenterCluster.getInstance(context).unregister(20701, this);
    }
}
