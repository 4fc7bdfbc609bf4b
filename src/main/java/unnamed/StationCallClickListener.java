/*
 * Starts the dial intent that PersonalProxy builds for the stored phone number, from the owning
 * StationSection's activity. showStation creates this listener only for a non-empty mobile number.
 */
package unnamed;

import android.view.View;

class StationCallClickListener implements View.OnClickListener {
    final StationSection owner;
    final PersonalProxy helper;
    final String phone;
    StationCallClickListener(StationSection owner,PersonalProxy helper,String phone){
        this.owner = owner;
        this.helper = helper;  this.phone = phone ;
    }
    @Override
    public void onClick(View v) {
         owner.activity.startActivity(helper.getDialIntent(phone));
    }
}
