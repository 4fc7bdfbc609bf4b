/*
 * Opens the profile of the chat's target through the chat navigator when clicked, using the target
 * id held by the activity's chat controller.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.alibaba.icbu.openatm.activity.TalkingActivity;

import pnf.this_.object.does.not.Exist;

public class SendMessageClickListener2 implements View.OnClickListener {
    final TalkingActivity activity;

    public SendMessageClickListener2(TalkingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Exist.b(Exist.a() ? 1 : 0);
        String msgId = TalkingActivity.getChatController(activity).targetId;
        ChatNavigator.getInstance().openProfile((Context) activity.getActivity(), msgId);
    }
}
