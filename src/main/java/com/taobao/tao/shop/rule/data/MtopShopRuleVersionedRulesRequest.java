package com.taobao.tao.shop.rule.data;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Asks the rule API for a bundle's rules newer than the version the app holds.
 */
public class MtopShopRuleVersionedRulesRequest implements IMTOPDataObject {

    private String API_NAME = "mtop.shop.rule.versionedRules";
    private String VERSION = "1.0";
    private boolean NEED_ECODE = false;
    private boolean NEED_SESSION = false;

    /** The bundle whose rules are asked for. */
    public String bundle;

    /** The version the app holds. */
    public String version;

    public String getAPI_NAME() {
        return API_NAME;
    }

    public String getVERSION() {
        return VERSION;
    }

    public boolean isNEED_ECODE() {
        return NEED_ECODE;
    }

    public boolean isNEED_SESSION() {
        return NEED_SESSION;
    }
}
