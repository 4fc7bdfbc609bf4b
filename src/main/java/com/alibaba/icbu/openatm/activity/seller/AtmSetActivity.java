/*
 * Settings screen that loads checkbox states from the shared AtmConfig singleton in onCreate and
 * writes two of them back in onPause, while the running-notification checkbox is saved at once on
 * each toggle. The three presence rows only move a check mark among themselves and store nothing.
 * The delete button removes every stored conversation on a worker thread, tracked by delThread so
 * a second run cannot start while one is active. It then asks the service manager to drop the same
 * peers from its latest-contacts list.
 */
package com.alibaba.icbu.openatm.activity.seller;

import android.app.Dialog;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.icbu.openatm.AtmConfig;
import com.alibaba.icbu.openatm.AtmContext;
import com.alibaba.icbu.openatm.R;
import com.alibaba.icbu.openatm.activity.AtmBaseActivity;
import com.alibaba.icbu.openatm.activity.AtmPageType;
import com.alibaba.icbu.openatm.provider.data.ConversationData;
import com.alibaba.icbu.openatm.provider.datamanager.AtmConversationDataManager;
import com.alibaba.icbu.openatm.util.AtmNotifyManager;
import com.alibaba.icbu.openatm.util.AtmUiHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置界面
 */
@SuppressWarnings({ "unused", "deprecation" })
public class AtmSetActivity extends AtmBaseActivity {

    private CheckBox autoSyncMsg;
    private boolean autoSyncMsgCheck;

    private RelativeLayout online;
    private ImageView onlineCheck;
    private RelativeLayout hide;
    private ImageView hideCheck;
    private RelativeLayout offline;
    private ImageView offlineCheck;
    private TextView backButton;
    private Button deleteButton;
    private CheckBox onlineAlarm;
    private CheckBox runningNotification;

    private boolean onlineAlarmCheck;

    private TextView pcIsOnlineDebug;
    private RelativeLayout pcIsOnlineDebugLayout;

    // Running deletion of all conversations, null when idle
    private Thread delThread;

    // The presence rows act as a radio group: each listener shows its own mark and hides the other
    // two, so exactly one of the three marks is visible after any click; nothing is persisted or
    // sent anywhere.
    private View.OnClickListener onlineListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            onlineCheck.setVisibility(View.VISIBLE);
            hideCheck.setVisibility(View.GONE);
            offlineCheck.setVisibility(View.GONE);

        }
    };

    private View.OnClickListener hideListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            onlineCheck.setVisibility(View.GONE);
            hideCheck.setVisibility(View.VISIBLE);
            offlineCheck.setVisibility(View.GONE);
        }
    };

    private View.OnClickListener offlineListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            onlineCheck.setVisibility(View.GONE);
            hideCheck.setVisibility(View.GONE);
            offlineCheck.setVisibility(View.VISIBLE);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The window feature is requested before setContentView, since Android only accepts window
        // features before the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.atm_set);

        createPage("setting_atm");
        onlineCheck = (ImageView) this.findViewById(R.id.online_checked_mark);
        hideCheck = (ImageView) this.findViewById(R.id.hide_checked_mark);
        offlineCheck = (ImageView) this.findViewById(R.id.offline_checked_mark);



        backButton = (TextView) this.findViewById(R.id.back);
        backButton.setOnClickListener(backBtnListener);

        deleteButton = (Button) this.findViewById(R.id.delete_all_dialogue);
        deleteButton.setOnClickListener(deleteListener());

        online = (RelativeLayout) this.findViewById(R.id.online_state);
        online.setOnClickListener(onlineListener);

        hide = (RelativeLayout) this.findViewById(R.id.hide_state);
        hide.setOnClickListener(hideListener);

        offline = (RelativeLayout) this.findViewById(R.id.offline_state);
        offline.setOnClickListener(offlineListener);

        onlineAlarm = (CheckBox) this.findViewById(R.id.online_alarm);
        // The loaded value is also kept in onlineAlarmCheck, which is the baseline onPause
        // compares against.
        onlineAlarmCheck = AtmConfig.getInstance().isPcOnlineNotify();
        onlineAlarm.setChecked(onlineAlarmCheck);

        autoSyncMsg = (CheckBox) this.findViewById(R.id.auto_sync_msg);
        autoSyncMsg.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // This timestamp belongs to the listener and limits the warning toast to one per 1500
            // ms of uptime. For example, an uncheck at 10000 ms shows it and records 10000;
            // another uncheck at 11000 ms gives 1000, which is not above 1500, so no toast; one at
            // 11600 ms gives 1600 and shows again. Checking the box never shows anything.
            private long lastToastTime = 0L;
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if(!isChecked) {
                    if(SystemClock.uptimeMillis() - lastToastTime > 1500L) {
                        AtmUiHelper.showLongToastRes(AtmSetActivity.this, R.string.close_sync_msg_tip);
                        lastToastTime = SystemClock.uptimeMillis();
                    }
                }
            }
        });
        // The change listener is already attached when this setChecked runs, so if loading the
        // stored false value actually changes the box state, it fires onCheckedChanged just as a
        // user uncheck would.
        autoSyncMsgCheck = AtmConfig.getInstance().isAutoSyncCloudMsg();
        autoSyncMsg.setChecked(autoSyncMsgCheck);

        pcIsOnlineDebugLayout = (RelativeLayout) this.findViewById(R.id.pc_is_online_debug_layout);
        pcIsOnlineDebug = (TextView) this.findViewById(R.id.pc_is_online_debug);

        runningNotification = (CheckBox) this.findViewById(R.id.atm_running_notification);
        runningNotification.setChecked(AtmConfig.getInstance().isNotifyAtmStatus());
        // The listener is attached after setChecked, so loading the stored value neither writes it
        // back nor touches the notification.
        attachListenerToRunningNotification(runningNotification);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Both checkboxes are saved here, and only when they differ from the values last read or
        // saved.
        boolean newOnlineAlarm = onlineAlarm.isChecked();
        if (newOnlineAlarm != onlineAlarmCheck) {
            AtmConfig.getInstance().setPcOnlineNotify(newOnlineAlarm);
            onlineAlarmCheck = newOnlineAlarm;
        }
        boolean newAutoSyncMsg = autoSyncMsg.isChecked();
        if(newAutoSyncMsg != autoSyncMsgCheck) {
            AtmConfig.getInstance().setAutoSyncCloudMsg(newAutoSyncMsg);
            autoSyncMsgCheck = newAutoSyncMsg;
        }
    }

    @Override
    public AtmPageType getPageType() {
        return AtmPageType.setting;
    }

    private View.OnClickListener deleteListener() {
        return new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A non-null delThread means a deletion is still running, so repeated clicks are
                // ignored until the worker clears the field at its end.
                if (delThread == null) {
                    final Dialog dialog = AtmUiHelper.showCancelableProgressDialog(AtmSetActivity.this, "", getString(R.string.delete_conversation), null);

                    Thread thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Each peer id is deleted from local storage one at a time and
                            // collected, then the whole list goes to a single deleteLatestContacts
                            // call. A null result skips both steps; an empty list still makes that
                            // call with no ids.
                            List<ConversationData> datas = AtmConversationDataManager.getAllConversations();
                            if (datas != null) {
                                List<String> users = new ArrayList<String>();
                                for (ConversationData data : datas) {
                                    String id = data.getPeerId();
                                    users.add(id);
                                    AtmConversationDataManager.deleteConversation(id);
                                }
                                AtmContext.getServiceManager().deleteLatestContacts(users);
                            }

                            // Clearing delThread before the dialog closes lets the button start a
                            // new deletion once this one has finished, including when nothing was
                            // found.
                            delThread = null;
                            dialog.dismiss();
                        }
                    });

                    // The field is set on the UI thread after the worker is created and before it
                    // starts, so a click arriving after this point is already blocked.
                    delThread = thread;
                    thread.start();
                }

            }
        };
    }

    // Unlike the other two checkboxes, this one is saved on every toggle. Turning it on asks
    // AtmNotifyManager to refresh its notification; turning it off calls onAppForeground instead.
    private void attachListenerToRunningNotification(CheckBox checkBox) {
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AtmConfig.getInstance().setNotifyAtmStatus(isChecked);
                if (isChecked) {
                    AtmNotifyManager.getInstance().refreshNotification();
                } else {
                    AtmNotifyManager.getInstance().onAppForeground();
                }
            }
        });
    }
}
