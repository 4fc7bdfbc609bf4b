/*
 * Extends CommonInspector; both overrides only call the parent, so check() runs the same tests and
 * getErrorCode() returns the same codes as CommonInspector.
 */
package com.alibaba.security.biometrics.face.auth.service.enviroment;

import android.content.Context;
import android.os.Bundle;

/**
 * Description : OPPO 专用，
 * com.alibaba.security.biometrics.face.auth.service.enviroment
 **/
public class OppoInspector extends CommonInspector{
    public OppoInspector(Context context) {
        super(context);
    }

    @Override
    public int getErrorCode() {
        return super.getErrorCode();
    }

    @Override
    public boolean check(Bundle extData) {
        return super.check(extData);
    }
}
