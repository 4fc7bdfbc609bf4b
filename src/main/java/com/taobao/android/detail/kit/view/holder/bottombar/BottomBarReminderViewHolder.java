/*
 * Inflates the buy-button layout once, sets a fixed reminder label and registers the holder as the
 * click listener. Binding never changes the label.
 */
package com.taobao.android.detail.kit.view.holder.bottombar;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.taobao.android.detail.kit.R;
import com.taobao.android.detail.sdk.event.remind.NotifyCheckRemindEvent;
import com.taobao.android.detail.sdk.vmodel.bottombar.BottomBarReminderViewModel;
import com.taobao.android.trade.event.EventCenterCluster;

/**
 * The sale-reminder button. Each bind asks, through NotifyCheckRemindEvent, for the reminder state
 * of this button's model; a tap asks the same again.
 */
public class BottomBarReminderViewHolder extends BottomBarWgtViewHolder<BottomBarReminderViewModel> implements View.OnClickListener {
    private TextView button;

    public BottomBarReminderViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView(Context context) {
        // The layout's root has to be a TextView, or this cast throws ClassCastException.
        button = (TextView) View.inflate(context, R.layout.detail_vh_bottom_bar_buy, null);
        button.setText(context.getString(R.string.detail_hot_bottombar_remind_name));
        button.setOnClickListener(this);
        return button;
    }

    @Override
    protected void bindData(BottomBarReminderViewModel viewModel) {
        super.bindData(viewModel);
        // The event goes out through EventCenterCluster for this holder's context, so the
        // subscribers registered there handle the check.
        EventCenterCluster.post(context, new NotifyCheckRemindEvent(viewModel));
    }

    @Override
    public void onClick(View view) {
        // A tap before any model has been set posts nothing.
        if (viewModel != null) {
            EventCenterCluster.post(context, new NotifyCheckRemindEvent(viewModel));
        }
    }
}
