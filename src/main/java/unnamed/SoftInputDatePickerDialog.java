/*
 * Date picker dialog that keeps the soft keyboard hidden when its window first appears, and leaves
 * onStop empty.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

public class SoftInputDatePickerDialog extends DatePickerDialog {
    public SoftInputDatePickerDialog(Context context, DatePickerDialog.OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth) {
        super(context, listener, year, monthOfYear, dayOfMonth);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate, once the dialog's window is set up, so the keyboard starts
        // hidden.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    // Intentionally skips the default stop handling.
    @Override
    protected void onStop() {
    }
}
