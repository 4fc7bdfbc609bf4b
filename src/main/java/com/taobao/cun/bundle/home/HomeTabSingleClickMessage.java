/*
 * Immutable bus message for a tapped home tab, carrying its index, badge number and badge
 * visibility. getThreadMode returns 2, the same mode RedDotChangeMessage uses.
 */
package com.taobao.cun.bundle.home;

import com.taobao.cun.bundle.framework.Message;

/**
 * 主页tab单击的消息: tab的index, 它角标上的数字, 角标是否可见
 */
public class HomeTabSingleClickMessage implements Message {
	private final int index;

	private final int number;

	private final boolean showBadge;

	public HomeTabSingleClickMessage(int index, int number, boolean showBadge) {
		this.index = index;
		this.number = number;
		this.showBadge = showBadge;
	}

	@Override
	public int getThreadMode() {
		return 2;
	}

	public int getIndex() {
		return index;
	}

	public int getNumber() {
		return number;
	}

	public boolean isShowBadge() {
		return showBadge;
	}
}
