/*
 * Checks the address manager as opened from the fourth tab with canned address lists. openManager
 * and started are also used by the other address tests to reach the manager and the screens it
 * starts. setUp lists a farm address without a station before a home address with one, and waits
 * for the list. The two tests then run an operate-dialog option, answer the follow-up service and
 * the reloaded list, and check the toast, the request sent and the reloaded rows.
 */
package com.taobao.cun.bundle.addressmanager.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.addressmanager.R;
import com.taobao.cun.bundle.addressmanager.model.AddressModel;
import com.taobao.cun.bundle.personalcenter.PersonalCenterTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * J12: the address manager (from the fourth tab) lists the user's addresses, those with a station first, then a tips
 * row and those without; a row's operate dialog deletes an address or makes it the default, and
 * the list is asked again.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressManageTest {

    private static final String LIST = "mtop.cuntaomobileserver.addressService.get";
    /**
     * HOME has a station and FARM has none. Only HOME's station decides the order and the options
     * its row offers.
     */
    private static final String HOME = "{\"id\":\"7\",\"status\":0,\"address\":{\"name\":\"Li Hua\",\"mobile\":\"138\","
            + "\"village\":\"East\"},\"station\":{\"name\":\"East Station\",\"partnerName\":\"Wang\"}}";
    private static final String FARM = "{\"id\":\"8\",\"status\":0,\"address\":{\"name\":\"Li Hua\",\"mobile\":\"138\","
            + "\"village\":\"West\"}}";

    private File dir;
    private AddressManagerActivity screen;
    private ListView list;

    /**
     * The manager as the app opens it for a signed-in villager with no default address: the fourth tab's
     * address title (CellModelFactory.buildMoreAddressCell), listing the given addresses.
     */
    static AddressManagerActivity openManager(File dir, String addresses) throws Exception {
        // The reply is set before the manager opens, because the manager asks for the list as it
        // starts.
        JobTestSupport.answer(dir, LIST, "4.0", "{\"addressList\":[" + addresses + "]}");
        PersonalCenterTest center = new PersonalCenterTest();
        View root = center.open(dir, "");
        // With no default address, the tab's address cell shows the "none" text. That cell is
        // found by this text and tapped.
        PersonalCenterTest.clickable(root, root.getContext().getString(
                com.taobao.cun.bundle.personalcenter.R.string.string_usercenter_more_address_none)).performClick();
        return started(center.home, AddressManagerActivity.class);
    }

    /** The screen that the manager (or one of its dialogs) started, set up. */
    static <T extends Activity> T started(Activity from, Class<T> type) {
        android.content.Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Before
    public void setUp() throws Exception {
        dir = JobTestSupport.startBundles();
        // FARM is given first on purpose, so the test can show the manager moves the station
        // address to the top.
        screen = openManager(dir, FARM + "," + HOME);
        list = (ListView) screen.findViewById(R.id.address_manager_list);
        JobTestSupport.waitUntil(() -> list.getCount() > 0);
    }

    @After
    public void tearDown() {
        JobTestSupport.stopBundles();
    }

    private View row(int position) {
        return list.getAdapter().getView(position, null, list);
    }

    private String village(int position) {
        return ((AddressModel) list.getItemAtPosition(position)).cunAddress.address.village;
    }

    /** Opens the row's operate dialog and taps one of its options. */
    private void operate(int position, int modifyId, int option) {
        row(position).findViewById(modifyId).performClick();
        ShadowDialog.getLatestDialog().findViewById(option).performClick();
    }

    private String toastAfter(Runnable action) throws Exception {
        // Clearing earlier toasts makes the wait below stop only on a toast raised by the action.
        ShadowToast.reset();
        action.run();
        JobTestSupport.waitUntil(() -> ShadowToast.getLatestToast() != null);
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(com.taobao.cun.ui.R.id.text_content))
                .getText().toString();
    }

    @Test
    public void addressesAreGroupedAndOneIsDeleted() throws Exception {
        // Three rows are expected: East (the station address), the tips row, then West (no
        // station).
        assertEquals(3, list.getCount());
        assertEquals("East", village(0));
        assertEquals(screen.getString(R.string.address_manager_item_tips),
                ((TextView) row(1).findViewById(R.id.tips_item)).getText().toString());
        assertEquals("West", village(2));

        // Row 2 is the no-station address, whose operate button is not_open_modify.
        operate(2, R.id.not_open_modify, R.id.delete_address);
        JobTestSupport.answer(dir, "mtop.cuntaomobileserver.addressService.remove", "4.0", "{}");
        // The reloaded list holds only HOME, so after the delete the list shrinks to one row.
        JobTestSupport.answer(dir, LIST, "4.0", "{\"addressList\":[" + HOME + "]}");
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The dialog's right button confirms the delete.
        String told = toastAfter(() -> confirm.findViewById(com.taobao.cun.ui.R.id.dialog_right_button).performClick());

        assertEquals(screen.getString(R.string.delete_success_tips), told);
        assertEquals("8", JobTestSupport.request(dir, "mtop.cuntaomobileserver.addressService.remove", "4.0").getString("id"));
        JobTestSupport.waitUntil(() -> list.getCount() == 1);
        assertEquals(1, list.getCount());
    }

    @Test
    public void onlyAStationAddressCanBecomeTheDefault() throws Exception {
        row(2).findViewById(R.id.not_open_modify).performClick();
        // For an address without a station, the default option is hidden.
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.set_default).getVisibility());
        ShadowDialog.getLatestDialog().dismiss();

        JobTestSupport.answer(dir, "mtop.cuntaomobileserver.addressService.setDefaultAddress", "4.0", "{}");
        // The reloaded list returns HOME with status 1, marking it as the default.
        JobTestSupport.answer(dir, LIST, "4.0", "{\"addressList\":[" + HOME.replace("\"status\":0", "\"status\":1") + "]}");
        // Row 0 is the station address, whose operate button is modify rather than
        // not_open_modify.
        String told = toastAfter(() -> operate(0, R.id.modify, R.id.set_default));

        assertEquals(screen.getString(R.string.set_default_success_tips), told);
        assertEquals("7", JobTestSupport.request(dir, "mtop.cuntaomobileserver.addressService.setDefaultAddress", "4.0").getString("id"));
        JobTestSupport.waitUntil(() -> list.getCount() == 1);
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.default_flag).getVisibility());
    }

}
