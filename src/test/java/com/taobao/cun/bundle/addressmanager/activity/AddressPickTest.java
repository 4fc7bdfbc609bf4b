/*
 * Routes "user/addresspicker?select=default" from a plain activity and builds the picker from the
 * intent that was started. The address list is answered with a default address (status 1) and
 * another one (status 0). The test checks that only the default row is ticked, then taps the other
 * row and checks that the picker finishes with RESULT_OK and that address in its result.
 */
package com.taobao.cun.bundle.addressmanager.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.account.cunmin.CunAddress;
import com.taobao.cun.bundle.addressmanager.R;
import com.taobao.cun.bundle.basic.BundlePlatform;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.File;
import java.time.Duration;

/**
 * J12: "user/addresspicker?select=default" lists the addresses with the default one checked; a
 * tapped address goes back to the caller.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressPickTest {

    @After
    public void tearDown() {
        JobTestSupport.stopBundles();
    }

    /**
     * Each built address has a station, so both appear as pickable rows. Status 1 marks the
     * default.
     */
    private static String address(String id, int status, String village) {
        return "{\"id\":\"" + id + "\",\"status\":" + status + ",\"address\":{\"name\":\"Li Hua\",\"village\":\""
                + village + "\"},\"station\":{\"name\":\"" + village + " Station\"}}";
    }

    @Test
    public void theDefaultIsCheckedAndATappedAddressIsReturned() throws Exception {
        File dir = JobTestSupport.startBundles();
        JobTestSupport.answer(dir, "mtop.cuntaomobileserver.addressService.get", "4.0",
                "{\"addressList\":[" + address("7", 1, "East") + "," + address("8", 0, "West") + "]}");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        BundlePlatform.route(caller, "user/addresspicker?select=default");
        AddressPickerActivity picker = Robolectric.buildActivity(AddressPickerActivity.class,
                Shadows.shadowOf(caller).getNextStartedActivity()).setup().get();
        ListView list = (ListView) picker.findViewById(R.id.address_select_list);
        JobTestSupport.waitUntil(() -> list.getCount() > 0);

        assertEquals(2, list.getCount());
        // East has status 1, so its checkbox is ticked and West's is not.
        assertTrue(((CheckBox) row(list, 0).findViewById(R.id.select_checkbox)).isChecked());
        View west = row(list, 1);
        assertFalse(((CheckBox) west.findViewById(R.id.select_checkbox)).isChecked());

        west.findViewById(R.id.picker_content).performClick();
        // Idling for 200 ms lets a delayed finish run before the result is read.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(picker).getResultCode());
        Intent result = Shadows.shadowOf(picker).getResultIntent();
        // The returned CunAddress has id 8, the tapped West address.
        assertEquals("8", ((CunAddress) result.getParcelableExtra("address_pick_result")).id);
    }

    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }
}
