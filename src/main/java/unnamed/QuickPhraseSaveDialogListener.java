/*
 * Validates and saves the text of the quick phrase dialog when its button is pressed. Blank text,
 * or text over 300 characters, shows a toast and keeps the dialog open. Otherwise the phrase
 * replaces the one at index when keepOpen is true, or is added when it is false, and the in-memory
 * list is then rebuilt from the store.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

import com.alibaba.icbu.openatm.activity.TalkingActivity;
import com.alibaba.icbu.openatm.constant.TBSConstants;

import java.lang.reflect.Field;

import pnf.this_.object.does.not.Exist;
import com.alibaba.icbu.openatm.R;

public class QuickPhraseSaveDialogListener implements DialogInterface.OnClickListener {
    final EditText text;
    final TalkingActivity activity;
    final boolean keepOpen;
    final int index;

    public QuickPhraseSaveDialogListener(TalkingActivity activity, EditText text, boolean keepOpen, int index) {
        this.activity = activity;
        this.text = text;
        this.keepOpen = keepOpen;
        this.index = index;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Exist.b(Exist.a() ? 1 : 0);
        AppEnv.getProvider().trackEvent(TBSConstants.add_quick_phrases_ok.name());
        boolean preventClose = false;
        String content = text.getText().toString();
        if (StringUtils3.isBlank(content)) {
            preventClose = true;
            DialogUtils.showShortToast(activity.getActivity(), R.string.fastreply_empty);
        }

        // Both checks run. So 301 spaces is both blank and too long and gives two toasts, while
        // exactly 300 characters passes the length check.
        if (content.length() > 300) {
            preventClose = true;
            DialogUtils.showShortToast(activity.getActivity(), R.string.fastreply_too_long);
        }

        if (preventClose) {
            // Marks the dialog as not shown so that its own dismiss does nothing and it stays open
            try {
                // With the showing flag false, the dismiss that follows the button click finds the
                // dialog not showing and returns early, so the dialog stays up.
                Field field = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
                field.setAccessible(true);
                field.set(dialog, Boolean.valueOf(false));
            } catch (Exception exception) {
            }

        } else {
            if (keepOpen) {
                FastReplyStore.setFastReply(content, index);
            } else {
                FastReplyStore.addFastReply(content);
            }

            // Clearing and refilling from getFastReplies makes the list match the store.
            TalkingActivity.getQuickPhrases(activity).clear();
            TalkingActivity.getQuickPhrases(activity).addAll(FastReplyStore.getFastReplies());
            TalkingActivity.getQuickPhraseAdapter(activity).notifyDataSetChanged();

            try {
                // The flag is set back to true so the following dismiss does close the dialog,
                // even if an earlier rejected save left it false.
                Field field = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
                field.setAccessible(true);
                field.set(dialog, Boolean.valueOf(true));
            } catch (Exception exception) {
            }
        }
    }
}
