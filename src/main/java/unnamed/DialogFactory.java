/*
 * Builds preconfigured alert dialog builders backed by CustomAlertDialog.CustomAlertDialogBuilder.
 * The four-argument overload forwards to the five-argument one with a null click listener, and the
 * caller finishes and shows the returned builder.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

/**
 * <p>
 * A factory for alert dialog builders.
 * </p>
 * 
 */
public class DialogFactory {
    public static AlertDialog.Builder buildDialog(String titleString,
            String messageString, String negativeText,
            DialogInterface.OnClickListener onClickListener, Context context) {
        AlertDialog.Builder alertDialogBuilder = new CustomAlertDialog.CustomAlertDialogBuilder(context, 3);
        // The title, message and negative button are each set only when their text is non-empty,
        // so null or "" leaves that part off. The dialog is always cancelable.
        if (!TextUtils.isEmpty(titleString))
            alertDialogBuilder.setTitle(titleString);
        if (!TextUtils.isEmpty(messageString))
            alertDialogBuilder.setMessage(messageString);
        alertDialogBuilder.setCancelable(true);
        if (!TextUtils.isEmpty(negativeText)) {
            alertDialogBuilder.setNegativeButton(negativeText, onClickListener);
        }
        
        
        return alertDialogBuilder;
    }
    
    public static AlertDialog.Builder buildDialog(String titleString,
            String messageString, String negativeText, Context context) {
        // A null listener means the negative button, if shown, has no click handler of its own.
        return buildDialog(titleString, messageString, negativeText, null, context);
    }
    
}
