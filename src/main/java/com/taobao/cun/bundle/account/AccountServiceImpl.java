/*
 * Exposes the account profile as the AccountService and relays CommonAcountMessage events as
 * AccountMessage events. register creates the single instance once, caches CommonAccountService,
 * and registers both the service and a static receiver. unregister removes them and clears the
 * instance, so register can run again. The query methods delegate to the AccountProfileHelper
 * singleton, and getStation picks a station by user type.
 */
package com.taobao.cun.bundle.account;

import android.os.Handler;

import com.taobao.cun.bundle.account.cunmin.AccountMessage;
import com.taobao.cun.bundle.account.cunmin.AccountProfile;
import com.taobao.cun.bundle.account.cunmin.AccountService;
import com.taobao.cun.bundle.account.cunmin.CunAddress;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.account.CommonAccountService;
import com.taobao.cun.bundle.foundation.account.CommonAcountMessage;
import com.taobao.cun.bundle.framework.Message;
import com.taobao.cun.bundle.framework.MessageReceiver;

public class AccountServiceImpl implements AccountService {

    /**
     * Set by register and left in place by unregister.
     */
    private static CommonAccountService accountService;
    private static AccountServiceImpl instance = null;
    /**
     * Created on the thread that runs the constructor; Handler() requires that thread to have a
     * Looper.
     */
    private final Handler handler = new Handler();

    /**
     * A single static receiver, so register and unregister always pass the same object to the
     * platform.
     */
    private static MessageReceiver messageReceiver = new MessageReceiver(){

        @Override
        public void onMessage(Message msg) {
            // The receiver is registered only under CommonAcountMessage, and this cast relies on
            // that.
            handleAccountMessage((CommonAcountMessage) msg);
        }

        public void handleAccountMessage(final CommonAcountMessage message) {
            if (message == null) {
                return;
            }
            // Types 0 to 3 become an AccountMessage with the same number; for example, type 1
            // becomes AccountMessage(1). Other types are dropped. AccountConditions reads 0, 1 and
            // 2 as login outcomes.
            switch (message.getType()) {
                case 0:{
                    BundlePlatform.sendMessage(new AccountMessage(0));
                    break;
                }
                case 1:{
                    BundlePlatform.sendMessage(new AccountMessage(1));
                    break;
                }
                case 2:{
                    BundlePlatform.sendMessage(new AccountMessage(2));
                    break;
                }
                case 3:{
                    BundlePlatform.sendMessage(new AccountMessage(3));
                    break;
                }
                default:
                    break;
            }

        }
    };

    private AccountServiceImpl(){
    }

    public static void register(){
        // Repeated calls do nothing until unregister clears the instance.
        if(instance == null) {
            instance = new AccountServiceImpl();
            accountService = BundlePlatform.getService(CommonAccountService.class);
            BundlePlatform.registerService(AccountService.class, instance);
            BundlePlatform.registerReceiver(CommonAcountMessage.class, messageReceiver);
        }
    }

    public static void unregister(){
        if(instance != null) {
            BundlePlatform.unregisterService(AccountService.class);
            BundlePlatform.unregisterReceiver(CommonAcountMessage.class, messageReceiver);
            instance = null;
        }
    }

    @Override
    public boolean isAgent() {
        return AccountProfileHelper.getInstance().isAgent();
    }

    @Override
    public AccountProfile getUserProfile() {
        return AccountProfileHelper.getInstance().getProfile();
    }

    @Override
    public void setCunAddress(CunAddress address) {
        AccountProfileHelper.getInstance().setDefaultAddress(address);
    }

    @Override
    public CunAddress.Station getStation() {
        AccountProfile userProfile = getUserProfile();
        if (userProfile != null) {
            // Agents (types 1 and 2) use the profile's own station. Other users use their default
            // address's station, and get null when they have no default address.
            switch (userProfile.userType) {
                case 1:
                case 2:
                    return userProfile.station;
                default:
                    if (userProfile.defaultAddress != null) {
                        return userProfile.defaultAddress.station;
                    }
            }
        }
        return null;
    }
}
