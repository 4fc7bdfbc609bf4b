/*
 * Sends the typed cloud password for verification. The callback it passes reports errors and
 * reloads messages from the index this listener stores.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.alibaba.icbu.openatm.activity.TalkingActivity;

import pnf.this_.object.does.not.Exist;

public class CloudPasswordInputClickListener implements View.OnClickListener {
    final EditText text;
    final AlertDialog dialog;
    final int index;
    final TalkingActivity activity;

    public CloudPasswordInputClickListener(TalkingActivity activity, EditText text, int index, AlertDialog dialog) {
        this.activity = activity;
        this.text = text;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Exist.b(Exist.a() ? 1 : 0);
        String pwd = text.getText().toString();
        AtmContext2.getSessionContext().verifyCloudPassword(pwd, new CloudPasswordCallback(this));
        // The dialog is cancelled as soon as the request is made, without waiting for the
        // callback's result.
        dialog.cancel();
    }
}
