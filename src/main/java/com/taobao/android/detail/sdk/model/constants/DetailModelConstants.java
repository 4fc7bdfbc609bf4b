/*
 * Shared detail-model constants: an empty string array and one string-entry converter.
 */
package com.taobao.android.detail.sdk.model.constants;

import com.taobao.android.detail.sdk.utils.DetailModelUtils;

public class DetailModelConstants {

    public static final String[] EMPTY_STRINGS = new String[0];

    public static final DetailModelUtils.StringEntryConverter stringEntryConverter = new DetailModelUtils.StringEntryConverter();

    /**
     * An alias: both names refer to the same converter object.
     */
    public static final DetailModelUtils.StringEntryConverter STRING_CONVERTER = stringEntryConverter;

}
