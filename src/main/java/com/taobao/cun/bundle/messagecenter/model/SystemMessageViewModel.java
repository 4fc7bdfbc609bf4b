/*
 * System message model; it adds nothing to the normal model and only gives the type its own class.
 */
package com.taobao.cun.bundle.messagecenter.model;

import com.taobao.cun.bundle.publics.message.models.MessageItem;

public class SystemMessageViewModel extends NormalMessageViewModel {

	public SystemMessageViewModel(MessageItem item) {
		super(item);
	}

}
