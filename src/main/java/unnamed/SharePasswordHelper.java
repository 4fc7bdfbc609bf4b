/*
 * Starts a RecordPasswordTask only for an Activity context and reports whether it did.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public class SharePasswordHelper {

    
    /** 在后台记录密码，仅当 context 为 Activity 时 **/
    public static boolean recordPassword(final Context context, final String nick, final String password) {
        // True means only that the task was started, not that recording succeeded. A null or
        // non-Activity context returns false.
        boolean iscontext = false;
        if(context != null && context instanceof Activity){
            RecordPasswordTask task = new RecordPasswordTask(context, nick, password);
            task.execute();
            iscontext = true;
        }
        return iscontext;
    }

}
