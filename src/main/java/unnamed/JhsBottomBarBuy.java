/*
 * Drives the Juhuasuan buy button from a Component20012 model in two modes. When the status is
 * WAITING, the button acts as a reminder button whose label and enabled state come from remindSet
 * or from 20701 event updates; otherwise it is an ordinary buy button. The background is picked by
 * jhsType (2, 3 or anything else) combined with the mode. Each bind replaces the click listener
 * with one that carries the ids captured at that moment.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taobao.android.detail.sdk.event.params.UpdateJhsWaitingBottombarParams;
import com.taobao.android.detail.sdk.model.node.JhsNode;
import com.taobao.android.trade.event.ThreadMode;

/**
 * 聚划算底栏购买面板 Holder。
 * <p/>
 * 订阅 20701 事件来更新等待状态下的提醒按钮。
 */

public class JhsBottomBarBuy extends BaseBottomBarHolder implements View.OnClickListener, EventSubscriber {
    protected TextView buyButton;
    // 聚划算是否处于等待确认状态。
    private boolean waiting;

    public JhsBottomBarBuy(Context context) {
        super(context);
        // The subscription lasts from construction until onUnbind; each 20701 event arrives
        // through onParams.
        EventCenterManager.getEventCenter(context).register(20701, this);
    }

    @Override
    protected View createView(Context context) {
        buyButton = (TextView) View.inflate(context, R.layout.detail_vh_bottom_bar_buy, null);
        return buyButton;
    }

    @Override
    protected void bindModel(BottomBarModel model) {
        bindJhsData((Component20012) model);
    }

    @Override
    protected void bindData(BaseComponentModel componentModel) {
        bindJhsData((Component20012) componentModel);
    }

    protected void bindJhsData(Component20012 jhsData) {
        super.bindModel(jhsData);

        waiting = (jhsData.status == JhsNode.Status.WAITING);

        final String itemId = jhsData.itemId;
        final String skuId = jhsData.skuId;
        // Null times become 0 because the listener's long fields cannot hold null; for example, a
        // missing endTime reaches ActivityParams as 0.
        final long startTime = jhsData.startTime == null ? 0 : jhsData.startTime;
        final long endTime = jhsData.endTime == null ? 0 : jhsData.endTime;

        // This null check is needed because comparing an Integer with 2 unboxes it and would throw
        // on null.
        if (jhsData.jhsType != null) {
            if (jhsData.jhsType == 2) {
                buyButton.setBackgroundResource(waiting ?
                        R.drawable.detail_bottombar_jhs_qqjx_waiting_bg :
                        R.drawable.detail_jhs_qqjx_bottombar_confirm_bg);
            } else if (jhsData.jhsType == 3) {
                buyButton.setBackgroundResource(waiting ?
                        R.drawable.detail_bottombar_jhs_fcdp_waiting_bg :
                        R.drawable.detail_jhs_fcdp_bottombar_confirm_bg);
            } else {
                buyButton.setBackgroundResource(waiting ?
                        R.drawable.detail_bottombar_jhs_common_waiting_bg :
                        R.drawable.detail_jhs_common_bottombar_confirm_bg);
            }
        } else {
            buyButton.setBackgroundResource(waiting ?
                    R.drawable.detail_bottombar_jhs_common_waiting_bg :
                    R.drawable.detail_jhs_common_bottombar_confirm_bg);
        }

        if (waiting) {
            // remindSet is read from the inherited data field, and the null text makes a set
            // reminder show "已设置提醒".
            setRemindState(((Component20012) data).remindSet, null);
            // The listener copies the id and times now, so later changes to the model do not
            // affect this click.
            buyButton.setOnClickListener(new JhsBuyClickListener(this,itemId,startTime,endTime));
        } else {
            buyButton.setText(TextUtils.isEmpty(jhsData.buyText) ? "立即购买" : jhsData.buyText);
            buyButton.setEnabled(jhsData.buyEnabled);
            buyButton.setOnClickListener(new BuyClickListener(this,itemId,skuId));
        }
    }

    @Override
    public EventResult onParams(EventSource event) {
        // An event that is not an UpdateBottomBarItem throws ClassCastException here.
        return updateWaitingParams((UpdateBottomBarItem) event);
    }

    public EventResult updateWaitingParams(UpdateBottomBarItem event) {
        if (event == null) {
            return ResultType.FAILURE;
        }
        UpdateJhsWaitingBottombarParams params = event.params;
        // For example, enabled=true with text "x" gives a disabled button reading "x", while
        // enabled=false always gives an enabled "开团提醒" and ignores the text.
        setRemindState(params.enabled, params.text);
        return ResultType.SUCCESS;
    }

    @Override
    public ThreadMode getThreadMode() {
        // Event callbacks are delivered on the main thread, which lets setRemindState touch the
        // button directly.
        return ThreadMode.MainThread;
    }

    private void setRemindState(boolean remind, String text) {
        // true means a reminder is already set, so the button is disabled to block a second
        // request.
        if (remind) {
            buyButton.setText(TextUtils.isEmpty(text) ? "已设置提醒" : text);
            buyButton.setEnabled(false);
        } else {
            buyButton.setText("开团提醒");
            buyButton.setEnabled(true);
        }
    }

    @Override
    public void onClick(View v) {
        if (waiting) {
            // The ids and times in this method are read from the inherited data field at click
            // time.
            DetailAnalytics.trackBuy(((Component20012)data).itemId, ((Component20012)data).skuId);
            EventCenterManager.post(context,new PlainItemTwo());
        } else {
            ActivityParams param = new ActivityParams(((Component20012)data).itemId, ((Component20012)data).startTime, ((Component20012)data).endTime);
            ActivityItem action = new ActivityItem(param);
            EventCenterManager.post(context, action);
        }
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        EventCenterManager.getEventCenter(context).unregister(20701, this);
    }
}
