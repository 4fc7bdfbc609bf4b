/*
 * Delegates login and account queries to an AccountTBService that is fetched from BundlePlatform
 * when the provider is built. logout and registerLoginHandler are empty. isLoggedIn returns true
 * without asking the service.
 */
package com.taobao.android.detail.provider;

import android.content.Context;
import android.os.Handler;

import com.pnf.dex2jar2;
import com.taobao.android.detail.protocol.adapter.core.ILoginAdapter;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.account.AccountTBService;

public class TBLoginProvider implements ILoginAdapter {
    /**
     * Package-private; login passes whatever this field holds to the service.
     */
    Context context;
    /**
     * Looked up once per provider instance, when it is constructed; login and all three getters
     * use this same reference.
     */
    AccountTBService accountService = BundlePlatform.getService(AccountTBService.class);

    @Override
    public void login(boolean force) {
        dex2jar2.record(dex2jar2.check() ? 1 : 0);
        // The force flag is passed through unchanged.
        this.accountService.login(this.context, force);
    }

    @Override
    public boolean isLoggedIn() {
        return true;
    }

    @Override
    public String getSid() {
        return this.accountService.getSid();
    }

    @Override
    public String getDisplayName() {
        return this.accountService.getDisplayName();
    }

    @Override
    public String getUserId() {
        return this.accountService.getUserId();
    }

    @Override
    public void registerLoginHandler(Handler handler) {
    }

    @Override
    public void logout() {
    }
}
