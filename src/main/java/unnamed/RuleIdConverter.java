/*
 * Converter callback that passes a rule id element through as a String.
 */
package unnamed;

import com.taobao.android.detail.sdk.model.template.RuleModel;

public class RuleIdConverter implements Converter {

    final RuleModel ruleModel;

    public RuleIdConverter(RuleModel ruleModel) {
        this.ruleModel = ruleModel;
    }

    @Override
    public Object convert(Object o) {
        return parseRuleId(o);
    }

    /**
     * A non-string element throws ClassCastException, and null yields null.
     */
    public String parseRuleId(Object o) {
        return (String) o;
    }
}
