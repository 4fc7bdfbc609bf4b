/*
 * A long press on a friend-request row opens a one-item menu titled with the sender, whose delete
 * entry is handled by RequestDeleteDialogListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.icbu.openatm.activity.seller.AtmSysFrdReqActivity;
import com.alibaba.icbu.openatm.R;

public class SysFrdReqLongClickListener implements AdapterView.OnItemLongClickListener {
    final AtmSysFrdReqActivity activity;

    public SysFrdReqLongClickListener(AtmSysFrdReqActivity atmSysFrdReqActivity) {
        this.activity = atmSysFrdReqActivity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long j) {
        // The list position is offset by one, so row 1 maps to request 0.
        SourceSelection sourceSelection = (SourceSelection) AtmSysFrdReqActivity.getRequests(this.activity).get(i - 1);
        // Rows with no request or no source show no menu but still consume the long press.
        if (!(sourceSelection == null || sourceSelection.getSource() == null)) {
            String[] strArr = {this.activity.getString(R.string.delete_message)};
            String string = this.activity.getString(R.string.add_friends_message);
            // The title is the label plus the sender: the song's show name when it is loaded,
            // otherwise the short form of the source's name.
            string = sourceSelection.getSong() == null ? string + ":" + AccountUtils.getShortUserId(sourceSelection.getSource().getName()) : string + ":" + sourceSelection.getSong().getShowName();
            new AlertDialog.Builder(this.activity).setTitle(string).setItems(strArr, new RequestDeleteDialogListener(this, sourceSelection)).show();
        }
        // Returning true marks the long press as handled, so no regular item click follows.
        return true;
    }
}
