package com.taobao.cun.bundle.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.account.cunmin.AccountMessage;
import com.taobao.cun.bundle.account.cunmin.AccountService;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.account.CommonAccountService;
import com.taobao.cun.bundle.framework.Message;
import com.taobao.cun.bundle.framework.MessageReceiver;
import com.taobao.login4android.Login;
import com.taobao.login4android.ui.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** J17 account: sign-in opens the login screen, loads the profile, and sign-out ends the session. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private final List<String> heard = new ArrayList<>();

    private void listen() {
        BundlePlatform.registerReceiver(AccountMessage.class, new MessageReceiver() {
            @Override
            public void onMessage(Message msg) {
                AccountMessage message = (AccountMessage) msg;
                heard.add(message.getStatus() + (message.getMemo() == null ? "" : ":" + message.getMemo()));
            }
        });
    }

    @After
    public void stop() {
        JobTestSupport.stopBundles();
    }

    @Test
    public void signInLoadsTheProfileAndSignOutEndsTheSession() throws Exception {
        File dir = JobTestSupport.startBundles();
        listen();
        CommonAccountService account = BundlePlatform.getService(CommonAccountService.class);
        account.login(null, true);
        assertEquals(LoginActivity.class.getName(),
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        JobTestSupport.signIn(dir, "lihua", 0);
        assertTrue(account.isSessionValid());
        assertEquals("lihua", account.getNick());
        assertTrue(heard.contains("1"));
        assertFalse(BundlePlatform.getService(AccountService.class).isAgent());

        account.logout(null);
        JobTestSupport.waitUntil(() -> heard.contains("3"));
        assertFalse(account.isSessionValid());
        assertTrue(heard.contains("3"));
    }

    @Test
    public void aProfileThatCannotBeLoadedSignsOut() throws Exception {
        JobTestSupport.startBundles();
        listen();
        Login.loginWithPassword("wang", "secret");
        JobTestSupport.waitUntil(() -> heard.contains("3"));
        // the profile failure, then the login failure, each with the gateway's code, then sign-out
        // (the personal center asks for the profile again while the session is valid)
        String said = heard.toString();
        assertTrue(said, said.matches("\\[4, .*6:([^,]+), 0:\\1, .*3.*"));
        assertFalse(BundlePlatform.getService(CommonAccountService.class).isSessionValid());
    }
}
