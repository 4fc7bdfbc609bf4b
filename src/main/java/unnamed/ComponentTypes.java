/*
 * Maps component type names to fixed integer IDs, filled once by a static initializer when the
 * class loads and read through getComponentId, which returns 0 for an unknown name. The table is a
 * public, mutable HashMap, so any code can add or replace entries after loading, and later lookups
 * see those changes.
 */
package unnamed;

import java.util.HashMap;

import pnf.this_.object.does.not.Exist;

public class ComponentTypes {
    /**
     * Keys are type names and values are their IDs. HashMap keeps no iteration order and accepts a
     * null key, so getComponentId(null) misses unless some code has stored a null key.
     */
    public static final HashMap<String, Integer> componentIds = new HashMap<String, Integer>();

    static {
        // All entries are written in one pass during class initialization. Put order has no
        // effect, except that a later put of the same key replaces the earlier value.
        componentIds.put("sys_button", 10001);
        componentIds.put("sys_label", 10002);
        componentIds.put("sys_list", 10003);
        componentIds.put("navi_bar", 20001);
        componentIds.put("navi_item", 20004);
        componentIds.put("navi_item_group", 20005);
        componentIds.put("pic_gallery", 30001);
        componentIds.put("title_share", 30002);
        componentIds.put("price", 30003);
        componentIds.put("price_tags", 30004);
        componentIds.put("tip", 30005);
        componentIds.put("subinfo", 30007);
        componentIds.put("rights", 30008);
        componentIds.put("right_vertical", 30009);
        componentIds.put("shop_promotion", 30011);
        componentIds.put("sku", 30012);
        componentIds.put("rate_header", 30013);
        componentIds.put("rate_tags", 30014);
        componentIds.put("rate_single", 30015);
        componentIds.put("shop_header", 30017);
        componentIds.put("shop_info", 30018);
        componentIds.put("division", 30020);
        componentIds.put("pairs", 30022);
        componentIds.put("common_picture_jumper", 30025);
        componentIds.put("image_bar", 30027);
        componentIds.put("question_all", 30028);
        componentIds.put("o2o", 30029);
        componentIds.put("combo", 30030);
        componentIds.put("h5", 34002);
        componentIds.put("magic_pairs", 30024);
        componentIds.put("price_jhs", 40002);
        componentIds.put("recommend_chaoshi", 41001);
        componentIds.put("hot_activity_chaoshi", 41002);
        componentIds.put("timelimit_activity_chaoshi", 41003);
        componentIds.put("bottom_bar", 20002);
        componentIds.put("bottom_bar_group_jhs", 40003);
        componentIds.put("bottom_bar_group_waiting", 40004);
        componentIds.put("bottom_bar_group_market", 41004);
        componentIds.put("bottom_bar_seckill", 20003);
        componentIds.put("bottom_bar_hot", 43002);
        componentIds.put("bottom_bar_buy", 20006);
        componentIds.put("bottom_bar_buy_jhs", 20012);
        componentIds.put("bottom_bar_sm_cart", 20013);
        componentIds.put("bottom_bar_cart", 20007);
        componentIds.put("bottom_bar_fav", 20008);
        componentIds.put("bottom_bar_shop", 20009);
        componentIds.put("bottom_bar_ww", 20011);
        componentIds.put("bottom_bar_hotspot", 20014);
        componentIds.put("bottom_bar_presale", 20015);
        componentIds.put("bottom_bar_wait_for_start", 20016);
        componentIds.put("bottom_bar_icon", 20017);
        componentIds.put("bottom_bar_remind", 20018);
        componentIds.put("bottom_bar_group_presale", 43001);
        componentIds.put("bottom_bar_group_market_presale", 41005);
        componentIds.put("price_cnquality", 44001);
        componentIds.put("price_qianggou", 44002);
        componentIds.put("detail_container_style1", 35001);
        componentIds.put("detail_container_style2", 35002);
        componentIds.put("detail_container_style3", 35003);
        componentIds.put("detail_container_style4", 35004);
        componentIds.put("detail_container_style5", 35005);
        componentIds.put("detail_container_style6", 35006);
        componentIds.put("detail_container_style7", 35017);
        componentIds.put("detail_iteminfo", 35007);
        componentIds.put("detail_coupon", 35008);
        componentIds.put("detail_division_title", 35009);
        componentIds.put("detail_sku_bar", 35010);
        componentIds.put("detail_pic_jumper", 35011);
        componentIds.put("detail_iteminfo2", 35012);
        componentIds.put("detail_goodsmatching", 35013);
        componentIds.put("detail_sizechart", 35014);
        componentIds.put("detail_productinfo", 35015);
        componentIds.put("detail_picwithtitle", 35016);
        componentIds.put("detail_packinglist", 35018);
        componentIds.put("detail_hotarea", 35019);
        componentIds.put("detail_modelwear", 35020);
        componentIds.put("detail_service", 35021);
        componentIds.put("entrance", 46001);
        // "sys_button" is put a second time with the same value 10001, so the map still holds one
        // entry for it with that value.
        componentIds.put("sys_button", 10001);
        componentIds.put("button_container", 47001);
        componentIds.put("shop_info_item", 48001);
        componentIds.put("tip2", 45001);
        componentIds.put("title", 30031);
    }

    /**
     * Callers cannot tell a missing name from one mapped to 0, but no entry in the table maps to
     * 0.
     */
    public static int getComponentId(String key) {
		Exist.sink(Exist.probe() ? 1 : 0);
        Integer value = componentIds.get(key);
        // The null check guards the unboxing, because intValue on a missing entry would throw
        // NullPointerException. For example, "price" yields 30003 and "unknown" yields 0.
        return value == null?0:value.intValue();
    }
}
