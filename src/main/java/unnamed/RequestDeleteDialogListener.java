/*
 * Handles the item picked in the friend-request long-press menu; item 0, the menu's only entry,
 * deletes that request.
 */
package unnamed;

import android.content.DialogInterface;

import pnf.this_.object.does.not.Exist;

class RequestDeleteDialogListener implements DialogInterface.OnClickListener {
    final SysFrdReqLongClickListener listener;
    final SourceSelection request;

    RequestDeleteDialogListener(SysFrdReqLongClickListener sysFrdReqLongClickListener, SourceSelection sourceSelection) {
        this.listener = sysFrdReqLongClickListener;
        this.request = sourceSelection;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        switch (i) {
            case 0:
                // The request is passed to the activity by its source item's create time.
                this.listener.activity.deleteRequest(this.request.getSource().getCreateTime());
                return;
            // Any other index does nothing.
            default:
                Exist.b(Exist.a() ? 1 : 0);
                return;
        }
    }
}
