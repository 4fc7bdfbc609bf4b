/*
 * Turns messages that the tribe data store posts to a manager's handler into the manager's own
 * dispatch events, refreshing its member map along the way. It is attached to the store only for
 * numeric (tribe) ids, so parsing tribeId as a long here does not fail for managers created
 * through the constructor.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.alibaba.icbu.openatm.provider.datamanager.AtmTribeDataManager;

import java.util.ArrayList;
import java.util.Iterator;

class TribeMessageCallback implements Handler.Callback {
    final TribeMessageManager manager;

    TribeMessageCallback(TribeMessageManager manager) {
        this.manager = manager;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Code 2 forwards both args and the object as event 8, codes 5 and 6 both become event 7
        // with the object, and any other code is ignored.
        switch(msg.what) {
            case 2:
                this.manager.dispatchToHandlers(8, msg.arg1, msg.arg2, msg.obj);
                break;
            case 3:
                // An arg1 of 0 reports event 2 with a 0 argument and leaves userMap untouched; any
                // other value reloads the members first.
                if(msg.arg1 == 0) {
                    this.manager.dispatchToHandlers(2, 0);
                } else {
                    ArrayList data = TribeMessageManager.dataStore.getMembers(Long.parseLong(this.manager.tribeId));
                    if(data != null) {
                        Iterator it = data.iterator();

                        while(it.hasNext()) {
                            AtmTribeDataManager.MemberData stored = (AtmTribeDataManager.MemberData)it.next();
                            // Members are keyed by uid and overwrite earlier entries, but uids the
                            // store no longer returns stay in the map.
                            this.manager.userMap.put(stored.getUid(), stored);
                        }
                    }

                    // Only an arg1 of exactly 1 announces the refresh; other non-zero values
                    // update userMap silently.
                    if(msg.arg1 == 1) {
                        this.manager.dispatchToHandlers(2);
                    }
                }
                break;
            case 5:
            case 6:
                this.manager.dispatchToHandlers(7, msg.obj);
        }

        // Always returns true, so the message counts as handled no matter what its code is.
        return true;
    }
}
