/*
 * Declares an empty interface with no methods, usable only as a marker type.
 */
package com.taobao.cun.bundle.foundation.media.internal;

public interface ResponseCodeProcessorNotification {
}
