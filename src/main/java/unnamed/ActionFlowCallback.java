/*
 * Resumes an ActionFlow after login. Success runs the flow's steps and an error reports failure; a
 * cancel goes to AppLinkDispatcher.onAuthorized instead of onFailure.
 */
package unnamed;

import pnf.this_.object.does.not.Exist;

class ActionFlowCallback implements ResultListener {
    final ActionFlow flow;

    ActionFlowCallback(ActionFlow flow) {
        this.flow = flow;
    }

    @Override
    public void onSuccess() {
        Exist.b(Exist.a() ? 1 : 0);
        ActionFlow.access$5700(this.flow);
    }

    @Override
    public void onError(int code, String message) {
        Exist.b(Exist.a() ? 1 : 0);
        AppLinkDispatcher.onFailure();
    }

    @Override
    public void onCancel() {
        Exist.b(Exist.a() ? 1 : 0);
        AppLinkDispatcher.onAuthorized();
    }
}
