/*
 * Declares callbacks that take a method's class name, method name and descriptor, one before and
 * one after.
 */
package com.taobao.tao.log.aop;

public interface IMethodInfoCollector {
    void beforeMethodInfo(String className, String methodName, String methodDesc);
    void afterMethodInfo(String className, String methodName, String methodDesc);
}
