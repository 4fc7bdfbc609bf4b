/*
 * Closes the cloud prompt on click. It tells the chat controller to dismiss the prompt, then
 * cancels the dialog that holds it.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.alibaba.icbu.openatm.activity.TalkingActivity;

import pnf.this_.object.does.not.Exist;

public class CloseDialogClickListener implements View.OnClickListener {
    final TalkingActivity activity;
    final AlertDialog dialog;

    public CloseDialogClickListener(TalkingActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Exist.b(Exist.a() ? 1 : 0);
        TalkingActivity.getChatController(activity).dismissCloudPrompt();
        dialog.cancel();
    }
}
