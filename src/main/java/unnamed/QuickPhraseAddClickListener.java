/*
 * Records the add quick phrase event. It then opens the quick phrase dialog with a false flag, no
 * text and index 0, or shows the full toast when the store has no room.
 */
package unnamed;

import android.view.View;

import com.alibaba.icbu.openatm.activity.TalkingActivity;
import com.alibaba.icbu.openatm.constant.TBSConstants;

import pnf.this_.object.does.not.Exist;
import com.alibaba.icbu.openatm.R;

public class QuickPhraseAddClickListener implements View.OnClickListener {
    final TalkingActivity activity;

    public QuickPhraseAddClickListener(TalkingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Exist.b(Exist.a() ? 1 : 0);
        // The event is tracked even when the store turns out to be full.
        AppEnv.getProvider().trackEvent(TBSConstants.add_quick_phrases.name());
        if (!FastReplyStore.isFastReplyFull()) {
            TalkingActivity.showQuickPhraseDialog(activity, false, null, 0);
        } else {
            DialogUtils.showShortToast(this.activity.getActivity(), R.string.fastreply_full);
        }
    }
}
