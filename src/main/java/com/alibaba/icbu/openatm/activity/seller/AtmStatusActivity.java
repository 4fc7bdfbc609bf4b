/*
 * Presence picker with three rows, online, stealth (the hide row) and logout (the offline row),
 * that marks the current state with a right-side icon and lets the user switch. checkStatus
 * derives the state from AtmModel's account status, plus AtmUtil's per-account value, and repaints
 * the marks. It runs on create, on resume, after a non-logout switch finishes, and when a local
 * "logout" action arrives. changeOnlineStatus shows a progress dialog and then either logs out
 * directly or sets the new status on a background thread before returning to the UI thread to
 * refresh.
 */
package com.alibaba.icbu.openatm.activity.seller;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.icbu.openatm.AtmContext;
import com.alibaba.icbu.openatm.AtmModel;
import com.alibaba.icbu.openatm.R;
import com.alibaba.icbu.openatm.activity.AtmBaseActivity;
import com.alibaba.icbu.openatm.activity.AtmPageType;
import com.alibaba.icbu.openatm.provider.data.AccountStatus;
import com.alibaba.icbu.openatm.util.AtmUiHelper;
import com.alibaba.icbu.openatm.util.AtmUtil;

/**
 * 状态切换
 */

public class AtmStatusActivity extends AtmBaseActivity implements View.OnClickListener {

    private TextView atm_online;
    private TextView atm_hide;
    private TextView atm_offline;
    private Drawable rightArrow;
    private String onlineStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        createPage("atm_status");
        setContentView(R.layout.atm_status);
        ((TextView) findViewById(R.id.title)).setText(R.string.atm_status_switch);
        ((View) findViewById(R.id.title_leftbtn)).setOnClickListener(backBtnListener);

        atm_online = (TextView) this.findViewById(R.id.atm_online);
        atm_online.setOnClickListener(this);
        atm_hide = (TextView) this.findViewById(R.id.atm_hide);
        atm_hide.setOnClickListener(this);
        atm_offline = (TextView) this.findViewById(R.id.atm_offline);
        atm_offline.setOnClickListener(this);
        rightArrow = getResources().getDrawable(R.drawable.binded_icon);

        // setCompoundDrawables draws a drawable only within the bounds it already has, so the icon
        // is sized once to its minimum dimensions here and reused for whichever row is current.
        rightArrow.setBounds(0, 0, rightArrow.getMinimumWidth(), rightArrow.getMinimumHeight());

        checkStatus();
    }

    @Override
    public void onResume() {
        super.onResume();


        // Re-reading on resume shows a presence change made while this screen was in the
        // background.
        checkStatus();
    }

    private void checkStatus() {

        AccountStatus status = AtmModel.getAccountStatus();
        // An unavailable account is shown as logout without asking AtmUtil. Any value from
        // getOnlineStatus other than the three known strings matches no branch below and leaves
        // all rows as they were.
        if (!status.isAvailable()) {
            onlineStatus = "logout";
        } else {

            String accountId = status.getAccountId();
            onlineStatus = AtmUtil.getInstance().getOnlineStatus(accountId);
        }

        if ("online".equals(onlineStatus)) {
            // Index 0 of getCompoundDrawables is the left drawable, so each row keeps its own left
            // icon and only the right slot is set or cleared; in every branch exactly one row gets
            // rightArrow.
            atm_online.setCompoundDrawables(atm_online.getCompoundDrawables()[0], null, rightArrow, null);
            atm_hide.setCompoundDrawables(atm_hide.getCompoundDrawables()[0], null, null, null);
            atm_offline.setCompoundDrawables(atm_offline.getCompoundDrawables()[0], null, null, null);
        } else if ("stealth".equals(onlineStatus)) {
            atm_online.setCompoundDrawables(atm_online.getCompoundDrawables()[0], null, null, null);
            atm_hide.setCompoundDrawables(atm_hide.getCompoundDrawables()[0], null, rightArrow, null);
            atm_offline.setCompoundDrawables(atm_offline.getCompoundDrawables()[0], null, null, null);
        } else if ("logout".equals(onlineStatus)) {
            atm_online.setCompoundDrawables(atm_online.getCompoundDrawables()[0], null, null, null);
            atm_hide.setCompoundDrawables(atm_hide.getCompoundDrawables()[0], null, null, null);
            atm_offline.setCompoundDrawables(atm_offline.getCompoundDrawables()[0], null, rightArrow, null);
        }
    }

    @Override
    public void onClick(View v) {
        String status = null;
        // Clicks from any other view leave status null and change nothing.
        int id = v.getId();
        if (id == R.id.atm_online) {
            status = "online";
        } else if (id == R.id.atm_hide) {
            status = "stealth";
        } else if (id == R.id.atm_offline) {
            status = "logout";
        }

        if (status != null) {
            changeOnlineStatus(status);
        }
    }

    private void changeOnlineStatus(final String status) {

        // A dialog left from an earlier switch is dismissed first, so only one stays on screen.
        if (progressDialog != null) {
            AtmUiHelper.dismissProgressDialog(progressDialog);
        }

        progressDialog = AtmUiHelper.showProgressDialog(this, "", "");
        // Logout runs on the calling thread and marks the account status failed. The dialog is not
        // dismissed on this path; onReceiveLocalAction closes it when the "logout" action arrives.
        if ("logout".equals(status)) {
            AtmContext.getServiceManager().setOnlineStatus(status);
            AtmModel.getAccountStatus().setFailed();
        } else {

            new Thread(new Runnable() {
                @Override
                public void run() {

                    AtmContext.getServiceManager().setOnlineStatus(status);
                    // The service call runs off the UI thread, but dismissing the dialog and
                    // repainting the marks have to be posted back to it.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AtmUiHelper.dismissProgressDialog(progressDialog);
                            progressDialog = null;
                            checkStatus();
                        }
                    });
                }
            }).start();
        }
    }

    @Override
    protected String[] getLocalReceiveActions() {
        // Subscribes only to the logout action, which onReceiveLocalAction handles.
        return new String[] { "logout" };
    }

    @Override
    protected void onReceiveLocalAction(String action) {
        // This also covers a logout started outside this screen: with no pending dialog it only
        // repaints the marks.
        if ("logout".equals(action)) {
            if (progressDialog != null) {
                AtmUiHelper.dismissProgressDialog(progressDialog);
                progressDialog = null;
            }
            checkStatus();
        }
    }

    @Override
    public AtmPageType getPageType() {
        return AtmPageType.online_status;
    }
}
