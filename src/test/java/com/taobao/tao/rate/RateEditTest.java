package com.taobao.tao.rate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.taobao.android.nav.Nav;
import com.taobao.cun.JobTestSupport;
import com.taobao.tao.rate.data.component.AuctionInfo;
import com.taobao.tao.rate.data.component.RateInfo;
import com.taobao.tao.rate.data.component.basic.ButtonComponent;
import com.taobao.tao.rate.data.component.biz.MainRateComponent;
import com.taobao.tao.rate.kit.R;
import com.taobao.tao.rate.ui.ShowCommandActivity;
import com.taobao.tao.rate.ui.commit.RateEditActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

/**
 * J11 show command and rate edit: a rate's command sheet, opened by its link as a rate's "more" button opens it,
 * offers the rate's commands; "modify" opens the edit page by its link, which shows the rate's text, sends the
 * changed text and closes once it is saved; "delete", once confirmed, sends the rate's removal.
 */
@RunWith(RobolectricTestRunner.class)
public class RateEditTest {

    @After
    public void stop() {
        // JUnit runs this after every test, failing ones included, so what startBundles started is
        // stopped each time.
        JobTestSupport.stopBundles();
    }

    @Test
    public void theCommandSheetOpensTheEditPageWhichSendsTheEditedRate() throws Exception {
        // dir is where answer stores the gateway's replies and where request reads back what the
        // screens sent.
        File dir = JobTestSupport.startBundles();
        JobTestSupport.signIn(dir, "lihua", 0);
        // rateId "r1" and sellerId "88" are the values both requests must carry as feedId and
        // ratedUid, giving "r1|88".
        RateInfo info = new RateInfo();
        info.rateId = "r1";
        info.sellerId = "88";
        MainRateComponent main = new MainRateComponent();
        main.auction = new AuctionInfo();
        main.auction.auctionId = "9";
        main.auction.title = "Rice 5kg";
        // The edit page must show this text before any change, as checked after it opens.
        main.feedback = "Good rice";
        main.ratePics = new ArrayList<>();
        ButtonComponent modify = new ButtonComponent();
        // The names are the labels the test later finds by text; the ids are the sheet's own
        // button constants.
        modify.id = ButtonComponent.BUTTON_ID_MODIFY_RATE;
        modify.name = "Edit";
        ButtonComponent delete = new ButtonComponent();
        delete.id = ButtonComponent.BUTTON_ID_DELETE_RATE;
        delete.name = "Delete";
        ArrayList<ButtonComponent> buttons = new ArrayList<>();
        buttons.add(modify);
        buttons.add(delete);
        // The same Bundle is reused when the sheet is reopened for the delete step.
        Bundle extras = new Bundle();
        extras.putParcelable("rate_info", info);
        extras.putParcelable("main_component", main);
        extras.putParcelableArrayList("command_button_list", buttons);
        ShowCommandActivity sheet = sheet(extras);
        JobTestSupport.textView(sheet.getWindow().getDecorView(), "Edit").performClick();

        // getNextStartedActivity takes the intent off the queue; resolving it through the package
        // manager checks that the link leads to the edit page.
        Intent editIntent = Shadows.shadowOf(sheet).getNextStartedActivity();
        assertEquals(RateEditActivity.class.getName(),
                sheet.getPackageManager().resolveActivity(editIntent, 0).activityInfo.name);
        RateEditActivity activity = Robolectric.buildActivity(RateEditActivity.class, editIntent).setup().get();
        EditText text = (EditText) activity.findViewById(R.id.et_rate_text);
        assertEquals("Good rice", text.getText().toString());

        // The answer must be in place before the commit, so the request finds a reply.
        JobTestSupport.answer(dir, "mtop.taobao.rate.edit", "1.0", "{}");
        text.setText("Good rice, fast delivery");
        // The toast record is cleared so the latest toast can only come from this commit.
        ShadowToast.reset();
        activity.findViewById(R.id.bt_rate_commit).performClick();
        // The save completes asynchronously, so the test polls until the page finishes.
        JobTestSupport.waitUntil(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertEquals("评价编辑成功", ShadowToast.getTextOfLatestToast());
        JSONObject sent = JobTestSupport.request(dir, "mtop.taobao.rate.edit", "1.0");
        // Joining the three fields with "|" checks them in one assertion.
        assertEquals("Good rice, fast delivery|r1|88", sent.getString("feedback") + "|" + sent.getString("feedId")
                + "|" + sent.getString("ratedUid"));

        // "delete" asks to confirm, then sends the rate's removal
        sheet = sheet(extras);
        JobTestSupport.textView(sheet.getWindow().getDecorView(), "Delete").performClick();
        // Pressing the dialog's positive button confirms the delete; only then is the removal
        // sent.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        File removal = new File(dir, "mtop.taobao.rate.remove@1.0.request.json");
        // The test waits for the removal's request file to appear.
        JobTestSupport.waitUntil(removal::exists);
        assertTrue(sheet.isFinishing());
        sent = JobTestSupport.request(dir, "mtop.taobao.rate.remove", "1.0");
        assertEquals("r1|88", sent.getString("feedId") + "|" + sent.getString("ratedUid"));
    }

    /** The rate's command sheet, opened by its link as a rate's "more" button opens it. */
    private static ShowCommandActivity sheet(Bundle extras) {
        // Nav starts from the application context, so the started intent is read from the
        // application's shadow.
        ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        // toUri returns true once the link resolved to a screen.
        assertTrue(Nav.from(RuntimeEnvironment.getApplication()).withExtras(extras)
                .toUri("http://native.shop.example/go/showcommand.html?spm=a2141.7773457.3.2"));
        return Robolectric.buildActivity(ShowCommandActivity.class, app.getNextStartedActivity()).setup().get();
    }
}
