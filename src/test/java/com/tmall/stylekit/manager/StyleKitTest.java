/*
 * Tests of the style kit's theme rendering. The first test starts the bundles with a canned item
 * answer, opens the item page and checks its top divider line. The other three each call
 * StyleManager.init, load a theme (from an asset file or a JSON string), and render a fresh view
 * through RenderManager by style key and group, then assert what the view shows. In every test,
 * init comes before the theme is loaded.
 */
package com.tmall.stylekit.manager;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.taobao.android.detail.kit.R;
import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.detail.DetailTestSupport;
import com.taobao.cun.bundle.detail.activity.CTDetailActivity;
import com.tmall.stylekit.drawable.CustomColorDrawable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/**
 * J34: the item page's set-up reads the detail theme ("theme1") from the app's assets, and the
 * page's divider is drawn with that theme's line style. A theme file is read into style groups; a
 * view is rendered by its style key in a group, a group's own entry winning over "common" and
 * "common" filling what the group lacks.
 */
@RunWith(RobolectricTestRunner.class)
public class StyleKitTest {

    @After
    public void stop() {
        // Runs after every test, including those that never started bundles, so a started bundle
        // set never carries into the next test.
        JobTestSupport.stopBundles();
    }

    @Test
    public void theItemPageDrawsItsDividerInTheDetailTheme() throws Exception {
        File dir = JobTestSupport.startBundles();
        // The answer is written with single quotes for readability and turned into valid JSON by
        // replacing each with a double quote, giving {"item":{"itemId":"1001",...}}.
        JobTestSupport.answer(dir, "mtop.taobao.detail.getDetail", "6.0", ("{'item':{'itemId':'1001','title':'Rice 5kg'},"
                + "'price':{'price':{'priceText':'25.80'}}}").replace('\'', '"'));

        final CTDetailActivity detail = JobTestSupport.open("detail?itemId=1001", CTDetailActivity.class);
        // The divider only exists once the page has laid itself out from the answer, so this polls
        // for it. The view is then looked up again rather than kept from the lambda.
        JobTestSupport.waitUntil(() -> DetailTestSupport.layout(detail).findViewById(R.id.detail_main_divider_line_top) != null);
        View line = DetailTestSupport.layout(detail).findViewById(R.id.detail_main_divider_line_top);
        // The divider's background must be the theme's CustomColorDrawable, or the cast fails. Its
        // colour and its height of 1 pixel are the expected values of the line style.
        assertEquals(Color.parseColor("#E5E5E5"), ((CustomColorDrawable) line.getBackground()).backgroundColor);
        assertEquals(1, line.getHeight());
    }

    @Test
    public void viewsTakeTheirGroupsStyle() {
        Application app = RuntimeEnvironment.getApplication();
        StyleManager.init(app);
        StyleManager.getInstance().renderAssetsStyle("stylekit_test_theme.json");

        TextView promo = new TextView(app);
        // The "promo" group has its own TipText entry, so that entry is expected to win, giving
        // green.
        RenderManager.getInstance().renderSingleView(promo, "TipText", "promo");
        assertEquals(Color.GREEN, promo.getCurrentTextColor());

        TextView common = new TextView(app);
        // An empty group name has no group entry, so only "common" applies, giving red.
        RenderManager.getInstance().renderSingleView(common, "TipText", "");
        assertEquals(Color.RED, common.getCurrentTextColor());

        TextView inherited = new TextView(app);
        // "promo" has no Tip entry, so "common" fills it, giving blue.
        RenderManager.getInstance().renderSingleView(inherited, "Tip", "promo");
        assertEquals(Color.BLUE, inherited.getCurrentTextColor());
    }

    @Test
    public void aGroupListedBeforeCommonStillInheritsIt() {
        Application app = RuntimeEnvironment.getApplication();
        StyleManager.init(app);
        // "promo" comes before "common" in this JSON, so "common" is read only after the group.
        // Blue is still expected, so the fill from "common" must not depend on the order of the
        // groups.
        StyleManager.getInstance().convertJson2StyleMap("{\"promo\":{\"TipText\":{\"textColor\":\"#00FF00\"}},"
                + "\"common\":{\"Tip\":{\"textColor\":\"#0000FF\"}}}");

        TextView inherited = new TextView(app);
        RenderManager.getInstance().renderSingleView(inherited, "Tip", "promo");
        assertEquals(Color.BLUE, inherited.getCurrentTextColor());
    }

    @Test
    public void anEditableFieldTakesTyping() {
        Application app = RuntimeEnvironment.getApplication();
        StyleManager.init(app);
        // "editable" is given as the string "true", not a JSON boolean. The test checks that such
        // a field still keeps typed text.
        StyleManager.getInstance().convertJson2StyleMap("{\"common\":{\"Input\":{\"editable\":\"true\"}}}");

        EditText input = new EditText(app);
        RenderManager.getInstance().renderSingleView(input, "Input", "");
        // append stands for typing. If the field were not editable, the text would not read back
        // as "Rice".
        input.append("Rice");
        assertEquals("Rice", input.getText().toString());
    }
}
