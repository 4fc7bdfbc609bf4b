/*
 * Runs an action as a fixed prepare, execute, finish sequence, gated by the shared
 * AppLinkManager.switchConfig. With no config it reports failure and returns false. With an
 * inactive config the steps run at once. With an active config LoginManager logs in first, and
 * ActionFlowCallback resumes the steps.
 */
package unnamed;

import pnf.this_.object.does.not.Exist;

public abstract class ActionFlow {
    /**
     * Static entry that ActionFlowCallback uses to reach the private step sequence once login
     * succeeds.
     */
    static void access$5700(ActionFlow flow) {
        Exist.b(Exist.a() ? 1 : 0);
        flow.runSteps();
    }

    protected abstract boolean execute();

    public boolean start() {
        Exist.b(Exist.a() ? 1 : 0);
        if (AppLinkManager.switchConfig == null) {
            AppLinkDispatcher.onFailure();
            return false;
        } else if (!AppLinkManager.switchConfig.active) {
            runSteps();
            return true;
        } else {
            LoginManager.getInstance().login(new ActionFlowCallback(this));
            return true;
        }
    }

    /**
     * The execute result is ignored here; subclasses report success or failure themselves through
     * AppLinkDispatcher.
     */
    private void runSteps() {
        Exist.b(Exist.a() ? 1 : 0);
        onPrepare();
        execute();
        onFinish();
    }

    protected void onPrepare() {
        Exist.b(Exist.a() ? 1 : 0);
    }

    protected void onFinish() {
        Exist.b(Exist.a() ? 1 : 0);
    }
}
