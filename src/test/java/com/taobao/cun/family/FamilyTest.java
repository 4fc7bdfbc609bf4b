package com.taobao.cun.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.family.model.FamilyRoleModel;
import com.taobao.cun.family.ui.activity.FamilyCardListActivity;
import com.taobao.cun.family.ui.activity.FamilyRoleActivity;
import com.taobao.cun.family.ui.fragment.FamilyRoleDetailFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** J22 family: the card list shows the signed-in user's family roles with their addresses and opens one. */
@RunWith(RobolectricTestRunner.class)
public class FamilyTest {

    private static final String ROLES = "mtop.cuntaoar.FamilyRoleService.query";

    @After
    public void stop() {
        JobTestSupport.stopBundles();
    }

    @Test
    public void cardsShowRolesWithTheirAddressAndOpenTheRole() throws Exception {
        File dir = JobTestSupport.startBundles();
        JobTestSupport.signIn(dir, "lihua", 0);
        JobTestSupport.answer(dir, ROLES, "1.0", "{\"totalResultSize\":1,\"result\":[{\"id\":\"5\",\"name\":\"Grandma\","
                + "\"mobile\":\"13900000000\",\"addressId\":\"7\",\"birthday\":\"1950-01-01\",\"roleDetail\":{\"code\":1},\"preferences\":[\"tea\"]}]}");
        JobTestSupport.answer(dir, "mtop.cuntaomobileserver.addressService.get", "4.0", "{\"addressList\":[{\"id\":\"7\","
                + "\"address\":{\"province\":\"Zhejiang\",\"village\":\"East Village\"}}]}");
        // the card list's link, as a server-given link routes it
        BundlePlatform.route(RuntimeEnvironment.getApplication(), "family/list");
        Intent cards = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FamilyCardListActivity.class.getName(), cards.getComponent().getClassName());
        FamilyCardListActivity activity = Robolectric.buildActivity(FamilyCardListActivity.class, cards).setup().get();
        final View content = activity.findViewById(R.id.content);
        JobTestSupport.waitUntil(() -> content.getVisibility() == View.VISIBLE);

        ListView list = (ListView) activity.findViewById(R.id.listView);
        assertEquals(3, list.getAdapter().getCount());
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("Grandma", ((TextView) row.findViewById(R.id.name)).getText().toString());
        assertEquals("Zhejiang    East Village ", ((TextView) row.findViewById(R.id.address)).getText().toString());

        row.performClick();
        Intent opened = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FamilyRoleActivity.class.getName(), opened.getComponent().getClassName());
        FamilyRoleModel role = (FamilyRoleModel) opened.getParcelableExtra("famile_role");
        assertEquals("5", role.id);
        assertEquals("7", role.addressId);

        // the role screen saves it through the update API and closes
        JobTestSupport.answer(dir, "mtop.cuntaoar.FamilyRoleService.update", "1.0", "{\"result\":\"5\"}");
        final FamilyRoleActivity detail = Robolectric.buildActivity(FamilyRoleActivity.class, opened).setup().get();
        detail(detail).saveRole();
        JobTestSupport.waitUntil(detail::isFinishing);
        assertTrue(detail.isFinishing());
    }

    private FamilyRoleDetailFragment detail(FamilyRoleActivity activity) {
        return (FamilyRoleDetailFragment) activity.getSupportFragmentManager().findFragmentById(R.id.role_detail);
    }

    @Test
    public void aSaveOverTheCardLimitStaysOnTheScreen() throws Exception {
        File dir = JobTestSupport.startBundles();
        JobTestSupport.signIn(dir, "lihua", 0);
        JobTestSupport.answer(dir, "mtop.cuntaoar.FamilyRoleService.update", "1.0",
                "{\"errorCode\":\"famly_role_over_capacity:10\"}");
        FamilyRoleModel role = new FamilyRoleModel();
        role.id = "5";
        role.roleTypeId = 1;
        role.name = "Grandma";
        role.phoneNumber = "13900000000";
        role.addressId = "7";
        role.birthday = "1950-01-01";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FamilyRoleActivity.class).putExtra("famile_role", role);
        FamilyRoleActivity detail = Robolectric.buildActivity(FamilyRoleActivity.class, intent).setup().get();
        // the role's tags are asked for first; with no answer the screen says so
        JobTestSupport.waitUntil(() -> ShadowToast.getLatestToast() != null);
        ShadowToast.reset();
        detail(detail).saveRole();
        String limit = detail.getString(R.string.family_max_card_size);
        // another request's late error toast may come too: the save's answer is the limit message
        JobTestSupport.waitUntil(() -> toastTexts().contains(limit));
        assertFalse(detail.isFinishing());
        assertTrue(toastTexts().contains(limit));
    }

    private static java.util.List<String> toastTexts() {
        java.util.List<String> texts = new java.util.ArrayList<>();
        for (android.widget.Toast toast : org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            TextView text = toast.getView() == null ? null : (TextView) toast.getView().findViewById(com.taobao.cun.ui.R.id.text_content);
            if (text != null) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }
}
