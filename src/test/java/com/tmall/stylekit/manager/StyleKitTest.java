package com.tmall.stylekit.manager;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Color;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J34: a theme file from assets is read into style groups; a view is rendered by its style key in
 * a group, a group's own entry winning over "common" and "common" filling what the group lacks.
 */
@RunWith(RobolectricTestRunner.class)
public class StyleKitTest {

    @Test
    public void viewsTakeTheirGroupsStyle() {
        Application app = RuntimeEnvironment.getApplication();
        StyleManager.init(app);
        StyleManager.getInstance().renderAssetsStyle("stylekit_test_theme.json");

        TextView promo = new TextView(app);
        RenderManager.getInstance().renderSingleView(promo, "TipText", "promo");
        assertEquals(Color.GREEN, promo.getCurrentTextColor());

        TextView common = new TextView(app);
        RenderManager.getInstance().renderSingleView(common, "TipText", "");
        assertEquals(Color.RED, common.getCurrentTextColor());

        TextView inherited = new TextView(app);
        RenderManager.getInstance().renderSingleView(inherited, "Tip", "promo");
        assertEquals(Color.BLUE, inherited.getCurrentTextColor());
    }
}
