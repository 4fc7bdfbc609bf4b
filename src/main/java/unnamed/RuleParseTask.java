package unnamed;

import android.os.AsyncTask;

import com.alibaba.fastjson.JSONObject;
import com.taobao.tao.shop.rule.TBUrlRuleDataManager;
import com.taobao.tao.shop.rule.data.TBUrlRuleResponse;

/**
 * Parses a newly downloaded rule set off the main thread and puts it into the rule library in
 * place of the bundle's old one; content that does not parse leaves the old one.
 */
public class RuleParseTask extends AsyncTask<Void, Void, TBUrlRuleResponse> {

    private final TBUrlRuleDataManager manager;
    private final String content;
    private final String bundle;

    public RuleParseTask(TBUrlRuleDataManager manager, String content, String bundle) {
        this.manager = manager;
        this.content = content;
        this.bundle = bundle;
    }

    @Override
    protected TBUrlRuleResponse doInBackground(Void... params) {
        try {
            return JSONObject.parseObject(content, TBUrlRuleResponse.class);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(TBUrlRuleResponse ruleSet) {
        if (ruleSet != null) {
            manager.mRuleMap.put(bundle, ruleSet);
        }
    }
}
