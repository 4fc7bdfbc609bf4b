/*
 * Each execute call builds a new request carrying the stored bundle and version and starts it
 * through a new business object, so repeated calls send separate requests, each with its own
 * listener.
 */
package unnamed;

import com.taobao.tao.shop.rule.RuleDownloadParseListener;
import com.taobao.tao.shop.rule.TBUrlRuleBusiness;
import com.taobao.tao.shop.rule.TBUrlRuleDownloader;
import com.taobao.tao.shop.rule.data.MtopShopRuleVersionedRulesRequest;
import com.taobao.tao.shop.rule.data.MtopShopRuleVersionedRulesResponse;

/**
 * Asks the rule API for the bundle's rules newer than the version held; RuleDownloadParseListener
 * saves and loads what it answers.
 */
public class RuleDownloadTask {

    final TBUrlRuleDownloader downloader;
    final String version;
    public final String bundle;

    public RuleDownloadTask(TBUrlRuleDownloader downloader, String version, String bundle) {
        this.downloader = downloader;
        this.version = version;
        this.bundle = bundle;
    }

    public void execute() {
        MtopShopRuleVersionedRulesRequest request = new MtopShopRuleVersionedRulesRequest();
        request.bundle = bundle;
        request.version = version;
        TBUrlRuleBusiness business = new TBUrlRuleBusiness();
        // The listener is attached before startRequest is called, and it gets both this task and
        // the same version that the request sends.
        business.addListener(new RuleDownloadParseListener(this, version));
        business.startRequest(null, 0, request, MtopShopRuleVersionedRulesResponse.class);
    }
}
