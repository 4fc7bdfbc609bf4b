/*
 * Walks the manager's "add by hand" form through a refusal and a save, with location and address
 * services answered from canned replies in the bundle directory. The first test saves with no
 * area, then fills province, city and county from the picker and the town from the county's own
 * location answer. It then checks the fields sent to the update service and the "have known" end
 * state. The second test clears the process-wide root areas first and picks a non-first city to
 * show that the county wheel follows the chosen city.
 */
package com.taobao.cun.bundle.addressmanager.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.addressmanager.R;
import com.taobao.cun.bundle.addressmanager.model.LocationModel;
import com.taobao.cun.ui.wheelview.WheelView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

/**
 * J12: a new address (SelfProfileInputActivity, as the manager's "add by hand" opens it) is refused
 * with no area; it takes its province, city and county from the area picker fed by the location API,
 * then its town from the county's own location answer, is saved, and with no station near it the
 * screen offers only "have known".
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
        // The location answer's result is itself a JSON string: one province P (id 1) holding city
        // C (id 2), which holds county A (id 3).
        JobTestSupport.answer(dir, "com.cuntao.AgentUserService.location", "1.0", "{\"result\":\"[{\\\"id\\\":1,"
                + "\\\"name\\\":\\\"P\\\",\\\"subList\\\":[{\\\"id\\\":2,\\\"name\\\":\\\"C\\\",\\\"subList\\\":"
                + "[{\\\"id\\\":3,\\\"name\\\":\\\"A\\\"}]}]}]\"}");
        SelfProfileInputActivity screen = openAddForm(dir);
        TextView area = (TextView) screen.findViewById(R.id.address_1_2_3);
        ((EditText) screen.findViewById(R.id.enter_name)).setText("Li Hua");
        ((EditText) screen.findViewById(R.id.enter_phone)).setText("13800000000");
        ((EditText) screen.findViewById(R.id.et_enter_door_num)).setText("No. 5");
        // Saving while the area is still empty must be refused with the area tip toast.
        screen.findViewById(R.id.button_left).performClick();
        assertEquals(screen.getString(R.string.address_error_tip), ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(com.taobao.cun.ui.R.id.text_content)).getText().toString());
        // No update request file exists, which shows the refused save never reached the address
        // service.
        assertFalse(new File(dir, "mtop.cuntaomobileserver.addressService.update@4.0.request.json").exists());

        Dialog picker = openPicker(area);
        picker.findViewById(R.id.confirm).performClick();
        // With nothing turned, each wheel stays on its first item, so the area reads P, C, A in
        // that order.
        assertTrue(area.getText().toString(), area.getText().toString().startsWith("P C A"));
        // the town: the county's towns come from the location API asked with the county's id
        JobTestSupport.answer(dir, "com.cuntao.AgentUserService.location", "1.0", "{\"result\":\"[{\\\"id\\\":4,\\\"name\\\":\\\"T\\\"}]\"}");
        // Tapping the town field asks the location API again. The wait below lasts until the town
        // dialog's list view exists.
        screen.findViewById(R.id.address_4).performClick();
        JobTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.address) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        // The last location request carried locationId 3, the id of the county A picked above, so
        // the towns were asked for that county.
        assertEquals(3, JobTestSupport.request(dir, "com.cuntao.AgentUserService.location", "1.0").getLong("locationId"));

        JobTestSupport.answer(dir, "mtop.cuntaomobileserver.addressService.update", "4.0", "{\"id\":\"9\",\"uicAddressId\":\"u9\"}");
        // An empty station list means no station lies near the new address. This is what leads to
        // the lone "have known" button.
        JobTestSupport.answer(dir, "mtop.cuntaomobileserver.AgentUserService.getStationByAddressCode", "4.0", "{\"result\":[]}");
        TextView right = (TextView) screen.findViewById(R.id.button_right);
        screen.findViewById(R.id.button_left).performClick();
        // The right button only appears once the save has come back, so it marks the end of the
        // asynchronous save.
        JobTestSupport.waitUntil(right::isShown);
        JSONObject sent = JobTestSupport.request(dir, "mtop.cuntaomobileserver.addressService.update", "4.0");
        // Worked values: name Li Hua, mobile 13800000000, areaCode 3 from county A, townCode 4 and
        // town T from the town answer, and addressDetail No. 5.
        assertEquals("Li Hua/13800000000/3/4/T/No. 5", sent.getString("name") + "/" + sent.getString("mobile") + "/"
                + sent.getString("areaCode") + "/" + sent.getString("townCode") + "/" + sent.getString("town") + "/"
                + sent.getString("addressDetail"));

        assertEquals(screen.getString(R.string.have_known), right.getText().toString());
        right.performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aSecondCityOffersItsOwnCounties() throws Exception {
        File dir = JobTestSupport.startBundles();
        // the root areas are kept for the whole process, and the other case may have loaded its own
        new LocationModel().getRootAreas().clear();
        JobTestSupport.answer(dir, "com.cuntao.AgentUserService.location", "1.0", "{\"result\":\"[{\\\"id\\\":1,"
                + "\\\"name\\\":\\\"P\\\",\\\"subList\\\":[{\\\"id\\\":2,\\\"name\\\":\\\"C\\\",\\\"subList\\\":"
                + "[{\\\"id\\\":3,\\\"name\\\":\\\"A\\\"}]},{\\\"id\\\":5,\\\"name\\\":\\\"D\\\",\\\"subList\\\":"
                + "[{\\\"id\\\":6,\\\"name\\\":\\\"B\\\"},{\\\"id\\\":7,\\\"name\\\":\\\"E\\\"}]}]}]\"}");
        SelfProfileInputActivity screen = openAddForm(dir);
        TextView area = (TextView) screen.findViewById(R.id.address_1_2_3);
        Dialog picker = openPicker(area);
        // Idling the main looper lets the picker fill its wheels before items are set by index.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // the first province's second city, then that city's second county
        ((WheelView) picker.findViewById(R.id.address_2)).setCurrentItem(1);
        ((WheelView) picker.findViewById(R.id.address_3)).setCurrentItem(1);
        picker.findViewById(R.id.confirm).performClick();
        // City index 1 under P is D (id 5), and county index 1 under D is E (id 7), so the area
        // starts "P D E".
        assertTrue(area.getText().toString(), area.getText().toString().startsWith("P D E"));
    }

    /** The address manager's "add by hand" form. */
    private static SelfProfileInputActivity openAddForm(File dir) throws Exception {
        // An empty address list keeps the manager's list out of the way of the add flow.
        AddressManagerActivity manager = AddressManageTest.openManager(dir, "");
        manager.findViewById(R.id.add_address).performClick();
        // The add button opens a choice dialog, and its manual option starts the form activity
        // that is returned.
        ShadowDialog.getLatestDialog().findViewById(R.id.add_by_manual).performClick();
        return AddressManageTest.started(manager, SelfProfileInputActivity.class);
    }

    /** The province, city and county picker that the form's area field opens. */
    private static Dialog openPicker(TextView area) throws Exception {
        area.performClick();
        // The picker is the latest dialog once it has a confirm button. The null check covers the
        // moment before any dialog exists.
        JobTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.confirm) != null);
        return ShadowDialog.getLatestDialog();
    }
}
