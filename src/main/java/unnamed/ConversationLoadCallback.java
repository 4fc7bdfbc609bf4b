/*
 * Finishes an account-detail request when the server sync reports back. The detail is re-read from
 * AccountDao by the request's account id rather than taken from the callback argument. It is then
 * cached in UserCacheManager and returned as a SERVER response.
 */
package unnamed;

import com.alibaba.icbu.openatm.proxy.ProxyParam;

import pnf.this_.object.does.not.Exist;

class ConversationLoadCallback implements ResultCallback7 {
    final UserCacheManager owner;
    final ProxyParam.AccountParam param;

    ConversationLoadCallback(UserCacheManager owner, ProxyParam.AccountParam param) {
        this.owner = owner;
        this.param = param;
    }

    @Override
    public void onResult(Object result) {
        Exist.mark(Exist.check() ? 1 : 0);
        SearchCriteria conversation = AccountDao.findAccountDetail(param.accountId);
        owner.cacheConversation(conversation);
        param.finish(conversation, ProxyParam.RespType.SERVER);
    }
}
