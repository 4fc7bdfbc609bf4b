/*
 * Empty subclass that inherits all of its behavior from IniBundleActivator unchanged.
 */
package com.taobao.cun.bundle;

import com.taobao.cun.bundle.extension.activator.IniBundleActivator;

public class BizBaseActivator extends IniBundleActivator {
}
