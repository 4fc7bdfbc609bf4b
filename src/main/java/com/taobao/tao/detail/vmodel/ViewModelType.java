/*
 * Maps the component key strings sent in page data to integer view type numbers, and holds those
 * numbers as named constants. A static block fills one shared HashMap when the class is first
 * used. getViewTypeByKey turns a key into its number, and T_UNKNOWN is returned for any key not in
 * the map. MainViewModelFactory switches on these numbers to pick a view model class, so a key
 * needs both a map entry here and a case there before it produces an object.
 */
package com.taobao.tao.detail.vmodel;

import java.util.HashMap;

/**
 * map key to ViewModelType
 */
public class ViewModelType {
	/**
	 * Filled only in the static block below, and read by getViewTypeByKey. The values are boxed
	 * Integers, which getViewTypeByKey unboxes.
	 */
	public static final HashMap<String, Integer> viewTypesByKey;

	static {
		// The initializer refers to constants declared further down. Java allows this because they
		// are constant variables, and their values are fixed before the block runs.
		viewTypesByKey = new HashMap<String, Integer>();
		// Lookup is exact and case-sensitive, so a key must match the page data string character
		// for character. A repeated put with the same key would silently replace the earlier
		// number.
		viewTypesByKey.put("sys_button", ViewModelType.T_SYS_BUTTON);
		viewTypesByKey.put("sys_label", ViewModelType.T_SYS_LABEL);
		viewTypesByKey.put("sys_list", ViewModelType.T_SYS_LIST);

		viewTypesByKey.put("navi_bar", ViewModelType.T_NAVI_BAR);
		viewTypesByKey.put("navi_item", ViewModelType.T_NAVI_ITEM);
		viewTypesByKey.put("navi_item_group", ViewModelType.T_NAVI_ITEM_GROUP);
		viewTypesByKey.put("pic_gallery", ViewModelType.T_PIC_GALLERY);
		// Key text and constant names do not always match. For example "title_share" gives
		// T_TITLE, "rate_tags" gives T_RATE_KEYWORDS, "rate_single" gives T_RATE_CONTENTS and
		// "right_vertical" gives T_RIGHTS_VERTICAL.
		viewTypesByKey.put("title_share", ViewModelType.T_TITLE);
		viewTypesByKey.put("price", ViewModelType.T_PRICE);
		viewTypesByKey.put("price_tags", ViewModelType.T_PRICE_TAGS);
		viewTypesByKey.put("tip", ViewModelType.T_TIP);
		viewTypesByKey.put("subinfo", ViewModelType.T_SUBINFO);
		viewTypesByKey.put("brandinfo", ViewModelType.T_BRAND_INFO);
		viewTypesByKey.put("rights", ViewModelType.T_RIGHTS);
		viewTypesByKey.put("right_vertical", ViewModelType.T_RIGHTS_VERTICAL);
		viewTypesByKey.put("sale_promotion", ViewModelType.T_SALE_PROMOTION);
		viewTypesByKey.put("shop_promotion", ViewModelType.T_SHOP_PROMOTION);
		viewTypesByKey.put("sku", ViewModelType.T_SKU);
		viewTypesByKey.put("rate_header", ViewModelType.T_RATE_HEADER);
		viewTypesByKey.put("rate_tags", ViewModelType.T_RATE_KEYWORDS);
		viewTypesByKey.put("rate_single", ViewModelType.T_RATE_CONTENTS);
		viewTypesByKey.put("rate_bottom", ViewModelType.T_RATE_FOOTER);
		viewTypesByKey.put("shop_header", ViewModelType.T_SHOP_HEADER);
		viewTypesByKey.put("shop_info", ViewModelType.T_SHOP_INFO);
		viewTypesByKey.put("shop_bottom", ViewModelType.T_SHOP_FOOTER);

		viewTypesByKey.put("division", ViewModelType.T_DIVISION);
		viewTypesByKey.put("fetch_coupon", ViewModelType.T_FETCH_COUPON);
		viewTypesByKey.put("pairs", ViewModelType.T_PAIRS);
		viewTypesByKey.put("entry", ViewModelType.T_ENTRY);
		viewTypesByKey
				.put("common_picture_jumper", ViewModelType.T_COMMON_PICTURE_JUMPER);
		viewTypesByKey.put("entry_with_icon", ViewModelType.T_ENTRY_WITH_ICON);
		viewTypesByKey.put("image_bar", ViewModelType.T_IMAGE_BAR);

		viewTypesByKey.put("question_all", ViewModelType.T_QUESTION_ALL);

		viewTypesByKey.put("magic_pairs", ViewModelType.T_MAGIC_PAIRS);

		viewTypesByKey.put("price_jhs", ViewModelType.T_JHS_PRICE);

		viewTypesByKey.put("recommend_chaoshi", ViewModelType.T_MARKET_RECOMMEND);
		viewTypesByKey.put("hot_activity_chaoshi", ViewModelType.T_MARKET_HOT_ACTIVITY);
		viewTypesByKey.put("timelimit_activity_chaoshi", ViewModelType.T_MARKET_TIME_LIMIT);

		// bottom_bar_group
		viewTypesByKey.put("bottom_bar", ViewModelType.T_BOTTOM_BAR);
		viewTypesByKey.put("bottom_bar_group_jhs", ViewModelType.T_JHS_BOTTOM_BAR);
		viewTypesByKey.put("bottom_bar_group_waiting", ViewModelType.T_JHS_WAITING_BOTTOM_BAR);
		viewTypesByKey.put("bottom_bar_group_market", ViewModelType.T_MARKET_BOTTOM_BAR);
		viewTypesByKey.put("bottom_bar_group_seckill", ViewModelType.T_BOTTOM_BAR_SECKILL);
        viewTypesByKey.put("bottom_bar_hot", ViewModelType.T_HOT_BOTTOM_BAR);
        // "tip_inter" is the key the factory's T_HK_TIP case receives.
        viewTypesByKey.put("tip_inter", ViewModelType.T_HK_TIP);
        viewTypesByKey.put("bottom_bar_group_presale", ViewModelType.T_PRESALE_BOTTOM_BAR);
        viewTypesByKey.put("bottom_bar_group_market_presale", ViewModelType.T_MARKET_PRESALE_BOTTOM_BAR);

		viewTypesByKey.put("price_cnquality", ViewModelType.T_CHINA_QUALITY_PRICE);
		
		// The "detail_" keys map into the 35xxx range, and MainViewModelFactory has no case for
		// these numbers either.
		viewTypesByKey.put("detail_container_style1", ViewModelType.T_CONTAINER_STYLE_1);
		viewTypesByKey.put("detail_container_style2", ViewModelType.T_CONTAINER_STYLE_2);
		viewTypesByKey.put("detail_container_style3", ViewModelType.T_CONTAINER_STYLE_3);
		viewTypesByKey.put("detail_container_style4", ViewModelType.T_CONTAINER_STYLE_4);
		viewTypesByKey.put("detail_container_style5", ViewModelType.T_CONTAINER_STYLE_5);
		viewTypesByKey.put("detail_container_style6", ViewModelType.T_CONTAINER_STYLE_6);
		viewTypesByKey.put("detail_container_style7", ViewModelType.T_CONTAINER_STYLE_7);
		viewTypesByKey.put("detail_iteminfo", ViewModelType.T_ITEM_INFO);
		viewTypesByKey.put("detail_coupon", ViewModelType.T_COUPON);
		viewTypesByKey.put("detail_division_title", ViewModelType.T_DIVISION_TITLE);
		viewTypesByKey.put("detail_sku_bar", ViewModelType.T_SKU_BAR);
		viewTypesByKey.put("detail_pic_jumper", ViewModelType.T_PICTURE_JUMPER);
		viewTypesByKey.put("detail_iteminfo2", ViewModelType.T_ITEM_INFO_2);
		viewTypesByKey.put("detail_goodsmatching", ViewModelType.T_GOODS_MATCHING);
		viewTypesByKey.put("detail_sizechart", ViewModelType.T_SIZE_CHART);
		viewTypesByKey.put("detail_productinfo", ViewModelType.T_PRODUCT_INFO);
		viewTypesByKey.put("detail_picwithtitle", ViewModelType.T_PIC_WITH_TITLE);
		viewTypesByKey.put("detail_packinglist", ViewModelType.T_PACKING_LIST);
		viewTypesByKey.put("detail_hotarea", ViewModelType.T_HOT_AREA);
		viewTypesByKey.put("detail_modelwear", ViewModelType.T_MODEL_WEAR);
		
		viewTypesByKey.put("tip2", ViewModelType.T_TIP2);

	}

	/**
	 * Returned by getViewTypeByKey for any key with no entry.
	 */
	public static final int T_UNKNOWN = 0;
	/**
	 * Values are grouped by their leading digits, with 1xxxx, 2xxxx, 30xxx, 34xxx, 35xxx and 40xxx
	 * to 45xxx each in its own block. Every value must stay distinct: the factory uses them as
	 * case labels, two equal labels in one switch will not compile, and two keys sharing a number
	 * could not be told apart.
	 */
	public static final int T_SYS_BUTTON = 10001;
	public static final int T_SYS_LABEL = 10002;
	public static final int T_SYS_LIST = 10003;

	public static final int T_NAVI_BAR = 20001;
	public static final int T_BOTTOM_BAR = 20002;
	public static final int T_BOTTOM_BAR_SECKILL = 20003;
	public static final int T_NAVI_ITEM = 20004;
	public static final int T_NAVI_ITEM_GROUP = 20005;

	public static final int T_PIC_GALLERY = 30001;
	public static final int T_TITLE = 30002;
	public static final int T_PRICE = 30003;
	public static final int T_PRICE_TAGS = 30004;
	public static final int T_TIP = 30005;
	public static final int T_BRAND_INFO = 30006;
	public static final int T_SUBINFO = 30007;
	public static final int T_RIGHTS = 30008;
	public static final int T_RIGHTS_VERTICAL = 30009;
	public static final int T_SALE_PROMOTION = 30010;
	public static final int T_SHOP_PROMOTION = 30011;
	public static final int T_SKU = 30012;
	public static final int T_RATE_HEADER = 30013;
	public static final int T_RATE_KEYWORDS = 30014;
	public static final int T_RATE_CONTENTS = 30015;
	public static final int T_RATE_FOOTER = 30016;
	public static final int T_SHOP_HEADER = 30017;
	public static final int T_SHOP_INFO = 30018;
	public static final int T_SHOP_FOOTER = 30019;

	public static final int T_DIVISION = 30020;
	public static final int T_FETCH_COUPON = 30021;
	public static final int T_PAIRS = 30022;
	public static final int T_ENTRY = 30023;
	public static final int T_MAGIC_PAIRS = 30024;
	public static final int T_COMMON_PICTURE_JUMPER = 30025;
	public static final int T_ENTRY_WITH_ICON = 30026;
	public static final int T_IMAGE_BAR = 30027;
	public static final int T_QUESTION_ALL = 30028;

	public static final int T_JHS_PRICE = 40002;
	public static final int T_JHS_BOTTOM_BAR = 40003;
	public static final int T_JHS_WAITING_BOTTOM_BAR = 40004;

	public static final int T_MARKET_RECOMMEND = 41001;
	public static final int T_MARKET_HOT_ACTIVITY = 41002;
	public static final int T_MARKET_TIME_LIMIT = 41003;
	public static final int T_MARKET_BOTTOM_BAR = 41004;
    public static final int T_MARKET_PRESALE_BOTTOM_BAR = 41005;
    public static final int T_WAITFORSTART_BOTTOM_BAR = 41006;

	public static final int T_HK_TIP = 42001;

	public static final int T_PRESALE_BOTTOM_BAR = 43001;
    public static final int T_HOT_BOTTOM_BAR = 43002;

	public static final int T_CHINA_QUALITY_PRICE = 44001;
	
	public static final int T_TIP2 = 45001;

	
	public static final int T_CONTAINER_STYLE_1 = 35001;
	public static final int T_CONTAINER_STYLE_2 = 35002;
	public static final int T_CONTAINER_STYLE_3 = 35003;
	public static final int T_CONTAINER_STYLE_4 = 35004;
	public static final int T_CONTAINER_STYLE_5 = 35005;
	public static final int T_CONTAINER_STYLE_6 = 35006;
	/**
	 * This value is 35017, while the neighbouring 35016 and 35018 belong to other constants, so a
	 * new constant must be checked against every existing value, not only its own block.
	 */
	public static final int T_CONTAINER_STYLE_7 = 35017;
	public static final int T_ITEM_INFO = 35007;
	public static final int T_COUPON = 35008;
	public static final int T_DIVISION_TITLE = 35009;
	public static final int T_SKU_BAR = 35010;
	public static final int T_PICTURE_JUMPER = 35011;
	public static final int T_ITEM_INFO_2 = 35012;
	public static final int T_GOODS_MATCHING = 35013;
	public static final int T_SIZE_CHART = 35014;
	public static final int T_PRODUCT_INFO = 35015;
	public static final int T_PIC_WITH_TITLE = 35016;
	public static final int T_PACKING_LIST = 35018;
	public static final int T_HOT_AREA = 35019;
	public static final int T_MODEL_WEAR = 35020;

	public static final int T_H5 = 34002;
	public static final int T_WEAPP = 34001;


	/**
	 * Example: "price_jhs" returns 40002 (T_JHS_PRICE), while "unknown_key" or null returns 0.
	 * HashMap.get accepts a null key, and no null key is stored, so null also maps to T_UNKNOWN.
	 */
	public static int getViewTypeByKey(String key) {
		// get gives a boxed Integer or null. Checking for null before intValue keeps an unmapped
		// key from throwing a NullPointerException.
		Integer retObj = viewTypesByKey.get(key);
		if (retObj != null) {
			return retObj.intValue();
		} else {
			return T_UNKNOWN;
		}
	}
}
