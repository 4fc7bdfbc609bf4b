package com.taobao.cun.bundle.business.ann;

/**
 * The announcement bundle's settings: API names, theme colour, features and trace names. The
 * activator sets them from the bundle's config (account type and the keys of business_ann.ini).
 */
public class AnnConstants {
	public static String API_CATEGORY_LIST;
	public static String API_MESSAGE_LIST;
	public static String API_MESSAGE_DETAIL;
	/**
	 * Colour resource of the screens' theme (back icon, bubbles).
	 */
	public static int THEME_COLOR_RES;
	/**
	 * Announcements are grouped by category: the list can be filtered and requests carry the type.
	 */
	public static boolean SUPPORT_CATEGORY;
	/**
	 * The detail checks that the user's area is one the announcement targets.
	 */
	public static boolean CHECK_PERSON_AREA_MATCH;
	/**
	 * The list shows and keeps read and unread states.
	 */
	public static boolean SUPPORT_UNREAD_LOGIC;
	public static String SPM_PAGE_NAME_ANN_LIST;
	public static String SPM_ID_ANN_LIST;
	public static String SPM_PAGE_NAME_ANN_DETAIL;
	public static String SPM_ID_ANN_DETAIL;
	/**
	 * A non-blank style switches the list to its special look.
	 */
	public static String LIST_UI_SPECIAL_STYLE;
	/**
	 * Keys of the list screen's intent extras that go into the list request.
	 */
	public static String[] PARAM_KEY_LIST;
	public static String DATE_TIME_STYLE;
	/**
	 * Text size (sp) of an item title in the list; 0 keeps the layout's size.
	 */
	public static int itemTitleTextSize;
}
