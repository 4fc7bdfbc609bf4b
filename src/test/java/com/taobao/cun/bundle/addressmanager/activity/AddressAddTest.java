package com.taobao.cun.bundle.addressmanager.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.addressmanager.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/**
 * J12: a new address (SelfProfileInputActivity, as the manager's "add by hand" opens it) takes its
 * province, city and county from the area picker fed by the location API, is saved, and with no
 * station near it the screen offers only "have known".
 */
@RunWith(RobolectricTestRunner.class)
public class AddressAddTest {

    @After
    public void tearDown() {
        JobTestSupport.stopBundles();
    }

    @Test
    public void anAreaIsPickedAndTheNewAddressSaved() throws Exception {
        File dir = JobTestSupport.startBundles();
        JobTestSupport.answer(dir, "com.cuntao.AgentUserService.location", "1.0", "{\"result\":\"[{\\\"id\\\":1,"
                + "\\\"name\\\":\\\"P\\\",\\\"subList\\\":[{\\\"id\\\":2,\\\"name\\\":\\\"C\\\",\\\"subList\\\":"
                + "[{\\\"id\\\":3,\\\"name\\\":\\\"A\\\"}]}]}]\"}");
        AddressManagerActivity manager = AddressManageTest.openManager(dir, "");
        manager.findViewById(R.id.add_address).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.add_by_manual).performClick();
        SelfProfileInputActivity screen = AddressManageTest.started(manager, SelfProfileInputActivity.class);
        TextView area = (TextView) screen.findViewById(R.id.address_1_2_3);

        area.performClick();
        JobTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.confirm) != null);
        Dialog picker = ShadowDialog.getLatestDialog();
        picker.findViewById(R.id.confirm).performClick();
        assertTrue(area.getText().toString(), area.getText().toString().startsWith("P C A"));

        ((EditText) screen.findViewById(R.id.enter_name)).setText("Li Hua");
        ((EditText) screen.findViewById(R.id.enter_phone)).setText("13800000000");
        ((EditText) screen.findViewById(R.id.et_enter_door_num)).setText("No. 5");
        JobTestSupport.answer(dir, "mtop.cuntaomobileserver.addressService.update", "4.0", "{\"id\":\"9\",\"uicAddressId\":\"u9\"}");
        JobTestSupport.answer(dir, "mtop.cuntaomobileserver.AgentUserService.getStationByAddressCode", "4.0", "{\"result\":[]}");
        TextView right = (TextView) screen.findViewById(R.id.button_right);
        screen.findViewById(R.id.button_left).performClick();
        JobTestSupport.waitUntil(right::isShown);
        JSONObject sent = JobTestSupport.request(dir, "mtop.cuntaomobileserver.addressService.update", "4.0");
        assertEquals("Li Hua/13800000000/3/No. 5", sent.getString("name") + "/" + sent.getString("mobile") + "/"
                + sent.getString("areaCode") + "/" + sent.getString("addressDetail"));

        assertEquals(screen.getString(R.string.have_known), right.getText().toString());
        right.performClick();
        assertTrue(screen.isFinishing());
    }
}
