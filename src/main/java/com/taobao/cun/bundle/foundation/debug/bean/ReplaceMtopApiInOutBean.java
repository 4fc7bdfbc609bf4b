/*
 * Has no fields or methods; DebugService.replaceMtopApi takes it as its argument.
 */
package com.taobao.cun.bundle.foundation.debug.bean;

public class ReplaceMtopApiInOutBean {
}
