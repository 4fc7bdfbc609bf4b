package com.taobao.tao.shop.rule.data;

/**
 * A bundle's rule set as kept in its rule file: {"author", "rules", "version"}.
 */
public class TBUrlRuleResponse {
    public String author;
    public Object rules;
    public String version;
}
