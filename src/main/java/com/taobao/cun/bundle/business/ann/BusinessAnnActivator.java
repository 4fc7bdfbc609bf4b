/*
 * Configures the announcement bundle from its ini settings and publishes its service. When the
 * configuration arrives, onConfigure first copies the values into the static fields of
 * AnnConstants and then registers an AnnServiceImpl as the AnnService, so those fields are already
 * set when the service becomes available. onLoad removes that registration.
 */
package com.taobao.cun.bundle.business.ann;

import com.taobao.cun.bundle.ann.AnnService;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.extension.activator.IniBundleActivator;
import com.taobao.cun.util.StringUtil;

import java.util.Map;

public class BusinessAnnActivator extends IniBundleActivator {
    @Override
    protected void onConfigure(Map<String, Object> configs) {
        // applyConfig must run before registerAll so the static API names and flags are set before
        // the service can be looked up.
        applyConfig(configs);
        registerAll();
    }

    @Override
    protected void onLoad() {
        // Removes the service that registerAll puts in place; registration itself happens only in
        // onConfigure.
        unregisterRouters();
    }

    public void registerAll() {
        BundlePlatform.registerService(AnnService.class, new AnnServiceImpl());
    }

    private void applyConfig(Map<String, Object> configs) {
        // A null map leaves every AnnConstants field as it was. When a map is given, the branch
        // below always rewrites the three API names and the theme color, and a missing
        // app-account-type selects the non-BUC values.
        if (configs != null) {
            //BUC账号体系下使用CRM公告接口
            if ("BUC".equals(configs.get("app-account-type"))) {
                AnnConstants.API_CATEGORY_LIST = "mtop.cuntao.wireless.crmnotice.typelist.get";
                AnnConstants.API_MESSAGE_LIST = "mtop.cuntao.wireless.crmnotice.listbypage.query";
                AnnConstants.API_MESSAGE_DETAIL = "mtop.cuntao.wireless.crmnotice.noticedetail.get";
                AnnConstants.THEME_COLOR_RES = R.color.ann_theme_gray_back;
            } else {
                // Outside the BUC account type there is no category list API, so API_CATEGORY_LIST
                // is cleared to null.
                AnnConstants.API_CATEGORY_LIST = null;
                AnnConstants.API_MESSAGE_LIST = "mtop.alibaba.cuntao.notice.list";
                AnnConstants.API_MESSAGE_DETAIL = "mtop.alibaba.cuntao.notice.detail";
                AnnConstants.THEME_COLOR_RES = R.color.default_theme_color;
            }
            //是否需要json请求参数中加入type字段
            if (configs.containsKey("support_category")) {
                // Each flag changes only when its key is present. The value must be a String or
                // the cast throws, and any text other than "true" in any letter case, including
                // null, sets the flag to false.
                String json = (String) configs.get("support_category");
                AnnConstants.SUPPORT_CATEGORY = "true".equalsIgnoreCase(json);
            }
            //是否需要检测用户是否处在公告所在的地区
            if (configs.containsKey("check_person_area_match")) {
                String json = (String) configs.get("check_person_area_match");
                AnnConstants.CHECK_PERSON_AREA_MATCH = "true".equalsIgnoreCase(json);
            }
            //是否需要提供当前列表页是否需要支持已读未读逻辑
            if (configs.containsKey("support_unread_logic")) {
                String json = (String) configs.get("support_unread_logic");
                AnnConstants.SUPPORT_UNREAD_LOGIC = "true".equalsIgnoreCase(json);
            }
            //埋点spm配置
            AnnConstants.SPM_PAGE_NAME_ANN_LIST = AnnUtils.getStringFromMap(configs, "spm_page_name_ann_list");
            // Like the line before it, these SPM assignments run whether or not the key is
            // present, so a missing key stores whatever AnnUtils.getStringFromMap returns for it.
            AnnConstants.SPM_ID_ANN_LIST = AnnUtils.getStringFromMap(configs, "spm_id_ann_list");
            AnnConstants.SPM_PAGE_NAME_ANN_DETAIL = AnnUtils.getStringFromMap(configs, "spm_page_name_ann_detail");
            AnnConstants.SPM_ID_ANN_DETAIL = AnnUtils.getStringFromMap(configs, "spm_id_ann_detail");

            if (configs.containsKey("list_ui_special_style")) {
                String style = (String) configs.get("list_ui_special_style");
                // Null or blank text keeps the previous LIST_UI_SPECIAL_STYLE instead of clearing
                // it.
                if (StringUtil.containsNonWhitespace(style)) {
                    AnnConstants.LIST_UI_SPECIAL_STYLE = style;
                }
            }
            //业务侧传过来的参数
            if (configs.containsKey("param_key_list")) {
                String paramKeyList = (String) configs.get("param_key_list");
                if (StringUtil.isNotBlank(paramKeyList)) {
                    try {
                        // For example "a,b" gives {"a", "b"}. String.split drops trailing empty
                        // strings, so "a,b," also gives two keys, while ",a" keeps an empty first
                        // key.
                        String[] array = paramKeyList.split(",");
                        if (array != null) {
                            AnnConstants.PARAM_KEY_LIST = array;
                        }
                    } catch (Exception e) {
                    }
                }
            }
            if (configs.containsKey("date_time_style")) {
                String style = (String) configs.get("date_time_style");
                // As with the list style, only text with a non-whitespace character replaces
                // DATE_TIME_STYLE.
                if (StringUtil.containsNonWhitespace(style)) {
                    AnnConstants.DATE_TIME_STYLE = style;
                }
            }
        }
    }

    public void unregisterRouters() {
        BundlePlatform.unregisterService(AnnService.class);
    }

    @Override
    protected String getConfigPath() {
        // Name of the settings file, returned to IniBundleActivator.
        return "business_ann.ini";
    }
}
