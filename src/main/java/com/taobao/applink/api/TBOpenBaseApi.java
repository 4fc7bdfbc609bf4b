/*
 * Subclasses supply doRun and may override the empty onPrepare and onComplete hooks, which
 * runSteps calls around it in that order; results reach callers only through DistributionCenter.
 */
package com.taobao.applink.api;

import com.taobao.applink.TBOpenContext;
import com.taobao.applink.auth.TBOpenAuth;
import com.taobao.applink.auth.TBOpenAuthListener;
import com.taobao.applink.distribution.DistributionCenter;

/**
 * Runs an API call, with an authorization step first when the permission info asks for it (isAuthorize).
 */
public abstract class TBOpenBaseApi {

    /**
     * Returns false only when permission info is missing; true means the steps ran or
     * authorization is pending, not that doRun succeeded.
     */
    public boolean execute() {
        if (TBOpenContext.appPermissionInfo == null) {
            DistributionCenter.handleCancel();
            return false;
        }

        if (TBOpenContext.appPermissionInfo.isAuthorize) {
            TBOpenAuth.getInstance().authorize(new TBOpenAuthListener() {
                @Override
                public void onSuccess() {
                    runSteps();
                }
                @Override
                public void onFailure(int errorCode, String errorMessage) {
                    DistributionCenter.handleCancel();
                }
                @Override
                public void onCancel() {
                    DistributionCenter.handleLoginFailure();
                }
            });
        } else {
            runSteps();
        }

        return true;
    }

    protected abstract boolean doRun();

    /**
     * The boolean returned by doRun is discarded here.
     */
    private void runSteps() {
        onPrepare();
        doRun();
        onComplete();
    }

    protected void onPrepare() {
    }

    protected void onComplete() {
    }
}
