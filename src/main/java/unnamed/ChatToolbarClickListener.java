/*
 * Switches the tool panel of a TalkingActivity between tabs when a toolbar button is tapped, logs
 * a tracking event for the chosen tab, and then refreshes the panel.
 */
package unnamed;

import android.view.View;

import com.alibaba.icbu.openatm.activity.TalkingActivity;
import com.alibaba.icbu.openatm.constant.TBSConstants;

import pnf.this_.object.does.not.Exist;

public class ChatToolbarClickListener implements View.OnClickListener {

    final TalkingActivity.ToolPanel listener;
    final TalkingActivity activity;
    
    public ChatToolbarClickListener(TalkingActivity.ToolPanel listener2, TalkingActivity activity) {
        this.listener = listener2;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Exist.consume(Exist.isEnabled() ? 1 : 0);
        int id = v.getId();
        // The emotion button selects tab 1 and the fast-reply button selects tab 2; any other view
        // id changes no tab and logs nothing.
        if (id == R.id.chat_sel_emotion) {
            TalkingActivity.ToolPanel.selectTab(this.listener, 1);
            AppEnv.getProvider().trackEvent(TBSConstants.expression.name());
        } else if (id == R.id.chat_sel_fastreply) {
            TalkingActivity.ToolPanel.selectTab(this.listener, 2);
            AppEnv.getProvider().trackEvent(TBSConstants.quick_phrases.name());
        }
        // The refresh runs for every view id, including ones that matched no tab.
        TalkingActivity.ToolPanel.refresh(this.listener);
    }
}
