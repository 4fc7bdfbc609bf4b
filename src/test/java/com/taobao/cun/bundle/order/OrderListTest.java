/*
 * Drives the order list screen under Robolectric against canned gateway answers kept in the test's
 * bundle directory. Each test starts the bundles, signs in, queues a queryBoughtList answer
 * derived from bought_list.json, and opens the list the way the personal center's orders entry
 * does, then polls until rows appear. find walks the view tree; shown, shownList and rows read
 * visible texts, the on-screen tab's list and its item titles from it. The cases cover a tab
 * switch and paging, a remind action with its broadcast and reload, a server refusal, a damaged
 * template file, pay-row reuse and the error page's reload.
 */
package com.taobao.cun.bundle.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.taobao.android.order.kit.component.biz.PayHolder;
import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.home.HomeActivity;
import com.taobao.cun.bundle.order.custom.CTOrderListActivity;
import com.taobao.cun.bundle.personalcenter.model.CellModelFactory;
import com.taobao.order.template.TemplateManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * J9 orders: the list of the signed-in user's orders, opened from the personal center's orders entry
 * (link "orderlist?index=N"), from the gateway's component answer, by its state tabs and page, and an order action.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderListTest {

    /**
     * Runs after every test, so each test must call startBundles itself before it queues answers
     * or signs in.
     */
    @After
    public void stop() {
        JobTestSupport.stopBundles();
    }

    /** The texts of the buttons and text views of every row of the shown tab's list. */
    private static List<String> shown(CTOrderListActivity activity, List<Button> buttons) {
        // Every ListView in the window is collected, so texts from all tab lists are joined in
        // tree order; each position is inflated fresh with a null convertView rather than read
        // from the list's recycled children.
        List<ListView> lists = new ArrayList<>();
        find(activity.getWindow().getDecorView(), ListView.class, lists);
        List<String> texts = new ArrayList<>();
        for (ListView list : lists) {
            ListAdapter adapter = list.getAdapter();
            // A list whose adapter is not set yet adds nothing instead of throwing.
            for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
                List<TextView> views = new ArrayList<>();
                find(adapter.getView(i, null, list), TextView.class, views);
                for (TextView view : views) {
                    // Hidden and empty views are skipped so the first seven texts that openList
                    // asserts are the ones a user sees; Buttons also land in the caller's list,
                    // which is how remind later finds its button.
                    if (view.getVisibility() == View.VISIBLE && view.getText().length() > 0) {
                        texts.add(view.getText().toString());
                        if (view instanceof Button) {
                            buttons.add((Button) view);
                        }
                    }
                }
            }
        }
        return texts;
    }

    /**
     * Depth-first pre-order walk, with the view itself tested before its children, so out follows
     * layout order; isInstance matches subclasses, so a Button is also gathered as a TextView.
     */
    private static <T> void find(View view, Class<T> type, List<T> out) {
        if (type.isInstance(view)) {
            out.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), type, out);
            }
        }
    }

    private String boughtList() throws Exception {
        // Tests derive their variants by plain string replace on this text, so snippets such as
        // "\"totalNumber\":1" and "1001" must appear in the fixture exactly as written.
        return new String(Files.readAllBytes(Paths.get(getClass().getResource("bought_list.json").toURI())), StandardCharsets.UTF_8);
    }

    private ActivityController<CTOrderListActivity> openList(File dir, List<Button> buttons) throws Exception {
        // Sign-in and the list answer are queued before the screen exists, so its first load
        // already finds them.
        JobTestSupport.signIn(dir, "lihua", 0);
        JobTestSupport.answer(dir, "mtop.order.queryBoughtList", "4.0", boughtList());
        ActivityController<CTOrderListActivity> controller = route(dir, 0);
        final CTOrderListActivity activity = controller.get();
        // Polling uses a throwaway button list; passing buttons here would add the same buttons
        // again on every poll.
        JobTestSupport.waitUntil(() -> shown(activity, new ArrayList<>()).contains("Rice 5kg"));
        // Expected order for the fixture's one order: shop, state, item title, price, quantity,
        // then the two action buttons.
        assertEquals(Arrays.asList("Farm Shop", "Paid, not sent", "Rice 5kg", "25.00", "x2", "删除订单", "提醒发货"),
                shown(activity, buttons).subList(0, 7));
        // Clears toasts from opening, so a later toast check sees only what the action produced.
        ShadowToast.reset();
        return controller;
    }

    /**
     * The personal center (the home screen's tab 3) with no plugin answer, so with the app's default entries; the
     * screen that the named entry's tap starts.
     */
    public static Intent fromCenter(String name) throws Exception {
        // a new process starts with no sections in the factory (a singleton that a class's tests share)
        CellModelFactory.getInstance().setSections(null);
        // Tab 3 of the home screen's radio group is the personal center; the test waits until its
        // fragment has a view and the entry's text is present.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((ViewGroup) home.findViewById(com.taobao.cun.bundle.home.R.id.main_radio)).getChildAt(3).performClick();
        JobTestSupport.waitUntil(() -> home.getCurrentTabFragment().getView() != null
                && JobTestSupport.textView(home.getCurrentTabFragment().getView(), name) != null);
        View cell = JobTestSupport.textView(home.getCurrentTabFragment().getView(), name);
        // The entry's text view need not carry the listener itself, so parents are climbed until
        // one has a click listener.
        while (!cell.hasOnClickListeners()) {
            cell = (View) cell.getParent();
        }
        cell.performClick();
        // Returns the intent the tap started, or null if the tap started nothing.
        return Shadows.shadowOf(home).getNextStartedActivity();
    }

    /** The order list as the personal center's orders entry opens it, on its link's state tab (index N). */
    public static ActivityController<CTOrderListActivity> route(File dir, int index) throws Exception {
        // The orders entry's intent carries the tab index as a string extra; the check ties the
        // route to the tab the caller asked for before the activity is built from that same
        // intent.
        Intent open = fromCenter("My orders");
        assertEquals(String.valueOf(index), open.getStringExtra("index"));
        return Robolectric.buildActivity(CTOrderListActivity.class, open).setup();
    }

    @Test
    public void aStateTabAsksItsOrdersAndTheEndOfTheListAsksTheNextPage() throws Exception {
        File dir = JobTestSupport.startBundles();
        JobTestSupport.signIn(dir, "lihua", 0);
        // Reports 11 orders while page 1 holds one row, so the list has a further page to ask for.
        String page1 = boughtList().replace("\"totalNumber\":1", "\"totalNumber\":11");
        JobTestSupport.answer(dir, "mtop.order.queryBoughtList", "4.0", page1);
        final CTOrderListActivity activity = route(dir, 0).get();
        JobTestSupport.waitUntil(() -> shown(activity, new ArrayList<>()).contains("Rice 5kg"));
        // the list's own tab "to send": its code goes out as the list request's state
        JobTestSupport.textView(activity.getWindow().getDecorView(), "待发货").performClick();
        // Waits for the recorded list request to carry the tab's code, then checks both the tab
        // the screen now holds and the request.
        JobTestSupport.waitUntil(() -> "waitSend".equals(JobTestSupport.request(dir, "mtop.order.queryBoughtList", "4.0").optString("tabCode")));
        assertEquals("waitSend", activity.getCurrentTab().code);
        assertEquals("waitSend", JobTestSupport.request(dir, "mtop.order.queryBoughtList", "4.0").optString("tabCode"));
        JobTestSupport.waitUntil(() -> rows(activity).contains("Rice 5kg"));
        assertEquals(Arrays.asList("Rice 5kg"), rows(activity));

        // Page 2 changes the order id, the title and currentPage so its row can be told apart; it
        // is queued before the scroll so the next-page request gets it.
        JobTestSupport.answer(dir, "mtop.order.queryBoughtList", "4.0", page1.replace("1001", "1002")
                .replace("Rice 5kg", "Beans 1kg").replace("\"currentPage\":1", "\"currentPage\":2"));
        // the user's scroll comes to rest at the end of the shown tab's list
        ListView list = shownList(activity);
        // At most 20 half-height steps, stopping once the last position is visible, so a list that
        // never reaches its end cannot loop forever.
        for (int i = 0; i < 20 && list.getLastVisiblePosition() < list.getAdapter().getCount() - 1; i++) {
            list.scrollListBy(list.getHeight() / 2);
        }
        // The list's scroll listener is read from the framework field by reflection and told the
        // scroll went idle, the event after which the next page is expected.
        AbsListView.OnScrollListener scroll = ReflectionHelpers.getField(list, "mOnScrollListener");
        scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        JobTestSupport.waitUntil(() -> shown(activity, new ArrayList<>()).contains("Beans 1kg"));
        // Page 2's row follows page 1's rather than replacing it.
        assertEquals(Arrays.asList("Rice 5kg", "Beans 1kg"), rows(activity));
    }

    /** The list of the tab on screen (the tabs beside it share its rows). */
    private static ListView shownList(CTOrderListActivity activity) {
        // Off-screen tab lists have no visible rect; the first list that does is returned, or null
        // when none is visible.
        List<ListView> lists = new ArrayList<>();
        find(activity.getWindow().getDecorView(), ListView.class, lists);
        for (ListView list : lists) {
            if (list.getGlobalVisibleRect(new Rect())) {
                return list;
            }
        }
        return null;
    }

    /** The item titles of the shown tab's rows, in order. */
    private static List<String> rows(CTOrderListActivity activity) {
        // Item titles are picked out by their "kg" ending, which the fixture's titles have and its
        // other texts do not.
        ListView list = shownList(activity);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            List<TextView> views = new ArrayList<>();
            find(list.getAdapter().getView(i, null, list), TextView.class, views);
            for (TextView view : views) {
                if (view.getText().toString().endsWith("kg")) {
                    titles.add(view.getText().toString());
                }
            }
        }
        return titles;
    }

    /**
     * Returns the first button whose text is the remind action's, or null when none is shown.
     */
    private static Button remind(List<Button> buttons) {
        for (Button button : buttons) {
            if ("提醒发货".equals(button.getText().toString())) {
                return button;
            }
        }
        return null;
    }

    @Test
    public void ordersShowWithTheirActionsAndARemindRefreshesTheList() throws Exception {
        File dir = JobTestSupport.startBundles();
        List<Button> buttons = new ArrayList<>();
        ActivityController<CTOrderListActivity> controller = openList(dir, buttons);
        final CTOrderListActivity activity = controller.get();
        // The doOp answer and the changed list are both queued before the tap, so the action
        // succeeds and the later reload sees the new state.
        JobTestSupport.answer(dir, "mtop.order.doOp", "3.0", "{}");
        JobTestSupport.answer(dir, "mtop.order.queryBoughtList", "4.0", boughtList().replace("Paid, not sent", "Reminded"));
        final ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        // The broadcast count before the tap is the baseline; a rise is the sign that the done
        // operation was announced.
        int before = app.getBroadcastIntents().size();
        remind(buttons).performClick();
        // a done operation marks the list for a reload, which it makes when the screen is back in front
        JobTestSupport.waitUntil(() -> app.getBroadcastIntents().size() > before);
        JSONObject sent = JobTestSupport.request(dir, "mtop.order.doOp", "3.0");
        // The sent request is the failure message; order 1001 and code notifyDelivery together
        // must match.
        assertEquals(sent.toString(), "1001|notifyDelivery", sent.optString("orderId") + "|" + sent.optString("code"));
        // Pausing and resuming brings the screen back to the front, which is when the marked list
        // reloads.
        controller.pause().resume();
        JobTestSupport.waitUntil(() -> shown(activity, new ArrayList<>()).contains("Reminded"));
        assertTrue(shown(activity, new ArrayList<>()).contains("Reminded"));
    }

    /** The saved order templates, cut off mid-write: the list still shows its orders and actions. */
    @Test
    public void aDamagedTemplateFileLeavesTheListWorking() throws Exception {
        File dir = JobTestSupport.startBundles();
        // Writes a cut-off JSON prefix into the app's files directory, then frees TemplateManager
        // before opening the list; openList's own assertions are this test's checks.
        Files.write(new File(RuntimeEnvironment.getApplication().getFilesDir(), "order_template.txt").toPath(),
                "{\"data\":{\"tabs\":{\"v\":".getBytes(StandardCharsets.UTF_8));
        TemplateManager.free();
        openList(dir, new ArrayList<>());
    }

    @Test
    public void aRemindTheServerRefusesIsNotToldAsDone() throws Exception {
        File dir = JobTestSupport.startBundles();
        List<Button> buttons = new ArrayList<>();
        openList(dir, buttons);
        // A whole response with a failing ret entry, written straight into dir as the doOp answer;
        // the toast expected at 241 is the message after the "::" in that entry.
        String refused = "{\"api\":\"mtop.order.doOp\",\"v\":\"3.0\",\"ret\":[\"FAIL_BIZ_REMINDED::Already reminded today\"],\"data\":{}}";
        Files.write(new File(dir, "mtop.order.doOp@3.0.json").toPath(), refused.getBytes(StandardCharsets.UTF_8));
        ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        int before = app.getBroadcastIntents().size();
        remind(buttons).performClick();
        // the server's message, and no refresh of the list as for a done operation
        JobTestSupport.waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Already reminded today", ShadowToast.getTextOfLatestToast());
        // An unchanged broadcast count means the refusal was not announced as a done operation.
        assertEquals(before, app.getBroadcastIntents().size());
    }

    /** An order's pay row, scrolled off and reused for an order with nothing paid, shows that order's payment only. */
    @Test
    public void aReusedPayRowShowsOnlyItsOwnOrdersPayment() throws Exception {
        File dir = JobTestSupport.startBundles();
        JobTestSupport.signIn(dir, "lihua", 0);
        String one = boughtList().replace("\"totalNumber\":1", "\"totalNumber\":2");
        // Cuts the fixture's first order out as the text from its "{\"1001\"" key up to and
        // including the "]}" of the first "]}]," after it; the +2 keeps "]}" and drops "],".
        int start = one.indexOf("{\"1001\"");
        int end = one.indexOf("]}],") + 2;
        String order = one.substring(start, end);
        // A pay cell inserted just before the orderop cell; %s takes an extra field, the paid
        // amount for the first order and nothing for the second.
        String pay = "{\"cellType\":\"pay\",\"cellData\":[{\"type\":\"biz\",\"tag\":\"pay\",\"id\":\"pay_1\",\"fields\":"
                + "{\"total\":{\"prefix\":\"2 items, total \",\"value\":\"50.00\"}%s}}]},{\"cellType\":\"orderop\"";
        String paid = order.replace("{\"cellType\":\"orderop\"", String.format(pay, ",\"actualFee\":{\"prefix\":\"Paid \",\"value\":\"50.00\"}"));
        // The second order is a copy with a new id and title and no paid amount.
        String unpaid = order.replace("1001", "1002").replace("Rice 5kg", "Beans 1kg")
                .replace("{\"cellType\":\"orderop\"", String.format(pay, ""));
        JobTestSupport.answer(dir, "mtop.order.queryBoughtList", "4.0", one.substring(0, start) + paid + "," + unpaid + one.substring(end));
        final CTOrderListActivity activity = route(dir, 0).get();
        JobTestSupport.waitUntil(() -> rows(activity).contains("Beans 1kg"));
        ListView list = shownList(activity);
        List<Integer> payRows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Rows whose tag is a PayHolder are pay rows; there must be one per order.
            if (list.getAdapter().getView(i, null, list).getTag() instanceof PayHolder) {
                payRows.add(i);
            }
        }
        assertEquals(2, payRows.size());
        View paidRow = list.getAdapter().getView(payRows.get(0), null, list);
        assertTrue(JobTestSupport.texts(paidRow).contains("Paid "));
        // The unpaid order's row, drawn fresh and drawn by reusing the paid row as convertView,
        // must show the same texts, so nothing such as "Paid " carries over.
        assertEquals(JobTestSupport.texts(list.getAdapter().getView(payRows.get(1), null, list)),
                JobTestSupport.texts(list.getAdapter().getView(payRows.get(1), paidRow, list)));
    }

    @Test
    public void aFailedLoadShowsTheErrorPageWhoseReloadShowsTheOrders() throws Exception {
        // No list answer is queued, so the first load fails and the error page's reload text
        // appears.
        File dir = JobTestSupport.startBundles();
        JobTestSupport.signIn(dir, "lihua", 0);
        final CTOrderListActivity activity = route(dir, 0).get();
        View page = activity.getWindow().getDecorView();
        JobTestSupport.waitUntil(() -> JobTestSupport.textView(page, "重新加载") != null);
        assertTrue(JobTestSupport.texts(page).contains("哎哟喂，被挤爆啦，请稍后重试"));

        // The answer is queued before the reload tap, so the second load succeeds and shows the
        // one order.
        JobTestSupport.answer(dir, "mtop.order.queryBoughtList", "4.0", boughtList());
        JobTestSupport.textView(page, "重新加载").performClick();
        JobTestSupport.waitUntil(() -> shown(activity, new ArrayList<>()).contains("Rice 5kg"));
        assertEquals(Arrays.asList("Rice 5kg"), rows(activity));
    }
}
