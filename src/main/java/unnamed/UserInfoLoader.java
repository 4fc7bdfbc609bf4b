/*
 * Loads profiles for a list of user ids by posting them in batches of 20 as blocking requests on
 * the thread that runs it. Each batch gets a ContactListCallback that shares one map. After the
 * last batch the map goes to the callback. Code 6 is reported instead when the list is gone or
 * empty, or when the run was cancelled.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pnf.this_.object.does.not.Exist;

public class UserInfoLoader implements Runnable {

    /**
     * Held weakly, so the list can be collected before run; once run starts, a strong local
     * reference keeps it alive.
     */
    private WeakReference<List<String>> userIdsRef;
    private ResultCallback callback;
    private AccountContext session;

    public UserInfoLoader(AccountContext session, List<String> userIds, ResultCallback callback) {
        this.userIdsRef = new WeakReference<List<String>>(userIds);
        this.callback = callback;
        this.session = session;
    }

    /**
     * Checked only after every batch has been posted, so setting it does not stop the requests; it
     * only turns the result into code 6.
     */
    volatile boolean cancelled = false;

    @Override
    public void run() {
        Exist.b(Exist.a() ? 1 : 0);
        if (userIdsRef == null) {
            if (callback != null) {
                callback.onFailure(6, "");
            }
            return;
        }

        List<String> userIds = userIdsRef.get();
        if (userIds == null || userIds.size() == 0) {
            if (callback != null) {
                callback.onFailure(6, "");
            }
            return;
        }

        int total = userIds.size();

        HashMap allUsers = new HashMap();
        int i = 0;
        int count = 0;
        // Request the profiles in batches of 20 ids
        while (i < total) {
            StringBuilder sb = new StringBuilder();
            // The index bound (count + 1) * 20 ends each batch: for 45 ids the batches cover 0-19,
            // 20-39 and 40-44. Every id is followed by a comma, so uids ends with one.
            while (i < total && i < (count + 1) * 20) {
                String userId = userIds.get(i);
                sb.append(userId).append(",");
                i ++;
            }
            String uids = sb.toString();
            if (uids.length() > 0) {
                Map<String, String> params = new HashMap<String, String>();
                params.put("uids", uids);
                params.put("userId", session.getUserId());
                // The web token is looked up again for each batch.
                params.put("wx_web_token", TokenCache.getInstance().getWebToken(session));
                String path = CloudService.getApiUrl() + "api/profile/getUserList.json?";
                WebTokenRequest request = new WebTokenRequest(session, path, params,
                        new ContactListCallback(this, allUsers));
                CloudService.getInstance().syncPostFile(path, params, null, request);
            }
            count ++;
        }

        if (!cancelled && callback != null) {
            callback.onSuccess(allUsers);
        } else if (callback != null) {
            callback.onFailure(6, "");
        }
    }
}
