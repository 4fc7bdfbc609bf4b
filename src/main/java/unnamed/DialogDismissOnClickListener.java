/*
 * Click listener holding a dialog builder and its TBDialog; a click dismisses that dialog and does
 * nothing else, whichever view it is attached to.
 */
package unnamed;

import android.view.View;

import com.taobao.tao.util.TBDialog;

import pnf.this_.object.does.not.Exist;

public class DialogDismissOnClickListener implements View.OnClickListener {

    final TBDialog.Builder builder;
    final TBDialog dialog;
    public DialogDismissOnClickListener(TBDialog.Builder builder,TBDialog dialog) {
        this.builder=builder;
        this.dialog=dialog;
    }

    @Override
    public void onClick(View view) {
        Exist.b(Exist.a() ? 1 : 0);
        dialog.dismiss();
    }
}
