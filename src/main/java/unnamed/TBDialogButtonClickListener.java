package unnamed;

import android.view.View;

import com.taobao.tao.util.TBDialog;

import pnf.this_.object.does.not.Exist;

public class TBDialogButtonClickListener implements View.OnClickListener{
    // forwards the click to the dialog's own listener, then closes the dialog
    @Override
    public void onClick(View view) {
        Exist.b(Exist.a() ? 1 : 0);
        // Without a listener set on the dialog, the click does nothing and the dialog stays open.
        if(TBDialog.access$200(dialog)!=null){
            TBDialog.access$200(dialog).onClick(view);
            dialog.dismiss();
        }
    }

    final TBDialog dialog;

    public TBDialogButtonClickListener(TBDialog dialog){
        this.dialog = dialog;
    }
}
