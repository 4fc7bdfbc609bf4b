/*
 * Holds the current user's account profile in memory, stores it through CommonAccountService's
 * object store, and announces each change with AccountMessage(5). The eager singleton's
 * constructor looks up the service and queues a load through ThreadPool.executeSerially, the same
 * call the save task uses. The load tries the stored object first and then an encrypted file,
 * accepting either only when its userId matches the valid session's user. A loaded profile is
 * installed on the main thread and only while no profile is set, so a profile set through
 * setProfile or resetProfile during the load is kept.
 */
package com.taobao.cun.bundle.account;

import android.os.Looper;

import com.taobao.cun.bundle.account.cunmin.AccountMessage;
import com.taobao.cun.bundle.account.cunmin.AccountProfile;
import com.taobao.cun.bundle.account.cunmin.CunAddress;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.account.CommonAccountService;
import com.taobao.cun.network.ThreadPool;
import com.taobao.cun.util.FileUtils;
import com.taobao.cun.util.IoUtil;
import com.taobao.cun.util.StringUtil;

import java.io.File;

public class AccountProfileHelper {
    /**
     * Built during class initialization, so the first getInstance call, such as the one in
     * AccountActivator, triggers the service lookup and the queued load.
     */
    private static AccountProfileHelper instance = new AccountProfileHelper();
    /**
     * Null until a profile is loaded or set; isAgent and getProfile treat null as no profile.
     */
    private AccountProfile profile = null;
    /**
     * Looked up once here and then used by both tasks without a null check, so the service must be
     * registered before the helper is first touched.
     */
    private final CommonAccountService accountService ;

    /**
     * Writes whatever profile is current when the task runs, not the one current when it was
     * queued. A null profile is skipped.
     */
    private Runnable saveProfileTask = new Runnable() {
        @Override
        public void run() {
            if(profile == null) {
                return ;
            }
            accountService.putObject("ACCOUNT_PROFILE", profile);
        }
    };

    private Runnable loadProfileTask = new Runnable() {
        @Override
        public void run() {
            // only the profile stored for the logged-in userId is loaded
            if(!accountService.isSessionValid()){
                return;
            }
            String userId = accountService.getUserId();
            final AccountProfile profile = accountService.getObject("ACCOUNT_PROFILE", AccountProfile.class);
            // The stored object counts only when the session's userId is non-blank and equal to
            // the profile's userId. For example, a profile saved for another user falls through to
            // the file branch.
            if(profile != null && StringUtil.containsNonWhitespace(userId) && userId.equals(profile.userId)) {
                // On the main thread the profile is installed directly; otherwise the same install
                // is posted to the main thread. Either way, the field and the message change only
                // there.
                if (Looper.getMainLooper() == Looper.myLooper()) {
                    // Does not replace a profile that was set while the load was running.
                    if (AccountProfileHelper.this.profile == null) {
                        AccountProfileHelper.this.profile = profile;
                        BundlePlatform.sendMessage(new AccountMessage(5));
                    }
                } else {
                    ThreadPool.getInstance().runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            if (AccountProfileHelper.this.profile == null) {
                                AccountProfileHelper.this.profile = profile;
                                BundlePlatform.sendMessage(new AccountMessage(5));
                            }
                        }
                    });
                }
            } else {
                // Fallback to an encrypted object file in internal storage, read with the fixed
                // key string passed below and held to the same userId rule as the stored object.
                File profileFile = FileUtils.getInternalFile("_private", "_info");

                if(profileFile.exists()) {
                    Object obj = IoUtil.readEncryptedObject(profileFile, "HTTPSECRET");
                    // Anything that is not an AccountProfile, null included, is ignored.
                    if(obj instanceof AccountProfile) {
                        final AccountProfile fileProfile = (AccountProfile) obj;
                        if(fileProfile != null && StringUtil.containsNonWhitespace(userId) && userId.equals(fileProfile.userId)) {
                            if (Looper.getMainLooper() == Looper.myLooper()) {
                                if (AccountProfileHelper.this.profile == null) {
                                    AccountProfileHelper.this.profile = fileProfile;
                                    BundlePlatform.sendMessage(new AccountMessage(5));
                                }
                            } else {
                                ThreadPool.getInstance().runOnMainThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (AccountProfileHelper.this.profile == null) {
                                            AccountProfileHelper.this.profile = fileProfile;
                                            BundlePlatform.sendMessage(new AccountMessage(5));
                                        }
                                    }
                                });
                            }
                            // Copies the file profile into the account service store; this runs
                            // on the same serial executor as all other saves.
                            accountService.putObject("ACCOUNT_PROFILE", fileProfile);
                        }
                    }
                }
            }
        }
    };

    public static AccountProfileHelper getInstance() {
        return instance;
    }

    private AccountProfileHelper() {
        accountService = BundlePlatform.getService(CommonAccountService.class);
        // Loading is handed to ThreadPool.executeSerially. Until that task installs a profile,
        // getProfile returns null unless a setter has run first.
        ThreadPool.executeSerially(loadProfileTask);
    }

    public boolean isAgent() {
        // User types 1 and 2 count as agents; with no profile the result is false.
        return profile != null && (profile.userType == 1 || profile.userType == 2);
    }

    public AccountProfile getProfile() {
        return profile;
    }

    public void setDefaultAddress(CunAddress address) {
        // Without a profile the address is dropped and no message is sent.
        if(profile != null) {
            profile.defaultAddress = address;
            ThreadPool.executeSerially(saveProfileTask);
            BundlePlatform.sendMessage(new AccountMessage(5));
        }
    }

    /**
     * Replaces the profile with an empty AccountProfile rather than null, so getProfile returns a
     * non-null object and the save task stores it.
     */
    public void resetProfile() {
        this.profile = new AccountProfile();
        ThreadPool.executeSerially(saveProfileTask);
        BundlePlatform.sendMessage(new AccountMessage(5));
    }

    public void setProfile(AccountProfile profile) {
        // A null argument is ignored and the previous profile stays.
        if(profile != null) {
            this.profile = profile;
            ThreadPool.executeSerially(saveProfileTask);
            BundlePlatform.sendMessage(new AccountMessage(5));
        }
    }
}
