package com.taobao.cun.bundle.atm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;

import com.alibaba.icbu.openatm.R;
import com.alibaba.icbu.openatm.activity.seller.AtmLoginActivity;
import com.alibaba.mobileim.channel.server.ChatServerStub;
import com.taobao.cun.JobTestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * J25 chat sign-in errors, on the chat login that the shop page's chat button opens: an empty
 * password is refused on the screen, and a wrong one by the chat server stand-in; each time the
 * login screen stays open with its message, and the account stays offline.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatLoginTest {

    @After
    public void stop() {
        ChatTestSupport.stop();
    }

    @Test
    public void refusesAnEmptyOrWrongPassword() throws Exception {
        Intent login = ChatTestSupport.tapChat(ChatTestSupport.startSignedIn());
        AtmLoginActivity page = Robolectric.buildActivity(AtmLoginActivity.class, login).setup().get();

        page.findViewById(R.id.atm_login).performClick();
        assertEquals(page.getString(R.string.please_enter_atm_pwd), ShadowToast.getTextOfLatestToast());

        ((EditText) page.findViewById(R.id.pwd)).setText("not-the-password");
        page.findViewById(R.id.atm_login).performClick();
        String refused = page.getString(R.string.LOGON_FAIL_INVALIDPWD);
        JobTestSupport.waitUntil(() -> refused.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(refused, ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
        assertFalse(ChatServerStub.getInstance().isOnline(ChatTestSupport.me()));
    }
}
