/*
 * Opens SelfProfileInputActivity through the manager's edit option on a single address with no
 * station, then drives its save. setUp builds the manager with canned replies, taps the last row's
 * operate dialog and edit, and keeps the started form. One test saves an edited door number and
 * binds the offered station. The other shows that empty or invalid fields, and an update answer
 * without the address ids, all leave the form open.
 */
package com.taobao.cun.bundle.addressmanager.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.addressmanager.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/**
 * J12: editing an address (SelfProfileInputActivity with the address the manager's edit option
 * hands it) saves the edited field with the kept area codes, then offers the stations near its area and binds the chosen one.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressEditTest {

    private File dir;
    private SelfProfileInputActivity screen;

    @Before
    public void setUp() throws Exception {
        dir = JobTestSupport.startBundles();
        // The single address has status 0 and no station, but carries full area codes: province 1,
        // city 2, county 3 and town 4.
        AddressManagerActivity manager = AddressManageTest.openManager(dir, "{\"id\":\"8\",\"status\":0,\"address\":{"
                + "\"uicAddressId\":\"u8\",\"name\":\"Li Hua\",\"mobile\":\"13800000000\",\"province\":\"P\",\"provinceCode\":\"1\","
                + "\"city\":\"C\",\"cityCode\":\"2\",\"area\":\"A\",\"areaCode\":\"3\",\"town\":\"T\",\"townCode\":\"4\","
                + "\"addressDetail\":\"No. 5\"}}");
        ListView list = (ListView) manager.findViewById(R.id.address_manager_list);
        JobTestSupport.waitUntil(() -> list.getCount() > 0);
        // the address without a station: its row's operate dialog, then "edit"
        int row = list.getCount() - 1;
        // The last row is used because an address without a station is listed after those with
        // one.
        list.getAdapter().getView(row, null, list).findViewById(R.id.not_open_modify).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.edit_address).performClick();
        screen = AddressManageTest.started(manager, SelfProfileInputActivity.class);
    }

    @After
    public void tearDown() {
        JobTestSupport.stopBundles();
    }

    private TextView button(int id) {
        return (TextView) screen.findViewById(id);
    }

    @Test
    public void anEditedAddressIsSavedAndBoundToANearStation() throws Exception {
        assertEquals("Li Hua", ((EditText) screen.findViewById(R.id.enter_name)).getText().toString());
        // The update answer carries both ids. The tests below show these are needed before the
        // form offers a station.
        JobTestSupport.answer(dir, "mtop.cuntaomobileserver.addressService.update", "4.0", "{\"id\":\"8\",\"uicAddressId\":\"u8\"}");
        JobTestSupport.answer(dir, "mtop.cuntaomobileserver.AgentUserService.getStationByAddressCode", "4.0",
                "{\"result\":[{\"id\":\"s1\",\"name\":\"East Station\",\"userName\":\"Wang\"}]}");
        JobTestSupport.answer(dir, "mtop.cuntaomobileserver.addressService.bindStation", "4.0", "{}");

        ((EditText) screen.findViewById(R.id.et_enter_door_num)).setText("No. 6");
        button(R.id.button_left).performClick();
        JobTestSupport.waitUntil(() -> button(R.id.button_right).isShown());
        // When a near station is found, the right button reads as the save label instead of "have
        // known".
        assertEquals(screen.getString(R.string.save_profile), button(R.id.button_right).getText().toString());
        JSONObject sent = JobTestSupport.request(dir, "mtop.cuntaomobileserver.addressService.update", "4.0");
        // Worked values: id 8 kept from the edited address, door number changed to No. 6, and area
        // codes 3 and 4 carried unchanged from the address the manager handed over.
        assertEquals("8/No. 6/3/4", sent.getString("id") + "/" + sent.getString("addressDetail") + "/"
                + sent.getString("areaCode") + "/" + sent.getString("townCode"));

        button(R.id.button_right).performClick();
        JobTestSupport.waitUntil(screen::isFinishing);
        assertTrue(screen.isFinishing());
        JSONObject bind = JobTestSupport.request(dir, "mtop.cuntaomobileserver.addressService.bindStation", "4.0");
        // The bind request joins the saved address id 8, its uicAddressId u8 and the listed
        // station s1.
        assertEquals("8/u8/s1", bind.getString("id") + "/" + bind.getString("uicAddressId") + "/" + bind.getString("stationId"));
    }

    @Test
    public void aMissingFieldAWrongMobileOrAnAnswerWithoutIdsStaysOnTheProfile() throws Exception {
        // Each refusal saves with one bad field and then restores it, so the next check fails only
        // on its own field.
        assertEquals(screen.getString(R.string.confirm_error_no_user_info), refusal(R.id.enter_name, "", "Li Hua"));
        // A detail of only a space is refused like an empty one.
        assertEquals(screen.getString(R.string.confirm_error_no_detail_address), refusal(R.id.et_enter_door_num, " ", "No. 5"));
        // A mobile starting with 2 is refused as illegal while a valid one starting with 1 passes.
        assertEquals(screen.getString(R.string.confirm_error_illegal_mobile), refusal(R.id.enter_phone, "23800000000", "13800000000"));
        // None of the three refusals reached the update service.
        assertFalse(new File(dir, "mtop.cuntaomobileserver.addressService.update@4.0.request.json").exists());

        // This answer lacks uicAddressId, so it is treated as an empty response.
        JobTestSupport.answer(dir, "mtop.cuntaomobileserver.addressService.update", "4.0", "{\"id\":\"8\"}");
        // Clearing earlier toasts makes the wait below see only the toast raised by this save.
        ShadowToast.reset();
        button(R.id.button_left).performClick();
        JobTestSupport.waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(screen.getString(R.string.network_response_null), toast());
        // No station step is offered, and the form stays open.
        assertFalse(button(R.id.button_right).isShown());
        assertFalse(screen.isFinishing());
    }

    /** Saves with the field set to the value, gives the toast, and sets the field back. */
    private String refusal(int field, String value, String back) {
        ((EditText) screen.findViewById(field)).setText(value);
        button(R.id.button_left).performClick();
        ((EditText) screen.findViewById(field)).setText(back);
        // The toast text is read after the field is restored. This works because the toast was
        // already raised by the click.
        return toast();
    }

    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(com.taobao.cun.ui.R.id.text_content))
                .getText().toString();
    }
}
