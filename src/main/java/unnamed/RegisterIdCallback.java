/*
 * Push registration callback that only logs the register id passed to onAliasSet under a debug
 * tag.
 */
package unnamed;

import android.util.Log;

class RegisterIdCallback implements PushService.RegisterCallback{
    final MainMessageClickListener listener;
    RegisterIdCallback(MainMessageClickListener listener){
        this.listener = listener;
    }

    @Override
    public void onAliasSet(String registerId) {
        Log.d("TTTT", "registerId:"+registerId);
    }
}
