/*
 * Pre-sale bottom-bar state showing the start time and a reminder button backed by a
 * HotMsgNotifier from InterceptorManager. On construction it asks the notifier whether a reminder
 * exists for the item and labels the button to match. A click runs remindAim after login, which
 * queries again and, unless a reminder is already set, submits one built from the model; success
 * disables the button, and failure shows a toast. Subclasses can replace the button wiring by
 * overriding bindRemindView.
 */
package com.taobao.android.detail.kit.view.holder.bottombar.state;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.taobao.android.detail.kit.R;
import com.taobao.android.detail.kit.inject.definition.HotMsgNotifier;
import com.taobao.android.detail.kit.inject.provider.InterceptorManager;
import com.taobao.android.detail.kit.utils.LoginChecker;
import com.taobao.android.detail.sdk.event.params.MsgParams;
import com.taobao.android.detail.sdk.vmodel.bottombar.BottomBarHotSpotViewModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class RemindState extends IBottomState {

    /**
     * This is a field initializer, so it exists before the constructor calls bindRemindView. It
     * queries again after login so that an existing reminder is only shown, not submitted again; a
     * failed query still submits.
     */
    private LoginChecker.IAim remindAim = new LoginChecker.IAim() {
        @Override
        public void onLoggedIn() {
            notifier.checkReminder(context, hotSpotModel.itemId, new HotMsgNotifier.INotifyCallback() {
                @Override
                public void onQueried(Context context, boolean remind) {
                    if (remind && remindButton != null) {
                        remindButton.setText(RemindState.this.context.getString(R.string.detail_hot_set_remind_success));
                        remindButton.setEnabled(false);
                    } else {
                        submitRemind();
                    }
                }

                @Override
                public void onQueryFailed(Context context, int code, String message) {
                    submitRemind();
                }
            });
        }
    };

    protected View rootView;

    private HotMsgNotifier notifier;
    protected TextView remindButton;

    public RemindState(Context context, BottomBarHotSpotViewModel model) {
        super(context, model);
        rootView = inflater.inflate(R.layout.detail_bottombar_hotspot_remind, null);
        notifier = InterceptorManager.hotProvider.getMsgNotifier();

        TextView timeTipView = (TextView) rootView.findViewById(R.id.time_tip);

        timeTipView.setText(formatTime(model.startTime));
        remindButton = (TextView) rootView.findViewById(R.id.remind_settting);

        // Runs last because it uses both remindButton and notifier. An override replaces both the
        // status query and the click handler.
        bindRemindView(model);
    }

    @Override
    public View createView() {
        return rootView;
    }

    protected void bindRemindView(BottomBarHotSpotViewModel model) {
        notifier.checkReminder(context, hotSpotModel.itemId, new HotMsgNotifier.INotifyCallback() {
            @Override
            public void onQueried(Context context, boolean remind) {
                if (remind && remindButton != null) {
                    remindButton.setText(RemindState.this.context.getString(R.string.detail_hot_set_remind_success));
                    remindButton.setEnabled(false);
                } else {
                    remindButton.setText(RemindState.this.context.getString(R.string.detail_hot_bottombar_remind_name));
                }
            }

            @Override
            public void onQueryFailed(Context context, int code, String message) {
                remindButton.setText(RemindState.this.context.getString(R.string.detail_hot_bottombar_remind_name));
            }
        });

        remindButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginChecker.runAfterLogin(remindAim);
            }
        });
    }

    /**
     * On success the button is disabled and made unclickable, which keeps it from submitting
     * again. On failure it stays active, so the user can retry.
     */
    private void submitRemind() {
        MsgParams param = buildMsgParams(hotSpotModel);
        notifier.setReminder(context, param, new HotMsgNotifier.IMsgCallback() {
            @Override
            public void onAdded(Context context) {
                remindButton.setText(RemindState.this.context.getString(R.string.detail_hot_set_remind_success));
                remindButton.setEnabled(false);
                remindButton.setClickable(false);

            }

            @Override
            public void onAddFailed(Context context, int code, String message) {
                Toast.makeText(RemindState.this.context, RemindState.this.context.getString(R.string.detail_hot_set_remind_fail), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * The last argument is startTime minus 300000 ms (five minutes); for example, a startTime of
     * 1,000,000 gives 700,000.
     */
    private MsgParams buildMsgParams(BottomBarHotSpotViewModel model) {
        return new MsgParams(model.itemId, model.title, model.content, model.url, model.startTime, model.endTime, (model.startTime - 300000L));
    }

    /**
     * Formats an epoch-millisecond time in the fixed GMT+8 zone, whatever the device zone is, then
     * appends a fixed suffix; t = 0 gives "01.01 08:00" followed by that suffix. A new formatter
     * is built on each call.
     */
    public static String formatTime(long t) {
        Date date = new Date(t);
        SimpleDateFormat format = new SimpleDateFormat("MM.dd HH:mm");
        format.setTimeZone(TimeZone.getTimeZone("GMT+8"));


        return format.format(date) + "开售" ;
    }

}
