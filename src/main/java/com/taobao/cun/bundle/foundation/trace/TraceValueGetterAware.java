/*
 * Runtime trace values for a page; blank ones keep annotation values.
 */
package com.taobao.cun.bundle.foundation.trace;

/**
 * 跟踪辅助接口,其返回值会覆盖@TrackAnnotation中的值
 */
public interface TraceValueGetterAware {

    String pageName();

    String spm();

}
