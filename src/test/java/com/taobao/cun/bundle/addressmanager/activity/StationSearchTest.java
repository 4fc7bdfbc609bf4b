/*
 * Drives the station search screen under Robolectric: setUp starts the bundles, opens the address
 * manager, chooses search from the add dialog and keeps the search screen and its list. Each test
 * queues a canned server answer with JobTestSupport.answer before it acts. It then waits for the
 * screen to change and reads back the request that was recorded in the same directory. The first
 * test follows one station through search, confirmation and binding. The second checks the
 * blank-keyword toast and the empty-result error view.
 */
package com.taobao.cun.bundle.addressmanager.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.addressmanager.R;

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
 * J12: the station search asks the server for stations by name and lists the valid ones; adding
 * one routes to the station confirmation, which shows the station and its agent and binds the filled address to it.
 */
@RunWith(RobolectricTestRunner.class)
public class StationSearchTest {

    /**
     * The search API name; answer and request both key on it together with version "1.0", so the
     * two must use the same pair.
     */
    private static final String SEARCH = "com.cuntao.StationSearchService.searchByName";

    /**
     * Directory returned by startBundles; canned answers are written to it and recorded requests
     * read back from it.
     */
    private File dir;
    private StationSearchActivity screen;
    private ListView list;

    @Before
    public void setUp() throws Exception {
        // Bundles must be running before the manager opens, and the manager is opened from the
        // directory they return.
        dir = JobTestSupport.startBundles();
        AddressManagerActivity manager = AddressManageTest.openManager(dir, "");
        manager.findViewById(R.id.add_address).performClick();
        // The add button only shows a chooser dialog; its search entry starts
        // StationSearchActivity, which started() then picks up from the manager.
        ShadowDialog.getLatestDialog().findViewById(R.id.add_by_search).performClick();
        screen = AddressManageTest.started(manager, StationSearchActivity.class);
        list = (ListView) screen.findViewById(R.id.list);
    }

    @After
    public void tearDown() {
        // Every test starts the bundles in setUp, so each one is stopped here.
        JobTestSupport.stopBundles();
    }

    private void search(String keyword) throws Exception {
        // The header count is read before the click because the wait compares against it: with 0
        // headers before, the wait ends once the answer has added one.
        int headers = list.getHeaderViewsCount();
        ((EditText) screen.findViewById(R.id.search_zone)).setText(keyword);
        screen.findViewById(R.id.search_button).performClick();
        // the answer adds the result header
        JobTestSupport.waitUntil(() -> list.getHeaderViewsCount() > headers);
    }

    @Test
    public void aFoundStationIsAddedThroughItsConfirmation() throws Exception {
        // The result is a JSON string holding an array, and its second entry has no id; the count
        // check below expects one row, so an entry without an id must not be listed.
        JobTestSupport.answer(dir, SEARCH, "1.0", "{\"result\":\"[{\\\"id\\\":\\\"s1\\\",\\\"name\\\":\\\"East Station\\\"},"
                + "{\\\"name\\\":\\\"no id\\\"}]\"}");
        search("East");
        // The keyword reaches the server unchanged as stationName.
        assertEquals("East", JobTestSupport.request(dir, SEARCH, "1.0").getString("stationName"));

        assertEquals(View.VISIBLE, list.getVisibility());
        // The adapter count includes header and footer views. With 1 header, 1 station and no
        // footer, 3 - 1 - 0 would mean the id-less entry had been kept, while 2 - 1 - 0 = 1 is the
        // expected result.
        assertEquals(1, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        // The first data row sits right after the headers, so its position equals the header
        // count.
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals("East Station", ((TextView) row.findViewById(R.id.agent_name)).getText().toString());

        row.findViewById(R.id.add).performClick();
        // The confirmation is only captured as an intent, so the test builds that activity itself
        // from the intent.
        Intent confirmIntent = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals("s1", confirmIntent.getStringExtra("stationId"));
        // Queued before the confirmation is built; province, city and county arrive as nested JSON
        // strings, and town is an empty object.
        JobTestSupport.answer(dir, "com.cuntao.AgentUserService.getStationsById", "2.0",
                "{\"id\":\"s1\",\"name\":\"East Station\",\"userName\":\"Wang\",\"userType\":\"1\",\"moblie\":\"13800000000\","
                + "\"province\":\"{\\\"id\\\":\\\"1\\\",\\\"name\\\":\\\"P\\\"}\",\"city\":\"{\\\"id\\\":\\\"2\\\",\\\"name\\\":\\\"C\\\"}\","
                + "\"county\":\"{\\\"id\\\":\\\"3\\\",\\\"name\\\":\\\"A\\\"}\",\"town\":\"{}\"}");
        StationConfirmActivity confirm = Robolectric.buildActivity(StationConfirmActivity.class, confirmIntent).setup().get();
        TextView name = (TextView) confirm.findViewById(R.id.station_name);
        // The station details arrive asynchronously, so the test waits until the name is filled.
        JobTestSupport.waitUntil(() -> name.getText().length() > 0);

        assertEquals("East Station", name.getText().toString());
        // The agent line formats the answer's userName and mobile number into station_agency_info.
        assertEquals(confirm.getString(R.string.station_agency_info, "Wang", "13800000000"),
                ((TextView) confirm.findViewById(R.id.agent_info)).getText().toString());

        // the filled form is bound to the searched station
        String bind = "mtop.cuntaomobileserver.addressService.bindStationByDetail";
        JobTestSupport.answer(dir, bind, "4.0", "{}");
        ((EditText) confirm.findViewById(R.id.enter_name)).setText("Li Hua");
        ((EditText) confirm.findViewById(R.id.enter_phone)).setText("13800000000");
        ((EditText) confirm.findViewById(R.id.et_enter_door_num)).setText("No. 5");
        // The confirmation finishing is the signal that the bind call was answered.
        confirm.findViewById(R.id.btn_confirm).performClick();
        JobTestSupport.waitUntil(confirm::isFinishing);
        // The bind request carries the stationId taken from the confirmation intent.
        assertEquals("s1", JobTestSupport.request(dir, bind, "4.0").getString("stationId"));
    }

    @Test
    public void aBlankKeywordAsksForOneAndNoMatchSaysSo() throws Exception {
        ((EditText) screen.findViewById(R.id.search_zone)).setText("  ");
        // A keyword of spaces counts as blank, so a toast asks for a keyword.
        screen.findViewById(R.id.search_button).performClick();
        assertEquals(screen.getString(R.string.input_agent_key_word_tip), ShadowToast.getTextOfLatestToast());

        // An empty result array stands for no match.
        JobTestSupport.answer(dir, SEARCH, "1.0", "{\"result\":\"[]\"}");
        search("Nowhere");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.error_view).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
        // No activity is started when nothing was found.
        assertNull(Shadows.shadowOf(screen).getNextStartedActivity());
    }
}
