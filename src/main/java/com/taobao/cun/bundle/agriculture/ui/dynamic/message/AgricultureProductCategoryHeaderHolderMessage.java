/*
 * Message carrying a category's name, id, sort order and item count in public fields;
 * getThreadMode always returns 2.
 */
package com.taobao.cun.bundle.agriculture.ui.dynamic.message;

import com.taobao.cun.bundle.framework.Message;

public class AgricultureProductCategoryHeaderHolderMessage implements Message{

	public String categoryName;
	public int categoryId;
	public int sortOrder;
	public int itemCount;

	@Override
	public int getThreadMode() {
		return 2;
	}
}
