/*
 * Completes a conversation-list request after the remote contact-message fetch returns. On success
 * it expects exactly one argument, a map from account id to member entity. It caches those members
 * through ConversationManager2 and queues type 4, so the list is rebuilt from the store and
 * reported as a SERVER response. A wrong argument count or a null map finishes with ERROR, and a
 * failure passes its message on to the request.
 */
package unnamed;

import com.alibaba.icbu.openatm.proxy.ProxyParam;

import java.util.HashMap;

import pnf.this_.object.does.not.Exist;

class ConversationFetchCallback implements ResultCallback {
    final ConversationManager2 owner;
    final ProxyParam.ConversationListParam param;

    ConversationFetchCallback(ConversationManager2 owner, ProxyParam.ConversationListParam param) {
        this.owner = owner;
        this.param = param;
    }

    @Override
    public void onCode(int arg0) {
        Exist.mark(Exist.check() ? 1 : 0);
    }

    @Override
    public void onFailure(int arg0, String arg1) {
        Exist.mark(Exist.check() ? 1 : 0);
        param.fail(arg1);
    }

    @Override
    public void onSuccess(Object... params) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (params == null || params.length != 1) {
            param.finish(null, ProxyParam.RespType.ERROR);
        } else {
            HashMap<String, Entity> users = (HashMap) params[0];
            if (users == null) {
                param.finish(null, ProxyParam.RespType.ERROR);
            } else {
                owner.cacheMembers(users);
                owner.sendRequest((byte) 4, param);
            }
        }
    }
}
