/*
 * Deletes the chosen quick phrase after confirmation. List.remove returns the removed element, so
 * the same phrase leaves both the in-memory list and the store. The adapter is then told to
 * redraw.
 */
package unnamed;

import android.content.DialogInterface;

import com.alibaba.icbu.openatm.activity.TalkingActivity;

import pnf.this_.object.does.not.Exist;

	class QuickPhraseDeleteConfirmListener implements DialogInterface.OnClickListener {
		final QuickPhraseOptionsDialogListener owner;

		QuickPhraseDeleteConfirmListener(QuickPhraseOptionsDialogListener owner) {
			this.owner = owner;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			Exist.b(Exist.a() ? 1 : 0);
			FastReplyStore.removeFastReply((TimedLabel)TalkingActivity.getQuickPhrases(this.owner.owner.activity).remove(this.owner.index));
			TalkingActivity.getQuickPhraseAdapter(this.owner.owner.activity).notifyDataSetChanged();
		}
	}
