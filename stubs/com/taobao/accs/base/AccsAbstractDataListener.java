/*
 * Stand-in for the push channel SDK's AccsAbstractDataListener (outside SDK, not available): a data
 * listener registered in process with ACCSManager.registerDataListener.
 */
package com.taobao.accs.base;

public abstract class AccsAbstractDataListener implements AccsDataListener {
}
