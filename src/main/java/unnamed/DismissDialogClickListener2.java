/*
 * Handles a dialog button by recording the add_quick_phrases_cancel event, forcing the dialog's
 * showing flag back on and then cancelling the dialog, so the cancel really closes it.
 */
package unnamed;

import android.content.DialogInterface;

import com.alibaba.icbu.openatm.activity.TalkingActivity;
import com.alibaba.icbu.openatm.constant.TBSConstants;

import java.lang.reflect.Field;

import pnf.this_.object.does.not.Exist;

public class DismissDialogClickListener2 implements DialogInterface.OnClickListener {
    final TalkingActivity activity;

    public DismissDialogClickListener2(TalkingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Exist.b(Exist.a() ? 1 : 0);
        AppEnv.getProvider().trackEvent(TBSConstants.add_quick_phrases_cancel.name());

        // Restores the dialog's shown state so that it can be dismissed again
        try {
            // The field is read from the direct superclass of the dialog's runtime class. Any
            // reflection failure is swallowed, so the cancel still runs.
            Field field = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
            field.setAccessible(true);
            field.set(dialog, Boolean.valueOf(true));
        } catch (Exception exception) {
        }

        dialog.cancel();
    }
}
