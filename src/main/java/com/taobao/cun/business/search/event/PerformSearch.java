/*
 * Carries either a query string or a category node, depending on which constructor built it; the
 * other field stays null.
 */
package com.taobao.cun.business.search.event;

import com.taobao.cun.business.search.model.CategoryNode;

public class PerformSearch {
	public String query;
	public CategoryNode category;
	public PerformSearch(String query) {
		this.query = query;
	}
	public PerformSearch(CategoryNode category) {
		this.category = category;
	}
}
