/*
 * Carries no data; CategoryModel and SearchHistoryModel post it on EventBus after their data
 * changes.
 */
package com.taobao.cun.business.search.event;

public class CategoryDataChanged {
}
