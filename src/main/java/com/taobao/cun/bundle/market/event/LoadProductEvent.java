/*
 * Empty marker type: it has no fields, so only its class carries meaning.
 */
package com.taobao.cun.bundle.market.event;

public class LoadProductEvent {
}
