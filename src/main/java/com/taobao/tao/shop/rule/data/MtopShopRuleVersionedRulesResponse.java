/*
 * Wraps the rule API answer; getData returns the MtopShopRuleVersionedRulesResponseData stored by
 * setData, with its author, rules and version, typed rather than as Object.
 */
package com.taobao.tao.shop.rule.data;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * Answer of the rule API (MtopShopRuleVersionedRulesRequest).
 */
public class MtopShopRuleVersionedRulesResponse extends BaseOutDo {

    private MtopShopRuleVersionedRulesResponseData data;

    @Override
    public MtopShopRuleVersionedRulesResponseData getData() {
        return data;
    }

    public void setData(MtopShopRuleVersionedRulesResponseData data) {
        this.data = data;
    }
}
