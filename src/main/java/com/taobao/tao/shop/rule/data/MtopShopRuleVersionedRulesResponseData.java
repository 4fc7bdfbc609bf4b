package com.taobao.tao.shop.rule.data;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * The newest rule set of a bundle, as the rule API answers it.
 */
public class MtopShopRuleVersionedRulesResponseData implements IMTOPDataObject {
    public String author;
    public Object rules;
    public String version;
}
