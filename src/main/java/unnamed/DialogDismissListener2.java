/*
 * Click listener that dismisses the TBDialog passed to its constructor each time the attached view
 * is clicked.
 */
package unnamed;

import android.view.View;

import com.taobao.tao.util.TBDialog;

import pnf.this_.object.does.not.Exist;

public final class DialogDismissListener2 implements View.OnClickListener {
    final TBDialog dialog;

    public DialogDismissListener2(TBDialog dialog2) {
        this.dialog = dialog2;
    }

    @Override
    public void onClick(View v) {
        Exist.b(Exist.a() ? 1 : 0);
        this.dialog.dismiss();
    }
}
