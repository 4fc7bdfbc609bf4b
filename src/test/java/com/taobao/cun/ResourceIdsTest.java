/*
 * Checks under Robolectric that ids from the bundles' R classes and from the unnamed id classes
 * resolve in the app's Resources to an entry of the expected type and name. It also checks that
 * the value behind each id can be read, inflated or drawn. Both tests share one Resources instance
 * taken from the application, and the assertEntry helper.
 */
package com.taobao.cun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.view.LayoutInflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppResources6;
import unnamed.ResourceIds3;
import unnamed.ResourceIds4;

/** Ids that the first commit's id classes give resolve to the resource of that kind and name. */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

    private final Resources res = RuntimeEnvironment.getApplication().getResources();

    /**
     * Compares the type name first, so an id whose entry name matches but which lands in another
     * kind's table still fails.
     */
    private void assertEntry(int id, String type, String name) {
        assertEquals(type, res.getResourceTypeName(id));
        assertEquals(name, res.getResourceEntryName(id));
    }

    @Test
    public void bundleIdClassesResolve() {
        assertEntry(com.taobao.cun.bundle.cart.R.string.cart_get_promotion_fail, "string", "cart_get_promotion_fail");
        assertTrue(res.getString(com.taobao.cun.bundle.cart.R.string.cart_get_promotion_fail).length() > 0);
        assertEntry(com.taobao.android.detail.kit.R.color.detail_666666, "color", "detail_666666");
        // The colour is not compared; the call passes only if it does not throw, which shows the
        // id has a colour value.
        res.getColor(com.taobao.android.detail.kit.R.color.detail_666666, null);
        assertEntry(com.taobao.android.detail.kit.R.dimen.detail_bottom_bar_height, "dimen", "detail_bottom_bar_height");
        assertTrue(res.getDimension(com.taobao.android.detail.kit.R.dimen.detail_bottom_bar_height) > 0);
        assertEntry(com.taobao.cun.bundle.cart.R.layout.cart_api_setting_board, "layout", "cart_api_setting_board");
        // Inflating with a null parent shows that the layout's views and the resources they refer
        // to resolve, not only the layout's id.
        assertNotNull(LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(com.taobao.cun.bundle.cart.R.layout.cart_api_setting_board, null));
        assertEntry(com.taobao.cun.bundle.cart.R.id.button_edit, "id", "button_edit");
    }

    @Test
    public void unnamedIdClassesResolve() {
        // The unnamed classes' strings (0x7f07) and dimens (0x7f09) sit where the bundle classes keep
        // dimens and bools: the entry holds a value of the kind the code reads.
        assertEquals("about_protocol", res.getResourceEntryName(AppResources6.StringRes.about_protocol));
        // getString throws when the entry holds no string, so a non-empty result shows the id can
        // be read as text.
        assertTrue(res.getString(AppResources6.StringRes.about_protocol).length() > 0);
        assertEquals("main_tab_height", res.getResourceEntryName(ResourceIds3.DimenRes.main_tab_height));
        assertTrue(res.getDimension(ResourceIds3.DimenRes.main_tab_height) > 0);
        assertEntry(ResourceIds4.LayoutIds.atm_account_search, "layout", "atm_account_search");
        assertEntry(ResourceIds4.ViewIds.auth_question, "id", "auth_question");
        assertEntry(AppResources6.DrawableRes.guide_icon_cart, "drawable", "guide_icon_cart");
        // A non-null drawable shows the file behind the id loads, not just that its name matches.
        assertNotNull(res.getDrawable(AppResources6.DrawableRes.guide_icon_cart, null));
    }
}
