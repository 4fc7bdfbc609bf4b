/*
 * Routes a notification tap and then always finishes, whether or not it opened anything. The
 * "notifyType" extra selects the target: 1 opens the conversation list and 2 opens a chat with the
 * given target id and name. When AtmConfigUtil.isTbCountry() is true the route is dispatched as an
 * AppChannel event; otherwise it goes through a broadcast and AtmFlowUtil. Missing extras, a type
 * of 0 or less, or a missing application or channel finish without routing.
 */
package com.alibaba.icbu.openatm.activity.seller;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.icbu.app.util.StringUtil;
import com.alibaba.icbu.openatm.AppChannel;
import com.alibaba.icbu.openatm.AppEvents;
import com.alibaba.icbu.openatm.AppRuntime;
import com.alibaba.icbu.openatm.AtmContext;
import com.alibaba.icbu.openatm.flow.seller.AtmFlowUtil;
import com.alibaba.icbu.openatm.util.AtmConfigUtil;

public class NotifyRedirectActivity extends Activity {
    public static final String TYPE_KEY = "notifyType";
    public static final int TYPE_CONVERSATION = 1;
    public static final int TYPE_TALKING = 2;
    /**
     * The target id and name extras are read only for TYPE_TALKING.
     */
    public static final String TALKING_TARGET_ID = "targetId";
    public static final String TALKING_TARGET_NAME = "targetName";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            finish();
            return;
        }

        // getInt returns 0 when the key is absent, which the check below rejects.
        int type = extras.getInt(TYPE_KEY);
        if (type <= 0) {
            finish();
            return;
        }

        if (AppRuntime.getApplication() == null || AppChannel.getInstance() == null) {
            finish();
            return;
        }

        if(AtmConfigUtil.isTbCountry()) {
            if (type == TYPE_CONVERSATION) {
                AppChannel.getInstance().dispatchEventWithData(AppEvents.OPEN_CONVERSATION_LIST, this);
            } else if (type == TYPE_TALKING) {
                String targetId = extras.getString(TALKING_TARGET_ID);
                String targetName = extras.getString(TALKING_TARGET_NAME);
                // The event data is an array of this activity, the id and the name. Unlike the
                // other branch, blank or null values are passed on unfiltered.
                AppChannel.getInstance().dispatchEventWithData(AppEvents.OPEN_TALKING, new Object[] {this,
                        targetId, targetName});
            }
        } else {
            switch (type) {
                case TYPE_CONVERSATION:
                    // When AtmContext is null, neither the tab-switch broadcast nor the main-page
                    // start happens.
                    if (AtmContext.getInstance() != null) {
                        AtmContext.getInstance().broadcast(new Intent("switch_to_conversation_tab"));
                        AtmFlowUtil.getInstance().startMain();
                    }

                    break;
                case TYPE_TALKING:
                    String targetId = extras.getString(TALKING_TARGET_ID);
                    String targetName = extras.getString(TALKING_TARGET_NAME);
                    // Both id and name must be non-blank, otherwise no chat is opened.
                    if (StringUtil.isNotBlank(targetId) && StringUtil.isNotBlank(targetName)) {
                        AtmFlowUtil.getInstance().startTalkingWithContext(AppRuntime.getApplication(), false, targetId, targetName, true);
                    }
                    break;
            }
        }

        // Also reached for type values above 0 that match neither constant, which end with nothing
        // opened.
        finish();
    }
}
