/*
 * Stand-in for the social platform's service (outside SDK and server, not available), which a
 * page's social plugin binds by the action "com.taobao.socialsdk.ISocialService". It serves the one
 * call the app makes, publishWithBar: each action the page asks for is carried out against the
 * state this service keeps, and the answer goes to the plugin's listener: "follow" follows the
 * public account, or unfollows one already followed (it keeps no feed, so the follow never adds
 * the account's posts to one: dynamic is false); "praise" praises the target page (by its url),
 * or takes a praise back, and gives the page's praise count. Any other action is refused through
 * onError. The binder is attached to this process, so a caller here gets the service itself.
 */
package com.taobao.socialsdk.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.taobao.socialsdk.SocialParam;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import unnamed.SocialAddFollowListener;
import unnamed.SocialBarListener;
import unnamed.SocialCommentListListener;
import unnamed.SocialCountAndStatusListener;
import unnamed.SocialFollowDetailListener;
import unnamed.SocialPraiseListener;
import unnamed.SocialRemoveFollowListener;
import unnamed.SocialSendCommentListener;
import unnamed.SocialService;

public class SocialServerStub extends Service {

    private final Set<Long> followed = new HashSet<Long>();
    private final Set<String> praised = new HashSet<String>();
    private final Map<String, Long> praiseCounts = new HashMap<String, Long>();

    private final SocialService.Stub binder = new SocialService.Stub() {
        {
            attachInterface(this, "com.taobao.social.ISocialService");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public void publishWithBar(SocialParam param, IBinder token, String[] actions, long pubAccountId,
                String appKey, String cover, String title, String url, Map extra,
                SocialBarListener listener) throws RemoteException {
            if (actions == null) {
                listener.onError("no action");
                return;
            }
            for (String action : actions) {
                if ("follow".equals(action)) {
                    boolean follow = followed.add(pubAccountId) || !followed.remove(pubAccountId);
                    listener.onAddFollowSuccess(false, follow);
                } else if ("praise".equals(action)) {
                    boolean praise = praised.add(url) || !praised.remove(url);
                    Long count = praiseCounts.get(url);
                    long now = (count == null ? 0 : count) + (praise ? 1 : -1);
                    praiseCounts.put(url, now);
                    listener.onPraiseSuccess(praise, now);
                } else {
                    listener.onError(action);
                }
            }
        }

        // Calls that the app never makes.
        @Override
        public void publishComment(long id, String text, SocialAddFollowListener l) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void registerFollowListener(long id, SocialRemoveFollowListener l) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void registerPraiseListener(long id, SocialFollowDetailListener l) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void fetchInfo(SocialParam p, boolean b, SocialPraiseListener l) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void showSocialBar(SocialParam p, boolean a, boolean b, boolean c, SocialCountAndStatusListener l) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void loadCommentList(SocialParam p, long a, long b, SocialCommentListListener l) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void replyToComment(SocialParam p, long a, long b, String c, int d, String e, String f,
                String g, String h, SocialSendCommentListener l) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void publishReply(SocialParam p, long a, long b, long c, String d, int e, String f, String g,
                String h, String i, SocialSendCommentListener l) {
            throw new UnsupportedOperationException();
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
