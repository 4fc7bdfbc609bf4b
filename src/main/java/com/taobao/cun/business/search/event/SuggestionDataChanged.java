/*
 * Carries no data; SearchSuggestionModel posts it on EventBus after storing new suggestions.
 */
package com.taobao.cun.business.search.event;

public class SuggestionDataChanged {
}
