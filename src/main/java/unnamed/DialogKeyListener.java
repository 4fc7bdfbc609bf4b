/*
 * Key listener for a TBDialog that consumes repeated key events only.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.taobao.tao.util.TBDialog;

import pnf.this_.object.does.not.Exist;

public class DialogKeyListener implements DialogInterface.OnKeyListener {
    final TBDialog dialog;

    public DialogKeyListener(TBDialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        Exist.b(Exist.a() ? 1 : 0);
        // Holding a key produces events with a repeat count above zero, and these are swallowed.
        // The first press (count 0) returns false and is not consumed.
        return event.getRepeatCount() > 0;
    }
}
