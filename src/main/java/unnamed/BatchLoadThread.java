/*
 * Background thread that reduces a list of user ids to those needing a refresh, checking them in
 * chunks, and then asks the session manager to fetch info for that subset with no callback.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

class BatchLoadThread extends Thread {
    final ImSessionManager manager;
    final List userIds;

    BatchLoadThread(ImSessionManager manager, List ids) {
        this.manager = manager;
        this.userIds = ids;
    }

    @Override
    public void run() {
        // 需要刷新用户列表
        List<String> loadList = new ArrayList<String>();
        List<String> batch = new ArrayList<String>();
        // The raw list must hold only Strings. Ids are checked in chunks of 100: with 250 ids, two
        // full chunks are handled inside the loop and the last 50 after it.
        for (String userId : (List<String>) userIds) {
            batch.add(userId);
            // 每次最多处理100个联系人
            if (batch.size() >= 100) {
                // 筛选需要刷新的联系人
                loadList.addAll(ContactSyncHelper.getUserIdsToRefresh(batch));
                batch.clear();
            }
        }
        if (batch.size() > 0) {
            loadList.addAll(ContactSyncHelper.getUserIdsToRefresh(batch));
        }
        manager.fetchUserInfos(loadList, null);
    }
}
