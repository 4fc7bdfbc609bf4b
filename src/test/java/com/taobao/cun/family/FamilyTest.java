/*
 * Checks the family card list, which is loaded from the role query and the address service and
 * joins each role to its address by addressId. It also checks the role screen's update, add and
 * delete requests and how the screen reacts to errors from the server. Helpers open the card list
 * with one canned role, open a role from its row and tap the title's save button. Each test gives
 * the answer for an API before the action that sends it, then reads the recorded request or the
 * toasts shown. toastTexts reads custom toast views, because these messages are shown in them.
 * @After stops the bundles between tests.
 */
package com.taobao.cun.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.addressmanager.activity.AddressPickerActivity;
import com.taobao.cun.family.ui.activity.FamilyCardListActivity;
import com.taobao.cun.family.ui.activity.FamilyRoleActivity;
import com.taobao.cun.ui.wheelview.WheelView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

/** J22 family: the card list shows the signed-in user's family roles with their addresses, opens one and adds one. */
@RunWith(RobolectricTestRunner.class)
public class FamilyTest {

    private static final String ROLES = "mtop.cuntaoar.FamilyRoleService.query";

    @After
    public void stop() {
        JobTestSupport.stopBundles();
    }

    /** The card list (no first-commit link or route opens it: started by explicit intent), showing the role Grandma. */
    private static FamilyCardListActivity cards(File dir) throws Exception {
        // A single role: id 5, name Grandma, addressId 7 and role code 1. These are the values the
        // update request is later checked against.
        JobTestSupport.answer(dir, ROLES, "1.0", "{\"totalResultSize\":1,\"result\":[{\"id\":\"5\",\"name\":\"Grandma\","
                + "\"mobile\":\"13900000000\",\"addressId\":\"7\",\"birthday\":\"1950-01-01\",\"roleDetail\":{\"code\":1},\"preferences\":[\"tea\"]}]}");
        // The address list holds id 7, so the role's addressId finds a province and a village to
        // show.
        JobTestSupport.answer(dir, "mtop.cuntaomobileserver.addressService.get", "4.0", "{\"addressList\":[{\"id\":\"7\","
                + "\"address\":{\"province\":\"Zhejiang\",\"village\":\"East Village\"}}]}");
        FamilyCardListActivity activity = Robolectric.buildActivity(FamilyCardListActivity.class).setup().get();
        final View content = activity.findViewById(R.id.content);
        // The test waits for the content view to become visible, which follows the asynchronous
        // load of the role and its address.
        JobTestSupport.waitUntil(() -> content.getVisibility() == View.VISIBLE);
        return activity;
    }

    /** The role screen that a tap on the list's row opens. */
    private static FamilyRoleActivity openRole(ListView list) {
        // Position 1 is the role's row, because the list has rows before and after it.
        list.getAdapter().getView(1, null, list).performClick();
        // The row starts the role screen from the application, not from the activity, so the
        // intent is read from the application's shadow.
        Intent opened = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FamilyRoleActivity.class.getName(), opened.getComponent().getClassName());
        return Robolectric.buildActivity(FamilyRoleActivity.class, opened).setup().get();
    }

    /** Taps the title's save button. */
    private static void save(FamilyRoleActivity detail) {
        // The save button is the right view inside the title bar, not a view of its own in the
        // layout.
        detail.findViewById(R.id.my_title).findViewById(com.taobao.cun.ui.R.id.right).performClick();
    }

    @Test
    public void cardsShowRolesWithTheirAddressAndOpenTheRole() throws Exception {
        File dir = JobTestSupport.startBundles();
        JobTestSupport.signIn(dir, "lihua", 0);
        FamilyCardListActivity activity = cards(dir);

        ListView list = (ListView) activity.findViewById(R.id.listView);
        // Three rows: the role's row at position 1 plus one before and one after it.
        assertEquals(3, list.getAdapter().getCount());
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("Grandma", ((TextView) row.findViewById(R.id.name)).getText().toString());
        // The address text is built from province and village of the address with id 7, with the
        // spacing shown here.
        assertEquals("Zhejiang    East Village ", ((TextView) row.findViewById(R.id.address)).getText().toString());

        // the role screen saves it through the update API and closes
        JobTestSupport.answer(dir, "mtop.cuntaoar.FamilyRoleService.update", "1.0", "{\"result\":\"5\"}");
        final FamilyRoleActivity detail = openRole(list);
        save(detail);
        JobTestSupport.waitUntil(detail::isFinishing);
        assertTrue(detail.isFinishing());
        JSONObject sent = JobTestSupport.request(dir, "mtop.cuntaoar.FamilyRoleService.update", "1.0");
        // The sent role is the role code from roleDetail, 1, sent as a string.
        assertEquals("5/Grandma/7/1", sent.getString("id") + "/" + sent.getString("name") + "/"
                + sent.getString("addressId") + "/" + sent.getString("role"));

        // the add button (route family/add) opens an empty role: its type, name, phone, birthday and the address picked
        activity.findViewById(R.id.new_card).performClick();
        Intent add = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        FamilyRoleActivity role = Robolectric.buildActivity(FamilyRoleActivity.class, add).setup().get();
        role.findViewById(R.id.role_name).performClick();
        Dialog types = ShadowDialog.getLatestDialog();
        // The role types are chosen on a wheel in a dialog, not in a list.
        WheelView roles = (WheelView) types.findViewById(com.taobao.cun.ui.R.id.select_zone);
        // every role the screen handles (codes 1 to 10) is on the wheel
        assertEquals("10/Daughter", roles.getAdapter().getItemsCount() + "/" + roles.getAdapter().getItem(9));
        // Index 1 on the wheel is sent as role "2", the item's position plus one.
        roles.setCurrentItem(1);
        types.findViewById(com.taobao.cun.ui.R.id.confirm).performClick();
        View inputs = role.findViewById(R.id.input_zone_0);
        ((EditText) inputs.findViewById(R.id.name).findViewById(R.id.input_zone)).setText("Mum");
        ((EditText) inputs.findViewById(R.id.phone_number).findViewById(R.id.input_zone)).setText("13800000000");
        role.findViewById(R.id.input_zone_1).findViewById(R.id.brithday).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so month 4 is May. The birthday is sent as 1960-5-1,
        // without zero padding.
        date.updateDate(1960, 4, 1);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Two addresses with their stations. Row 1 of the picker is id 8, West, which becomes the
        // addressId sent.
        JobTestSupport.answer(dir, "mtop.cuntaomobileserver.addressService.get", "4.0", ("{'addressList':[{'id':'7','address':{'village':'East'},'station':{'name':'East Station'}},"
                + "{'id':'8','address':{'village':'West'},'station':{'name':'West Station'}}]}").replace('\'', '"'));
        inputs.findViewById(R.id.address).performClick();
        // The address is chosen in a picker started for a result, so its intent is taken from the
        // started-for-result queue.
        Intent pick = Shadows.shadowOf(role).getNextStartedActivityForResult().intent;
        AddressPickerActivity picker = Robolectric.buildActivity(AddressPickerActivity.class, pick).setup().get();
        ListView addresses = (ListView) picker.findViewById(com.taobao.cun.bundle.addressmanager.R.id.address_select_list);
        JobTestSupport.waitUntil(() -> addresses.getCount() > 1);
        addresses.getAdapter().getView(1, null, addresses)
                .findViewById(com.taobao.cun.bundle.addressmanager.R.id.picker_content).performClick();
        // Runs the main looper 200 ms on after the tap before the picker's result intent is read.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // Hands the picker's result to the role screen as the answer to the pick intent, as the
        // system would when the picker closes.
        Shadows.shadowOf(role).receiveResult(pick, Activity.RESULT_OK, Shadows.shadowOf(picker).getResultIntent());

        JobTestSupport.answer(dir, "mtop.cuntaoar.FamilyRoleService.add", "1.0", "{\"result\":\"6\"}");
        save(role);
        JobTestSupport.waitUntil(role::isFinishing);
        sent = JobTestSupport.request(dir, "mtop.cuntaoar.FamilyRoleService.add", "1.0");
        // The add request carries the typed name and phone, the picked address 8, role 2 and the
        // chosen date.
        assertEquals("Mum/13800000000/8/2/1960-5-1", sent.getString("name") + "/" + sent.getString("mobile") + "/"
                + sent.getString("addressId") + "/" + sent.getString("role") + "/" + sent.getString("birthday"));
    }

    /** An agent's add button is refused; a save over the card limit stays on the screen, whose delete closes it. */
    @Test
    public void aSaveOverTheCardLimitStaysOnTheScreen() throws Exception {
        File dir = JobTestSupport.startBundles();
        JobTestSupport.signIn(dir, "lihua", 1);
        JobTestSupport.answer(dir, "mtop.cuntaoar.FamilyRoleService.update", "1.0",
                "{\"errorCode\":\"famly_role_over_capacity:10\"}");
        FamilyCardListActivity cards = cards(dir);
        cards.findViewById(R.id.new_now).performClick();
        // The add button refuses with a toast and starts no activity.
        assertTrue(ShadowToast.showedToast(cards.getString(R.string.not_support_tips)));
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        FamilyRoleActivity detail = openRole((ListView) cards.findViewById(R.id.listView));
        // the role's tags are asked for first; with no answer the screen says so
        JobTestSupport.waitUntil(() -> ShadowToast.getLatestToast() != null);
        // Clearing the toasts makes the limit message the only one that counts from here on.
        ShadowToast.reset();
        save(detail);
        String limit = detail.getString(R.string.family_max_card_size);
        // another request's late error toast may come too: the save's answer is the limit message
        JobTestSupport.waitUntil(() -> toastTexts().contains(limit));
        // The save has failed, so the screen must still be open.
        assertFalse(detail.isFinishing());
        assertTrue(toastTexts().contains(limit));

        JobTestSupport.answer(dir, "mtop.cuntaoar.FamilyRoleService.delete", "1.0", "{}");
        detail.findViewById(R.id.delete).performClick();
        // Delete asks for confirmation; the dialog's right button confirms it.
        ShadowDialog.getLatestDialog().findViewById(com.taobao.cun.ui.R.id.dialog_right_button).performClick();
        JobTestSupport.waitUntil(detail::isFinishing);
        // The delete sends the id of the opened role, 5.
        assertEquals("5", JobTestSupport.request(dir, "mtop.cuntaoar.FamilyRoleService.delete", "1.0").getString("id"));
    }

    /** A delete the server refuses with an error code keeps the role on the screen and tells the code. */
    @Test
    public void aRefusedDeleteStaysOnTheScreen() throws Exception {
        File dir = JobTestSupport.startBundles();
        JobTestSupport.signIn(dir, "lihua", 1);
        FamilyRoleActivity detail = openRole((ListView) cards(dir).findViewById(R.id.listView));
        // The role screen's first request ends in a toast. The test waits for it so that it comes
        // before the delete.
        JobTestSupport.waitUntil(() -> ShadowToast.getLatestToast() != null);
        JobTestSupport.answer(dir, "mtop.cuntaoar.FamilyRoleService.delete", "1.0", "{\"errorCode\":\"role_in_use\"}");
        detail.findViewById(R.id.delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.taobao.cun.ui.R.id.dialog_right_button).performClick();
        // The test waits for either result so a wrongly finishing screen fails the assertions and
        // cannot hang the wait.
        JobTestSupport.waitUntil(() -> toastTexts().contains("role_in_use") || detail.isFinishing());
        assertFalse(detail.isFinishing());
        assertTrue(toastTexts().contains("role_in_use"));
    }

    private static java.util.List<String> toastTexts() {
        java.util.List<String> texts = new java.util.ArrayList<>();
        for (android.widget.Toast toast : org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            // These messages are custom toast views. Only the TextView at text_content is read,
            // and any toast without a view or without that text is skipped.
            TextView text = toast.getView() == null ? null : (TextView) toast.getView().findViewById(com.taobao.cun.ui.R.id.text_content);
            if (text != null) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }
}
