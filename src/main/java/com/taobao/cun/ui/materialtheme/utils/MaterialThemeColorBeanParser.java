/*
 * Builds a MaterialThemeColorBean from a fastjson object by copying nine named string entries into
 * the bean's Builder. A null object skips the copy, so build() runs on an untouched builder.
 */
package com.taobao.cun.ui.materialtheme.utils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.cun.ui.materialtheme.bean.MaterialThemeColorBean;

public final class MaterialThemeColorBeanParser {

    public static MaterialThemeColorBean parse(
            JSONObject json) {
        MaterialThemeColorBean.Builder builder = new MaterialThemeColorBean.Builder();
        if (json != null) {
            fillBuilder(builder, json);
        }
        return builder.build();
    }

    private static void fillBuilder(
            MaterialThemeColorBean.Builder builder,
            JSONObject json) {
        // fastjson's getString returns null for an absent key, and that null is handed to the
        // setter.
        builder.setPrimaryColor(json.getString("primary_color"));
        builder.setPrimaryDarkColor(json.getString("dark_primary_color"));
        builder.setPrimaryLightColor(json.getString("light_primary_color"));
        builder.setAccentColor(json.getString("accent_color"));
        builder.setTitleTextColor(json.getString("title_text_color"));
        builder.setIconColor(json.getString("icon_color"));
        // The primary_text_color key feeds the dark text setter.
        builder.setDarkTextColor(json.getString("primary_text_color"));
        builder.setSecondaryTextColor(json.getString("secondary_text_color"));
        builder.setDividerColor(json.getString("divider_color"));

    }
}
