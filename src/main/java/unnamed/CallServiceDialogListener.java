/*
 * Handles a tap on the call-service action sheet by opening the phone dialer for the given number,
 * then closes the sheet.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;

import com.taobao.android.detail.view.widget.actionsheet.ActionSheet;

final class CallServiceDialogListener implements ActionSheet.OnItemClickListener {
    final String phone;
    final Activity activity;
    final ActionSheet.Builder sheet;
    
    CallServiceDialogListener(String phone, Activity activity, ActionSheet.Builder sheet) {
        this.phone = phone;
        this.activity = activity;
        this.sheet = sheet;
    }

    @Override
    public void onItemClick(ViewGroup actionSheet, int position) {
        // Position 0 is the first item that CallServiceHandler puts on the sheet, the call entry;
        // ACTION_DIAL only fills in the number in the dialer and does not place the call.
        if (0 == position) {
            Uri data = Uri.parse("tel:" + phone);
            Intent intent = new Intent(Intent.ACTION_DIAL, data);
            activity.startActivity(intent);
        }
        // Every tap closes the sheet, the cancel item at position 1 included.
        sheet.dismiss();
    }
}
