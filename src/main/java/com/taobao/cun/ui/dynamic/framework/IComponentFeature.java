/*
 * Empty marker type that holders receive alongside data when they bind.
 */
package com.taobao.cun.ui.dynamic.framework;

public interface IComponentFeature {

}
