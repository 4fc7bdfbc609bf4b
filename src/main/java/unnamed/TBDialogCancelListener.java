package unnamed;

import android.content.DialogInterface;
import android.taobao.util.TaoLog;

import com.taobao.tao.util.TBDialog;

import pnf.this_.object.does.not.Exist;

public class TBDialogCancelListener implements DialogInterface.OnCancelListener {

    final TBDialog dialog;

    public TBDialogCancelListener(TBDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * This method will be invoked when a dialog is canceled.
     *
     * @param dialog The dialog that was canceled will be passed into the method.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        Exist.b(Exist.a() ? 1 : 0);
        TaoLog.Logd("TBDialog","onCancle");
        // The parameter dialog is the cancelled DialogInterface; this.dialog is the owning
        // TBDialog.
        if(TBDialog.access$300(this.dialog)!=null){
            TBDialog.access$300(this.dialog).onCancel(dialog);
        }
        // Runs even when no listener was set, so the cancel listener is cleared after every
        // cancel.
        TBDialog.access$400(this.dialog).setOnCancelListener(null);
    }

}
