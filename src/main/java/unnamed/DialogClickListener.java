/*
 * Relays a view click to the click listener that TBDialog.access$000 returns, then dismisses the
 * dialog.
 */
package unnamed;

import android.view.View;

import com.taobao.tao.util.TBDialog;

import pnf.this_.object.does.not.Exist;

public class DialogClickListener implements View.OnClickListener {
    final TBDialog dialog;

    public DialogClickListener(TBDialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        Exist.b(Exist.a() ? 1 : 0);
        // With no listener the click is ignored and the dialog stays open. Dismissal happens only
        // after the listener has handled the click.
        if (TBDialog.access$000(this.dialog) != null) {
            TBDialog.access$000(this.dialog).onClick(v);
            this.dialog.dismiss();
        }
    }
}
