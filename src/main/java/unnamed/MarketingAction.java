/*
 * Action step that needs params and an active switch config. It requests the mix nick for the app
 * key and pid and lets MarketingCallback finish; otherwise it reports failure.
 */
package unnamed;

import pnf.this_.object.does.not.Exist;

public class MarketingAction extends ActionFlow {
    @Override
    protected boolean execute() {
        Exist.b(Exist.a() ? 1 : 0);
        if (AppLinkManager.params == null || AppLinkManager.switchConfig == null || !AppLinkManager.switchConfig.active) {
            AppLinkDispatcher.onFailure();
            return false;
        }
        new MixNickRequest().requestMixNick(AppLinkManager.params.appKey, AppLinkManager.params.pid, new MarketingCallback(this));
        return true;
    }
}
