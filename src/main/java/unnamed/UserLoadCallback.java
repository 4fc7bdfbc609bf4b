/*
 * Finishes a user-list request after the server call returns. It re-reads the request's ids from
 * the contact store through UserCacheManager, which also refreshes the user cache, and reports
 * them as SERVER. The callback's own result argument is not used.
 */
package unnamed;

import com.alibaba.icbu.openatm.proxy.ProxyParam;

import java.util.Map;

import pnf.this_.object.does.not.Exist;

class UserLoadCallback implements ResultCallback7 {
    final UserCacheManager owner;
    final ProxyParam.UserListParam param;

    UserLoadCallback(UserCacheManager owner, ProxyParam.UserListParam param) {
        this.owner = owner;
        this.param = param;
    }

    @Override
    public void onResult(Object result) {
        Exist.mark(Exist.check() ? 1 : 0);
        Map<String, Song> users = owner.loadUsersByIds(param.userIds);
        param.finish(users, ProxyParam.RespType.SERVER);
    }
}
