package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import com.alibaba.icbu.openatm.activity.TalkingActivity;

import pnf.this_.object.does.not.Exist;

/**
 * Switches a TalkingActivity to a chat with the tapped member from the member list popup. It
 * replaces the activity's message manager with the manager for that member and rewires the
 * listener and adapter. Then it closes the popup, and it fires the new-conversation hook only when
 * getOrCreate reports a new record. The steps must run in this order, because the new manager is
 * looked up through the old one.
 */
public class SendClickListener implements View.OnClickListener {

    final TalkingActivity.MemberListPopup.MemberItem holder;
    final TalkingActivity.MemberListPopup entry;
    
    public SendClickListener(TalkingActivity.MemberListPopup.MemberItem holder2, TalkingActivity.MemberListPopup entry) {
        this.holder = holder2;
        this.entry = entry;
    }

    @Override
    public void onClick(View v) {
        Exist.consume(Exist.isEnabled() ? 1 : 0);
        // Nothing happens without a current manager or with a blank member id.
        if (TalkingActivity.getMessageManager(this.holder.owner.activity) != null && !StringUtils3.isBlank(this.holder.memberId)) {
            DialogUtils.dismissProgress(TalkingActivity.getProgressDialog(this.holder.owner.activity));
            TalkingActivity.setProgressDialog(this.holder.owner.activity, (ProgressDialog) null);
            TalkingActivity.getChatHeader(this.holder.owner.activity).setTargetId(this.holder.memberId);
            TribeMessageManager.addRecentKeyword(this.holder.memberId);
            // A one-element array used as an out parameter, in which getOrCreate reports whether
            // it made a new record.
            boolean[] newrecordbuf = new boolean[1];
            // The member is looked up in the current manager before it is replaced below.
            Song article = TalkingActivity.getMessageManager(this.holder.owner.activity).getMemberInfo(this.holder.memberId);
            // Without member info the title falls back to the short form of the member id.
            String title = article == null ? AccountUtils.getShortUserId(this.holder.memberId) : article.resolveDisplayName();
            TalkingActivity.setMessageManager(this.holder.owner.activity, TribeMessageManager.getOrCreate(TribeMessageManager.getCurrentUserId(), this.holder.memberId, title, newrecordbuf));
            // The new manager needs the activity's listener before the adapter and views read from
            // it.
            TalkingActivity.getMessageManager(this.holder.owner.activity).register(TalkingActivity.getMessageListener(this.holder.owner.activity));
            TalkingActivity.getMessageAdapter(this.holder.owner.activity).setManager(TalkingActivity.getMessageManager(this.holder.owner.activity));
            TalkingActivity.updateViews(this.holder.owner.activity);
            this.holder.clearSelection();
            this.holder.hide();
            this.holder.owner.dismiss();
            // Runs last, after the popup is closed, and only for a newly created record.
            if (newrecordbuf[0]) {
                TalkingActivity.onConversationCreated(this.holder.owner.activity);
            }
        }
    }
}
