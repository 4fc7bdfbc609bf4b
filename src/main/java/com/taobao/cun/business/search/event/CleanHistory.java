/*
 * Carries no data; subscribers react to its type alone.
 */
package com.taobao.cun.business.search.event;

public class CleanHistory {
}
