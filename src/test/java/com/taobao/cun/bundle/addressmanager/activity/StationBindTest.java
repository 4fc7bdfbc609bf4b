/*
 * Runs the station binding paths with the camera replaced by the ScanCamera shadow. scan opens the
 * manager's "add by QR code", feeds a code to the scanner, has the parse service answer with a
 * station route carrying code=q1, and builds StationConfirmActivity from the started intent.
 * confirm then fills and submits the form. The tests cover a known station bound to the filled
 * address, an unanswered lookup that closes the screen, and a bind failure that keeps it open. The
 * last test binds a no-station address to a near station picked from a list.
 */
package com.taobao.cun.bundle.addressmanager.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.EditText;
import android.widget.TextView;

import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.addressmanager.R;
import com.taobao.cun.service.qrcode.ScanCamera;
import com.taobao.cun.service.qrcode.activity.QRCodeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * J12: a station's QR code, scanned from the manager's "add by QR code", opens the station
 * confirmation, which looks the station up by the code, fixes its area in the form and binds the
 * filled-in address to it; an address without a station (the manager's bind option) picks one of
 * the stations near its area.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScanCamera.class)
public class StationBindTest {

    private static final String BY_QR = "com.cuntao.AgentUserService.queryStationByQrCode";
    private static final String BIND = "mtop.cuntaomobileserver.addressService.bindStationByDetail";
    /**
     * The region fields are JSON strings inside the station object: province P (1), city C (2),
     * county A (3) and town T (4). The misspelled "moblie" key is the one whose value the helper
     * text shows.
     */
    private static final String STATION = "{\"id\":\"s1\",\"name\":\"East Station\",\"userName\":\"Li\",\"userType\":\"2\","
            + "\"moblie\":\"13900000000\",\"province\":\"{\\\"id\\\":\\\"1\\\",\\\"name\\\":\\\"P\\\"}\","
            + "\"city\":\"{\\\"id\\\":\\\"2\\\",\\\"name\\\":\\\"C\\\"}\",\"county\":\"{\\\"id\\\":\\\"3\\\",\\\"name\\\":\\\"A\\\"}\","
            + "\"town\":\"{\\\"id\\\":\\\"4\\\",\\\"name\\\":\\\"T\\\"}\"}";

    private File dir;

    @Before
    public void setUp() throws Exception {
        dir = JobTestSupport.startBundles();
    }

    @After
    public void tearDown() {
        JobTestSupport.stopBundles();
    }

    /**
     * The manager's "add by QR code" opens the scanner; the camera shows a station's code, which the server
     * parses into the station's link; the scanner routes it to the station confirmation.
     */
    private StationConfirmActivity scan(AddressManagerActivity manager) throws Exception {
        JobTestSupport.answer(dir, "com.cuntao.shortcodeclientservice.parsecuntaocode", "1.0",
                "{\"type\":\"route\",\"content\":\"\",\"codeUri\":\"cuntao://station/qrcode?code=q1\"}");
        manager.findViewById(R.id.add_address).performClick();
        View byQrcode = ShadowDialog.getLatestDialog().findViewById(R.id.add_by_qrcode);
        // Idling lays out the choice dialog, so the positive height below shows the QR option is
        // actually visible.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertTrue(byQrcode.getHeight() > 0 && JobTestSupport.texts(byQrcode).contains("Add by QR code"));
        byQrcode.performClick();
        QRCodeActivity scanner = AddressManageTest.started(manager, QRCodeActivity.class);
        // ScanCamera.show delivers this text to the scanner's preview surface as if it had been
        // read from a code.
        ScanCamera.show(scanner.findViewById(com.taobao.cun.service.qrcode.R.id.surface_view), "http://s.cuntao.example/c/42");
        JobTestSupport.waitUntil(() -> Shadows.shadowOf(scanner).peekNextStartedActivity() != null);
        Intent confirm = Shadows.shadowOf(scanner).getNextStartedActivity();
        assertTrue(confirm.getStringExtra("qrcode"), confirm.getStringExtra("qrcode").contains("code=q1"));
        return Robolectric.buildActivity(StationConfirmActivity.class, confirm).setup().get();
    }

    /** Fills the form's name, phone and door number and confirms. */
    private static void confirm(StationConfirmActivity screen) throws Exception {
        TextView name = (TextView) screen.findViewById(R.id.station_name);
        // The station name only appears once the lookup has answered, so the form is filled after
        // the lookup is done.
        JobTestSupport.waitUntil(() -> name.getText().length() > 0);
        ((EditText) screen.findViewById(R.id.enter_name)).setText("Li Hua");
        ((EditText) screen.findViewById(R.id.enter_phone)).setText("13800000000");
        ((EditText) screen.findViewById(R.id.et_enter_door_num)).setText("No. 5");
        screen.findViewById(R.id.btn_confirm).performClick();
    }

    @Test
    public void aScannedStationIsBoundToTheFilledAddress() throws Exception {
        JobTestSupport.answer(dir, BY_QR, "1.0", STATION);
        StationConfirmActivity screen = scan(AddressManageTest.openManager(dir, ""));
        TextView name = (TextView) screen.findViewById(R.id.station_name);
        JobTestSupport.waitUntil(() -> name.getText().length() > 0);

        assertEquals("East Station", name.getText().toString());
        // a helper (userType 2) is shown with the helper text
        assertEquals(screen.getString(R.string.station_helper_info, "Li", "13900000000"),
                ((TextView) screen.findViewById(R.id.agent_info)).getText().toString());
        // Unlike the picker's spaced "P C A", the confirmation writes the station's province, city
        // and county names without spaces.
        assertTrue(((TextView) screen.findViewById(R.id.address_1_2_3)).getText().toString().startsWith("PCA"));

        JobTestSupport.answer(dir, BIND, "4.0", "{}");
        confirm(screen);
        JobTestSupport.waitUntil(screen::isFinishing);
        assertTrue(screen.isFinishing());
        // The bind sent the looked-up station's id s1.
        assertEquals("s1", JobTestSupport.request(dir, BIND, "4.0").getString("stationId"));
    }

    @Test
    public void anUnknownCodeClosesAndARefusedBindStays() throws Exception {
        AddressManagerActivity manager = AddressManageTest.openManager(dir, "");
        // No reply has been set for the QR lookup yet, so the confirmation closes by itself.
        StationConfirmActivity unknown = scan(manager);
        JobTestSupport.waitUntil(unknown::isFinishing);
        assertTrue(unknown.isFinishing());

        JobTestSupport.answer(dir, BY_QR, "1.0", STATION);
        // The raw reply file carries a failing ret. The toast shows only the text after the "::"
        // separator.
        Files.write(new File(dir, BIND + "@4.0.json").toPath(),
                "{\"ret\":[\"FAIL_BIZ_STATION_CLOSED::The station is closed\"],\"data\":{}}".getBytes(StandardCharsets.UTF_8));
        StationConfirmActivity screen = scan(manager);
        ShadowToast.reset();
        confirm(screen);
        JobTestSupport.waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("The station is closed", ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(com.taobao.cun.ui.R.id.text_content)).getText().toString());
        // The bind request was still sent with s1; only its answer was refused, and the form stays
        // open.
        assertEquals("s1", JobTestSupport.request(dir, BIND, "4.0").getString("stationId"));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void anAddressIsBoundToThePickedNearStation() throws Exception {
        JobTestSupport.answer(dir, "mtop.cuntaomobileserver.AgentUserService.getStationByAddressCode", "4.0",
                "{\"result\":[{\"id\":\"s1\",\"name\":\"East Station\"},{\"id\":\"s2\",\"name\":\"West Station\"}]}");
        // the manager finds a station open in the address's village and offers its bind option
        JobTestSupport.answer(dir, "mtop.cuntaomobileserver.addressService.isStationExsitByAddressCode", "4.0",
                "{\"codeStatus\":{\"8\":\"true\"}}");
        // The address has id 8 and a village code but no station. The codeStatus entry keyed "8"
        // is what marks it as having a station open near it.
        AddressManagerActivity manager = AddressManageTest.openManager(dir, "{\"id\":\"8\",\"status\":0,\"address\":{"
                + "\"uicAddressId\":\"u8\",\"province\":\"P\",\"provinceCode\":\"1\",\"city\":\"C\",\"cityCode\":\"2\","
                + "\"area\":\"A\",\"areaCode\":\"3\",\"villageCode\":\"v5\"}}");
        ListView rows = (ListView) manager.findViewById(R.id.address_manager_list);
        // The wait lasts until the last row shows its open-station part, meaning the station check
        // has come back.
        JobTestSupport.waitUntil(() -> rows.getCount() > 0
                && rows.getAdapter().getView(rows.getCount() - 1, null, rows).findViewById(R.id.open_station_content).getVisibility() == View.VISIBLE);
        rows.getAdapter().getView(rows.getCount() - 1, null, rows).findViewById(R.id.open_bind).performClick();
        StationBindActivity screen = AddressManageTest.started(manager, StationBindActivity.class);
        ListView list = (ListView) screen.findViewById(R.id.station_list);
        JobTestSupport.waitUntil(() -> list.getVisibility() == View.VISIBLE);

        // Header and footer views are subtracted so that only the two answered stations are
        // counted.
        assertEquals(2, list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        // Position header count plus one is the second station, West (s2).
        list.getAdapter().getView(list.getHeaderViewsCount() + 1, null, list).performClick();
        // A fresh view is taken after the tap so the radio button reflects the adapter's new
        // choice.
        View west = list.getAdapter().getView(list.getHeaderViewsCount() + 1, null, list);
        assertTrue(((RadioButton) west.findViewById(R.id.rb_service_center_chose)).isChecked());

        TextView save = (TextView) screen.findViewById(R.id.button_save);
        assertEquals(screen.getString(R.string.save_profile), save.getText().toString());
        JobTestSupport.answer(dir, "mtop.cuntaomobileserver.addressService.bindStation", "4.0", "{}");
        save.performClick();
        JobTestSupport.waitUntil(screen::isFinishing);
        assertTrue(screen.isFinishing());
        // The bind sent s2, the station that was picked, and not the first one listed.
        assertEquals("s2", JobTestSupport.request(dir, "mtop.cuntaomobileserver.addressService.bindStation", "4.0").getString("stationId"));
    }
}
