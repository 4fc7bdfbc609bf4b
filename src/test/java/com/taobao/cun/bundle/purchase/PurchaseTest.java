/*
 * Drives the order page under Robolectric against canned gateway answers written into the
 * directory that JobTestSupport.startBundles returns. Each test writes the buildOrder answer and
 * any check answers before it opens the page by route. It then waits for the list adapter to fill,
 * taps, and asserts on toasts, dialogs, the page's finishing state and the request records left in
 * that directory. Answers are read when the page makes its call, so the first test can rewrite the
 * station check's answer between its two submits to change the outcome.
 */
package com.taobao.cun.bundle.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.purchase.activity.CTPurchaseCoreActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/**
 * J8 submit's refusals (the order page opened by its route): the first submit in 15 days warns first;
 * a refused station check tells why and sends no order; a refused order says why in the failure
 * dialog, whose OK closes the page, and nothing goes to payment. A blank required input stops the
 * submit with its placeholder. The item's plus adjusts the order.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

    /**
     * Runs after every test, whether it passed or failed, so bundles started by one test are
     * stopped before the next one starts its own.
     */
    @After
    public void stop() {
        JobTestSupport.stopBundles();
    }

    /** The gateway refuses api@v with the code and message. */
    private static void refuse(File dir, String api, String v, String ret) throws Exception {
        Files.write(new File(dir, api + "@" + v + ".json").toPath(), ("{\"api\":\"" + api + "\",\"v\":\"" + v
                + "\",\"ret\":[\"" + ret + "\"],\"data\":{}}").getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void aRefusedCheckSendsNoOrderAndARefusedOrderSaysWhyAndCloses() throws Exception {
        // The returned directory holds both the answers written below and the request records the
        // assertions read back, so it must exist before any answer is written.
        File dir = JobTestSupport.startBundles();
        // Builds an order with one item and one submit component under the root. Single quotes
        // keep the literal readable and are swapped for double quotes afterwards, so no value here
        // may itself contain an apostrophe.
        JobTestSupport.answer(dir, "mtop.trade.buildOrder", "1.0", ("{'data':{"
                + "'item_1':{'tag':'item','type':'biz','id':'1','fields':{'itemId':'1001'}},"
                + "'submitOrder_1':{'tag':'submitOrder','type':'biz','id':'1','submit':true,'fields':{'submitTitle':'Submit'}}},"
                + "'hierarchy':{'root':'confirmOrder_1','structure':{'confirmOrder_1':['item_1','submitOrder_1']}},"
                + "'linkage':{'common':{},'signature':'s1'}}").replace('\'', '"'));
        // The station check is refused first; the order itself is refused too, but the first
        // submit should never reach it.
        refuse(dir, "com.cuntao.CheckOrderService.isPreparedForOrder", "4.0", "FAIL_BIZ_STATION_CLOSED::Station closed");
        refuse(dir, "mtop.trade.createOrder", "1.0", "ITEM_SOLD_OUT::Sold out");
        CTPurchaseCoreActivity purchase = JobTestSupport.open("purchase?itemId=1001&quantity=1&buyNow=true",
                CTPurchaseCoreActivity.class);
        // Building the order is asynchronous; tapping confirm before the adapter has rows would
        // submit a page with no order on it.
        JobTestSupport.waitUntil(() -> purchase.viewBuilder.adapter != null && purchase.viewBuilder.adapter.getCount() > 0);
        // The same confirm button serves both submits below.
        View confirm = purchase.findViewById(com.taobao.tao.purchase.core.R.id.btn_confirm);

        // Clears earlier toasts so the wait below passes only on a toast raised by this submit.
        ShadowToast.reset();
        confirm.performClick();
        // The first submit raises a warning dialog whose left button goes on with the submit;
        // without this tap the station check is never made.
        ShadowDialog.getLatestDialog().findViewById(com.taobao.cun.ui.R.id.dialog_left_button).performClick();
        JobTestSupport.waitUntil(() -> ShadowToast.getLatestToast() != null);
        TextView told = ShadowToast.getLatestToast().getView().findViewById(com.taobao.cun.ui.R.id.text_content);
        assertEquals("Station closed", told.getText().toString());
        // createOrder leaves no request record, which the test takes as proof that the refused
        // check stopped the order from being sent.
        assertFalse(new File(dir, "mtop.trade.createOrder@1.0.request.json").exists());

        // the station now passes (and the warning is not given again); the order is refused
        JobTestSupport.answer(dir, "com.cuntao.CheckOrderService.isPreparedForOrder", "4.0", "{}");
        // Second submit on the same page: no dialog button is tapped this time before waiting for
        // the failure dialog.
        confirm.performClick();
        // The failure dialog is a fragment added under the empty tag, so it is looked up by that
        // tag until it appears.
        JobTestSupport.waitUntil(() -> purchase.getFragmentManager().findFragmentByTag("") != null);
        View dialog = purchase.getFragmentManager().findFragmentByTag("").getView();
        List<String> texts = JobTestSupport.texts(dialog);
        // The dialog must hold the fixed failure title and a line that starts with the refusal's
        // message; startsWith lets the page add text after it, and the collected texts are printed
        // if the assertion fails.
        assertTrue(texts.toString(), texts.contains("购买失败") && texts.stream().anyMatch(t -> t.startsWith("Sold out")));
        // The page is still open before OK is tapped, so the finishing asserted next comes from
        // the OK itself.
        assertFalse(purchase.isFinishing());
        JobTestSupport.textView(dialog, purchase.getString(android.R.string.ok)).performClick();
        assertTrue(purchase.isFinishing());
        // No activity was started, so the refused order went on to no payment screen.
        assertNull(shadowOf(purchase).getNextStartedActivity());
    }

    @Test
    public void aBlankRequiredInputShowsItsPlaceholderAndSendsNoOrder() throws Exception {
        File dir = JobTestSupport.startBundles();
        // The order adds a required input whose placeholder is the text the blank submit is
        // expected to toast.
        JobTestSupport.answer(dir, "mtop.trade.buildOrder", "1.0", ("{'data':{"
                + "'item_1':{'tag':'item','type':'biz','id':'1','fields':{'itemId':'1001'}},"
                + "'input_1':{'tag':'input','type':'input','id':'1','fields':{'title':'Phone','placeholder':'Enter the phone','required':true}},"
                + "'submitOrder_1':{'tag':'submitOrder','type':'biz','id':'1','submit':true,'fields':{'submitTitle':'Submit'}}},"
                + "'hierarchy':{'root':'confirmOrder_1','structure':{'confirmOrder_1':['item_1','input_1','submitOrder_1']}},"
                + "'linkage':{'common':{},'signature':'s1'}}").replace('\'', '"'));
        // The station check passes here, so only the blank input can stop the submit.
        JobTestSupport.answer(dir, "com.cuntao.CheckOrderService.isPreparedForOrder", "4.0", "{}");
        CTPurchaseCoreActivity purchase = JobTestSupport.open("purchase?itemId=1001&quantity=1&buyNow=true",
                CTPurchaseCoreActivity.class);
        JobTestSupport.waitUntil(() -> purchase.viewBuilder.adapter != null && purchase.viewBuilder.adapter.getCount() > 0);
        ShadowToast.reset();
        purchase.findViewById(com.taobao.tao.purchase.core.R.id.btn_confirm).performClick();
        // Each test starts its bundles anew, so the first-submit warning appears again and must be
        // confirmed here too.
        ShadowDialog.getLatestDialog().findViewById(com.taobao.cun.ui.R.id.dialog_left_button).performClick();
        JobTestSupport.waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Enter the phone", ShadowToast.getTextOfLatestToast());
        // As in the first test, the absence of a createOrder record shows that no order was sent.
        assertFalse(new File(dir, "mtop.trade.createOrder@1.0.request.json").exists());
    }

    /** The item's plus adjusts the order for one more, up to the order's maximum, past which it only says so. */
    @Test
    public void thePlusAdjustsTheOrderUpToTheMaximum() throws Exception {
        File dir = JobTestSupport.startBundles();
        // Order template with Q standing for the quantity and a max of 3. The linkage's request
        // list names quantity_1, so an adjust request is expected to carry that component.
        String order = ("{'data':{"
                + "'item_1':{'tag':'item','type':'biz','id':'1','fields':{'itemId':'1001'}},"
                + "'quantity_1':{'tag':'quantity','type':'biz','id':'1','fields':{'quantity':Q,'max':3}},"
                + "'submitOrder_1':{'tag':'submitOrder','type':'biz','id':'1','submit':true,'fields':{'submitTitle':'Submit'}}},"
                + "'hierarchy':{'root':'confirmOrder_1','structure':{'confirmOrder_1':['item_1','quantity_1','submitOrder_1']}},"
                + "'linkage':{'common':{},'signature':'s1','request':['quantity_1']}}").replace('\'', '"');
        // The page opens at 2. The adjust answer comes back at 3, which equals the max, so a
        // second plus has nothing left to adjust.
        JobTestSupport.answer(dir, "mtop.trade.buildOrder", "1.0", order.replace("Q", "2"));
        JobTestSupport.answer(dir, "mtop.trade.adjustBuildOrder", "1.0", order.replace("Q", "3"));
        // The route's quantity=2 matches the built order's quantity.
        CTPurchaseCoreActivity purchase = JobTestSupport.open("purchase?itemId=1001&quantity=2&buyNow=true",
                CTPurchaseCoreActivity.class);
        View root = purchase.getWindow().getDecorView();
        // Waits until some view on the page shows "2", that is, until the built order is laid out.
        JobTestSupport.waitUntil(() -> JobTestSupport.texts(root).contains("2"));

        tapPlus(purchase);
        JobTestSupport.waitUntil(() -> JobTestSupport.texts(root).contains("3"));
        assertTrue(JobTestSupport.texts(root).contains("3"));
        // Reads back the adjust request that the plus sent.
        String adjusted = JobTestSupport.request(dir, "mtop.trade.adjustBuildOrder", "1.0").toString();
        // The component may travel as an escaped JSON string, so backslashes are stripped before
        // looking for "quantity":3, one above the starting 2.
        assertTrue(adjusted, adjusted.contains("quantity_1") && adjusted.replace("\\", "").contains("\"quantity\":3"));

        // Removes the first adjust record so that its absence after the next tap shows no second
        // adjust was sent.
        new File(dir, "mtop.trade.adjustBuildOrder@1.0.request.json").delete();
        ShadowToast.reset();
        tapPlus(purchase);
        JobTestSupport.waitUntil(() -> ShadowToast.getLatestToast() != null);
        // At the max, the plus only toasts this fixed text.
        assertEquals("已达到最大购买数量", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(dir, "mtop.trade.adjustBuildOrder@1.0.request.json").exists());
    }

    /** A multiple choice whose option's value differs from its id: the tapped option is checked and confirmed. */
    @Test
    public void aMultipleChoiceChecksAndKeepsTheTappedOption() throws Exception {
        File dir = JobTestSupport.startBundles();
        // The option's id 'a' and value 'va' differ, so the pick must be matched by id for its
        // name to show afterwards.
        JobTestSupport.answer(dir, "mtop.trade.buildOrder", "1.0", ("{'data':{"
                + "'item_1':{'tag':'item','type':'biz','id':'1','fields':{'itemId':'1001'}},"
                + "'multiSelect_1':{'tag':'multiSelect','type':'multiSelect','id':'1','fields':{'title':'Gifts',"
                + "'groups':[{'options':[{'id':'a','name':'Card','value':'va'}]}]}},"
                + "'submitOrder_1':{'tag':'submitOrder','type':'biz','id':'1','submit':true,'fields':{'submitTitle':'Submit'}}},"
                + "'hierarchy':{'root':'confirmOrder_1','structure':{'confirmOrder_1':['item_1','multiSelect_1','submitOrder_1']}},"
                + "'linkage':{'common':{},'signature':'s1'}}").replace('\'', '"'));
        CTPurchaseCoreActivity purchase = JobTestSupport.open("purchase?itemId=1001&quantity=1&buyNow=true",
                CTPurchaseCoreActivity.class);
        View root = purchase.getWindow().getDecorView();
        // Waits until the multiple choice's title is laid out. Its parent row, not the title
        // itself, takes the click that opens the panel.
        JobTestSupport.waitUntil(() -> JobTestSupport.texts(root).contains("Gifts"));
        ((View) JobTestSupport.textView(root, "Gifts").getParent()).performClick();
        // Runs the work posted to the main looper so that the option panel's popup is shown before
        // it is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        View panel = shadowOf(purchase.getApplication()).getLatestPopupWindow().getContentView();
        int box = com.taobao.android.purchase.kit.R.id.cb_check;

        // byId locates the option's checkbox in the panel, and the click toggles it from unchecked
        // to checked.
        JobTestSupport.byId(panel, box).performClick();
        assertTrue(((CheckBox) JobTestSupport.byId(panel, box)).isChecked());
        // OK confirms the choice. Idling the looper again lets the page redraw with the chosen
        // option's name.
        panel.findViewById(com.taobao.android.purchase.kit.R.id.tv_OK).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(JobTestSupport.texts(root).toString(), JobTestSupport.texts(root).contains("Card"));
    }

    /** Taps the item's plus, as the order page lays it out. */
    private static void tapPlus(CTPurchaseCoreActivity purchase) {
        // Scans only the list's laid-out children, so a plus on a row that is not laid out would
        // not be found.
        ListView list = purchase.viewBuilder.listView;
        // Clicks every increase button it finds; the third test's order has one quantity row, so
        // each call is one plus.
        for (int i = 0; i < list.getChildCount(); i++) {
            View plus = list.getChildAt(i).findViewById(com.taobao.tao.purchase.core.R.id.iv_increase);
            if (plus != null) {
                plus.performClick();
            }
        }
    }
}
