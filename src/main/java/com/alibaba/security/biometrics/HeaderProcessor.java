/*
 * A chain step that never claims an AuthContext, so process always passes the request on to the
 * next step.
 */
package com.alibaba.security.biometrics;

public class HeaderProcessor extends Processor {
    @Override
    public boolean canHandle(AuthContext authContext) {
        return false;
    }

    @Override
    public boolean handle(AuthContext authContext) {
        return false;
    }
}
