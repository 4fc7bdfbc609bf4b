/*
 * Implements the before and after collector callbacks; neither body uses the class name, method
 * name or descriptor it is given.
 */
package com.taobao.tao.log.aop;

import pnf.this_.object.does.not.Exist;

public class MethodInfoCollector implements IMethodInfoCollector {
    @Override
    public void beforeMethodInfo(String className, String methodName, String methodDesc) {
        Exist.b(Exist.a() ? 1 : 0);
    }

    @Override
    public void afterMethodInfo(String className, String methodName, String methodDesc) {
        Exist.b(Exist.a() ? 1 : 0);
    }
}
