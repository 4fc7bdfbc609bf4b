/*
 * Collects the string keys that the rate screens use to pass picture lists, preview flags, the
 * current index and the source page name between screens, plus the integer result codes each
 * screen returns.
 */
package com.taobao.tao.rate.util;

public class DataProtocol {
	public static final String CAPTURED_PIC_LIST = "rate_captured_pic_list";
	public static final String CAPTURE_PIC_NUM = "rate_capture_pic_num";

	// preview
	public static final String PREVIEW_PICTURE_LIST = "rate_preview_pic_list";
	public static final String PREVIEW_CAN_DELETE = "rate_preview_can_delete";
	public static final String PREVIEW_USE_LOCAL_PATH = "rate_preview_use_local_path";
	public static final String PREVIEW_PICTURE_LIST_HAS_CHANGED = "rate_preview_picture_list_has_changed";
	public static final String PREVIEW_PICTURE_LIST_REPLACED = "rate_preview_picture_list_replaced";
	public static final String PREVIEW_CURRENT_INDEX = "rate_preview_current_index";
	/**
	 * Its value differs from the HAS_CHANGED key, so both flags can be carried side by side.
	 */
	public static final String PREVIEW_PICTURE_LIST_DELETED = "rate_preview_picture_list_changed";

	public static final String CAPTURE_SOURCE_PAGE_NAME = "rate_page_name";

	// 各个界面返回码
	public static final int PreviewActivity_RESULT_CODE = 6007;
	public static final int TakePhotoActivity_RESULT_CODE = 6008;
}
