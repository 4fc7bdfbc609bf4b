/*
 * Declares an interface with no methods, so implementing it requires nothing.
 */
package com.taobao.cun.bundle.web;

public interface H5Service {
}
