/*
 * Holds the suggestions returned for one keyword.
 */
package com.taobao.cun.business.search.model;

public class SearchSuggestion {

    public String keyword;

    public String[] suggestions;

    /**
     * A null array or an out-of-range index gives null instead of throwing.
     */
    public String getSuggestion(int index) {
        if (suggestions != null && index < suggestions.length && index >= 0) {
            return suggestions[index];
        } else {
            return null;
        }
    }
}
