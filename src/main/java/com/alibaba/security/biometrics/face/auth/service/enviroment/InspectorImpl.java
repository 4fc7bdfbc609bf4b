/*
 * Chooses one inspector in the constructor from DisplayUtil.useBackCamera(): a CommonInspector
 * subclass when it returns true, CommonInspector otherwise. It forwards check() and getErrorCode()
 * to that single delegate, so the error code read belongs to the delegate's last check.
 */
package com.alibaba.security.biometrics.face.auth.service.enviroment;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.security.biometrics.face.auth.util.DisplayUtil;

public class InspectorImpl implements Inspector{
    Inspector mDelegate;
    public InspectorImpl(Context context) {
        if (DisplayUtil.useBackCamera()) {
            mDelegate =new OppoInspector(context);
        }else {
            mDelegate = new CommonInspector(context);
        }
    }

    @Override
    public boolean check(Bundle extData) {
        return mDelegate.check(extData);
    }

    @Override
    public int getErrorCode() {
        return mDelegate.getErrorCode();
    }
}
