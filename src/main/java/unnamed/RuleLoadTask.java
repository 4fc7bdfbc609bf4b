package unnamed;

import android.os.AsyncTask;

import com.taobao.tao.shop.rule.TBUrlAssetsRes;
import com.taobao.tao.shop.rule.TBUrlRuleDataManager;
import com.taobao.tao.shop.rule.data.TBBundleUrlRuleInfo;
import com.taobao.tao.shop.rule.data.TBUrlRuleResponse;

/**
 * Loads a bundle's rule set off the main thread: the downloaded rule file when it is valid, else
 * the one shipped in the assets; the result goes into the rule library.
 */
public class RuleLoadTask extends AsyncTask<Void, Void, TBUrlRuleResponse> {

    private final TBUrlRuleDataManager manager;
    private final TBBundleUrlRuleInfo info;

    public RuleLoadTask(TBUrlRuleDataManager manager, TBBundleUrlRuleInfo info) {
        this.manager = manager;
        this.info = info;
    }

    @Override
    protected TBUrlRuleResponse doInBackground(Void... params) {
        TBUrlRuleResponse ruleSet = manager.getRuleSet(info.mBundleName);
        if (ruleSet == null) {
            ruleSet = new TBUrlAssetsRes().getRuleSetFromAssets(info.mBundleName);
        }
        return ruleSet;
    }

    @Override
    protected void onPostExecute(TBUrlRuleResponse ruleSet) {
        if (ruleSet != null) {
            manager.mRuleMap.put(info.mBundleName, ruleSet);
        }
    }
}
