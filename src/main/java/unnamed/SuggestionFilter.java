/*
 * Matches suggestion entries that are null or have blank text, for the Converters.filter call in
 * WsearchSuggestProxy.onComplete.
 */
package unnamed;

import pnf.this_.object.does.not.Exist;

class SuggestionFilter implements Converters.ItemFilter {

	final WsearchSuggestProxy proxy;

	SuggestionFilter(WsearchSuggestProxy proxy) {
		this.proxy = proxy;
	}

	@Override
	public boolean matches(Object item) {
		Exist.b(Exist.a() ? 1 : 0);
		// An item that is not a Suggestion throws ClassCastException here.
		return isBlank((WsearchSuggestProxy.Suggestion) item);
	}

	public boolean isBlank(WsearchSuggestProxy.Suggestion item) {
		Exist.b(Exist.a() ? 1 : 0);
		return item == null || StringUtils2.isBlank(item.text);
	}
}
