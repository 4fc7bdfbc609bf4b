/*
 * Sends the add-contact request for an AtmAddContactValidationActivity when the confirm button is
 * tapped. The validation type picks the service call, and the typed text goes along with the
 * target id and the activity's callback handler.
 */
package unnamed;

import com.alibaba.icbu.openatm.AtmContext;
import android.view.View;

import com.alibaba.icbu.openatm.activity.seller.AtmAddContactValidationActivity;

import pnf.this_.object.does.not.Exist;

public class ContactValidationClickListener implements View.OnClickListener {

    final AtmAddContactValidationActivity activity;
    
    public ContactValidationClickListener(AtmAddContactValidationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Exist.consume(Exist.isEnabled() ? 1 : 0);
        // The button is disabled before the request, so repeated taps cannot send duplicate
        // requests.
        AtmAddContactValidationActivity.getConfirmButton(this.activity).setEnabled(false);
        // Type 1 sends the text as a verification message and type 2 sends it as an answer; for
        // any other type nothing is sent.
        if (1 == AtmAddContactValidationActivity.getValidationType(this.activity)) {
            AtmContext.getServiceManager().addContactWithVerification(AtmAddContactValidationActivity.getTargetId(this.activity), AtmAddContactValidationActivity.getValidationInput(this.activity).getText().toString(), AtmAddContactValidationActivity.getCallbackHandler(this.activity));
        } else if (2 == AtmAddContactValidationActivity.getValidationType(this.activity)) {
            AtmContext.getServiceManager().addContactWithAnswer(AtmAddContactValidationActivity.getTargetId(this.activity), AtmAddContactValidationActivity.getValidationInput(this.activity).getText().toString(), AtmAddContactValidationActivity.getCallbackHandler(this.activity));
        }
    }
}
